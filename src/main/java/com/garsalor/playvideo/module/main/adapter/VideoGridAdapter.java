/*
 * Binds Video items to three-column grid cells with the same layout and label rules as
 * VideoAdapter but a narrower cover. Each recycled view carries a VideoGridHolder in its tag, and
 * each bind attaches a VideoGridClickListener, which always opens the detail page.
 */
package com.garsalor.playvideo.module.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsalor.playvideo.R;
import com.garsalor.playvideo.common.bean.Video;
import com.garsalor.playvideo.common.util.ScreenUtils;
import com.garsalor.playvideo.component.universalimageloader.ImageLoaderHelper;
import com.garsalor.playvideo.module.main.adapter.base.VariableAdapter;

import java.util.List;

public final class VideoGridAdapter extends VariableAdapter
{
	private VideoGridHolder holder;
	/**
	 * Set once in the constructor and used on each bind: 2 or 3 gives episode labels from isEnd
	 * and lastNum, 4 gives an issue label, and other values hide the label.
	 */
	private int type;

	public VideoGridAdapter(Context context, List list, int type)
	{
		super(context, list);
		this.type = type;
	}

    @Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (null == convertView)
		{
			convertView = this.infl.inflate(R.layout.item_video, null);
			holder = new VideoGridHolder(this);
			
			holder.cover = ((ImageView)convertView.findViewById(R.id.video_coverView));
			holder.titleView = ((TextView)convertView.findViewById(R.id.video_titleView));
			holder.nameView = ((TextView)convertView.findViewById(R.id.video_nameView));

			convertView.setTag(holder);
		}
		else
		{
			holder = (VideoGridHolder)convertView.getTag();
		}

		Video video = (Video)this.data.get(position);
		ImageLoaderHelper.displayImage(video.getCover_url(), this.holder.cover, 4);
		
		if ((2 == this.type) || (3 == this.type))
		{
			if ("0".equals(video.getIsEnd()))
				this.holder.titleView.setText("更新至" + video.getLastNum() + "集");
			else
				this.holder.titleView.setText(video.getLastNum() + "集全");
			
			this.holder.titleView.setVisibility(View.VISIBLE);
		}
		else if (4 == this.type)
		{
			this.holder.titleView.setText("更新" + video.getLastNum().trim() + "期");
			this.holder.titleView.setVisibility(View.VISIBLE);
		}
		else
		{
			// Hidden explicitly so that a recycled cell does not keep a label from an earlier row.
			this.holder.titleView.setVisibility(View.GONE);
		}
		
		this.holder.nameView.setText(video.getName());

		// Replaced on each bind, so the cover opens the video it now shows.
		holder.cover.setOnClickListener(new VideoGridClickListener(this, video));

		// Three columns with 30 of total margin: a screen width of 1080 gives (1080 - 30) / 3 =
		// 350. The height comes from gallery_width_item3.
		int width = (ScreenUtils.getScreenWidth() - 30);
        width /= 3;
        int height = this.mContext.getResources().getDimensionPixelSize(R.dimen.gallery_width_item3);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        holder.cover.setLayoutParams(params);
        holder.titleView.setWidth(width);

		return convertView;
	}

}
