/*
 * Download-manager UI callback that EpisodeFragment registers in initLayout and unregisters in
 * onDestroyView. Each callback, from add, wait and prepare through start, progress, complete,
 * error, cancel and remove, has an empty body, so download events leave the fragment unchanged;
 * any on-screen reaction to them would go here.
 */
package com.garsalor.playvideo.module.detail;

import z.hol.net.download.AbsDownloadManager.DownloadUIHandler;

final class EpisodeDownloadHandler extends DownloadUIHandler{
	final EpisodeFragment fragment;

	EpisodeDownloadHandler(EpisodeFragment episodeFragment) {
		this.fragment =  episodeFragment;
	}

	@Override
	public void onAdd(long taskId) {
		
	}

	@Override
	public void onWait(long taskId) {
		
	}

	@Override
	public void onRemove(long taskId) {
		
	}

	@Override
	public void onComplete(long taskId) {
		
	}

	@Override
	public void onPrepare(long taskId) {
		
	}

	@Override
	public void onStart(long taskId, long fileSize, long downloadedSize) {
		
	}

	@Override
	public void onError(long taskId, int error) {
		
	}

	@Override
	public void onCancel(long taskId) {
		
	}

	@Override
	public void onProgress(long taskId, long fileSize, long downloadedSize) {
		
	}
}
