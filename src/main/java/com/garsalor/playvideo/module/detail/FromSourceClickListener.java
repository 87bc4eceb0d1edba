/*
 * Click handler for one source entry on the detail screen. It makes that source current on the
 * shared video, highlights its title view, updates the source label and reloads data for the new
 * source.
 */
package com.garsalor.playvideo.module.detail;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.garsalor.playvideo.common.bean.FromSource;
import com.garsalor.playvideo.common.util.AppInfoUtils;
import com.garsalor.playvideo.component.http.api.VideoApi;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

final class FromSourceClickListener implements View.OnClickListener {
	private final FromSource source;
	private final TextView titleView;
	final VideoDetailActivity activity;


	FromSourceClickListener(VideoDetailActivity videoDetailActivity, FromSource source, TextView title) {
		activity = videoDetailActivity;
		this.source =  source;
		titleView = title;
	}

	@Override
	public void onClick(View view) {
		VideoDetailActivity.video.setCurrentFromSource(source);
		VideoDetailActivity.selectSourceView(activity, titleView);
		// The host looks up a site map. The loop writes the label once per entry, so the last key
		// iterated is the one shown; with no map the raw host is shown.
		Map siteMap = AppInfoUtils.getSiteIconMap().get(VideoDetailActivity.video.getCurrentFromSource().getHost());
		if (siteMap != null) {
			for (Iterator iterator = siteMap.entrySet().iterator(); iterator.hasNext();) {
				@SuppressWarnings("rawtypes")
				Entry entry = (Entry) iterator.next();
				activity.sourceText.setText("来源: " + (String) entry.getKey());
			}
		} else {
			activity.sourceText.setText("来源: "
					+ VideoDetailActivity.video.getCurrentFromSource().getHost());
		}
		// vType 1 reloads sources under the activity's loading dialog. Other types reload the episode
		// tab at index 1 with its loading dialog.
		if (VideoDetailActivity.video != null && VideoDetailActivity.video.getVType() == 1) {
			VideoDetailActivity.showLoadingDialog(activity);
			VideoApi.getInstance(activity)
			.getSources(
					VideoDetailActivity.video.getCurrentFromSource()
					.getSid(), activity.getResultHandler());
		} else {
			// Index 1 is taken to be the episode tab, and loadEpisodes(1) shows its refresh dialog
			// and fetches episodes for the new sid; any other fragment there is left unchanged.
			Fragment fragment = VideoDetailActivity.tabManager.getFragment(1);
			if (fragment instanceof EpisodeFragment) {
				((EpisodeFragment) fragment).loadEpisodes(1);
			}
		}
	}
}
