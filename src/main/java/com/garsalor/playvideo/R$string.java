package com.garsalor.playvideo;

/**
 * String ids use type 0x09: app_name = 2131296256 = 0x7F090000, entry 0. Each field holds an id,
 * not text. getString(id) returns the text chosen for the current locale.
 */
public final class R$string {
    public static final int about_me_copyright = 2131296347;
    public static final int action_settings = 2131296265;
    public static final int app_name = 2131296256;
    public static final int channel_id = 2131296257;
    public static final int collect_video_ok = 2131296356;
    public static final int dialog_cancel_text = 2131296327;
    public static final int dialog_clear_data = 2131296337;
    public static final int dialog_clear_data_loading = 2131296339;
    public static final int dialog_clear_data_tips = 2131296338;
    public static final int dialog_comfirm_text = 2131296328;
    public static final int dialog_download_notifly_text = 2131296345;
    public static final int dialog_exit_text = 2131296330;
    public static final int dialog_exit_tips = 2131296329;
    public static final int dialog_feedback_msg = 2131296334;
    public static final int dialog_gono = 2131296346;
    public static final int dialog_like_text = 2131296342;
    public static final int dialog_play_notifly_text = 2131296344;
    public static final int dialog_system_exit = 2131296343;
    public static final int dialog_tips = 2131296331;
    public static final int dialog_tips_episode = 2131296332;
    public static final int dialog_tips_source = 2131296333;
    public static final int dialog_update_after = 2131296341;
    public static final int dialog_update_no = 2131296336;
    public static final int dialog_update_soft = 2131296340;
    public static final int dialog_update_soft_title = 2131296335;
    public static final int feed_title_1 = 2131296348;
    public static final int feed_title_2 = 2131296349;
    public static final int feed_title_3 = 2131296350;
    public static final int feed_title_4 = 2131296351;
    public static final int first_video = 2131296357;
    public static final int last_video = 2131296358;
    public static final int left_menu_comment = 2131296296;
    public static final int left_menu_faceback = 2131296297;
    public static final int left_menu_main = 2131296291;
    public static final int left_menu_mycollect = 2131296292;
    public static final int left_menu_offline_download = 2131296294;
    public static final int left_menu_playhistory = 2131296293;
    public static final int left_menu_setting = 2131296295;
    public static final int load_more = 2131296353;
    public static final int local_audio = 2131296262;
    public static final int local_video = 2131296259;
    public static final int local_video_setsurface = 2131296260;
    public static final int main_left_title_allworld = 2131296303;
    public static final int main_left_title_animes = 2131296300;
    public static final int main_left_title_game = 2131296302;
    public static final int main_left_title_like = 2131296305;
    public static final int main_left_title_movie = 2131296299;
    public static final int main_left_title_tv = 2131296298;
    public static final int main_left_title_varietys = 2131296301;
    public static final int main_left_title_yule = 2131296304;
    public static final int main_right_more_txt = 2131296306;
    public static final int main_top_bar_channel = 2131296288;
    public static final int main_top_bar_home = 2131296287;
    public static final int main_top_bar_rankinglist = 2131296290;
    public static final int main_top_bar_special = 2131296289;
    public static final int mediacontroller_play_pause = 2131296286;
    public static final int no_collect_data = 2131296311;
    public static final int no_downed_data = 2131296315;
    public static final int no_downning_data = 2131296314;
    public static final int no_more_data = 2131296354;
    public static final int no_play_video_detail_data = 2131296313;
    public static final int no_search_data = 2131296312;
    public static final int normal_loadding_text = 2131296352;
    public static final int openvideo1 = 2131296272;
    public static final int openvideo2 = 2131296273;
    public static final int permission_group_tools_description = 2131296277;
    public static final int permission_group_tools_label = 2131296276;
    public static final int permission_receive_messages_description = 2131296279;
    public static final int permission_receive_messages_label = 2131296278;
    public static final int permission_write_providers_description = 2131296281;
    public static final int permission_write_providers_label = 2131296280;
    public static final int res_audio = 2131296263;
    public static final int running_join_download_seq = 2131296355;
    public static final int setting_ui_title_1 = 2131296316;
    /**
     * Fields sort as text, so setting_ui_title_10 and _11 sit before _2. Their values still run in
     * numeric order, from 2131296316 for _1 up to 2131296326 for _11.
     */
    public static final int setting_ui_title_10 = 2131296325;
    public static final int setting_ui_title_11 = 2131296326;
    public static final int setting_ui_title_2 = 2131296317;
    public static final int setting_ui_title_3 = 2131296318;
    public static final int setting_ui_title_4 = 2131296319;
    public static final int setting_ui_title_5 = 2131296320;
    public static final int setting_ui_title_6 = 2131296321;
    public static final int setting_ui_title_7 = 2131296322;
    public static final int setting_ui_title_8 = 2131296323;
    public static final int setting_ui_title_9 = 2131296324;
    public static final int stream_video = 2131296261;
    public static final int subtitle1 = 2131296266;
    public static final int subtitle12 = 2131296267;
    public static final int tab_fight = 2131296310;
    public static final int tab_filter = 2131296307;
    public static final int tab_hosts = 2131296308;
    public static final int tab_joke = 2131296309;
    public static final int title_activity_media_player_subtitle = 2131296268;
    public static final int title_activity_video_buffer = 2131296271;
    public static final int title_activity_video_subtitle_demo = 2131296264;
    public static final int title_activity_video_subtitle_list = 2131296270;
    public static final int title_activity_video_view_subtitle = 2131296269;
    /**
     * version_code is a string resource id. getString returns text, so any numeric comparison has
     * to parse it and deal with content that is not a number.
     */
    public static final int version_code = 2131296258;
    public static final int vitamio_init_decoders = 2131296275;
    public static final int vitamio_library_app_name = 2131296274;
    /**
     * The VideoView_ names keep their leading capitals. The four error entries are numbered
     * 0x7F09001A to 0x7F09001D, with the title first and the button last, regardless of
     * declaration order.
     */
    public static final int VideoView_error_text_invalid_progressive_playback = 2131296283;
    public static final int VideoView_error_text_unknown = 2131296284;
    public static final int VideoView_error_title = 2131296282;
    public static final int VideoView_error_button = 2131296285;
}
