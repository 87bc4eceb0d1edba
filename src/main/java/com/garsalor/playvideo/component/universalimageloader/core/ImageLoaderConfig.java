package com.garsalor.playvideo.component.universalimageloader.core;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 图片加载器的配置，由 ImageLoaderConfigBuilder 生成
 */
public final class ImageLoaderConfig {

	final ImageLoaderConfiguration configuration;

	ImageLoaderConfig(ImageLoaderConfiguration configuration) {
		this.configuration = configuration;
	}
}
