/*
 * Plays a video inside a WebView. The caller hands over the Video through the static field video
 * before starting the activity, since the Intent carries no extras. initLayout then builds the
 * views and requests play info, calling getVideoPlay for types 50 and above and getDetailPlay
 * otherwise. onRequestSuccess attaches the result to the Video and loads its web URL. While a page
 * loads, a progress bar and percentage text stand in for the WebView.
 */
package com.garsalor.playvideo.module.play;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garsalor.playvideo.R;
import com.garsalor.playvideo.common.bean.Video;
import com.garsalor.playvideo.common.bean.VideoPlay;
import com.garsalor.playvideo.component.http.api.VideoApi;
import com.garsalor.playvideo.component.http.line.HttpResponse;
import com.garsalor.playvideo.module.base.BaseLineTitleActivity;

import org.apache.http.Header;

public class PlayVideoWebActivity extends BaseLineTitleActivity {
	WebView playWebView;
	TextView progressTextView;
	ProgressBar loadingBar;
	/**
	 * Shared across instances and set by startPlayVideoWebActivity. It has to be set before the
	 * activity is created, because initData reads it straight away.
	 */
	public static Video video;

	public static void startPlayVideoWebActivity(Activity ac, Video video1) {
		Intent intent = new Intent(ac, PlayVideoWebActivity.class);
		video = video1;
		ac.startActivity(intent);
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initView() {
		playWebView = (WebView) findViewById(R.id.playww_webview);
		loadingBar = (ProgressBar) findViewById(R.id.play_pb_progressbar);
		progressTextView = (TextView) findViewById(R.id.play_tv_progressTextView);

		playWebView.getSettings()
				.setJavaScriptEnabled(true);
		playWebView.setWebChromeClient(new WebChromeClient() {
			public void onProgressChanged(WebView view, int progress) {
				// Activity.setProgress takes 0..10000, so the WebView's 0..100 progress is scaled
				// by 100, e.g. 42 becomes 4200.
				PlayVideoWebActivity.this.setProgress(progress * 100);
				progressTextView.setText("正在加载" + progress + "%");
				// At 100, the indicators hide and the WebView is shown; below 100, visibility is
				// left as it is.
				if (progress == 100) {
					loadingBar.setVisibility(View.GONE);
					progressTextView.setVisibility(View.GONE);
					playWebView.setVisibility(View.VISIBLE);
				}
			}
		});
		playWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Each link loads in this same WebView, and returning true keeps the system from
				// handling it. The indicators are shown again and the WebView is hidden until the
				// new page reaches 100.
				view.loadUrl(url);
				loadingBar.setVisibility(View.VISIBLE);
				progressTextView.setVisibility(View.VISIBLE);
				playWebView.setVisibility(View.GONE);
				
				// Installs a fresh chrome client with the same progress handling as the one set
				// earlier, replacing it on each navigation.
				view.setWebChromeClient(new WebChromeClient() {
					public void onProgressChanged(WebView view, int progress) {
						PlayVideoWebActivity.this.setProgress(progress * 100);
						progressTextView.setText("正在加载" + progress + "%");
						if (progress == 100) {
							loadingBar.setVisibility(View.GONE);
							progressTextView.setVisibility(View.GONE);
							playWebView.setVisibility(View.VISIBLE);
						}
					}
				});
				
				return true;
			}
		});
		
		playWebView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Focus is requested on every touch, and returning false lets the WebView still
				// handle the event itself.
				playWebView.requestFocus();
				return false;
			}
		});
		
		
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_playvideoweb);
		setLeftBackIconDisplay(true);
		setTitlePanelDisplay(false);

		initView();
		initData();
	}

	public void initData() {
		// Types 50 and above fetch by the current episode's pid; lower types fetch by the video
		// id.
		if (video.getVType() >= 50) {
			VideoApi.getInstance(this).getVideoPlay(
					video.getCurrentVideoEpisode().getPid(), getResultHandler());
		} else {
			VideoApi.getInstance(this).getDetailPlay(video.getVid(),
					getResultHandler());
		}
	}

	@Override
	public void onRequestSuccess(int reqCode, int status, Header[] headers,
			HttpResponse response) {
		switch (reqCode) {
		// Code 11 delivers a VideoPlay that is attached to the existing Video. Code 18 replaces
		// the static Video with the response and reads the URL from it.
		case 11:
			if (response != null) {
				VideoPlay videoPlay = (VideoPlay) response.getResult();
				video.setVideoPlay(videoPlay);
				// The source's web type is parsed as an int, and only types 1 to 5 and 10 load the
				// URL. Any other type loads nothing, and a non-numeric value throws
				// NumberFormatException.
				switch (Integer.parseInt(video.getCurrentFromSource()
						.getWebType())) {
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 10:
					playWebView.loadUrl(videoPlay.getWebUrl());
					break;
				}
			}
			break;
		case 18:
			if (response != null) {
				video = (Video) response.getResult();
				switch (Integer.parseInt(video.getCurrentFromSource()
						.getWebType())) {
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 10:
					playWebView.loadUrl(video.getVideoPlay().getWebUrl());
					break;
				}
			}
		}

	}

	@Override
	protected void onDestroy() {
		// The WebView is destroyed before the superclass teardown runs.
		playWebView.destroy();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pauses and resumes the WebView's extra processing together with the activity lifecycle.
		playWebView.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		playWebView.onResume();
	}
}
