package com.garsalor.playvideo;

/**
 * View and item ids generated from the resource files. Each value packs package, type and entry as
 * 0xPPTTEEEE: here package 0x7F and type 0x06, so about_ll = 2131099836 = 0x7F0600BC, entry 188.
 * The numbers must match the compiled resource table, so they change only by regenerating, never
 * by hand.
 */
public final class R$id {
    /**
     * These are static final int compile-time constants, so javac copies the number into every
     * class that reads it. A regenerated value only takes effect once those classes are rebuilt as
     * well.
     */
    public static final int about_ll = 2131099836;
    public static final int action = 2131099844;
    public static final int action_ll = 2131099790;
    public static final int actors_view = 2131099718;
    public static final int animes_gridview = 2131099820;
    public static final int animes_play_bar_more = 2131099819;
    public static final int aninms_txt = 2131099828;
    public static final int base_title_panel = 2131099683;
    public static final int bg_view = 2131099732;
    public static final int both = 2131099656;
    public static final int bottom = 2131099669;
    public static final int bottom_ll = 2131099748;
    public static final int buttom_ll = 2131099672;
    public static final int channel_gridview = 2131099792;
    /**
     * check_1 to check_6 are consecutive, 0x7F060095 to 0x7F06009A, but adjacency is not promised
     * across regeneration. Look each one up by name rather than by offset from check_1.
     */
    public static final int check_1 = 2131099797;
    public static final int check_2 = 2131099798;
    public static final int check_3 = 2131099799;
    public static final int check_4 = 2131099800;
    public static final int check_5 = 2131099801;
    public static final int check_6 = 2131099802;
    public static final int checker = 2131099763;
    public static final int clear_private_data_ll = 2131099833;
    public static final int clear_search_input = 2131099770;
    public static final int close_btn = 2131099777;
    public static final int contact = 2131099804;
    public static final int container = 2131099692;
    /**
     * Package byte 0x7F is the one every app uses for its own resources. These numbers mean
     * something only against this app's Resources; the same value in another package names
     * something else.
     */
    public static final int content_frame = 2131099681;
    public static final int copyright_view = 2131099674;
    public static final int current_tx = 2131099704;
    public static final int current_version_view = 2131099835;
    public static final int custom_gridview = 2131099813;
    public static final int detail_ll = 2131099717;
    public static final int director_name = 2131099838;
    public static final int disabled = 2131099653;
    public static final int down_state_view = 2131099757;
    public static final int downed_video_listview = 2131099793;
    public static final int downing_video_listview = 2131099795;
    public static final int episode_gridview = 2131099842;
    public static final int episode_name_view = 2131099759;
    public static final int feedbackEditView = 2131099803;
    public static final int filter = 2131099679;
    public static final int flip = 2131099661;
    public static final int footer_switcher = 2131099843;
    public static final int fullscreen = 2131099651;
    public static final int grid = 2131099837;
    public static final int grid_area = 2131099677;
    public static final int grid_type = 2131099676;
    public static final int grid_year = 2131099678;
    public static final int gridview = 2131099662;
    public static final int guide_ll = 2131099703;
    public static final int h_scrollview = 2131099727;
    public static final int iconImage = 2131099862;
    public static final int indicator = 2131099691;
    public static final int indicator_video = 2131099730;
    public static final int iv_channel_logo_view = 2131099733;
    public static final int iv_toast = 2131099788;
    public static final int iv_video_logo_view = 2131099739;
    public static final int ivs_txt = 2131099829;
    /**
     * left holds the lowest entry of this type, 0x7F060000 (entry 0), and slidingmenumain the
     * highest, 0x7F0600D8 (entry 216). Declaration order is alphabetical and says nothing about
     * the value.
     */
    public static final int left = 2131099648;
    public static final int left_back_view = 2131099766;
    public static final int left_back_view2 = 2131099857;
    public static final int left_img = 2131099744;
    public static final int left_layout = 2131099743;
    public static final int left_lin = 2131099765;
    public static final int left_ll = 2131099751;
    public static final int left_text_view = 2131099767;
    public static final int left_top_menu_ll = 2131099693;
    public static final int left_txt = 2131099745;
    public static final int light_ll = 2131099699;
    public static final int light_seekbar = 2131099700;
    public static final int likevideo_listview = 2131099806;
    public static final int list = 2131099694;
    public static final int ll_downed_video = 2131099735;
    public static final int ll_downning_video = 2131099750;
    public static final int ll_more_dot = 2131099810;
    public static final int ll_my_collect_video = 2131099741;
    public static final int ll_play_details_video = 2131099742;
    public static final int ll_tips = 2131099778;
    public static final int load_progress = 2131099846;
    public static final int loading_panel = 2131099845;
    public static final int loading_view = 2131099665;
    public static final int lv_list = 2131099782;
    /**
     * Field names keep the exact case of the resource name. Renaming the id in a layout renames
     * this field, and every reference to it must follow.
     */
    public static final int main_ShowLeft = 2131099684;
    public static final int main_ShowRight = 2131099686;
    public static final int main_panel = 2131099708;
    public static final int main_title = 2131099685;
    public static final int main_ui_scrollview = 2131099807;
    public static final int manualOnly = 2131099657;
    public static final int margin = 2131099650;
    public static final int mediacontroller_file_name = 2131099856;
    public static final int mediacontroller_play_last = 2131099852;
    public static final int mediacontroller_play_light = 2131099849;
    public static final int mediacontroller_play_next = 2131099854;
    public static final int mediacontroller_play_pause = 2131099853;
    public static final int mediacontroller_play_sound = 2131099855;
    public static final int mediacontroller_seekbar = 2131099848;
    public static final int mediacontroller_time_current = 2131099850;
    public static final int mediacontroller_time_total = 2131099851;
    public static final int menu = 2131099863;
    /**
     * menu_frame and slidingmenumain also exist in R$layout with other numbers. findViewById needs
     * this id, while inflating needs the layout constant. Passing the layout constant to
     * findViewById finds no view.
     */
    public static final int menu_frame = 2131099861;
    public static final int message = 2131099786;
    public static final int moive_txt = 2131099827;
    public static final int movie_gridview = 2131099818;
    public static final int movie_play_bar_more = 2131099817;
    public static final int mycollect_listview = 2131099823;
    public static final int no_data_txt = 2131099711;
    public static final int none = 2131099666;
    public static final int normal_ll = 2131099787;
    public static final int normal_load_progress = 2131099785;
    public static final int normal_tip_view = 2131099794;
    public static final int offline_ll = 2131099725;
    public static final int pager_video = 2131099731;
    public static final int playWebView = 2131099707;
    public static final int play_ll = 2131099723;
    public static final int play_media_videoview = 2131099695;
    public static final int play_select_tag_iv = 2131099758;
    public static final int play_video_detail_listview = 2131099824;
    public static final int play_video_view = 2131099724;
    public static final int probar = 2131099697;
    public static final int progressBar = 2131099705;
    public static final int progressText = 2131099706;
    public static final int progress_layout = 2131099696;
    public static final int progress_voice_layout = 2131099783;
    public static final int protagonist_name = 2131099839;
    public static final int pullDownFromTop = 2131099658;
    public static final int pullFromEnd = 2131099655;
    public static final int pullFromStart = 2131099654;
    public static final int pullUpFromBottom = 2131099659;
    public static final int ranking_listview = 2131099830;
    public static final int right = 2131099649;
    public static final int right_1_txt = 2131099773;
    public static final int right_2_txt = 2131099774;
    public static final int right_ll = 2131099772;
    public static final int rl_common_sub_layout = 2131099687;
    public static final int rotate = 2131099660;
    public static final int score_ll = 2131099714;
    public static final int scrollview = 2131099664;
    public static final int search_edit = 2131099769;
    public static final int search_fix_ll = 2131099709;
    public static final int search_history_data_view = 2131099747;
    public static final int search_icon_view = 2131099771;
    public static final int search_lin = 2131099768;
    public static final int search_result_listview = 2131099710;
    public static final int selectTagView = 2131099760;
    public static final int selected_view = 2131099652;
    public static final int service_view = 2131099675;
    public static final int slidingmenumain = 2131099864;
    public static final int sound_ll = 2131099701;
    public static final int sound_seekbar = 2131099702;
    public static final int source_from_view = 2131099859;
    public static final int source_icon_view = 2131099761;
    public static final int source_list = 2131099728;
    public static final int special_listview = 2131099712;
    public static final int speed_view = 2131099754;
    public static final int statement_view = 2131099673;
    public static final int submit_txt = 2131099805;
    public static final int tab_group = 2131099796;
    public static final int teleplay_gridview = 2131099816;
    public static final int teleplay_txt = 2131099826;
    public static final int tips = 2131099847;
    public static final int tips_title_view = 2131099762;
    public static final int titleView = 2131099734;
    public static final int title_container = 2131099775;
    public static final int title_panel = 2131099764;
    public static final int top = 2131099670;
    public static final int top_about_logo = 2131099671;
    public static final int top_bar = 2131099680;
    public static final int top_ll = 2131099825;
    public static final int top_video_rll = 2131099808;
    public static final int triangle = 2131099667;
    public static final int tv_cancel = 2131099780;
    public static final int tv_common_sub_tab1 = 2131099688;
    public static final int tv_common_sub_tab2 = 2131099689;
    public static final int tv_common_sub_tab3 = 2131099729;
    public static final int tv_common_sub_tab4 = 2131099690;
    public static final int tv_confirm = 2131099781;
    public static final int tv_custom_bar_more = 2131099812;
    public static final int tv_custom_text = 2131099811;
    public static final int tv_message = 2131099789;
    public static final int tv_play_bar_more = 2131099815;
    public static final int tv_play_text = 2131099814;
    public static final int tv_tips = 2131099779;
    public static final int tv_title = 2131099776;
    public static final int tvs_gridview = 2131099822;
    public static final int underline = 2131099668;
    public static final int update_version_ll = 2131099834;
    public static final int varietys_play_bar_more = 2131099821;
    public static final int video_actors_txt = 2131099746;
    public static final int video_address_tv = 2131099720;
    public static final int video_desc = 2131099841;
    public static final int video_desc_txt = 2131099738;
    public static final int video_epsoide_listview = 2131099791;
    public static final int video_lastnum_txt = 2131099737;
    public static final int video_leave_rb = 2131099715;
    public static final int video_list_view = 2131099860;
    public static final int video_lodding_text = 2131099698;
    public static final int video_logo_view = 2131099713;
    public static final int video_name_txt = 2131099736;
    public static final int video_name_view = 2131099752;
    public static final int video_offline_download_tv = 2131099726;
    public static final int video_play_type = 2131099721;
    public static final int video_score_txt = 2131099716;
    public static final int video_source_tv = 2131099722;
    public static final int video_type_tv = 2131099719;
    public static final int video_type_txt = 2131099749;
    public static final int video_viewpager = 2131099809;
    public static final int video_zhiliang_view = 2131099858;
    public static final int videoNameView = 2131099740;
    public static final int voice_anim_img = 2131099784;
    public static final int voice_btn = 2131099682;
    public static final int webview = 2131099663;
    public static final int year_name = 2131099840;
    /**
     * These four come after the alphabetical run, yet they carry ordinary values inside the same
     * 0x7F06 range. Lookups match on the number, so their position in the class does not matter.
     */
    public static final int play_notifly_cb = 2131099831;
    public static final int download_progress_bar_view = 2131099755;
    public static final int download_progress_view = 2131099753;
    public static final int download_notifly_cb = 2131099832;
    public static final int download_state_desc_view = 2131099756;
}
