package com.garsalor.playvideo;

/**
 * These are ids of integer resources, not the integers themselves. Read the configured number with
 * Resources.getInteger(id).
 */
public final class R$integer {
    public static final int default_circle_indicator_orientation = 2131492864;
    public static final int default_title_indicator_footer_indicator_style = 2131492865;
    public static final int default_title_indicator_line_position = 2131492866;
    public static final int default_underline_indicator_fade_delay = 2131492867;
    public static final int default_underline_indicator_fade_length = 2131492868;
}
