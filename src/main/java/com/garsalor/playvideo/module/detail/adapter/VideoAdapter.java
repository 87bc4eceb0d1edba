/*
 * Supplies rows for a video list, each showing a cover image, name, latest episode count, rating
 * text, a star bar and a description, and opening that video's detail screen when tapped. Row
 * views are inflated only when no recycled view arrives, and they are cached in a VideoViewHolder
 * kept as the view's tag. The list is untyped, so each item is cast to Video when it is bound.
 */
package com.garsalor.playvideo.module.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garsalor.playvideo.R;
import com.garsalor.playvideo.common.bean.Video;
import com.garsalor.playvideo.component.universalimageloader.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

public final class VideoAdapter extends BaseAdapter {
	Context mContext;
	private LayoutInflater mInflater;
	private List videos = new ArrayList();
	private VideoViewHolder holder;
	
    public VideoAdapter(Context context, List vodList)
    {
        mContext = context;
        videos = vodList;
        // The context is used at once without a null check, so it must be non-null here, and
        // VideoClickListener later starts activities from it.
        mInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

	@Override
	public final int getCount() {
		return videos.size();
	}

	@Override
	public final Object getItem(int pos) {
		return videos.get(pos);
	}

	@Override
	public final long getItemId(int pos) {
		return pos;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		if (vi == null) {
			vi = mInflater.inflate(R.layout.video_list_item, null);
			holder = new VideoViewHolder(this);
			holder.cover = (ImageView) vi.findViewById(com.garsalor.playvideo.R.id.cover);
			holder.name = (TextView) vi.findViewById(com.garsalor.playvideo.R.id.name);
			holder.ratingBar = (RatingBar) vi.findViewById(com.garsalor.playvideo.R.id.rating);
			holder.lastNum = (TextView) vi.findViewById(com.garsalor.playvideo.R.id.last);
			holder.rating = (TextView) vi.findViewById(com.garsalor.playvideo.R.id.rating_num);
			holder.desc = (TextView)vi.findViewById(com.garsalor.playvideo.R.id.desc);

			vi.setTag(holder);
		} else {
			holder = (VideoViewHolder) vi.getTag();
		}
		
		Video video = (Video) videos.get(position);

		ImageLoaderHelper.displayImage(video.getCover_url(), holder.cover, 4);
		holder.name.setText(video.getName());
		// The latest episode number is wrapped in a fixed text label.
		holder.lastNum.setText("更新到第:" + video.getLastNum() + "集");
		holder.rating.setText(video.getRating());
		holder.desc.setText(video.getDesc());
		// A rating that fails to parse shows no stars, so one bad value does not stop the row from
		// rendering.
		try {
			// The rating is halved before it reaches the bar, so a rating of "8.6" sets 4.3.
			holder.ratingBar.setRating(Float.parseFloat(video.getRating()) / 2);
		} catch (Exception e) {
			holder.ratingBar.setRating(0);
			
		}

        // A new listener is attached on every bind, so a recycled row opens the video it shows now
        // and not the one it was first built for.
        vi.setOnClickListener(new VideoClickListener(this, video));
		return vi;
	}
}
