/*
 * Caches a video row's cover, star bar and four text views so that VideoAdapter can rebind a
 * recycled row without looking its children up again.
 */
package com.garsalor.playvideo.module.detail.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

public final class VideoViewHolder {

    public ImageView cover;
    public RatingBar ratingBar;
    public TextView name;
    public TextView lastNum;
    public TextView rating;
    public TextView desc;

    final VideoAdapter adapter;

    public VideoViewHolder(VideoAdapter adapter) {
        this.adapter = adapter;
    }
}
