/*
 * Reports progress for pages opened from links. LoadingWebViewClient installs it in place of
 * ProgressChromeClient, and it reaches the activity's views through that client.
 */
package com.garsalor.playvideo.module.setting;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class NestedProgressChromeClient extends WebChromeClient {

	final LoadingWebViewClient parent;

	NestedProgressChromeClient(LoadingWebViewClient parent) {
		this.parent = parent;
	}

	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		// Scales by 1000, so 40 percent passes 40000 to setProgress and shows "loading 40%". Only
		// exactly 100 hides the progress views and reveals the page.
		parent.activity.setProgress((newProgress) * 1000);
		parent.activity.progressTextView.setText("loading " + newProgress + "%");
		if (newProgress == 100) {
			parent.activity.loadingBar.setVisibility(View.GONE);
			parent.activity.progressTextView.setVisibility(View.GONE);
			parent.activity.playWebView.setVisibility(View.VISIBLE);
		}
	}

}
