/*
 * Drives the settings screen: two checkboxes stored in AppPrefs, a clear-data entry, an update
 * check and a link to AboutActivity. initLayout creates the shared settings object and wires every
 * view, and it must run before any listener fires, because the check listeners write through this
 * fragment's settings field. The clear-data and update flows each open a ChoiceDialog whose button
 * listeners are separate classes holding this fragment and the dialog. The update check sends a
 * request whose reply arrives in onRequestSuccess, which chooses the dialog to show.
 */
package com.garsalor.playvideo.module.setting;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsalor.playvideo.R;
import com.garsalor.playvideo.common.bean.UpdateSoftVersion;
import com.garsalor.playvideo.common.util.AppInfoUtils;
import com.garsalor.playvideo.common.util.AppPrefs;
import com.garsalor.playvideo.common.util.JsonUtils;
import com.garsalor.playvideo.common.view.ChoiceDialog;
import com.garsalor.playvideo.common.view.DismissCallback;
import com.garsalor.playvideo.common.view.LoadingDialog;
import com.garsalor.playvideo.component.http.api.VideoApi;
import com.garsalor.playvideo.component.http.line.HttpResponse;
import com.garsalor.playvideo.module.base.BaseLineResultFragment;

import org.apache.http.Header;

public final class SettingFragment extends BaseLineResultFragment implements View.OnClickListener {
	private LinearLayout clearCacheLayout;
	private LinearLayout checkUpdateLayout;
	private LinearLayout aboutLayout;

	private CheckBox wifiOnlyBox;
	private CheckBox autoUpdateBox;
	private TextView versionText;

	/**
	 * Package-visible so the checkbox listeners can write through it, and null until initLayout
	 * runs.
	 */
	AppPrefs settings;

	@Override
	protected final int getLayoutId() {
		return R.layout.fragment_setting_layout;
	}

	@Override
	protected final void initLayout() {
		settings = new AppPrefs();
		autoUpdateBox = (CheckBox) findViewById(R.id.check_autoupdate);
		wifiOnlyBox = (CheckBox) findViewById(R.id.check_wifionly);

		clearCacheLayout = (LinearLayout) findViewById(R.id.clear_cache);
		checkUpdateLayout = (LinearLayout) findViewById(R.id.check_update);
		versionText = (TextView) findViewById(R.id.version_info);
		aboutLayout = (LinearLayout) findViewById(R.id.about);
		aboutLayout.setOnClickListener(this);
		clearCacheLayout.setOnClickListener(this);
		checkUpdateLayout.setOnClickListener(this);

		// Element 0 of the version info array is shown here. The update check below passes
		// elements 2, 0 and 1 in that order.
		versionText.setText("当前版本:" + AppInfoUtils.getAppVersionInfo()[0]);

		// The boxes are set from stored values before any listener is attached, so this initial
		// setChecked does not write the same values back.
		autoUpdateBox.setChecked(settings.isNetworkNotify());
		wifiOnlyBox.setChecked(settings.isNetworkDownload());

		autoUpdateBox.setOnCheckedChangeListener(new AutoUpdateCheckListener(this));
		wifiOnlyBox.setOnCheckedChangeListener(new WifiOnlyCheckListener(this));
	}

	/**
	 * Used by both the update check and ClearCacheConfirmListener, with SettingRefreshListener
	 * passed as the dismiss callback.
	 */
	final void showProgressDialog() {
		DismissCallback dismissListener = new SettingRefreshListener(this);
		LoadingDialog.show(getActivity(), false, dismissListener);
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
			case R.id.clear_cache:
				ChoiceDialog cacheDialog = new ChoiceDialog(getActivity(), 0);
				String title = getString(R.string.dialog_tips);
				String message = getString(R.string.dialog_clear_data_tips);
				String button1 = getString(R.string.dialog_comfirm_text);
				String button2 = getString(R.string.dialog_cancel_text);

				cacheDialog.setupTwoButtons(title, message, button1, button2, new ClearCacheConfirmListener(this, cacheDialog),
						new ClearCacheCancelListener(this, cacheDialog));
				cacheDialog.showDialog();
				break;

			case R.id.check_update:
				showProgressDialog();
				String[] info = AppInfoUtils.getAppVersionInfo();
				VideoApi api = VideoApi.getInstance(getActivity());
				api.checkUpdate(info[2], info[0], info[1], getResultHandler());
				break;

			case R.id.about:
				startActivity(new Intent(getActivity(), AboutActivity.class));
				break;
		}
	}

	@Override
	public final void onRequestSuccess(int requestId, int statusCode, Header[] headers, HttpResponse response) {
		// The loading dialog closes for any request id before handling. A null response or an id
		// other than 14 shows nothing more.
		LoadingDialog.dismiss(false);
		switch (requestId) {
			case 14:
				if (response != null) {
					String result = (String) response.getResult();
					// The success field must be exactly the string "true". Any other value, null
					// included, shows the one-button dialog below.
					if ("true".equals(JsonUtils.getString(result, "success"))) {
						UpdateSoftVersion softVersion = (UpdateSoftVersion) JsonUtils.parseObject(
								JsonUtils.getString(result, "packageInfo"), UpdateSoftVersion.class);
						// Only update type "0" offers the update; any other type shows no dialog
						// at all.
						if ("0".equals(softVersion.getUpdateType())) {
							ChoiceDialog dialog = new ChoiceDialog(getActivity(), 0);
							String title = getString(R.string.dialog_tips);
							String message = softVersion.getUpdateInfo();
							String button1 = getString(R.string.dialog_update_soft);
							String button2 = getString(R.string.dialog_update_after);
							dialog.setupTwoButtons(title, message, button1, button2, new UpdateConfirmListener(this, dialog, softVersion),
									new UpdateLaterListener(this, dialog));
							dialog.showDialog();
						}
					} else {
						ChoiceDialog dialog = new ChoiceDialog(getActivity(), 2);
						String title = getString(R.string.dialog_tips);
						String message = getString(R.string.dialog_update_no);
						String button = getString(R.string.dialog_comfirm_text);
						dialog.setupOneButton(title, message, button, new UpdateDialogCloseListener(this, dialog));
						dialog.showDialog();
					}
				}
				break;
		}
	}
}
