/*
 * Decline-button handler for EpisodeFragment's mobile-data warning before an offline download; it
 * only closes the ChoiceDialog, so no play-data request is sent.
 */
package com.garsalor.playvideo.module.detail;

import android.view.View;

import com.garsalor.playvideo.common.view.ChoiceDialog;

final class DialogDismissListener implements View.OnClickListener {
	private final ChoiceDialog dialog;
	final EpisodeFragment fragment;

	DialogDismissListener(EpisodeFragment episodeFragment, ChoiceDialog mDialog) {
		fragment =  episodeFragment;
		dialog =  mDialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismissSafely();
	}
}
