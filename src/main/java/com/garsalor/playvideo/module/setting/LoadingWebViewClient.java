/*
 * Keeps link navigation inside WebviewActivity's WebView. Each followed URL loads in place, the
 * progress views are shown while the page is hidden, and progress reporting switches to
 * NestedProgressChromeClient.
 */
package com.garsalor.playvideo.module.setting;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class LoadingWebViewClient extends WebViewClient {

	final WebviewActivity activity;

	LoadingWebViewClient(WebviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		activity.loadingBar.setVisibility(View.VISIBLE);
		activity.progressTextView.setVisibility(View.VISIBLE);
		activity.playWebView.setVisibility(View.GONE);
		view.setWebChromeClient(new NestedProgressChromeClient(this));
		// Returning true tells the WebView that the load was already handled by the loadUrl call
		// above.
		return true;
	}

}
