/*
 * Handles a tap on a favorites row's delete panel. It removes the video from the collect store by
 * vid, then deletes the first list entry with that vid and redraws the list.
 */
package com.garsalor.playvideo.module.offline.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.garsalor.playvideo.collect.CollectDao;
import com.garsalor.playvideo.common.bean.Video;

final class FavoriteDeleteClickListener implements OnClickListener {
	private final Video video;
	final FavoriteVideoAdapter adapter;

	 FavoriteDeleteClickListener(FavoriteVideoAdapter favoritevideoadapter,Video video1) {
		adapter = favoritevideoadapter;
		video = video1;
	}

	@Override
	public final void onClick(View v)
	{
		CollectDao.getInstance(adapter.mContext).removeCollect(video.getVid());
		// Matching uses vid alone, unlike the download list, which also compares the episode
		// title. Only the first hit is removed.
		for(int i=0;i<adapter.videos.size();i++)
		{
			if(((Video) adapter.videos.get(i)).getVid()==video.getVid())
			{
				adapter.videos.remove(i);
				break;
			}
		}
		adapter.notifyDataSetChanged();
	}

}
