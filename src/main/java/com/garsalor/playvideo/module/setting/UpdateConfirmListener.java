/*
 * Handles the update button of the new-version dialog. It closes the dialog and asks the system to
 * view the package URL from the parsed UpdateSoftVersion.
 */
package com.garsalor.playvideo.module.setting;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garsalor.playvideo.common.bean.UpdateSoftVersion;
import com.garsalor.playvideo.common.view.ChoiceDialog;

final class UpdateConfirmListener implements android.view.View.OnClickListener {

	final SettingFragment fragment;
	private final ChoiceDialog dialog;
	private final UpdateSoftVersion updateInfo;

	UpdateConfirmListener(SettingFragment fragment, ChoiceDialog dialog, UpdateSoftVersion updateInfo) {
		this.fragment = fragment;
		this.dialog = dialog;
		this.updateInfo = updateInfo;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismissSafely();
		Uri uri = Uri.parse(updateInfo.getPackageUrl());
		// ACTION_VIEW lets any installed app that handles the URI open it. startActivity throws
		// ActivityNotFoundException if no app does.
		Intent download = new Intent(Intent.ACTION_VIEW, uri);
		fragment.startActivity(download);
	}

}
