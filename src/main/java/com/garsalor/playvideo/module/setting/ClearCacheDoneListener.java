/*
 * Closes the dialog shown after data has been cleared. It keeps the confirm listener that built it
 * but takes no further action.
 */
package com.garsalor.playvideo.module.setting;

import android.view.View;

import com.garsalor.playvideo.common.view.ChoiceDialog;

final class ClearCacheDoneListener implements android.view.View.OnClickListener {

	final ClearCacheConfirmListener confirmListener;
	private final ChoiceDialog dialog;

	ClearCacheDoneListener(ClearCacheConfirmListener confirmListener, ChoiceDialog dialog) {
		this.confirmListener = confirmListener;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismissSafely();
	}

}
