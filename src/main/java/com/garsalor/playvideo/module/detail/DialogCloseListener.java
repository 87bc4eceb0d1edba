/*
 * Click handler that only closes its ChoiceDialog through dismissSafely; nothing is started or
 * changed on the held VideoDetailActivity when it fires.
 */
package com.garsalor.playvideo.module.detail;

import android.view.View;

import com.garsalor.playvideo.common.view.ChoiceDialog;

final class DialogCloseListener implements View.OnClickListener {
	private final ChoiceDialog dialog;
	final VideoDetailActivity activity;


	DialogCloseListener(VideoDetailActivity videoDetailActivity, ChoiceDialog mDialog) {
		this.activity =  videoDetailActivity;
		dialog =  mDialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismissSafely();
	}
}
