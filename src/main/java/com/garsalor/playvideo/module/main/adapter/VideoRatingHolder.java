/*
 * Caches the seven views of one rating row (cover, name, hint, subtitle, score text, rating bar
 * and description) so VideoRatingAdapter can refill them and show or hide them on reuse.
 */
package com.garsalor.playvideo.module.main.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

public final class VideoRatingHolder
{
    public ImageView cover;
    public TextView descView;
    public TextView hintView;
    public TextView nameView;
    public RatingBar ratingBar;
    public TextView ratingView;
    public TextView subtitleView;
	final VideoRatingAdapter adapter;
	
	public VideoRatingHolder(VideoRatingAdapter videoRatingAdapter)
	{
		adapter = videoRatingAdapter;
	}
}
