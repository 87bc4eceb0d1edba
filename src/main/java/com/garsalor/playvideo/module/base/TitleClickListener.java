/*
 * Single click listener for every title-bar view, mapping each view id to the matching handler on
 * the owning BaseLineTitleActivity; clicks from views with other ids are ignored.
 */
package com.garsalor.playvideo.module.base;

import android.view.View;

import com.garsalor.playvideo.R;

/*
 * 
 * 标题栏主按钮事件
 * 
 * */
final class TitleClickListener implements View.OnClickListener {
	final BaseLineTitleActivity activity;

	TitleClickListener(BaseLineTitleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		// The left title text and the back icon reach different methods, but both end in
		// onLeftBackClick.
		case R.id.title_left_txt:
			this.activity.onTitleLeftBackTextClick();
			break;
		case R.id.title_left_back:
			this.activity.onTitleLeftBackClick();
			break;
		case R.id.title_right_menu1:
			this.activity.onTitleRightMenu1Click();
			break;
		case R.id.title_right_menu2:
			this.activity.onTitleRightMenu2Click();
			break;
		case R.id.title_search_icon:
			this.activity.onTitleSearchIconClick();
			break;
		}
	}
}
