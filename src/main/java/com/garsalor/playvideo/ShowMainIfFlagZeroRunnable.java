/*
 * Moves from the welcome screen to MainActivity if the splash flag reads 0 when it runs. For any
 * other value it does nothing.
 */
package com.garsalor.playvideo;

/**
 * WelcomeActivity在标志为0时启动MainActivity
 */
final class ShowMainIfFlagZeroRunnable implements Runnable {
	/** WelcomeActivity的引用 */
	final WelcomeActivity activity;
	
	/**
	 * @param activity WelcomeActivity的引用
	 */
	ShowMainIfFlagZeroRunnable(WelcomeActivity activity) {
		this.activity = activity;
	}
	
	/** 启动MainActivity */
	@Override
	public final void run() {
		if (activity.splashReady == 0) {
			// 跳到MainActivity
			activity.simpleStartActivity(MainActivity.class);
			// Finishing removes the welcome screen, so going back from MainActivity does not
			// return to it.
			activity.finish();
		}
	}
}
