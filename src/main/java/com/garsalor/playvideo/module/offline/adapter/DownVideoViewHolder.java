/*
 * Holds the views of one swipe-to-delete row for a cached video, so a reused row can be rebound
 * without looking its views up again. Its public fields start null and are assigned by the code
 * that inflates the row.
 */
package com.garsalor.playvideo.module.offline.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsalor.playvideo.common.view.ListHorizontalScroll;

public final class DownVideoViewHolder {

	public TextView deleteText;

	public ListHorizontalScroll scrollView;

	public ImageView coverView;

	public LinearLayout deleteContainer;

	public View contentView;

	public View deleteView;

	public TextView titleText;

	public TextView descText;
	
	public TextView updateText;
	
	final CachedVideoAdapter adapter;

	public DownVideoViewHolder(CachedVideoAdapter adapter) {
		this.adapter = adapter;
	}
}
