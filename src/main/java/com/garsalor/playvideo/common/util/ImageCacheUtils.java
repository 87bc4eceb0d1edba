/*
 * Builds the image disk cache in a directory on external storage when it is mounted, otherwise in
 * the app's internal cache directory. Files are named by MD5 and the total size is bounded by an
 * LRU limit.
 */
package com.garsalor.playvideo.common.util;

import android.content.Context;
import android.os.Environment;

import com.garsalor.playvideo.component.universalimageloader.cache.disc.impl.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.utils.L;

import java.io.File;
import java.io.IOException;

/**
 * 图片缓存管理
 */
public final class ImageCacheUtils {
	/**
	 * 创建图片缓存
	 * @param context 上下文对象
	 */
	public static DiskCache createImageCache(Context context) {
		File cacheDir = null;
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			// A null return, from a failed mkdirs, sends the code on to the internal cache
			// directory.
			cacheDir = getExternalCacheDir();
		}
		if (cacheDir == null) {
			cacheDir = context.getCacheDir();
		}
		if (cacheDir == null) {
			L.e("Can't define system cache directory! The app should be re-installed.");
		}
		FileNameGenerator fileNameGenerator = new Md5FileNameGenerator();
		// 20 * 1024 * 1024 is 20,971,520 bytes, the size limit passed to the LRU cache.
		DiskCache diskCache = new LruDiskCache(cacheDir, fileNameGenerator, 20 * 1024 * 1024);
		return diskCache;
	}
	/**
	 * 返回sd卡的缓存目录
	 */
	private static File getExternalCacheDir() {
		File cacheDir = new File(StoragePaths.imgCacheDir);
		if (!cacheDir.exists()) {
			if (!cacheDir.mkdirs()) {
				L.e("Unable to create external cache directory");
				return null;
			}
			try {
				// The empty .nomedia file keeps the media scanner from listing cached images. It
				// is written only when the directory is newly created, and a failure to write it
				// is only logged.
				new File(cacheDir, ".nomedia").createNewFile();
			} catch (IOException e) {
				L.i("Can't create \".nomedia\" file in application external cache directory");
			}
		}
		return cacheDir;
	}
}
