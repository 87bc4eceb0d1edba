/*
 * Fragment counterpart of BaseLineResultActivity: the fragment registers itself as the
 * RequestListener of a ResultDispatcher made in onCreate and exposes it through getResultHandler.
 * Every callback is an empty default for subclasses to override.
 */
package com.garsalor.playvideo.module.base;

import android.os.Bundle;

import com.garsalor.playvideo.component.http.line.HttpResponse;
import com.garsalor.playvideo.component.http.line.JsonResponseHandler;
import com.garsalor.playvideo.component.http.line.RequestListener;
import com.garsalor.playvideo.component.http.line.ResultDispatcher;

import org.apache.http.Header;

public abstract class BaseLineResultFragment extends BaseFragment implements RequestListener{
	
	private ResultDispatcher mResultHandler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onCreate runs before onCreateView, and so before initLayout, which means the handler is
		// ready when layout code asks for it; getResultHandler returns null before onCreate.
		mResultHandler = new ResultDispatcher(this);
	}

	public final JsonResponseHandler getResultHandler() {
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
	public void onRequestFailure(int cookie, int statusCode, Header[] headers,
			HttpResponse response, Throwable error) {
	}

	@Override
	public void onRequestRetry(int cookie, int retryNo) {
	}

	@Override
	public void onRequestCancel(int cookie) {
	}
}
