package com.garsalor.playvideo;

/**
 * Layout ids use type 0x03. They run from activity_about_layout = 2130903040 = 0x7F030000 (entry
 * 0) to widget_search_key_layout = 0x7F030043 (entry 67). Pass them to setContentView or
 * LayoutInflater.inflate. Passing one to findViewById finds nothing, since view ids live in R$id
 * under type 0x06.
 */
public final class R$layout {
    public static final int activity_about_layout = 2130903040;
    public static final int activity_filter_type_fragment = 2130903041;
    public static final int activity_main_center_layout = 2130903042;
    public static final int activity_main_head_layout = 2130903043;
    public static final int activity_mainvideo_layout = 2130903044;
    public static final int activity_menu_left_layout = 2130903045;
    public static final int activity_play_media_layout = 2130903046;
    public static final int activity_play_video_webview_layout = 2130903047;
    public static final int activity_search_resultdata_layout = 2130903048;
    public static final int activity_special_detail_layout = 2130903049;
    public static final int activity_video_detail_inc_layout = 2130903050;
    public static final int activity_video_detail_layout = 2130903051;
    public static final int activity_video_list_fragment = 2130903052;
    public static final int activity_video_list_layout = 2130903053;
    public static final int activity_video_webview_layout = 2130903054;
    public static final int activity_welcome_layout = 2130903055;
    public static final int adapter_channel_video_item = 2130903056;
    public static final int adapter_download_video_item = 2130903057;
    public static final int adapter_download_video_item_left = 2130903058;
    public static final int adapter_main_video_item = 2130903059;
    public static final int adapter_mycollect_video_item = 2130903060;
    public static final int adapter_mycollect_video_item_left = 2130903061;
    public static final int adapter_play_details_item = 2130903062;
    public static final int adapter_play_details_item_left = 2130903063;
    public static final int adapter_play_slide_layout = 2130903064;
    public static final int adapter_ranking_video_item = 2130903065;
    public static final int adapter_search_history_data_item = 2130903066;
    public static final int adapter_search_video_item = 2130903067;
    public static final int adapter_slide_layout = 2130903068;
    public static final int adapter_special_detail_video_item = 2130903069;
    public static final int adapter_special_video_item = 2130903070;
    public static final int adapter_video_downloading_item = 2130903071;
    public static final int adapter_video_downloading_item_left = 2130903072;
    public static final int adapter_video_episode_item = 2130903073;
    public static final int adapter_video_from_source_item = 2130903074;
    public static final int adapter_video_list_item = 2130903075;
    public static final int adatper_type_list = 2130903076;
    public static final int base_title_inc_ui = 2130903077;
    public static final int base_title_ui = 2130903078;
    public static final int dialog_common_layout = 2130903079;
    public static final int dialog_common_voice = 2130903080;
    public static final int dialog_progress_bg_layout = 2130903081;
    public static final int dialog_progress_layout = 2130903082;
    public static final int dialog_toast_layout = 2130903083;
    public static final int dialog_view_from_videoepisode_layout = 2130903084;
    public static final int fragment_channel_layout = 2130903085;
    public static final int fragment_downed_video_layout = 2130903086;
    public static final int fragment_downing_video_layout = 2130903087;
    public static final int fragment_download_main_layout = 2130903088;
    public static final int fragment_feedback_layout = 2130903089;
    public static final int fragment_likevideo_layout = 2130903090;
    public static final int fragment_mainvideo_layout = 2130903091;
    public static final int fragment_my_collect_layout = 2130903092;
    public static final int fragment_play_video_detail_layout = 2130903093;
    public static final int fragment_rankinglist_layout = 2130903094;
    public static final int fragment_setting_layout = 2130903095;
    public static final int fragment_special_layout = 2130903096;
    public static final int fragment_video_category_layout = 2130903097;
    public static final int fragment_video_desc_layout = 2130903098;
    public static final int fragment_video_episode_layout = 2130903099;
    public static final int inc_load_foot_view = 2130903100;
    public static final int mediacontroller = 2130903101;
    public static final int mediacontroller_top = 2130903102;
    /**
     * Same name as R$id.menu_frame but a different number: 0x7F03003F here against 0x7F0600D5
     * there. Only the type byte keeps the two apart, so the class qualifier decides which one a
     * call receives.
     */
    public static final int menu_frame = 2130903103;
    public static final int menu_item_ui = 2130903104;
    public static final int progressdialog = 2130903105;
    /**
     * Likewise paired with R$id.slidingmenumain (0x7F0600D8). This constant inflates the layout;
     * that one is the view id.
     */
    public static final int slidingmenumain = 2130903106;
    public static final int widget_search_key_layout = 2130903107;
}
