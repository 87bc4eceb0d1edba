/*
 * Opens the search screen from MainActivity with no search key. The speech path instead passes a
 * key in the "searchKey" extra.
 */
package com.garsalor.playvideo;

import android.content.Intent;
import android.view.View;

import com.garsalor.playvideo.module.search.SearchActivity;

/**
 * MainActivity的点击搜索按钮的监听器
 */
final class SearchClickListener implements View.OnClickListener {
	/** MainActivity的引用 */
	final MainActivity activity;
	
	/**
	 * @param activity MainActivity的引用
	 */
	SearchClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	/** 跳转到搜索界面 */
	@Override
	public final void onClick(View v) {
		// The intent names SearchActivity explicitly, so only that screen can receive it.
		activity.startActivity(new Intent(activity, SearchActivity.class));
	}
}
