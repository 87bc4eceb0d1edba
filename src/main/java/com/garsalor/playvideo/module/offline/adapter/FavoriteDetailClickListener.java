/*
 * Handles a tap on a favorites row's content view by opening VideoDetailActivity. It passes the
 * video's vid in the intent extra named "vid" and launches from the adapter's stored context.
 */
package com.garsalor.playvideo.module.offline.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.garsalor.playvideo.common.bean.Video;
import com.garsalor.playvideo.module.detail.VideoDetailActivity;

final class FavoriteDetailClickListener implements OnClickListener {
	private final Video video;
	final FavoriteVideoAdapter adapter;

	FavoriteDetailClickListener(FavoriteVideoAdapter favoritevideoadapter,Video video1) {
		adapter = favoritevideoadapter;
		video = video1;
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(adapter.mContext, VideoDetailActivity.class);
		intent.putExtra("vid", video.getVid());
		adapter.mContext.startActivity(intent);
	}

}
