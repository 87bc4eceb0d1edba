/*
 * Writes the wifi-only checkbox state to the fragment's shared AppPrefs through setNetworkDownload
 * each time the box changes.
 */
package com.garsalor.playvideo.module.setting;

import android.widget.CompoundButton;

final class WifiOnlyCheckListener implements CompoundButton.OnCheckedChangeListener {

	final SettingFragment fragment;
	
	WifiOnlyCheckListener(SettingFragment fragment) {
		this.fragment =  fragment;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		fragment.settings.setNetworkDownload(isChecked);
	}

}
