/*
 * Gives WebviewActivity's WebView focus on every touch, and returns false so the WebView still
 * handles the event itself.
 */
package com.garsalor.playvideo.module.setting;

import android.view.MotionEvent;
import android.view.View;

final class WebTouchListener implements View.OnTouchListener {

	final WebviewActivity activity;

	WebTouchListener(WebviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		activity.playWebView.requestFocus();
		return false;
	}

}
