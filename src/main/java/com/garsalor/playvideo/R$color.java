package com.garsalor.playvideo;

/**
 * Color resource IDs, type 0x07, with 46 fields over entries 0x0000 to 0x002d. A field names a
 * color resource. The color has to be read through the resources at runtime, so comparing a field
 * with an ARGB value means nothing even though both are ints.
 */
public final class R$color {
    public static final int base_main_left_bg_color=0x7f070003;
    public static final int black=0x7f070001;
    public static final int buffered_color=0x7f070016;
    public static final int check_text=0x7f07002a;
    public static final int default_circle_indicator_fill_color=0x7f070021;
    public static final int default_circle_indicator_page_color=0x7f070022;
    public static final int default_circle_indicator_stroke_color=0x7f070023;
    public static final int default_line_indicator_selected_color=0x7f070024;
    public static final int default_line_indicator_unselected_color=0x7f070025;
    public static final int default_title_indicator_footer_color=0x7f070026;
    public static final int default_title_indicator_selected_color=0x7f070027;
    public static final int default_title_indicator_text_color=0x7f070028;
    public static final int default_underline_indicator_selected_color=0x7f070029;
    public static final int gray9=0x7f070011;
    public static final int image_default_color=0x7f070017;
    public static final int main_bottom_green_color=0x7f070005;
    public static final int main_bottom_line_color=0x7f070004;
    public static final int main_left2_color=0x7f070009;
    public static final int main_left3_color=0x7f07000a;
    public static final int main_left4_color=0x7f07000b;
    public static final int main_left5_color=0x7f07000c;
    public static final int main_left_color=0x7f070008;
    public static final int main_normal_text_color=0x7f070006;
    public static final int main_right_focus=0x7f07000d;
    public static final int main_text_color=0x7f07000e;
    public static final int main_title_color=0x7f07000f;
    public static final int main_title_select_color=0x7f070007;
    public static final int main_video_detail_desc_color=0x7f070010;
    public static final int mediacontroller_bg=0x7f070014;
    public static final int mediacontroller_bg_pressed=0x7f070013;
    public static final int played_color=0x7f070018;
    public static final int setting_bg=0x7f070015;
    public static final int tab_text=0x7f07002b;
    public static final int tip_bg_gray=0x7f070012;
    /**
     * The name transparent also appears in R$drawable as 0x7f0200ca. The type byte keeps the two
     * IDs apart, so a color lookup must use this field and a drawable lookup the other.
     */
    public static final int transparent=0x7f070002;
    public static final int vpi__background_holo_dark=0x7f070019;
    public static final int vpi__background_holo_light=0x7f07001a;
    public static final int vpi__bright_foreground_disabled_holo_dark=0x7f07001d;
    public static final int vpi__bright_foreground_disabled_holo_light=0x7f07001e;
    public static final int vpi__bright_foreground_holo_dark=0x7f07001b;
    public static final int vpi__bright_foreground_holo_light=0x7f07001c;
    public static final int vpi__bright_foreground_inverse_holo_dark=0x7f07001f;
    public static final int vpi__bright_foreground_inverse_holo_light=0x7f070020;
    public static final int vpi__dark_theme=0x7f07002c;
    public static final int vpi__light_theme=0x7f07002d;
    public static final int white=0x7f070000;
}
