/*
 * When destroyed, cancels outstanding HTTP requests through its RequestCanceller, after the
 * superclass teardown.
 */
package com.garsalor.playvideo.module.base;

/**
 * BaseAsyncHttpActivity
 * 将Activity和HttpClient绑定
 * Activity Destroy的时候取消Http请求
 */
public abstract class BaseAsyncHttpActivity extends BaseActivity{
	private RequestCanceller requestCanceller;
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(requestCanceller != null){
			requestCanceller.finish();
		}
	}
}
