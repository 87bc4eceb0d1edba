/*
 * Shows a list of Channel objects as cells, each a cover image sized from the screen width with
 * the channel name beneath it. getView inflates item_categoty only for a new view, keeps its two
 * views in a ChannelHolder stored as the view's tag, and on every call rebinds the image, title,
 * size and a fresh ChannelClickListener, which reads mContext from this adapter.
 */
package com.garsalor.playvideo.module.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsalor.playvideo.R;
import com.garsalor.playvideo.VideoApplication;
import com.garsalor.playvideo.common.bean.Channel;
import com.garsalor.playvideo.common.util.ScreenUtils;
import com.garsalor.playvideo.component.universalimageloader.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Title: 栏目adapter
 * </p>
 */
public final class ChannelAdapter extends BaseAdapter {

	/**
	 * The constructor replaces this with the caller's list itself, so getCount and getView follow
	 * that list's current contents.
	 */
	private List channels = new ArrayList();

	Context mContext;
	private LayoutInflater mInflater;
	/**
	 * Reassigned on each getView call, so it only refers to the row being bound during that call.
	 */
	private ChannelHolder holder;

	public ChannelAdapter(Context context, List lists) {
		mContext = context;
		channels = lists;
		mInflater = (LayoutInflater) VideoApplication.getInstance()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return channels.size();
	}

	@Override
	public Object getItem(int position) {
		return channels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (null == convertView) {
			convertView = mInflater.inflate(R.layout.item_categoty, null);
			holder = new ChannelHolder(this);

			holder.cover = (ImageView) convertView
					.findViewById(R.id.category_coverView);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.category_titleView);

			convertView.setTag(holder);
		} else {
			holder = (ChannelHolder) convertView.getTag();
		}

		Channel channel = (Channel) channels.get(position);
		ImageLoaderHelper.displayImage(channel.getCover_url(), holder.cover,
				4);

		holder.titleView.setText(channel.getName());
		// Two columns with 20 of total margin: a screen width of 1080 gives (1080 - 20) / 2 = 530
		// and a height of 265, so the cover keeps a 2:1 ratio.
		int width = (ScreenUtils.getScreenWidth() - 20) / 2;
		int height = width / 2;
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
		holder.cover.setLayoutParams(params);
		holder.titleView.setWidth(width);
		// A new listener on each bind, so a recycled cell opens the channel it now shows, not the
		// one it held before.
		holder.cover.setOnClickListener(new ChannelClickListener(this, channel));
		
		return convertView;
	}

}
