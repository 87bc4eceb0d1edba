/*
 * Caches the label and icon views of one play-source row so VideoPlaySourceAdapter can refill a
 * recycled row without looking them up again.
 */
package com.garsalor.playvideo.module.play;

import android.view.View;
import android.widget.TextView;

public class VideoPlaySourceViewHolder {
	
	final VideoPlaySourceAdapter adapter;
	
	public VideoPlaySourceViewHolder(VideoPlaySourceAdapter videoPlaySourceAdapter) {
		this.adapter = videoPlaySourceAdapter;
	}
	
	public TextView tips_view;
	public View source_icon_view;
}
