package com.garsalor.playvideo;

/**
 * Animation resource IDs. Each value has the form 0xPPTTEEEE: package 0x7f, type 0x04, then the
 * entry index. For example, voice_mic at 0x7f040013 is entry 19, so these 20 fields fill indexes
 * 0x0000 to 0x0013 with no gap.
 */
public final class R$anim {
    public static final int download_panel_in=0x7f040000;
    public static final int download_panel_out=0x7f040001;
    public static final int gd_grow_from_bottom=0x7f040002;
    public static final int gd_grow_from_bottomleft_to_topright=0x7f040003;
    public static final int gd_grow_from_bottomright_to_topleft=0x7f040004;
    public static final int gd_grow_from_top=0x7f040005;
    public static final int gd_grow_from_topleft_to_bottomright=0x7f040006;
    public static final int gd_grow_from_topright_to_bottomleft=0x7f040007;
    public static final int gd_shrink_from_bottom=0x7f040008;
    public static final int gd_shrink_from_bottomleft_to_topright=0x7f040009;
    public static final int gd_shrink_from_bottomright_to_topleft=0x7f04000a;
    public static final int gd_shrink_from_top=0x7f04000b;
    public static final int gd_shrink_from_topleft_to_bottomright=0x7f04000c;
    public static final int gd_shrink_from_topright_to_bottomleft=0x7f04000d;
    public static final int loading_video_rotate_progress=0x7f04000e;
    public static final int slide_in_from_bottom=0x7f04000f;
    public static final int slide_in_from_top=0x7f040010;
    public static final int slide_out_to_bottom=0x7f040011;
    public static final int slide_out_to_top=0x7f040012;
    public static final int voice_mic=0x7f040013;
}
