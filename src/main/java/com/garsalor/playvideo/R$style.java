package com.garsalor.playvideo;

public final class R$style {
    /**
     * Style ids use type 0x0A. A dot in a style name becomes an underscore here, so
     * Animation_PopDown is the style named Animation.PopDown. Values do not follow field order:
     * Animation_PopDown_Center is 0x7F0A000B, while _Left is 0x7F0A0009.
     */
    public static final int Animation = 2131361799;
    public static final int Animation_PopDown = 2131361800;
    public static final int Animation_PopDown_Center = 2131361803;
    public static final int Animation_PopDown_Left = 2131361801;
    public static final int Animation_PopDown_Right = 2131361802;
    public static final int Animation_PopUp = 2131361804;
    public static final int Animation_PopUp_Center = 2131361807;
    public static final int Animation_PopUp_Left = 2131361805;
    public static final int Animation_PopUp_Right = 2131361806;
    public static final int AppBaseTheme = 2131361792;
    public static final int HorizontalLine = 2131361793;
    public static final int MGridView = 2131361795;
    public static final int MatchDouble = 2131361816;
    public static final int MediaController_Text = 2131361810;
    public static final int MoreRight = 2131361796;
    public static final int MyRatingBar = 2131361797;
    public static final int TextAppearance_TabPageIndicator = 2131361821;
    public static final int Text_Tip = 2131361798;
    public static final int Theme_PageIndicatorDefaults = 2131361818;
    public static final int Theme_ProgressDialog = 2131361814;
    public static final int VerticalLine = 2131361794;
    public static final int Widget = 2131361819;
    public static final int Widget_IconPageIndicator = 2131361822;
    public static final int Widget_TabPageIndicator = 2131361820;
    public static final int WrapDouble = 2131361817;
    public static final int dialog = 2131361812;
    public static final int my_progress_bar = 2131361813;
    public static final int popupAnimation = 2131361815;
    public static final int progressBarHorizontal_color = 2131361811;
    public static final int progressBarHorizontal_play_video_style = 2131361808;
    public static final int progressBarV_play_video_style = 2131361809;
}
