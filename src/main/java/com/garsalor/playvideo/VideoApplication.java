/*
 * Configures the process-wide image loader when the application starts, then launches a download
 * setup thread. The constructor stores the instance in a static field, so getInstance returns it
 * once the application object exists and null before that.
 */
package com.garsalor.playvideo;

import android.app.Application;

import com.garsalor.playvideo.common.util.CustomHttpDownloader;
import com.garsalor.playvideo.common.util.ImageCacheUtils;
import com.garsalor.playvideo.component.universalimageloader.utils.ImageLoaderUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

/**
 * Video application class
 *
 */
public class VideoApplication extends Application {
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

		// Eight loader threads take the newest queued request first (LIFO), so recent images load
		// before older ones, and only one size per image is kept in memory.
		ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(
				this)
				.threadPriority(3)
				.denyCacheImageMultipleSizesInMemory()
				.diskCache(ImageCacheUtils.createImageCache(this))
				.threadPoolSize(8)
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.imageDownloader(
						new CustomHttpDownloader(this)).build();

		ImageLoader.getInstance().init(configuration);
		ImageLoaderUtils.initialize();

		DownloadInitThread downloadInitThread = new DownloadInitThread(this);
		downloadInitThread.start();

	}
}
