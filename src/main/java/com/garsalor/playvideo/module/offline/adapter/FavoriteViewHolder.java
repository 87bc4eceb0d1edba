/*
 * Caches the views of one FavoriteVideoAdapter row: the scroll, the content and delete panels, and
 * the cover, title, update, score, description and rating views. getView assigns the fields once
 * and stores the holder as the row's tag, so later binds only set values.
 */
package com.garsalor.playvideo.module.offline.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garsalor.playvideo.common.view.ListHorizontalScroll;

public final class FavoriteViewHolder {

	public TextView deleteText;

	public ListHorizontalScroll scrollView;

	public ImageView coverView;

	public LinearLayout deleteContainer;

	public View contentView;

	public View deleteView;

	public TextView titleText;

	public TextView descText;
	
	public TextView updateText;
	
	public TextView playDescText;
	
	public RatingBar ratingBar;

	final FavoriteVideoAdapter adapter;

	public FavoriteViewHolder(FavoriteVideoAdapter favoritevideoadapter) {
		adapter = favoritevideoadapter;
	}
}
