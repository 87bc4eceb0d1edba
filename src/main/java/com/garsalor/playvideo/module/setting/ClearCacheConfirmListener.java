/*
 * Runs when the user confirms clearing data. It wipes search history, collections, play history
 * and the image loader's memory and disk caches, then shows a one-button dialog whose button only
 * closes it. All of the clearing runs inside onClick before the result dialog is built.
 */
package com.garsalor.playvideo.module.setting;

import android.view.View;

import com.garsalor.playvideo.R;
import com.garsalor.playvideo.common.view.ChoiceDialog;
import com.garsalor.playvideo.common.view.LoadingDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.garsalor.playvideo.collect.CollectDao;
import com.garsalor.playvideo.collect.PlayHistoryDao;
import com.garsalor.playvideo.collect.SearchHistoryDao;

final class ClearCacheConfirmListener implements android.view.View.OnClickListener {

	private final ChoiceDialog dialog;

	final SettingFragment fragment;
	
	ClearCacheConfirmListener(SettingFragment fragment, ChoiceDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// The loading dialog opens before the confirm dialog closes, and it is dismissed again
		// once every store has been cleared.
		fragment.showProgressDialog();
		dialog.dismissSafely();
		SearchHistoryDao.getInstance(fragment.getActivity()).clearSearches();
		CollectDao.getInstance(fragment.getActivity()).clear();
		PlayHistoryDao.getInstance(fragment.getActivity()).clearVideos();
		ImageLoader.getInstance().clearMemoryCache();
		ImageLoader.getInstance().clearDiskCache();
		LoadingDialog.dismiss(false);
		// The confirm dialog is already dismissed, so a new dialog is created for the result
		// rather than reusing it.
		ChoiceDialog clearSuccessDialog = new ChoiceDialog(fragment.getActivity(), 2);
		String title = fragment.getString(R.string.dialog_tips);
		String message = fragment.getString(R.string.dialog_clear_data);
		String button = fragment.getString(R.string.dialog_comfirm_text);
		clearSuccessDialog.setupOneButton(title, message, button, new ClearCacheDoneListener(this, clearSuccessDialog));
		clearSuccessDialog.showDialog();
	}

}
