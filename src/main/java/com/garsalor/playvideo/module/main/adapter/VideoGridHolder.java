/*
 * Caches the cover, name and label views of one grid cell, so VideoGridAdapter can refill them on
 * reuse.
 */
package com.garsalor.playvideo.module.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class VideoGridHolder
{
    public ImageView cover;
    public TextView nameView;
    public TextView titleView;
	final VideoGridAdapter adapter;
	
	public VideoGridHolder(VideoGridAdapter videoAdapter)
	{
		adapter = videoAdapter;
	}
}
