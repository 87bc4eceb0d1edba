package com.garsalor.playvideo.component.universalimageloader.core;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 应用唯一的图片加载器：加载、显示和清除缓存都由图片加载库完成
 */
public final class ImageLoaderManager extends ImageLoader {

	private static final ImageLoaderManager instance = new ImageLoaderManager();

	private ImageLoaderManager() {
	}

	public static ImageLoaderManager getInstance() {
		return instance;
	}

	public void init(ImageLoaderConfig config) {
		init(config.configuration);
	}
}
