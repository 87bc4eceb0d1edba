/*
 * Handles a tap on a DownloadVideoAdapter row by starting playback of that row's video. The
 * video's play type decides whether the media player or the web player opens.
 */
package com.garsalor.playvideo.module.offline.adapter;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

import com.garsalor.playvideo.common.bean.Video;
import com.garsalor.playvideo.module.play.PlayMediaActivity;
import com.garsalor.playvideo.module.play.PlayVideoWebActivity;

final class DownloadPlayClickListener implements OnClickListener {
	private final Video video;
	final DownloadVideoAdapter adapter;

	 DownloadPlayClickListener(DownloadVideoAdapter downloadvideoadapter,Video video1) {
		 adapter = downloadvideoadapter;
		video = video1;
	}

	@Override
	public final void onClick(View v)
	{
		// Play type 0 opens the media player with no local file path; every other value opens the
		// web player. Both casts need the adapter's context to be an Activity.
		if(video.getPlayType()==0)
		{
			PlayMediaActivity.startPlayMediaActivity((Activity) adapter.mContext, 
					video, video.getVid(), -5, null);
		}else
		{
			PlayVideoWebActivity.startPlayVideoWebActivity((Activity)adapter.mContext, video);
		}
		
	}

}
