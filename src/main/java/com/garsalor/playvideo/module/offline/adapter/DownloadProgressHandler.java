/*
 * Relays the download manager's callbacks to DownloadTaskAdapter. Each event calls
 * notifyDataSetChanged, so every visible row re-reads its task state in getView. Progress events
 * also feed the adapter's speed tracker, which getView reads for the speed text of rows in state
 * 1. The handler is attached and detached through the adapter's registerHandler and
 * unregisterHandler.
 */
package com.garsalor.playvideo.module.offline.adapter;

import z.hol.net.download.AbsDownloadManager.DownloadUIHandler;

final class DownloadProgressHandler extends DownloadUIHandler {
    final DownloadTaskAdapter adapter;

    DownloadProgressHandler(DownloadTaskAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onStart(long taskId, long start, long end) {
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onProgress(long taskId, long total, long progress) {
        // Recorded before the redraw, so the rebuilt row's speed already includes this sample.
        this.adapter.progressTracker.record(taskId, progress);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onPrepare(long taskId) {
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onError(long taskId, int state) {
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onComplete(long taskId) {
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onCancel(long taskId) {
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onWait(long taskId) {
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onRemove(long taskId) {
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onAdd(long taskId) {
        this.adapter.notifyDataSetChanged();
    }
}
