/*
 * Holds the shared default DisplayImageOptions, with memory and disk caching on. The value is null
 * until initialize runs, and ImageLoaderHelper reads it on every display.
 */
package com.garsalor.playvideo.component.universalimageloader.utils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 图片显示的默认设置，在图片加载器配置之后初始化
 */
public final class ImageLoaderUtils {

	private static DisplayImageOptions displayOptions;

	private ImageLoaderUtils() {
	}

	/** 显示的图片保存在内存缓存和磁盘缓存中 */
	public static void initialize() {
		// Each call builds a new options object that replaces the previous one for later reads.
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
	}

	public static DisplayImageOptions getDisplayOptions() {
		return displayOptions;
	}
}
