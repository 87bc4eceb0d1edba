package com.garsalor.playvideo.component.universalimageloader.utils;

import com.nostra13.universalimageloader.utils.L;

/**
 * 图片缓存的日志
 */
public final class ImageCacheUtil {

	private ImageCacheUtil() {
	}

	public static void logError(String message) {
		L.e(message);
	}

	public static void logInfo(String message) {
		L.i(message);
	}

	public static void logException(Throwable e) {
		L.e(e);
	}
}
