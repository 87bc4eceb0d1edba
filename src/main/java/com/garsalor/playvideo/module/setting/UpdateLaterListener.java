/*
 * Handles the later button of the new-version dialog by closing it. The update is offered again
 * only on another update check.
 */
package com.garsalor.playvideo.module.setting;

import android.view.View;

import com.garsalor.playvideo.common.view.ChoiceDialog;

final class UpdateLaterListener implements android.view.View.OnClickListener {

	private final ChoiceDialog dialog;

	final SettingFragment fragment;
	
	UpdateLaterListener(SettingFragment fragment, ChoiceDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismissSafely();
	}

}
