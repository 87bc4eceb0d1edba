/*
 * Deletes one unfinished download from a row's delete panel. It removes the stored record by video
 * id and episode title, removes the matching task from the file download manager, then drops the
 * first list item with the same video id and episode title and redraws the adapter. All three
 * steps use the record captured when the row was bound.
 */
package com.garsalor.playvideo.module.offline.adapter;

import android.view.View;

import com.garsalor.playvideo.common.bean.DownVideoDetail;
import com.garsalor.playvideo.collect.DownloadDao;

final class DeleteClickListener implements View.OnClickListener {
    final DownloadTaskAdapter adapter;
    private final DownVideoDetail detail;

    DeleteClickListener(DownloadTaskAdapter adapter, DownVideoDetail item) {
        this.adapter = adapter;
        this.detail = item;
    }

    @Override
    public final void onClick(View v) {
        DownloadDao.getInstance(this.adapter.mContext).deleteUnfinished(
                this.detail.getCurrentDownVideo().getVid(),
                this.detail.getCurrentDownVideo().getCurrentVideoEpisode().getTitle(),
                0);
        // The task is found from the record's sub id with the same second argument getView uses,
        // so it is the task whose progress this row showed.
        this.adapter.downloadManager.removeTask(this.adapter.downloadManager.getTaskIdWithSubId(
                this.detail.getSubId(), 1));
        // Only the first match is removed; breaking right after the removal keeps the loop from
        // running on indices that have shifted.
        for (int i = 0; i < this.adapter.items.size(); i++) {
            if (this.adapter.items.get(i).getCurrentDownVideo().getVid()
                    == this.detail.getCurrentDownVideo().getVid() && this.adapter.items.get(i).getCurrentDownVideo().getCurrentVideoEpisode().getTitle()
                    .equals(this.detail.getCurrentDownVideo().getCurrentVideoEpisode().getTitle())) {
                this.adapter.items.remove(i);
                break;
            }
        }
        this.adapter.notifyDataSetChanged();
    }
}
