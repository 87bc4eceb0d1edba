/*
 * Shows an image address in an ImageView using the shared default options from ImageLoaderUtils,
 * which are read on each call. Rounded corners are added only when a positive radius is given.
 */
package com.garsalor.playvideo.component.universalimageloader;

import android.widget.ImageView;

import com.garsalor.playvideo.component.universalimageloader.utils.ImageLoaderUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * 图片显示入口
 */
public final class ImageLoaderHelper {

	private ImageLoaderHelper() {
	}

	/**
	 * 在后台加载图片地址的图片并显示在视图中；地址为空时视图不显示图片
	 * @param url 图片地址
	 * @param view 显示图片的视图
	 * @param cornerRadius 圆角半径（像素），0 为直角
	 */
	public static void displayImage(String url, ImageView view, int cornerRadius) {
		DisplayImageOptions options = ImageLoaderUtils.getDisplayOptions();
		// A radius of zero or less uses the shared options as they are.
		if (cornerRadius > 0) {
			// The options are cloned into a new object, so the shared defaults keep their
			// displayer for other calls.
			options = new DisplayImageOptions.Builder().cloneFrom(options)
					.displayer(new RoundedBitmapDisplayer(cornerRadius)).build();
		}
		ImageLoader.getInstance().displayImage(url, view, options);
	}
}
