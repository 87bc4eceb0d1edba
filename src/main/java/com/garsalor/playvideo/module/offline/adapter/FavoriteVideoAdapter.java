/*
 * Swipe-to-delete adapter for favorite videos. Each row shows the cover, name, the latest episode
 * count, the rating as text and as stars, and a description. Rows are built like the download
 * list: a horizontal scroll whose container holds a screen-wide content view followed by a delete
 * panel. getView binds the scroll for open-state tracking, then attaches a delete listener and a
 * listener that opens the detail screen. Both listeners share this adapter's context and list.
 */
package com.garsalor.playvideo.module.offline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garsalor.playvideo.R;
import com.garsalor.playvideo.common.bean.Video;
import com.garsalor.playvideo.common.view.ListHorizontalScroll;
import com.garsalor.playvideo.component.universalimageloader.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

public final class FavoriteVideoAdapter extends SwipeDeleteAdapter
{

	private LayoutInflater mInflater;

	Context mContext;
	
	/**
	 * The constructor replaces this with the caller's list, so FavoriteDeleteClickListener
	 * removals change the caller's list directly.
	 */
	List videos = new ArrayList();

	/**
	 * Reassigned to the current row's holder on every getView call; it carries no meaning between
	 * calls.
	 */
	private FavoriteViewHolder viewHolder;

	public FavoriteVideoAdapter(Context context, List list)
	{
		mContext = context;
		videos = list;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount()
	{
		return videos.size();
	}

	@Override
	public Object getItem(int position)
	{
		return videos.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// Ids are positions, so they shift when an earlier favorite is removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view;
		if (convertView == null)
		{
			view = mInflater.inflate(R.layout.video_favorite_item, null);
			viewHolder = new FavoriteViewHolder(this);

			viewHolder.scrollView = (ListHorizontalScroll) view;
			LinearLayout wrapper = (LinearLayout) view
					.findViewById(R.id.list_content);

			viewHolder.contentView = LayoutInflater.from(mContext).inflate(
					R.layout.video_collect_item, null);
			viewHolder.deleteView = LayoutInflater.from(mContext).inflate(
					R.layout.video_collect_item_delete, null);

			// A screen-wide content view keeps the delete panel outside the visible width until
			// the row is scrolled sideways.
			LayoutParams contentViewParams = new LayoutParams(mContext
					.getResources().getDisplayMetrics().widthPixels, mContext
					.getResources().getDimensionPixelSize(
							R.dimen.list_content_item_height));

			LayoutParams delViewParams = new LayoutParams(getDeleteWidth(),
					mContext.getResources().getDimensionPixelSize(
							R.dimen.list_content_item_height));

			viewHolder.contentView.setLayoutParams(contentViewParams);
			viewHolder.deleteView.setLayoutParams(delViewParams);

			// The content view goes first and the delete panel second, so the panel is revealed
			// from the right.
			wrapper.addView(viewHolder.contentView);
			wrapper.addView(viewHolder.deleteView);

			viewHolder.coverView = (ImageView) viewHolder.contentView
					.findViewById(R.id.half_chart_icon);
			viewHolder.titleText = (TextView) viewHolder.contentView
					.findViewById(R.id.half_title);

			// The rating bar, update count, score and description are all looked up in the content
			// view; the delete text and container come from the delete view.
			viewHolder.ratingBar = (RatingBar) viewHolder.contentView.
					findViewById(R.id.half_chart_play_rate);
			
			viewHolder.updateText = (TextView) viewHolder.contentView
			.findViewById(R.id.half_subtitle);
			
			viewHolder.descText = (TextView) viewHolder.contentView
			.findViewById(R.id.half_chart_score);
			
			viewHolder.playDescText = (TextView) viewHolder.contentView
			.findViewById(R.id.half_desc);

			viewHolder.deleteText = (TextView) viewHolder.deleteView
					.findViewById(R.id.collect_item_delete_text);
			viewHolder.deleteContainer = (LinearLayout) viewHolder.deleteView
					.findViewById(R.id.collect_item_delete_container);

			viewHolder.deleteText.setText("删除");

			view.setTag(viewHolder);
		} else
		{
			// A reused row already carries its holder as the tag, so no inflation or lookup
			// happens on this path.
			viewHolder = (FavoriteViewHolder) convertView.getTag();
			view = convertView;
		}
		Video video = (Video) videos.get(position);
		// Binding runs for reused rows too, so the scroll reports its current position and reopens
		// only if that position is the open one.
		bindScrollView(viewHolder.scrollView, position);

		ImageLoaderHelper.displayImage(video.getCover_url(), viewHolder.coverView, 4);
		
		viewHolder.titleText.setText(video.getName());
		// A lastNum of 12 shows "更新到第:12集".
		viewHolder.updateText.setText("更新到第:"+video.getLastNum()+"集");
		// The raw rating string is shown as text, while the bar below receives half its parsed
		// value.
		viewHolder.descText.setText(video.getRating());
		viewHolder.playDescText.setText(video.getDesc());
		// Rating text must parse as a float or this throws NumberFormatException; "8.0" sets the
		// bar to 4.0.
		viewHolder.ratingBar.setRating(Float.parseFloat(video.getRating()) / 2);
		viewHolder.deleteContainer
				.setOnClickListener(new FavoriteDeleteClickListener(this,video));

		// Listeners are recreated on each bind, so a reused row acts on the video it now shows.
		viewHolder.contentView.setOnClickListener(new FavoriteDetailClickListener(this,video));
		return view;
	}

}
