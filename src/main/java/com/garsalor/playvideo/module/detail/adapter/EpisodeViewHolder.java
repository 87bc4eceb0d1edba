/*
 * Caches an episode row's title and selection image so that rebinding a recycled row needs no view
 * lookups.
 */
package com.garsalor.playvideo.module.detail.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class EpisodeViewHolder {

    public TextView title;
    public ImageView selectedMark;

    final EpisodeAdapter adapter;

    public EpisodeViewHolder(EpisodeAdapter adapter) {
        this.adapter = adapter;
    }
}
