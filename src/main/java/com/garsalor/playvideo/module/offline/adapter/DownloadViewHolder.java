/*
 * Holds the views of one download row. They are found once when the row is inflated and reused
 * through the view's tag on each later bind. clickView is the state button whose index tag
 * TaskActionListener reads, and deleteContainer gets a new DeleteClickListener on each bind.
 */
package com.garsalor.playvideo.module.offline.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garsalor.playvideo.common.view.ListHorizontalScroll;

public final class DownloadViewHolder {
    public ListHorizontalScroll scrollView;
    public View contentView;
    public View deleteView;
    public ImageView coverView;
    public TextView video_name_view;
    public TextView speedText;
    public ProgressBar progressBar;
    public TextView sizeText;
    public TextView statusText;
    public View clickView;
    public ImageView statusIcon;
    public TextView deleteText;
    public LinearLayout deleteContainer;
    final DownloadTaskAdapter adapter;

    public DownloadViewHolder(DownloadTaskAdapter downloadTaskAdapter) {
        this.adapter = downloadTaskAdapter;
    }
}
