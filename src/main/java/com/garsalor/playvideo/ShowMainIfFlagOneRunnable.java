/*
 * Moves from the welcome screen to MainActivity if the splash flag reads 1 when it runs. Any other
 * value leaves the welcome screen open.
 */
package com.garsalor.playvideo;

/**
 * WelcomeActivity启动MainActivity
 */
final class ShowMainIfFlagOneRunnable implements Runnable {
	/** WelcomeActivity的引用 */
	final WelcomeActivity activity;
	
	/**
	 * @param activity WelcomeActivity的引用
	 */
	ShowMainIfFlagOneRunnable(WelcomeActivity activity) {
		this.activity = activity;
	}
	
	/** 启动MainActivity */
	@Override
	public final void run() {
		// The flag is read at run time, not at construction.
		if (activity.splashReady == 1) {
			// 跳到MainActivity
			activity.simpleStartActivity(MainActivity.class);
			activity.finish();
		}
	}
}
