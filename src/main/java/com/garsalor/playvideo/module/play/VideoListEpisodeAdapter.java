/*
 * Lists the episodes of one Video using the same row layout as the format list, with each item id
 * equal to its position. A row is highlighted in the checked colour when its title equals the
 * current episode's title.
 */
package com.garsalor.playvideo.module.play;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garsalor.playvideo.R;
import com.garsalor.playvideo.common.bean.Video;
import com.garsalor.playvideo.common.bean.VideoEpisode;

public class VideoListEpisodeAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater mInflater;
	private ViewHolder mHolder;
	private Video video;

	public VideoListEpisodeAdapter(Context context, Video video) {
		this.mContext = context;
		this.video = video;
		mInflater = (LayoutInflater) this.mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// The episode list is read from the Video on every call, so changes to it show on the next
		// redraw.
		return video.getEpisodeList().size();
	}

	@Override
	public Object getItem(int position) {
		return video.getEpisodeList().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.video_episode_item, null);
			// The holder is stored in the tag so recycled rows reuse the title view they found.
			// mHolder is only a scratch field, overwritten on each call.
			mHolder = new ViewHolder();
			mHolder.titleView = (TextView) convertView
					.findViewById(R.id.videoitem_tv_title);

			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		VideoEpisode episode = video.getEpisodeList().get(
				position);
		mHolder.titleView.setText(episode.getTitle());

		// Matches by title rather than by object, so every episode sharing the current title is
		// highlighted; getCurrentVideoEpisode has to be non-null here.
		if (video.getCurrentVideoEpisode().getTitle()
				.equals(episode.getTitle())) {
			mHolder.titleView.setTextColor(mContext.getResources().getColor(
					R.color.checked_color));
		} else {
			mHolder.titleView.setTextColor(mContext.getResources().getColor(
					R.color.detail_episode_color));
		}

		return convertView;
	}

	public final class ViewHolder {
		public TextView titleView;
	}
}
