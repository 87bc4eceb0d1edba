/*
 * Restarts a fragment's list from the first page by clearing its paging state and then loading
 * again; refreshArguments posts it to the grid view.
 */
package com.garsalor.playvideo.module.detail.filter;

final class ReloadTask implements Runnable {
    final VideoListFragment fragment;

    ReloadTask(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.paging.reset();
        fragment.loadData();
    }
}
