/*
 * Dismiss callback for the episode refresh LoadingDialog; it calls the fragment's onPause and then
 * onResume directly, in that order.
 */
package com.garsalor.playvideo.module.detail;

import com.garsalor.playvideo.common.view.DismissCallback;

final class RefreshListener implements DismissCallback {
	final EpisodeFragment fragment;

	RefreshListener(EpisodeFragment episodeFragment) {
		fragment =  episodeFragment;
	}

	@Override
	public void onDismiss() {
		fragment.onPause();
        fragment.onResume();
	}
}
