/*
 * Runnable posted by BaseActivity.openKeyboard that toggles the soft keyboard, showing it if
 * hidden and hiding it if shown.
 */
package com.garsalor.playvideo.module.base;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * 显示键盘
 */
final class KeyboardToggleTask implements Runnable {
	final BaseActivity activity;

	KeyboardToggleTask(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		final InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
