/*
 * Tab-change callback that moves the activity's page indicator to the selected position, keeping
 * it in step with the tabs.
 */
package com.garsalor.playvideo.module.detail;

import com.garsalor.playvideo.tabs.OnTabChangedListener;

final class VideoDetailIndexListener implements OnTabChangedListener {
	final VideoDetailActivity activity;

	VideoDetailIndexListener(VideoDetailActivity videoDetailActivity) {
		this.activity = videoDetailActivity;
	}

	@Override
	public void onTabSelected(int position) {
		activity.pageIndicator.setCurrentPage(position);
	}
}
