/*
 * Confirm-button handler for the mobile-data warning before online playback. It closes the dialog
 * first and then plays through EpisodeFragment.playEpisode, using the episode captured when the
 * dialog was built.
 */
package com.garsalor.playvideo.module.detail;

import android.view.View;

import com.garsalor.playvideo.common.bean.VideoEpisode;
import com.garsalor.playvideo.common.view.ChoiceDialog;

final class EpisodeConfirmListener implements View.OnClickListener {
	private final ChoiceDialog dialog;
	private final VideoEpisode episode;
	final EpisodeFragment fragment;

	EpisodeConfirmListener(EpisodeFragment episodeFragment, ChoiceDialog mDialog, VideoEpisode episode) {
		fragment = episodeFragment;
		dialog = mDialog;
		this.episode = episode ;
	}

	@Override
	public void onClick(View view) {
		dialog.dismissSafely();
        fragment.playEpisode(episode);
	}
}
