package com.garsalor.playvideo.module.detail;

final class DismissPopupRunnable2 implements Runnable {
	final VideoDetailActivity activity;

	DismissPopupRunnable2(VideoDetailActivity videoDetailActivity) {
		this.activity =  videoDetailActivity;
	}
	@Override
	public void run() {
		// Closes whichever loading popup the activity holds when this runs.
		activity.loadingPopup.dismiss();
	}
}
