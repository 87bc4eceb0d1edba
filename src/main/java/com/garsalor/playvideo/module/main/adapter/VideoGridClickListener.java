/*
 * Opens VideoDetailActivity for one video whatever its vType, passing its id under "vid" and
 * taking the context from the owning VideoGridAdapter.
 */
package com.garsalor.playvideo.module.main.adapter;

import android.content.Intent;
import android.view.View;

import com.garsalor.playvideo.common.bean.Video;
import com.garsalor.playvideo.module.detail.VideoDetailActivity;

final class VideoGridClickListener implements View.OnClickListener {
    final VideoGridAdapter adapter;
    private final Video video;

    VideoGridClickListener(VideoGridAdapter videoAdapter, Video video) {
        this.adapter = videoAdapter;
        this.video = video;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.mContext, VideoDetailActivity.class);
        intent.putExtra("vid", video.getVid());
        adapter.mContext.startActivity(intent);
    }
}
