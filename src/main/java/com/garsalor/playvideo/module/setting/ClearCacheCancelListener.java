/*
 * Handles the cancel button of the clear-data confirmation dialog by closing that dialog, which
 * leaves every store and cache untouched.
 */
package com.garsalor.playvideo.module.setting;

import android.view.View;

import com.garsalor.playvideo.common.view.ChoiceDialog;

final class ClearCacheCancelListener implements android.view.View.OnClickListener {

	final SettingFragment fragment;
	
	private final ChoiceDialog dialog;

	ClearCacheCancelListener(SettingFragment fragment, ChoiceDialog dialog) {
		this.fragment =  fragment; 
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismissSafely();
	}

}
