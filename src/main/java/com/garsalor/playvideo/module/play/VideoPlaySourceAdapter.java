/*
 * Shows a video's play sources as list rows for choosing where to play from. For each source,
 * getView looks up the source host in AppInfoUtils' site-icon map to get an icon and label. Hosts
 * with no entry fall back to a default icon and the raw host text. The row whose host matches the
 * video's current source is coloured orange and the rest dark. Rows are recycled by storing a
 * VideoPlaySourceViewHolder as each inflated view's tag.
 */
package com.garsalor.playvideo.module.play;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garsalor.playvideo.R;
import com.garsalor.playvideo.common.bean.FromSource;
import com.garsalor.playvideo.common.bean.Video;
import com.garsalor.playvideo.common.util.AppInfoUtils;

import java.util.Map;

public class VideoPlaySourceAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private Context mContext;
	private Video video;
	private VideoPlaySourceViewHolder mHolder;

	public VideoPlaySourceAdapter(Context context,Video video) {
		this.mContext = context;
		this.video = video;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// Both count and item lookup read the video's source list directly, so changes to that
		// list show only after the adapter is notified.
		return video.getFromSoucce().size();
	}

	@Override
	public Object getItem(int position) {
		return video.getFromSoucce().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated only when there is no recycled view; otherwise its cached holder
		// is taken back from the tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.video_play_source_item,
					null);
			mHolder = new VideoPlaySourceViewHolder(this);
			mHolder.source_icon_view = convertView
					.findViewById(R.id.source_icon_view);
			mHolder.tips_view = (TextView) convertView
					.findViewById(R.id.source_name_view);
			convertView.setTag(mHolder);
		} else {
			mHolder = (VideoPlaySourceViewHolder) convertView.getTag();
		}

		FromSource source = video.getFromSoucce().get(position);
		String host = source.getHost();
		// The map for a host pairs a label with a drawable id; a null result means the host is
		// unknown.
		Map<String, Integer> sourceMap = AppInfoUtils.getSiteIconMap().get(host);
		if(sourceMap != null ){
			// Each entry overwrites icon and label, so with several entries the last one iterated
			// is what shows.
			for (Map.Entry<String, Integer> entry : sourceMap.entrySet()) {
				mHolder.source_icon_view.setBackgroundResource(entry.getValue());
				mHolder.tips_view.setText(entry.getKey());
			}
		}else{
			mHolder.source_icon_view.setBackgroundResource(R.drawable.source_default_img);
			mHolder.tips_view.setText(host);
		}
		
		// Runs for every row, so the video must have a current source with a non-null host.
		if(video.getCurrentFromSource().getHost().equals(source.getHost())){
			mHolder.tips_view.setTextColor(mContext
					.getResources().getColor(
							R.color.general_orange));
		}else{
			mHolder.tips_view.setTextColor(mContext
					.getResources().getColor(
							R.color.text_dark));
		}
		
		return convertView;
	}
}
