package com.garsalor.playvideo;

public final class R {
}
