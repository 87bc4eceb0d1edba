/*
 * Binds search-result videos to grid cells: a cover image, a name and, for types below 50, a
 * rating shown both as text and as a star bar. Each cell's cover width is set to half the screen
 * width less a margin. Cover clicks go to SearchVideoClickListener, which uses the same type
 * threshold to decide between detail and playback. Views are recycled through a SearchResultHolder
 * kept in each view's tag.
 */
package com.garsalor.playvideo.module.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsalor.playvideo.R;
import com.garsalor.playvideo.common.bean.Video;
import com.garsalor.playvideo.common.util.ScreenUtils;
import com.garsalor.playvideo.component.universalimageloader.ImageLoaderHelper;
import com.garsalor.playvideo.module.main.adapter.base.VariableAdapter;

import java.util.List;

public final class SearchResultAdapter extends VariableAdapter {

	/**
	 * Reassigned on every getView call, so it is only valid within that call.
	 */
	private SearchResultHolder holder;

	public SearchResultAdapter(Context context, List<Video> datas) {
		super(context, datas);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A cell is inflated and its views looked up only when no recycled view is given;
		// otherwise the holder comes back from the tag.
		if (convertView == null) {
			convertView = infl.inflate(R.layout.search_result_item, null);
			holder = new SearchResultHolder(this);
			holder.layout = (RelativeLayout) convertView
					.findViewById(R.id.search_result_item_layout);
			holder.cover = (ImageView) convertView
					.findViewById(R.id.search_cover_view);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.search_name_view);
			holder.ratingBar = (RatingBar) convertView
					.findViewById(R.id.search_item_ratingBar);
			holder.ratingView = (TextView) convertView
					.findViewById(R.id.search_item_rating);
			convertView.setTag(holder);
		} else {
			holder = (SearchResultHolder) convertView.getTag();
		}

		// Items come from the base adapter's list and are expected to be Video objects.
		Video video = (Video) data.get(position);
		ImageLoaderHelper.displayImage(video.getCover_url(), holder.cover, 4);
		holder.nameView.setText(video.getName());

		// types from 50 up show no rating
		if (video.getVType() < 50) {
			holder.ratingView.setText(video.getRating());
			// The rating must be a numeric string, or parseFloat throws. The bar shows the rating
			// halved onto five stars, so "8.0" gives 4 stars.
			holder.ratingBar.setRating(Float.parseFloat(video.getRating()) / 2);
			holder.ratingView.setVisibility(View.VISIBLE);
			holder.ratingBar.setVisibility(View.VISIBLE);
			holder.layout.setVisibility(View.VISIBLE);
		} else {
			// The whole rating layout is hidden for these types, not just the text and the bar.
			holder.ratingView.setVisibility(View.GONE);
			holder.ratingBar.setVisibility(View.GONE);
			holder.layout.setVisibility(View.GONE);
		}

		// A new listener is set on each bind, so a recycled cell always opens the video it now
		// shows.
		holder.cover.setOnClickListener(new SearchVideoClickListener(this, video));

		// Each cover takes half the screen width minus 30 px, so a 1080 px screen gives (1080 -
		// 30) / 2 = 525 px. The height is a fixed dimension resource.
		int width = (ScreenUtils.getScreenWidth() - 30) / 2;
		int height = mContext.getResources().getDimensionPixelSize(
				R.dimen.video_cover_height);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
		holder.cover.setLayoutParams(params);
		holder.layout.setMinimumWidth(width);

		return convertView;
	}

}
