package com.garsalor.playvideo.common.util;

import android.os.Environment;

/**
 * 记录当前App存储的路径
 */
public final class StoragePaths {
	/**
	 * 外部存储根目录路径
	 */
	private final static String externalRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
	/**
	 * 应用程序根目录路径
	 */
	public final static String appRootDir = externalRoot + "/garsalor";
	/**
	 * 图片缓存目录
	 */
	public final static String imgCacheDir = appRootDir+"/ImgCache";
	/**
	 * 图片目录
	 */
	public final static String imageDir = appRootDir+"/Image";
	/**
	 * 视频存放目录
	 */
	public final static String videoDir = appRootDir+"/Video";
}
