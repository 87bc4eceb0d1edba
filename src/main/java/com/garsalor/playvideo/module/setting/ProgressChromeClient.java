/*
 * Tracks loading of the first page in WebviewActivity, updating the progress value and percent
 * text and revealing the WebView once progress reaches 100.
 */
package com.garsalor.playvideo.module.setting;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ProgressChromeClient extends WebChromeClient {

	final WebviewActivity activity;

	ProgressChromeClient(WebviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		// Scales by 100, so 40 percent passes 4000 to setProgress.
		activity.setProgress((newProgress) * 100);
		activity.progressTextView.setText(newProgress + "%");
		if (newProgress == 100) {
			activity.loadingBar.setVisibility(View.GONE);
			activity.progressTextView.setVisibility(View.GONE);
			activity.playWebView.setVisibility(View.VISIBLE);
		}
	}

}
