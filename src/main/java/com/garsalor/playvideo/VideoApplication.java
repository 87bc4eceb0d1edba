package com.garsalor.playvideo;

import android.app.Application;

import com.garsalor.playvideo.common.util.CustomHttpDownloader;
import com.garsalor.playvideo.common.util.ImageCacheUtils;
import com.garsalor.playvideo.component.universalimageloader.core.ImageLoaderConfig;
import com.garsalor.playvideo.component.universalimageloader.core.ImageLoaderConfigBuilder;
import com.garsalor.playvideo.component.universalimageloader.core.ImageLoaderManager;
import com.garsalor.playvideo.component.universalimageloader.core.assist.QueueProcessingType;
import com.garsalor.playvideo.component.universalimageloader.utils.ImageLoaderUtils;

/**
 * Video application class
 *
 */
public class VideoApplication extends Application {
	/**
	 * Set in the constructor, so getInstance works before onCreate runs; it is null only before
	 * the application object exists.
	 */
	private static VideoApplication instance;

	public VideoApplication() {
		instance = this;
	}

	public static VideoApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// Eight loader threads, taking tasks newest first so recent requests load before older
		// ones; the memory cache keeps one size per image.
		ImageLoaderConfig configuration = new ImageLoaderConfigBuilder(
				this)
				.threadPriority(3)
				.denyCacheImageMultipleSizesInMemory()
				.imageCache(ImageCacheUtils.createImageCache(this))
				.threadPoolSize(8)
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.imageDownloader(
						new CustomHttpDownloader(this)).build();

		// The loader is configured before the download thread starts.
		ImageLoaderManager.getInstance().init(configuration);
		ImageLoaderUtils.initialize();

		DownloadInitThread downloadInitThread = new DownloadInitThread(this);
		downloadInitThread.start();

	}
}
