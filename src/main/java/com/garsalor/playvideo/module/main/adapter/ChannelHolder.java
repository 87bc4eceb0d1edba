/*
 * Caches the cover and title views of one channel cell, so ChannelAdapter can refill them without
 * looking them up again.
 */
package com.garsalor.playvideo.module.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * <p>
 * Title: 栏目item holder
 * </p>
 */
public final class ChannelHolder
{
    public ImageView cover;
    public TextView titleView;
	final ChannelAdapter adapter;
	
	public ChannelHolder(ChannelAdapter channelAdapter)
	{
		adapter = channelAdapter;
	}
}
