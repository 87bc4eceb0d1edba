/*
 * Opens the sliding menu of MainActivity when its menu button is clicked.
 */
package com.garsalor.playvideo;

import android.view.View;

/**
 * MainActivity的点击菜单按钮的监听器
 */
final class MenuClickListener implements View.OnClickListener {
	/** MainActivity的引用 */
	final MainActivity activity;
	
	/**
	 * @param activity MainActivity的引用
	 */
	MenuClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	/** 显示菜单 */
	@Override
	public final void onClick(View v) {
		activity.getSlidingMenu().showMenu();
	}
}
