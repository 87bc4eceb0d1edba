/*
 * Binds Video items to two-column cells showing a cover, a name and, for some content types, an
 * episode label. The type given at construction picks the label rule for every row. A VideoHolder
 * cached in each view's tag spares repeated view lookups, and each bind attaches a
 * VideoClickListener that either plays the video or opens its detail page.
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

/**
 * <p>
 * Title: VideoAdapter
 * </p>
 */
public final class VideoAdapter extends VariableAdapter {
    private VideoHolder holder;
    /**
     * Fixed for the adapter's life: 2 or 3 gives episode labels, 4 gives an issue label, and any
     * other value hides the label.
     */
    private int type;

    public VideoAdapter(Context context, List videos, int type) {
        super(context, videos);
        this.type = type;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = infl.inflate(R.layout.item_video, null);
            holder = new VideoHolder(this);
            holder.cover = (ImageView) convertView.findViewById(R.id.video_coverView);
            holder.titleView = (TextView) convertView.findViewById(R.id.video_titleView);
            holder.nameView = (TextView) convertView.findViewById(R.id.video_nameView);
            convertView.setTag(holder);
        } else {
            holder =  (VideoHolder) convertView.getTag();
        }

        Video video = (Video) this.data.get(position);

        ImageLoaderHelper.displayImage(video.getCover_url(), this.holder.cover, 4);

        // For example, with type 2, a video whose isEnd is "0" and lastNum is "12" shows "更新至12集";
        // any other isEnd shows "12集全".
        if ((2 == this.type) || (3 ==this.type)) {
            if ("0".equals(video.getIsEnd())) {
                this.holder.titleView.setText("更新至"+video.getLastNum()+"集");
            }else {
                this.holder.titleView.setText(video.getLastNum()+"集全");
            }
            this.holder.titleView.setVisibility(View.VISIBLE);
        } else if (4 == this.type) {
            // lastNum is trimmed before use here, so this branch needs a non-null lastNum.
            this.holder.titleView.setText("更新"+video.getLastNum().trim()+"期");
            this.holder.titleView.setVisibility(View.VISIBLE);
        } else {
            // Set to GONE explicitly, because a recycled cell may still show a label from an
            // earlier row.
            this.holder.titleView.setVisibility(View.GONE);
        }

        this.holder.nameView.setText(video.getName());
        this.holder.cover.setOnClickListener(new VideoClickListener(this, video));
        // Two columns with 30 of total margin: a screen width of 1080 gives (1080 - 30) / 2 = 525.
        // The height comes from the gallery_width dimension instead.
        int width = (ScreenUtils.getScreenWidth() - 30) / 2;
        int height = mContext.getResources().getDimensionPixelSize(R.dimen.gallery_width);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        this.holder.cover.setLayoutParams(params);
        this.holder.titleView.setWidth(width);
        return convertView;
    }

}
