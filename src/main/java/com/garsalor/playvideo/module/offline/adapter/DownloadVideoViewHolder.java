/*
 * Caches the views of one DownloadVideoAdapter row: the outer scroll, the content and delete
 * panels, and the image and text views inside them. getView assigns the fields once and stores the
 * holder as the row's tag for reuse.
 */
package com.garsalor.playvideo.module.offline.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsalor.playvideo.common.view.ListHorizontalScroll;

public final class DownloadVideoViewHolder {

	public TextView deleteText;

	public ListHorizontalScroll scrollView;

	public ImageView coverView;

	public LinearLayout deleteContainer;

	public View contentView;

	public View deleteView;

	public TextView titleText;

	public TextView descText;
	
	final DownloadVideoAdapter adapter;

	public DownloadVideoViewHolder(DownloadVideoAdapter adapter) {
		this.adapter = adapter;
	}
}
