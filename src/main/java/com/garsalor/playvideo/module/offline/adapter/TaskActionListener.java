/*
 * Handles a row's state button. It maps the clicked index to a record, finds the task through the
 * record's sub id, and switches on the task's current state. States 4, 0 and 1 cancel the task.
 * State 2 restarts it, either at once or after a two-button ChoiceDialog whose buttons go to
 * ResumeClickListener and DialogCancelListener. Any other state does nothing.
 */
package com.garsalor.playvideo.module.offline.adapter;

import com.garsalor.playvideo.common.bean.DownVideoDetail;
import com.garsalor.playvideo.common.bean.IndexClickListener;
import com.garsalor.playvideo.common.util.AppPrefs;
import com.garsalor.playvideo.common.util.NetworkStateManager;
import com.garsalor.playvideo.common.view.ChoiceDialog;

final class TaskActionListener extends IndexClickListener {
    final DownloadTaskAdapter adapter;

    TaskActionListener(DownloadTaskAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onIndexClick(int index) {
        // index is the tag getView set on the clicked button; with a null or empty list the click
        // is ignored.
        if (adapter.items != null && adapter.items.size() > 0) {
            final DownVideoDetail item = adapter.items.get(index);
            if (item != null) {
                final long subId = item.getSubId();
                final long taskId = adapter.downloadManager.getTaskIdWithSubId(subId, 1);
                switch (adapter.downloadManager.getTaskState(taskId)) {
                    case 4:
                    case 0:
                    case 1:
                        adapter.downloadManager.cancelTask(taskId);
                        return;
                    case 2:
                        // When isNetworkDownload returns true the task starts at once and the
                        // network type is not checked.
                        if (new AppPrefs().isNetworkDownload()) {
                            adapter.downloadManager.startTask(taskId);
                            return;
                        } else if (NetworkStateManager.getInstance().getNetworkType() != 0) {
                            // on a mobile network, ask before resuming the download
                            final ChoiceDialog dialog = new ChoiceDialog(adapter.mContext, 0);
                            dialog.setupTwoButtons("\u63d0\u793a",
                                    "\u7ee7\u7eed\u79bb\u7ebf\u7f13\u5b58\u5c06\u6d88\u80172G/3G/4G\u6d41\u91cf\uff0c\u662f\u5426\u8981\u7ee7\u7eed\uff1f",
                                    "\u7ee7\u7eed\u79bb\u7ebf", "\u53d6\u6d88\u79bb\u7ebf",
                                    new ResumeClickListener(adapter, taskId, dialog),
                                    new DialogCancelListener(adapter, dialog));
                            dialog.showDialog();
                            return;
                        } else {
                            adapter.downloadManager.startTask(taskId);
                            return;
                        }
                    default:
                        return;
                }
            }
        }
    }
}
