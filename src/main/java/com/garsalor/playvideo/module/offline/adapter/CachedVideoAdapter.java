/*
 * Binds stored download records to swipeable rows. Each row is a horizontal scroller whose strip
 * holds a content panel as wide as the screen, followed by a delete panel of the base class's
 * delete width, so only the content shows until the row is scrolled sideways. Cover, name, episode
 * title and description come from each record's current video. Clicks on the content and on the
 * delete panel go to listeners built for that record.
 */
package com.garsalor.playvideo.module.offline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsalor.playvideo.R;
import com.garsalor.playvideo.common.bean.DownVideoDetail;
import com.garsalor.playvideo.common.view.ListHorizontalScroll;
import com.garsalor.playvideo.component.universalimageloader.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

public final class CachedVideoAdapter extends SwipeDeleteAdapter {

    Context mContext;
    /**
     * The constructor replaces this with the caller's own list, so removals made through it are
     * seen by the caller as well.
     */
    List<DownVideoDetail> videos = new ArrayList<DownVideoDetail>();
    private LayoutInflater mInflater;
    /**
     * Holds whichever row holder was bound last; getView reassigns it on every call, so it carries
     * nothing from one row to the next.
     */
    private DownVideoViewHolder holder;

    public CachedVideoAdapter(Context ctx, List<DownVideoDetail> datas) {
        this.mContext = ctx;
        this.videos = datas;
        mInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is built once and its holder cached in the view's tag; recycled rows reuse
        // that holder, so the inflation and sizing below run only for new views.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_download_video_item, null);
            holder = new DownVideoViewHolder(this);
            holder.scrollView = (ListHorizontalScroll) convertView;
            final LinearLayout action = (LinearLayout) convertView
                    .findViewById(R.id.ll_downed_video);
            holder.contentView = LayoutInflater.from(mContext).inflate(
                    R.layout.adapter_download_video_item_left, null);
            holder.deleteView = LayoutInflater.from(mContext).inflate(
                    R.layout.adapter_slide_layout, null);

            // The content panel takes the full screen width; on a 1080-pixel-wide screen it is
            // 1080 wide and the delete panel starts just past the right edge, reachable only by
            // scrolling.
            final ViewGroup.LayoutParams contentSize = new ViewGroup.LayoutParams(
                    mContext.getResources().getDisplayMetrics().widthPixels,
                    mContext.getResources().getDimensionPixelSize(R.dimen.session_item_height));
            final ViewGroup.LayoutParams deleteSize = new ViewGroup.LayoutParams(
                    getDeleteWidth(), mContext.getResources().getDimensionPixelSize(
                    R.dimen.session_item_height));
            holder.contentView.setLayoutParams(contentSize);
            holder.deleteView.setLayoutParams(deleteSize);
            action.addView(holder.contentView);
            action.addView(holder.deleteView);

            holder.coverView = (ImageView) holder.contentView.findViewById(R.id.video_logo_view);
            holder.titleText = (TextView) holder.contentView.findViewById(R.id.video_name_txt);
            holder.descText = (TextView) holder.contentView.findViewById(R.id.video_desc_txt);
            holder.updateText = (TextView) holder.contentView.findViewById(R.id.video_lastnum_txt);
            holder.deleteText = (TextView) holder.deleteView.findViewById(R.id.left_txt);
            holder.deleteContainer = (LinearLayout) holder.deleteView.findViewById(R.id.left_layout);
            holder.deleteText.setText("\u5220\u9664");
            convertView.setTag(holder);
        } else {
            holder = (DownVideoViewHolder) convertView.getTag();
        }
        // The listeners below are rebuilt on every bind, because a recycled row must act on the
        // record now at this position, not on the one it showed before.
        final DownVideoDetail info = videos.get(position);
        bindScrollView(holder.scrollView, position);

        ImageLoaderHelper.displayImage(
                info.getCurrentDownVideo().getCover_url(), holder.coverView,
                4);
        holder.titleText.setText(info.getCurrentDownVideo().getName());
        holder.updateText.setText(info.getCurrentDownVideo().getCurrentVideoEpisode().getTitle());
        holder.descText.setText(info.getCurrentDownVideo().getDesc());
        holder.contentView.setOnClickListener(new DownDetailPlayClickListener(this, info));
        holder.deleteContainer.setOnClickListener(new DownDetailDeleteClickListener(this, info));
        return convertView;
    }

    @Override
    public final int getCount() {
        // The list from the constructor must be non-null, since its size is read directly.
        return this.videos.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.videos.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are plain positions, so they shift whenever an earlier item is removed.
        return position;
    }
}
