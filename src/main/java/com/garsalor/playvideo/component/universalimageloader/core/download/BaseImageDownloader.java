package com.garsalor.playvideo.component.universalimageloader.core.download;

import android.content.Context;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * 图片下载器：网络图片经 openConnection 打开连接，子类可在此调整连接
 */
public class BaseImageDownloader extends com.nostra13.universalimageloader.core.download.BaseImageDownloader {

	public BaseImageDownloader(Context context) {
		super(context);
	}

	@Override
	protected HttpURLConnection createConnection(String url, Object extra) throws IOException {
		return openConnection(url);
	}

	/**
	 * 打开图片地址的连接（含重定向后的地址）
	 */
	protected HttpURLConnection openConnection(String url) throws IOException {
		return super.createConnection(url, null);
	}
}
