/*
 * Runnable that dismisses EpisodeFragment's popupWindow; addDownloadTask posts it 2000 ms after
 * changing the popup text.
 */
package com.garsalor.playvideo.module.detail;

final class DismissPopupRunnable implements Runnable {
	final EpisodeFragment fragment;

	DismissPopupRunnable(EpisodeFragment episodeFragment) {
		fragment = episodeFragment;
	}

	@Override
	public void run() {
		fragment.popupWindow.dismiss();
	}
}
