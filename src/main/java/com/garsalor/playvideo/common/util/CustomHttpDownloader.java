/*
 * Image downloader for Universal Image Loader whose connections come straight from the base class.
 */
package com.garsalor.playvideo.common.util;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * 自定义的图片下载器
 */
public final class CustomHttpDownloader extends BaseImageDownloader {

	public CustomHttpDownloader(Context context) {
		super(context);
	}

	@Override
	protected final HttpURLConnection createConnection(String url, Object extra) throws IOException {
		// The connection is returned unchanged, so its settings are whatever BaseImageDownloader
		// applies.
		HttpURLConnection conn = super.createConnection(url, extra);
		return conn;
	}
}
