package com.garsalor.playvideo;

/**
 * libarm is the only raw entry, 0x7F050000. Open it with Resources.openRawResource(id).
 */
public final class R$raw {
    public static final int libarm = 2131034112;
}
