/*
 * Opens VideoDetailActivity for a single video, passing that video's id as the "vid" extra and
 * starting the activity from the context of the adapter that created this listener.
 */
package com.garsalor.playvideo.module.detail.adapter;

import android.content.Intent;
import android.view.View;

import com.garsalor.playvideo.common.bean.Video;
import com.garsalor.playvideo.module.detail.VideoDetailActivity;

final class VideoClickListener implements View.OnClickListener {
    private final Video video;
    final VideoAdapter adapter;

    VideoClickListener(VideoAdapter adapter, Video video) {
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.mContext, VideoDetailActivity.class);
        intent.putExtra("vid", video.getVid());
        adapter.mContext.startActivity(intent);
    }
}
