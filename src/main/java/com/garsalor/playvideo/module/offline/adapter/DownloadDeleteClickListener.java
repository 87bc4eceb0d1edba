/*
 * Handles a tap on a DownloadVideoAdapter row's delete panel. It deletes the episode from the
 * play-history store, removes the first list entry with the same vid and episode title, and
 * redraws the list.
 */
package com.garsalor.playvideo.module.offline.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.garsalor.playvideo.collect.PlayHistoryDao;
import com.garsalor.playvideo.common.bean.Video;

final class DownloadDeleteClickListener implements OnClickListener {
	private final Video video;
	final DownloadVideoAdapter adapter;

	 DownloadDeleteClickListener(DownloadVideoAdapter downloadvideoadapter,Video video1) {
		adapter = downloadvideoadapter;
		video = video1;
	}

	@Override
	public final void onClick(View v)
	{
		// Storage is deleted by vid plus episode title, and the list match below uses the same key.
		PlayHistoryDao.getInstance(adapter.mContext).deleteVideo(video.getVid(),video.getCurrentVideoEpisode().getTitle());
		for(int i=0;i<adapter.videos.size();i++)
		{
			if(((Video) adapter.videos.get(i)).getVid()==video.getVid()&&((Video) adapter.videos.get(i)).getCurrentVideoEpisode().getTitle().equals(video.getCurrentVideoEpisode().getTitle()))
			{
				adapter.videos.remove(i);
				break;
			}
		}
		// The list is redrawn whether or not an entry matched, so the view always reflects the
		// current list.
		adapter.notifyDataSetChanged();
	}

}
