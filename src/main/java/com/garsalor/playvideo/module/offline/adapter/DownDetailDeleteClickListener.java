/*
 * Handles a tap on the delete control of a cached-download row. It removes that episode's record
 * from the download store, then drops the matching row from the adapter's list and redraws the
 * list.
 */
package com.garsalor.playvideo.module.offline.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.garsalor.playvideo.collect.DownloadDao;
import com.garsalor.playvideo.common.bean.DownVideoDetail;

final class DownDetailDeleteClickListener implements OnClickListener {
	private final DownVideoDetail detail;
	final CachedVideoAdapter adapter;

	DownDetailDeleteClickListener(CachedVideoAdapter adapter,DownVideoDetail detail2) {
		this.adapter = adapter;
		detail = detail2;
	}

	@Override
	public final void onClick(View v)
	{
		DownloadDao.getInstance(adapter.mContext).deleteFinished(detail.getCurrentDownVideo().getVid(), detail.getCurrentDownVideo().getCurrentVideoEpisode().getTitle(), 3);
		for(int i=0;i<adapter.videos.size();i++)
		{
			// Rows match on vid plus episode title, the same pair passed to deleteFinished. Only
			// the first match is removed, and the list is redrawn even when nothing matched.
			if(((DownVideoDetail) adapter.videos.get(i)).getCurrentDownVideo().getVid()==detail.getCurrentDownVideo().getVid()&&
					((DownVideoDetail) adapter.videos.get(i)).getCurrentDownVideo().getCurrentVideoEpisode().getTitle().equals(detail.getCurrentDownVideo().getCurrentVideoEpisode().getTitle()))
			{
				adapter.videos.remove(i);
				break;
			}
		}
		adapter.notifyDataSetChanged();
	}

}
