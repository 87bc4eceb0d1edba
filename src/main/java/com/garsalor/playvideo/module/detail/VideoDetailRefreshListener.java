/*
 * Dismiss callback for a refresh dialog; it calls the activity's onPause and then onResume
 * directly, re-running their work without a real lifecycle change.
 */
package com.garsalor.playvideo.module.detail;

import com.garsalor.playvideo.common.view.DismissCallback;

final class VideoDetailRefreshListener implements DismissCallback {
	final VideoDetailActivity activity;

	VideoDetailRefreshListener(VideoDetailActivity videoDetailActivity) {
		this.activity = videoDetailActivity;
	}

	@Override
	public void onDismiss() {
		activity.onPause();
        activity.onResume();
	}
}
