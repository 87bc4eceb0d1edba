/*
 * Confirm-button handler for the mobile-data warning before an offline download. It shows the
 * fragment's bottom loading popup, asks VideoApi for the episode's play data by pid with the
 * fragment's result handler, then closes the dialog. The reply is handled in
 * EpisodeFragment.onRequestSuccess, which queues the download.
 */
package com.garsalor.playvideo.module.detail;

import android.view.View;

import com.garsalor.playvideo.common.bean.VideoEpisode;
import com.garsalor.playvideo.common.view.ChoiceDialog;
import com.garsalor.playvideo.component.http.api.VideoApi;

final class DownloadConfirmListener implements View.OnClickListener {
	final EpisodeFragment fragment;
	private final VideoEpisode episode;
	private final ChoiceDialog dialog;

	DownloadConfirmListener(EpisodeFragment episodeFragment, VideoEpisode episode, ChoiceDialog mDialog) {
		this.fragment =  episodeFragment;
		this.episode =  episode;
		this.dialog =  mDialog;
	}

	@Override
	public void onClick(View view) {
		fragment.showLoadingPopup();
		VideoApi.getInstance(fragment.getActivity()).getVideoPlay(episode.getPid(),  fragment.getResultHandler());
		dialog.dismissSafely();
	}
}
