/*
 * Opens the video behind a tapped search-result cover. Types 50 and above go straight to
 * PlayMediaActivity, and other types open VideoDetailActivity with the video id. The adapter's
 * context must be an Activity, because it is cast to one.
 */
package com.garsalor.playvideo.module.search;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garsalor.playvideo.common.bean.Video;
import com.garsalor.playvideo.module.detail.VideoDetailActivity;
import com.garsalor.playvideo.module.play.PlayMediaActivity;

final class SearchVideoClickListener implements View.OnClickListener {
	
	final SearchResultAdapter adapter;
	
	private final Video video;
	
	SearchVideoClickListener(SearchResultAdapter adapter,Video video){
		this.adapter = adapter;
		this.video = video;
	}

	@Override
	public final void onClick(View v) {
		// Uses the same threshold as SearchResultAdapter, so covers without a rating play
		// directly.
		if (video.getVType() >= 50) {
			PlayMediaActivity
					.startPlayMediaActivity(
							(Activity) adapter.mContext, video, video.getVid(), -3,
							null);
		} else {
			Intent intent = new Intent((Activity) adapter.mContext, VideoDetailActivity.class);
			intent.putExtra("vid", video.getVid());
			adapter.mContext.startActivity(intent);
		}
	}

}
