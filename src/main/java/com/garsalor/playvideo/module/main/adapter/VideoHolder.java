/*
 * Caches the cover, name and label views of one VideoAdapter cell for reuse across binds.
 */
package com.garsalor.playvideo.module.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class VideoHolder
{
    public ImageView cover;
    public TextView nameView;
    public TextView titleView;
	final VideoAdapter adapter;
	
	public VideoHolder(VideoAdapter videoAdapter)
	{
		adapter = videoAdapter;
	}
}
