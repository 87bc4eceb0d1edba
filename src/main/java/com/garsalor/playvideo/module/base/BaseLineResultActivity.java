/*
 * Activity base that is its own RequestListener: onInternalCreate builds a ResultDispatcher around
 * this activity and getResultHandler hands it out as the JsonResponseHandler for requests. Every
 * listener callback is an empty default, so subclasses override only the events they need.
 */
package com.garsalor.playvideo.module.base;

import android.os.Bundle;

import com.garsalor.playvideo.component.http.line.HttpResponse;
import com.garsalor.playvideo.component.http.line.RequestListener;
import com.garsalor.playvideo.component.http.line.ResultDispatcher;
import com.garsalor.playvideo.component.http.line.JsonResponseHandler;

import org.apache.http.Header;

/*
 *
 * 使用line HttpClient的最原始的Activity基类
 *
 * */
public abstract class BaseLineResultActivity extends BaseActivity implements RequestListener {
	private ResultDispatcher mResultHandler;

	@Override
	protected void onInternalCreate(Bundle savedInstanceState) {
		// Built in onInternalCreate so it already exists when beforeSetLayout and initLayout run,
		// which lets layout code start requests.
		mResultHandler = new ResultDispatcher(this);
	}

	public JsonResponseHandler getResultHandler() {
		return mResultHandler;
	}

	@Override
	public void onRequestProgress(int cookie, int current, int size) {
	}

	@Override
	public void onRequestStart(int cookie) {
	}

	@Override
	public void onRequestFinish(int cookie) {
	}

	@Override
	public void onRequestFailure(int cookie, int statusCode, Header[] headers, HttpResponse response, Throwable error) {
	}

	@Override
	public void onRequestRetry(int cookie, int retryNo) {
	}

	@Override
	public void onRequestCancel(int cookie) {
	}
}
