package com.garsalor.playvideo;

/**
 * Drawable resource IDs, type 0x02. The 203 fields cover entries 0x0000 to 0x00ca with no gap. All
 * values share the prefix 0x7f02, so only the low 16 bits tell two drawables apart.
 */
public final class R$drawable {
    public static final int baidu_voice_input5=0x7f020000;
    public static final int base_search_bg=0x7f020001;
    public static final int base_text_bg=0x7f020002;
    public static final int base_title_bg=0x7f020003;
    public static final int base_title_normal_bg=0x7f020004;
    public static final int base_title_select_bg=0x7f020005;
    public static final int base_title_select_bg_left=0x7f020006;
    public static final int base_title_select_bg_middle=0x7f020007;
    public static final int base_title_select_bg_right=0x7f020008;
    public static final int bg_mic=0x7f020009;
    public static final int bg_mic_progress=0x7f02000a;
    public static final int bgx_check_green=0x7f02000b;
    public static final int btn_back_selector=0x7f02000c;
    public static final int btn_close_selector=0x7f02000d;
    public static final int btn_collect_selector=0x7f02000e;
    public static final int btn_downloading_selector=0x7f02000f;
    public static final int btn_episode_selector=0x7f020010;
    public static final int btn_footer=0x7f020011;
    public static final int btn_green=0x7f020012;
    public static final int btn_main_menu_left_selector=0x7f020013;
    public static final int btn_main_menu_scer_selector=0x7f020014;
    public static final int btn_main_menu_search_selector=0x7f020015;
    public static final int btn_offline_normal_bg=0x7f020016;
    public static final int btn_offline_select_bg=0x7f020017;
    public static final int btn_offline_selector=0x7f020018;
    public static final int btn_pause_selector=0x7f020019;
    public static final int btn_play_selector=0x7f02001a;
    public static final int btn_search_right_bg=0x7f02001b;
    public static final int btn_search_selector=0x7f02001c;
    public static final int btn_source_selector=0x7f02001d;
    public static final int btn_textview_bg=0x7f02001e;
    public static final int btn_wait_selector=0x7f02001f;
    public static final int check_selector=0x7f020020;
    public static final int close=0x7f020021;
    public static final int close_press=0x7f020022;
    /**
     * default_ptr_flip and default_ptr_rotate sit next to each other at 0x23 and 0x24. This
     * adjacency is not a rule the table promises, so code that needs one of them should name that
     * field directly.
     */
    public static final int default_ptr_flip=0x7f020023;
    public static final int default_ptr_rotate=0x7f020024;
    public static final int default_video_logo=0x7f020025;
    public static final int detail_download_icon=0x7f020026;
    public static final int detail_info_bg=0x7f020027;
    public static final int detail_like_normal=0x7f020028;
    public static final int detail_like_selected=0x7f020029;
    public static final int detail_play_icon=0x7f02002a;
    public static final int detail_rating_normal=0x7f02002b;
    public static final int detail_rating_selected=0x7f02002c;
    public static final int dialog_toast_round_bg=0x7f02002d;
    public static final int downloading=0x7f02002e;
    public static final int dynamic_publish_photo_icon_selected=0x7f02002f;
    public static final int dynamic_publish_photo_icon_unselected=0x7f020030;
    public static final int episode_normal=0x7f020031;
    public static final int episode_select=0x7f020032;
    public static final int feedback_bg=0x7f020033;
    public static final int guide_first_play_tips=0x7f020034;
    public static final int hot_keyworld_normal=0x7f020035;
    public static final int ic_dot_check=0x7f020036;
    public static final int ic_dot_uncheck=0x7f020037;
    public static final int ic_launcher=0x7f020038;
    public static final int icon_arrow=0x7f020039;
    public static final int icon_download=0x7f02003a;
    public static final int icon_downloading_n=0x7f02003b;
    public static final int icon_downloading_s=0x7f02003c;
    public static final int icon_feedback=0x7f02003d;
    public static final int icon_finish=0x7f02003e;
    public static final int icon_home=0x7f02003f;
    public static final int icon_in_progress=0x7f020040;
    public static final int icon_like_normal=0x7f020041;
    public static final int icon_menu_time_press=0x7f020042;
    /**
     * icon_mic_0 to icon_mic_8 have consecutive indexes 0x43 to 0x4b. So icon_mic_0 + n equals
     * icon_mic_n for n from 0 to 8, for example 0x7f020043 + 5 = 0x7f020048, which is icon_mic_5.
     * At n = 9 the sum is 0x7f02004c, which is icon_more_down rather than a mic icon, and a
     * negative n lands on icon_menu_time_press and earlier drawables.
     */
    public static final int icon_mic_0=0x7f020043;
    public static final int icon_mic_1=0x7f020044;
    public static final int icon_mic_2=0x7f020045;
    public static final int icon_mic_3=0x7f020046;
    public static final int icon_mic_4=0x7f020047;
    public static final int icon_mic_5=0x7f020048;
    public static final int icon_mic_6=0x7f020049;
    public static final int icon_mic_7=0x7f02004a;
    public static final int icon_mic_8=0x7f02004b;
    public static final int icon_more_down=0x7f02004c;
    public static final int icon_more_tab_dynamic=0x7f02004d;
    public static final int icon_more_tab_settings=0x7f02004e;
    public static final int icon_more_up=0x7f02004f;
    public static final int icon_pause_n=0x7f020050;
    public static final int icon_pause_s=0x7f020051;
    public static final int icon_play=0x7f020052;
    public static final int icon_search_btn_clean=0x7f020053;
    public static final int icon_search_btn_searchbox=0x7f020054;
    public static final int icon_search_btn_searchbox_press=0x7f020055;
    public static final int icon_search_sysclear_trash=0x7f020056;
    public static final int icon_slide_delete=0x7f020057;
    public static final int icon_slide_mix=0x7f020058;
    public static final int icon_titlebar_back=0x7f020059;
    public static final int icon_titlebar_back_press=0x7f02005a;
    public static final int icon_waiting_n=0x7f02005b;
    public static final int icon_waiting_s=0x7f02005c;
    public static final int indicator_arrow=0x7f02005d;
    public static final int indicator_bg_bottom=0x7f02005e;
    public static final int indicator_bg_top=0x7f02005f;
    public static final int item_dividing_line=0x7f020060;
    public static final int left_menu_header=0x7f020061;
    public static final int left_text_selector=0x7f020062;
    /**
     * left_triangle_01 to left_triangle_04 are consecutive at 0x63 to 0x66. That keeps the same
     * offset rule as the mic icons, valid for offsets 0 to 3 only.
     */
    public static final int left_triangle_01=0x7f020063;
    public static final int left_triangle_02=0x7f020064;
    public static final int left_triangle_03=0x7f020065;
    public static final int left_triangle_04=0x7f020066;
    public static final int line=0x7f020067;
    public static final int list_selector_background=0x7f020068;
    public static final int listview_item_bg=0x7f020069;
    public static final int listview_item_bg_select=0x7f02006a;
    public static final int loading_progrees_style=0x7f02006b;
    public static final int logo=0x7f02006c;
    public static final int main_more_bg=0x7f02006d;
    public static final int main_right_selector=0x7f02006e;
    public static final int main_setting_bg=0x7f02006f;
    public static final int main_setting_bg_selected=0x7f020070;
    public static final int main_setting_selector=0x7f020071;
    public static final int main_titlebar_bg=0x7f020072;
    public static final int main_top_left=0x7f020073;
    public static final int main_top_user=0x7f020074;
    public static final int more_arraw_selector=0x7f020075;
    /**
     * The play_ pairs alternate normal and selected, so each selected ID is its normal ID plus
     * one. For example, play_next_normal is 0x7a and play_next_selected is 0x7b. The
     * play_video_selector_ fields that follow at 0x82 to 0x86 break this pattern.
     */
    public static final int play_last_normal=0x7f020076;
    public static final int play_last_selected=0x7f020077;
    public static final int play_light_normal=0x7f020078;
    public static final int play_light_selected=0x7f020079;
    public static final int play_next_normal=0x7f02007a;
    public static final int play_next_selected=0x7f02007b;
    public static final int play_pause_normal=0x7f02007c;
    public static final int play_pause_selected=0x7f02007d;
    public static final int play_sound_normal=0x7f02007e;
    public static final int play_sound_selected=0x7f02007f;
    public static final int play_top_back_normal=0x7f020080;
    public static final int play_top_back_selected=0x7f020081;
    public static final int play_video_selector_last=0x7f020082;
    public static final int play_video_selector_next=0x7f020083;
    public static final int play_video_selector_pause=0x7f020084;
    public static final int play_video_selector_play=0x7f020085;
    public static final int play_video_selector_sound=0x7f020086;
    public static final int player_loading=0x7f020087;
    public static final int player_play_normal=0x7f020088;
    public static final int player_play_pressed=0x7f020089;
    public static final int player_video_selector_night=0x7f02008a;
    public static final int progress_normal=0x7f02008b;
    public static final int progressbar_window_bg=0x7f02008c;
    public static final int rating_select_normal=0x7f02008d;
    public static final int scene_anim_35=0x7f02008e;
    /**
     * The scrubber_ entries run from 0x8f to 0x96. Only the first five (0x8f to 0x93) belong to
     * the control group.
     */
    public static final int scrubber_control_disabled_holo=0x7f02008f;
    public static final int scrubber_control_focused_holo=0x7f020090;
    public static final int scrubber_control_normal_holo=0x7f020091;
    public static final int scrubber_control_pressed_holo=0x7f020092;
    public static final int scrubber_control_selector_holo=0x7f020093;
    public static final int scrubber_primary_holo=0x7f020094;
    public static final int scrubber_secondary_holo=0x7f020095;
    public static final int scrubber_track_holo_dark=0x7f020096;
    public static final int selected=0x7f020097;
    public static final int shadow=0x7f020098;
    /**
     * The source_ fields span 0x99 to 0xae but are not all of one kind. source_icon_down,
     * source_icon_up, source_normal_bg and source_select_bg are mixed in among them. Treating the
     * whole range as a list of one sort of image would take in those four as well.
     */
    public static final int source_56=0x7f020099;
    public static final int source_baofen=0x7f02009a;
    public static final int source_cntv=0x7f02009b;
    public static final int source_funshion=0x7f02009c;
    public static final int source_icon_down=0x7f02009d;
    public static final int source_icon_up=0x7f02009e;
    public static final int source_iqiyi=0x7f02009f;
    public static final int source_kumi=0x7f0200a0;
    public static final int source_letv=0x7f0200a1;
    public static final int source_m1905=0x7f0200a2;
    public static final int source_normal_bg=0x7f0200a3;
    public static final int source_other=0x7f0200a4;
    public static final int source_pps=0x7f0200a5;
    public static final int source_pptv=0x7f0200a6;
    public static final int source_qvod=0x7f0200a7;
    public static final int source_select_bg=0x7f0200a8;
    public static final int source_sohu=0x7f0200a9;
    public static final int source_taomi=0x7f0200aa;
    public static final int source_tencent=0x7f0200ab;
    public static final int source_tudou=0x7f0200ac;
    public static final int source_xunlei=0x7f0200ad;
    public static final int source_youku=0x7f0200ae;
    public static final int tab_indicator=0x7f0200af;
    public static final int text_color_select=0x7f0200b0;
    public static final int text_load_selector=0x7f0200b1;
    public static final int text_selector=0x7f0200b2;
    public static final int titlebar_icon_share=0x7f0200b3;
    public static final int toast_error=0x7f0200b4;
    public static final int top_back=0x7f0200b5;
    public static final int top_back_normal=0x7f0200b6;
    public static final int top_back_selected=0x7f0200b7;
    public static final int top_menu_normal=0x7f0200b8;
    public static final int top_menu_selected=0x7f0200b9;
    public static final int top_scer_normal=0x7f0200ba;
    public static final int top_scer_selected=0x7f0200bb;
    public static final int top_search_normal=0x7f0200bc;
    public static final int top_search_selected=0x7f0200bd;
    public static final int video_normal_bg=0x7f0200be;
    public static final int video_title_bg=0x7f0200bf;
    public static final int video_title_sp_bg=0x7f0200c0;
    /**
     * The vpi__tab_ fields are consecutive from 0xc1 to 0xc7.
     */
    public static final int vpi__tab_indicator=0x7f0200c1;
    public static final int vpi__tab_selected_focused_holo=0x7f0200c2;
    public static final int vpi__tab_selected_holo=0x7f0200c3;
    public static final int vpi__tab_selected_pressed_holo=0x7f0200c4;
    public static final int vpi__tab_unselected_focused_holo=0x7f0200c5;
    public static final int vpi__tab_unselected_holo=0x7f0200c6;
    public static final int vpi__tab_unselected_pressed_holo=0x7f0200c7;
    public static final int welcome=0x7f0200c8;
    public static final int white_btn=0x7f0200c9;
    /**
     * transparent sits last at 0x00ca, after white_btn at 0x00c9 and out of name order. So the
     * values here are not sorted by name, and a search that assumes they are will miss it.
     */
    public static final int transparent=0x7f0200ca;
}
