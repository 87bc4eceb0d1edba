package com.garsalor.playvideo.component.universalimageloader.core;

import android.content.Context;

import com.garsalor.playvideo.component.universalimageloader.cache.disc.DiskCache;
import com.garsalor.playvideo.component.universalimageloader.core.assist.QueueProcessingType;
import com.garsalor.playvideo.component.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 图片加载器配置的构建器
 */
public final class ImageLoaderConfigBuilder {

	private final ImageLoaderConfiguration.Builder builder;

	public ImageLoaderConfigBuilder(Context context) {
		builder = new ImageLoaderConfiguration.Builder(context);
	}

	public ImageLoaderConfigBuilder threadPriority(int priority) {
		builder.threadPriority(priority);
		return this;
	}

	/** 同一图片在内存中只保留一种尺寸 */
	public ImageLoaderConfigBuilder denyCacheImageMultipleSizesInMemory() {
		builder.denyCacheImageMultipleSizesInMemory();
		return this;
	}

	/** 图片的磁盘缓存 */
	public ImageLoaderConfigBuilder imageCache(DiskCache diskCache) {
		builder.diskCache(diskCache);
		return this;
	}

	public ImageLoaderConfigBuilder threadPoolSize(int size) {
		builder.threadPoolSize(size);
		return this;
	}

	public ImageLoaderConfigBuilder tasksProcessingOrder(QueueProcessingType type) {
		builder.tasksProcessingOrder(
				com.nostra13.universalimageloader.core.assist.QueueProcessingType.valueOf(type.name()));
		return this;
	}

	public ImageLoaderConfigBuilder imageDownloader(BaseImageDownloader downloader) {
		builder.imageDownloader(downloader);
		return this;
	}

	public ImageLoaderConfig build() {
		return new ImageLoaderConfig(builder.build());
	}
}
