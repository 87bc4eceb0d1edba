/*
 * Handles a tap on a cached-download row by starting the media player activity. It passes the
 * video, its vid and the local file path saved for the download.
 */
package com.garsalor.playvideo.module.offline.adapter;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

import com.garsalor.playvideo.common.bean.DownVideoDetail;
import com.garsalor.playvideo.module.play.PlayMediaActivity;

final class DownDetailPlayClickListener implements OnClickListener {
	private final DownVideoDetail detail;
	final CachedVideoAdapter adapter;

	DownDetailPlayClickListener(CachedVideoAdapter adapter,DownVideoDetail detail) {
		this.adapter = adapter;
		this.detail = detail;
	}

	@Override
	public final void onClick(View v)
	{
		// The cast needs the adapter to have been built with an Activity context; any other
		// Context makes this line throw ClassCastException.
		PlayMediaActivity.startPlayMediaActivity((Activity) adapter.mContext,detail.getCurrentDownVideo(), 
				detail.getCurrentDownVideo().getVid(), -4, detail.getLocalSaveFilePath());
	}

}
