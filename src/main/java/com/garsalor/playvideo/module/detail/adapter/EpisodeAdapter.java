/*
 * Supplies rows for an episode list, each showing an episode title and a check image that is
 * visible only while that episode is marked selected. getView inflates the row layout only when no
 * recycled view is passed in, keeps the two child views in an EpisodeViewHolder stored as the
 * view's tag, and rebinds them on every call. The type given to the constructor sets the row
 * width: 4 fits two rows across the screen, any other value fits four.
 */
package com.garsalor.playvideo.module.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsalor.playvideo.R;
import com.garsalor.playvideo.common.bean.VideoEpisode;
import com.garsalor.playvideo.common.util.AppInfoUtils;
import com.garsalor.playvideo.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public final class EpisodeAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater mInflater;
	private List<VideoEpisode> episodes = new ArrayList<VideoEpisode>();
	/**
	 * Reassigned on each getView call, so it only ever refers to the row bound last, not to any
	 * particular position.
	 */
	private EpisodeViewHolder holder;
	private int type;

	public EpisodeAdapter(Context context, List<VideoEpisode> episodes, int type) {
		this.mContext = context;
		this.type = type;
		this.episodes = episodes;

		// The inflater is only fetched when a context is given, and getView needs it whenever it
		// has to inflate a new row.
		if (mContext != null)
			mInflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return episodes.size();
	}

	@Override
	public final Object getItem(int position) {
		return episodes.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		if (vi == null) {
			vi = mInflater.inflate(R.layout.episode_list_item, null);

			holder = new EpisodeViewHolder(this);
			holder.title = (TextView) vi.findViewById(R.id.title);
			holder.selectedMark = (ImageView) vi.findViewById(R.id.selected);

			vi.setTag(holder);
		} else {
			// A recycled view still carries the holder attached to it when it was first inflated.
			holder = (EpisodeViewHolder) vi.getTag();
		}

		VideoEpisode episode = episodes.get(position);
		holder.title.setText(episode.getTitle());
		holder.selectedMark.setVisibility(episode.isSelect() ? View.VISIBLE
				: View.GONE);

		// 设置图标tab间隔
		int itemWidth = 0;
		// With a screen width of 1080, type 4 gives (1080 - 30) / 2 = 525 and any other type (1080
		// - 60) / 4 = 255, with the height fixed at 40dp converted to pixels.
		if (type == 4) {
			itemWidth = (ScreenUtils.getScreenWidth() - 30) / 2;
		} else {
			itemWidth = (ScreenUtils.getScreenWidth() - 60) / 4;
		}

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(itemWidth,
				AppInfoUtils.dipToPixels(40));
		holder.title.setLayoutParams(params);
		holder.selectedMark.setVisibility(episode.isSelect() ? View.VISIBLE
				: View.GONE);
		// The same icon is set on every bind; only the visibility chosen above decides whether it
		// shows.
		holder.selectedMark
				.setImageResource(R.drawable.detail_episode_selected_icon);
		return vi;
	}
}
