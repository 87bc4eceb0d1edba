package com.garsalor.playvideo;

/**
 * Dimension resource IDs, type 0x08, with 60 fields over entries 0x0000 to 0x003b. The size in a
 * name like public_margin10dp is only part of the name. The field holds an ID, and the actual size
 * comes from the resource when it is read.
 */
public final class R$dimen {
    public static final int activity_horizontal_margin=0x7f080000;
    public static final int activity_vertical_margin=0x7f080001;
    public static final int common_dialog_round=0x7f080027;
    public static final int default_circle_indicator_radius=0x7f08002f;
    public static final int default_circle_indicator_stroke_width=0x7f080030;
    public static final int default_line_indicator_gap_width=0x7f080032;
    public static final int default_line_indicator_line_width=0x7f080031;
    public static final int default_line_indicator_stroke_width=0x7f080033;
    public static final int default_title_indicator_clip_padding=0x7f080034;
    public static final int default_title_indicator_footer_indicator_height=0x7f080036;
    public static final int default_title_indicator_footer_indicator_underline_padding=0x7f080037;
    public static final int default_title_indicator_footer_line_height=0x7f080035;
    public static final int default_title_indicator_footer_padding=0x7f080038;
    public static final int default_title_indicator_text_size=0x7f080039;
    public static final int default_title_indicator_title_padding=0x7f08003a;
    public static final int default_title_indicator_top_padding=0x7f08003b;
    public static final int footer_height=0x7f080029;
    public static final int header_footer_left_right_padding=0x7f08002d;
    public static final int header_footer_top_bottom_padding=0x7f08002e;
    public static final int indicator_corner_radius=0x7f08002b;
    public static final int indicator_internal_padding=0x7f08002c;
    public static final int indicator_right_padding=0x7f08002a;
    /**
     * The IDs do not follow the numbers in the names. 144dp has index 0x25 while 18dp has 0x1b,
     * and 40dp (0x1d) comes before 32dp (0x1e). Never derive one of these IDs from another by
     * arithmetic or by the number in its name.
     */
    public static final int main_menu_item_max_height144dp=0x7f080025;
    public static final int main_menu_item_max_height18dp=0x7f08001b;
    public static final int main_menu_item_max_height24dp=0x7f08001c;
    public static final int main_menu_item_max_height32dp=0x7f08001e;
    public static final int main_menu_item_max_height40dp=0x7f08001d;
    public static final int main_menu_item_max_height42dp=0x7f08001f;
    public static final int main_menu_item_max_height45dp=0x7f080020;
    public static final int main_menu_item_max_height48dp=0x7f080021;
    public static final int main_menu_item_max_height52dp=0x7f080022;
    public static final int main_menu_item_max_height60dp=0x7f080023;
    public static final int main_menu_item_max_height80dp=0x7f080024;
    /**
     * public_margin1dp through public_margin8dp take indexes 0x0d to 0x13, and 10dp through 24dp
     * follow at 0x14 to 0x1a. The IDs run in size order even though the names here are sorted as
     * text, which puts 10dp before 1dp.
     */
    public static final int public_margin10dp=0x7f080014;
    public static final int public_margin12dp=0x7f080015;
    public static final int public_margin14dp=0x7f080016;
    public static final int public_margin16dp=0x7f080017;
    public static final int public_margin18dp=0x7f080018;
    public static final int public_margin1dp=0x7f08000d;
    public static final int public_margin20dp=0x7f080019;
    public static final int public_margin24dp=0x7f08001a;
    public static final int public_margin2dp=0x7f08000e;
    public static final int public_margin3dp=0x7f08000f;
    public static final int public_margin4dp=0x7f080010;
    public static final int public_margin5dp=0x7f080011;
    public static final int public_margin6dp=0x7f080012;
    public static final int public_margin8dp=0x7f080013;
    /**
     * The text sizes run in the same order as their numbers, indexes 0x04 to 0x0c. This holds only
     * for this group, as the main_menu_item fields show.
     */
    public static final int public_text_size10dp=0x7f080004;
    public static final int public_text_size12dp=0x7f080005;
    public static final int public_text_size14dp=0x7f080006;
    public static final int public_text_size15dp=0x7f080007;
    public static final int public_text_size16dp=0x7f080008;
    public static final int public_text_size18dp=0x7f080009;
    public static final int public_text_size20dp=0x7f08000a;
    public static final int public_text_size22dp=0x7f08000b;
    public static final int public_text_size24dp=0x7f08000c;
    public static final int round_rectangle_stroke_width=0x7f080026;
    public static final int session_item_height=0x7f080028;
    public static final int shadow_width=0x7f080002;
    public static final int slidingmenu_offset=0x7f080003;
}
