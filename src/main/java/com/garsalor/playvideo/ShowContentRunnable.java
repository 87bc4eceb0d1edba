/*
 * Runnable that closes MainActivity's sliding menu and shows the content page, so it can be posted
 * to run later.
 */
package com.garsalor.playvideo;

/**
 * MainActivity收起菜单、显示内容页的操作
 */
final class ShowContentRunnable implements Runnable {
	/** MainActivity的引用 */
	final MainActivity activity;
	
	/**
	 * @param activity MainActivity的引用
	 */
	ShowContentRunnable(MainActivity activity) {
		this.activity = activity;
	}
	
	/** 内容页可见 */
	@Override
	public final void run() {
		activity.getSlidingMenu().showContent();
	}
}
