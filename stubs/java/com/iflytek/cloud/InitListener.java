package com.iflytek.cloud;

/**
 * Stand-in for the iFlytek speech SDK's engine start callback (the app passes none).
 */
public interface InitListener {

	/** The engine has started; 0 means it is ready. */
	void onInit(int code);
}
