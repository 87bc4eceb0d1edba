/*
 * Caches the views of one search-result cell so SearchResultAdapter can refill a recycled cell
 * without looking them up again.
 */
package com.garsalor.playvideo.module.search;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class SearchResultHolder {
	public RelativeLayout layout;
	public ImageView cover;
	public TextView nameView;
	public TextView ratingView;
	public RatingBar ratingBar;

	final SearchResultAdapter adapter;

	public SearchResultHolder(SearchResultAdapter adapter) {
		this.adapter = adapter;
	}
}
