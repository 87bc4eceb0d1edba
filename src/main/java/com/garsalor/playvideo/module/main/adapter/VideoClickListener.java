/*
 * Decides where a tap on a video cover leads. A vType of 50 or more starts playback directly
 * through PlayMediaActivity; any lower value opens VideoDetailActivity with the video id under
 * "vid".
 */
package com.garsalor.playvideo.module.main.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garsalor.playvideo.common.bean.Video;
import com.garsalor.playvideo.module.detail.VideoDetailActivity;
import com.garsalor.playvideo.module.play.PlayMediaActivity;

final class VideoClickListener implements View.OnClickListener {
    final VideoAdapter adapter;
    private final Video video;

    VideoClickListener(VideoAdapter videoAdapter, Video video) {
        this.adapter = videoAdapter;
        this.video = video;
    }

    @Override
    public final void onClick(View view) {
        if (video.getVType() >= 50) {
            // The cast means the adapter's context must be an Activity, or the click throws
            // ClassCastException.
            PlayMediaActivity.startPlayMediaActivity((Activity)adapter.mContext, video, video.getVid(), -3,null);
        } else {
            Intent intent = new Intent((Activity)adapter.mContext, VideoDetailActivity.class);
            intent.putExtra("vid", video.getVid());
            adapter.mContext.startActivity(intent);
        }

    }
}
