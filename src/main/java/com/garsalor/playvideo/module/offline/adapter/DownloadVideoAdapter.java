/*
 * Swipe-to-delete list adapter that shows each video with its current episode title and play
 * description. Each row is a horizontal scroll whose inner container holds a screen-wide content
 * view followed by a delete panel whose width comes from SwipeDeleteAdapter. getView builds or
 * reuses a row, binds its scroll so the open row stays open, and then attaches fresh delete and
 * play listeners. Those listeners read this adapter's context and list.
 */
package com.garsalor.playvideo.module.offline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsalor.playvideo.R;
import com.garsalor.playvideo.common.bean.Video;
import com.garsalor.playvideo.common.view.ListHorizontalScroll;
import com.garsalor.playvideo.component.universalimageloader.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

public final class DownloadVideoAdapter extends SwipeDeleteAdapter
{

	private LayoutInflater mInflater;

	Context mContext;
	
	/**
	 * The constructor replaces this initial list with the caller's list, so deletions made by the
	 * listeners change the caller's list as well.
	 */
	List videos = new ArrayList();

	/**
	 * Reassigned on every getView call to the holder of the row being built or reused; its value
	 * is only meaningful within that call.
	 */
	private DownloadVideoViewHolder viewHolder;

	public DownloadVideoAdapter(Context context, List list)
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
		// Ids are plain positions, so they shift whenever an earlier row is deleted.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view;
		if (convertView == null)
		{
			view = mInflater.inflate(R.layout.video_download_item, null);
			viewHolder = new DownloadVideoViewHolder(this);

			viewHolder.scrollView = (ListHorizontalScroll) view;
			LinearLayout wrapper = (LinearLayout) view
					.findViewById(R.id.download_list_content);

			viewHolder.contentView = LayoutInflater.from(mContext).inflate(
					R.layout.video_download_item_cached, null);
			viewHolder.deleteView = LayoutInflater.from(mContext).inflate(
					R.layout.video_download_item_cached_delete, null);

			// The content view is as wide as the screen, so the delete panel placed after it lies
			// outside the visible width until the row is scrolled sideways.
			LayoutParams contentViewParams = new LayoutParams(mContext
					.getResources().getDisplayMetrics().widthPixels, mContext
					.getResources().getDimensionPixelSize(
							R.dimen.download_list_content_item_height));

			LayoutParams delViewParams = new LayoutParams(getDeleteWidth(),
					mContext.getResources().getDimensionPixelSize(
							R.dimen.download_list_content_item_height));

			viewHolder.contentView.setLayoutParams(contentViewParams);
			viewHolder.deleteView.setLayoutParams(delViewParams);

			// Add order matters: content first, then the delete panel, so the panel sits to the
			// right of the content.
			wrapper.addView(viewHolder.contentView);
			wrapper.addView(viewHolder.deleteView);

			viewHolder.coverView = (ImageView) viewHolder.contentView
					.findViewById(R.id.half_chart_icon);
			viewHolder.titleText = (TextView) viewHolder.contentView
					.findViewById(R.id.half_title);

			viewHolder.descText = (TextView) viewHolder.contentView
					.findViewById(R.id.half_desc);

			viewHolder.deleteText = (TextView) viewHolder.deleteView
					.findViewById(R.id.collect_item_delete_text);
			viewHolder.deleteContainer = (LinearLayout) viewHolder.deleteView
					.findViewById(R.id.collect_item_delete_container);

			// The delete label is set once when the row is created, because it never changes when
			// the row is reused.
			viewHolder.deleteText.setText("删除");

			view.setTag(viewHolder);
		} else
		{
			viewHolder = (DownloadVideoViewHolder) convertView.getTag();
			view = convertView;
		}
		Video video = (Video) videos.get(position);
		// Binding runs for reused rows too, so the row's settle listener reports the position the
		// row now shows rather than the one it was created for.
		bindScrollView(viewHolder.scrollView, position);

		ImageLoaderHelper.displayImage(video.getCover_url(), viewHolder.coverView, 4);
		viewHolder.titleText.setText(video.getName()+"("+video.getCurrentVideoEpisode().getTitle()+")");
		viewHolder.descText.setText(video.getPlayDesc());
		// New listeners are created on every bind, so a reused row acts on the video it now shows.
		viewHolder.deleteContainer
				.setOnClickListener(new DownloadDeleteClickListener(this,video));

		viewHolder.contentView.setOnClickListener(new DownloadPlayClickListener(this,video));
		
		return view;
	}

}
