package com.garsalor.playvideo;

import android.view.View;

import com.garsalor.playvideo.common.view.ChoiceDialog;

/**
 * MainActivity点击取消按钮关闭退出App自定义Dialog的点击事件
 */
final class DismissDialogListener implements View.OnClickListener {
	/** MainActivity的引用 */
	final MainActivity activity;
	
	/** 退出App的自定义Dialog */
	private final ChoiceDialog dialog;
	
	/**
	 * @param activity MainActivity的引用
	 * @param dialog 退出App的自定义Dialog
	 */
	DismissDialogListener(MainActivity activity, ChoiceDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	/** 关闭退出App的自定义Dialog */
	@Override
	public final void onClick(View cancelButton) {
		// Each back press makes a new dialog, so this one is dismissed, not kept hidden.
		dialog.dismissSafely();
	}
}
