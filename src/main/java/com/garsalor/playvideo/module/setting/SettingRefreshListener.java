/*
 * SettingFragment passes this to LoadingDialog. On dismissal it calls the fragment's onPause and
 * then onResume, so the base fragment's callbacks run again.
 */
package com.garsalor.playvideo.module.setting;

import com.garsalor.playvideo.common.view.DismissCallback;

final class SettingRefreshListener implements DismissCallback {

	final SettingFragment fragment;

	SettingRefreshListener(SettingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onDismiss() {
		fragment.onPause();
		fragment.onResume();
	}

}
