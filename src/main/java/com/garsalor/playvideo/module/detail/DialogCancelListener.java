/*
 * Cancel-button handler for EpisodeFragment's mobile-data warning before online playback; it only
 * closes the ChoiceDialog, so declining starts no episode.
 */
package com.garsalor.playvideo.module.detail;

import android.view.View;

import com.garsalor.playvideo.common.view.ChoiceDialog;

final class DialogCancelListener implements View.OnClickListener {
	private final ChoiceDialog dialog;
	final EpisodeFragment fragment;

	DialogCancelListener(EpisodeFragment episodeFragment, ChoiceDialog mDialog) {
		fragment =  episodeFragment;
		dialog =  mDialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismissSafely();
	}
}
