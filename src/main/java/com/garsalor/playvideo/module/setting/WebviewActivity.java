/*
 * Shows a titled web page, with JavaScript enabled, whose address and title arrive as the "path"
 * and "title" intent extras. Load progress goes to ProgressChromeClient, link clicks go to
 * LoadingWebViewClient (which swaps in NestedProgressChromeClient), and touches go to
 * WebTouchListener. These helpers reach the WebView, progress bar and text view fields directly,
 * which is why those fields are package-visible.
 */
package com.garsalor.playvideo.module.setting;

import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garsalor.playvideo.R;
import com.garsalor.playvideo.component.http.line.HttpResponse;
import com.garsalor.playvideo.module.base.BaseLineTitleActivity;

import org.apache.http.Header;

public class WebviewActivity extends BaseLineTitleActivity {
    private String path;
    private String title;
    WebView playWebView;
    ProgressBar loadingBar;
    TextView progressTextView;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_play_video_webview_layout);

        // If an extra is absent, getStringExtra returns null, and that null is passed on to
        // setNewTitle or loadUrl.
        path = getIntent().getStringExtra("path");
        title = getIntent().getStringExtra("title");

        setLeftBackIconDisplay(true);
        setNewTitle(title);

        playWebView = (WebView) findViewById(R.id.webview);
        loadingBar = (ProgressBar) findViewById(R.id.webviewProgress);
        progressTextView = (TextView) findViewById(R.id.progressTextView);

        playWebView.getSettings().setJavaScriptEnabled(true);
        playWebView.loadUrl(path);
        playWebView.setWebChromeClient(new ProgressChromeClient(this));
        playWebView.setWebViewClient(new LoadingWebViewClient(this));
        playWebView.setOnTouchListener(new WebTouchListener(this));
    }

    @Override
    public void onRequestSuccess(int requestId, int statusCode, Header[] headers, HttpResponse response) {
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        playWebView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView's history first. Only when there is no history left does
        // the key fall through to the base activity's handling.
        if (playWebView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            playWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
