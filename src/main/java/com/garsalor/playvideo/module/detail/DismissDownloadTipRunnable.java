/*
 * Runnable that closes the held activity's loadingPopup, reading the field only when it runs, so
 * whichever popup is set at that moment is dismissed.
 */
package com.garsalor.playvideo.module.detail;

final class DismissDownloadTipRunnable implements Runnable {
	final VideoDetailActivity activity;

	DismissDownloadTipRunnable(VideoDetailActivity videoDetailActivity) {
		this.activity =  videoDetailActivity;
	}
	@Override
	public void run() {
		activity.loadingPopup.dismiss();
	}
}
