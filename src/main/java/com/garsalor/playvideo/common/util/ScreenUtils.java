/*
 * Reads the display size in pixels from the application's resources on every call, with nothing
 * cached.
 */
package com.garsalor.playvideo.common.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.garsalor.playvideo.VideoApplication;

/**
 * 屏幕相关的参数管理
 */
public final class ScreenUtils {
	/**
	 * 获取屏幕的宽度
	 * @return 屏幕的宽度
	 */
	public static int getScreenWidth() {
		Resources resources = VideoApplication.getInstance().getResources();
		DisplayMetrics dm = resources.getDisplayMetrics();
		// The metrics follow the current configuration, so width and height reflect the present
		// orientation.
		return dm.widthPixels;
	}
	/**
	 * 获取屏幕的高度
	 * @return 屏幕的高度
	 */
	public static int getScreenHeight() {
		Resources resources = VideoApplication.getInstance().getResources();
		DisplayMetrics dm = resources.getDisplayMetrics();
		return dm.heightPixels;
	}
}
