/*
 * Base activity that runs a fixed creation sequence: first the onInternalCreate hook, then
 * beforeSetLayout, then either initLayout or onDonotSetLayout, which by default finishes the
 * activity. It also sets started and resumed flags from the lifecycle callbacks. An optional
 * listener can swallow key presses. Helpers cover the soft keyboard, toasts, Wi-Fi settings and
 * starting other activities.
 */
package com.garsalor.playvideo.module.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

/*
 *
 * Activity基类
 *
 * beforeSetLayout返回false时不调用initLayout，改为调用onDonotSetLayout。
 *
 * */
public abstract class BaseActivity extends FragmentActivity {
	protected abstract void initLayout();

	protected BaseActivity thisInstance;

	private InputMethodManager imm;

	private boolean mIsStart = false;
	private boolean mIsResume = false;

	private Handler mHandler = null;
	private boolean mCanSetLayout = true;

	private OnKeyDownListener mOnKeyDownlistener;
	public void setOnKeyDownListener(OnKeyDownListener mOnKeyDownlistener) {
		this.mOnKeyDownlistener = mOnKeyDownlistener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The framework receives null instead of the saved bundle, so it restores no saved state
		// itself; subclasses still get the real bundle through onInternalCreate.
		super.onCreate(null);
		thisInstance = this;

		onInternalCreate(savedInstanceState);
		// The result is kept so isCanSetLayout can report it later; when false the method returns
		// before initLayout and before imm is fetched.
		mCanSetLayout = this.beforeSetLayout();
		if (!mCanSetLayout) {

			onDonotSetLayout();

			return;
		}
		initLayout();
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	protected void onDonotSetLayout() {

		finish();
	}

	// subclass can override the method.
	protected void onInternalCreate(Bundle savedInstanceState) {
		/*
		 * do nothing.
		 */
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A listener that returns true consumes every key, including back; otherwise the default
		// key handling runs.
		if (mOnKeyDownlistener != null && mOnKeyDownlistener.interceptKeyDown()) {
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	protected boolean isCanSetLayout() {
		return mCanSetLayout;
	}

	protected boolean beforeSetLayout() {
			return true;
		
	}

	protected String getActivityName(){
		return this.getClass().getName();
	}

	@Override
	protected void onPause() {
		super.onPause();

		mIsResume = false;
	}

	@Override
	protected void onResume() {
		super.onResume();

		mIsResume = true;
	}

	@Override
	protected void onStart() {
		super.onStart();

		mIsStart = true;
	}

	@Override
	protected void onStop() {
		super.onStop();

		mIsStart = false;
		// Hides the soft keyboard of whichever view has focus once the activity is no longer
		// visible.
		View v = this.getCurrentFocus();
		if (v != null)
			imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}

	protected boolean isActivityStarted() {
		return mIsStart;
	}

	protected boolean isActivityResumed() {
		return mIsResume;
	}

	/**
	 * In both branches the toggle runs 500 ms later; without a caller handler, one is created on
	 * first use on the calling thread's looper and reused afterwards.
	 */
	protected void openKeyboard(Handler handler) {
		if (handler != null) {
			handler.postDelayed(new KeyboardToggleTask(this), 500);
			return;
		}

		if (mHandler == null)
			mHandler = new Handler();

		mHandler.postDelayed(new KeyboardToggleTask(this), 500);
	}

	protected void closeKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	protected void showNetworkSettings() {
		Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
		startActivity(intent);
	}

	public void tip(String msg){
		Toast.makeText(thisInstance, msg, Toast.LENGTH_SHORT).show();
	}
	public void tip(int resId){
		Toast.makeText(thisInstance, resId, Toast.LENGTH_SHORT).show();
	}

	public void simpleStartActivity(Class activity){
		Intent intent = new Intent(thisInstance, activity);
		startActivity(intent);
	}
}
