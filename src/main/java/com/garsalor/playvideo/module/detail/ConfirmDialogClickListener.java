/*
 * Click handler for a ChoiceDialog's confirm button: it calls startPlayback on the held
 * VideoDetailActivity first and only then dismisses the dialog.
 */
package com.garsalor.playvideo.module.detail;

import android.view.View;

import com.garsalor.playvideo.common.view.ChoiceDialog;

final class ConfirmDialogClickListener implements View.OnClickListener {
	final VideoDetailActivity activity;
	private final ChoiceDialog dialog;

	ConfirmDialogClickListener(VideoDetailActivity videoDetailActivity, ChoiceDialog mDialog) {
		activity =  videoDetailActivity;
		dialog =  mDialog;
	}

	@Override
	public void onClick(View view) {
		activity.startPlayback();
        dialog.dismissSafely();
	}
}
