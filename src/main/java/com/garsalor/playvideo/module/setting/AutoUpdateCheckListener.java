/*
 * Writes the auto-update checkbox state to the fragment's shared AppPrefs through setNetworkNotify
 * each time the box changes.
 */
package com.garsalor.playvideo.module.setting;

import android.widget.CompoundButton;

final class AutoUpdateCheckListener implements CompoundButton.OnCheckedChangeListener {

	final SettingFragment fragment;
	
	AutoUpdateCheckListener(SettingFragment fragment) {
		this.fragment =  fragment;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		fragment.settings.setNetworkNotify(isChecked);
	}

}
