/*
 * Shows the splash layout with no title panel, schedules one runnable 2000 ms out and requests an
 * ad image. When a non-null response arrives, its URL result is shown in the splash view,
 * splashReady becomes 1 and a second runnable is scheduled 2000 ms later; both runnables receive
 * this activity.
 */
package com.garsalor.playvideo;

import android.os.Handler;
import android.widget.ImageView;

import com.garsalor.playvideo.component.http.api.VideoApi;
import com.garsalor.playvideo.component.http.line.HttpResponse;
import com.garsalor.playvideo.component.universalimageloader.ImageLoaderHelper;
import com.garsalor.playvideo.module.base.BaseLineTitleActivity;

import org.apache.http.Header;

/**
 * Welcome activity class
 *
 */
public class WelcomeActivity extends BaseLineTitleActivity {
	private ImageView splashImage;
	/**
	 * Stays 0 until a non-null ad response arrives; public so the runnables given this activity
	 * can read it.
	 */
	public int splashReady = 0;

	private Runnable hideSplashTask = new ShowMainIfFlagOneRunnable(this);

	@Override
	protected void initLayout() {
		setContentView(R.layout.welcome_layout);

		splashImage = (ImageView) findViewById(R.id.splash_image);

		Runnable r = new ShowMainIfFlagZeroRunnable(this);

		splashImage.postDelayed(r, 2000);

		VideoApi.getInstance(this).getVideoAd(getResultHandler());

		setTitlePanelDisplay(false);
	}

	@Override
	public void onRequestSuccess(int requestCode, int statusCode,
			Header[] headers, HttpResponse response) {
		// A null response leaves splashReady at 0 and schedules nothing further.
		if (response != null) {
			String resultUrl = (String) response.getResult();
			ImageLoaderHelper.displayImage(resultUrl, splashImage, 0);
			splashReady = 1;

			Handler handler = new Handler();

			handler.postDelayed(hideSplashTask, 2000);
		}
	}

}
