/*
 * Confirm button of the resume prompt: starts the task whose id TaskActionListener resolved when
 * the prompt opened, then closes the dialog. The id is fixed at that moment, so the same task
 * starts even if the list has changed meanwhile.
 */
package com.garsalor.playvideo.module.offline.adapter;

import android.view.View;

import com.garsalor.playvideo.common.view.ChoiceDialog;

final class ResumeClickListener implements View.OnClickListener {
    final DownloadTaskAdapter adapter;
    private final long taskId;
    private final ChoiceDialog dialog;

    ResumeClickListener(DownloadTaskAdapter adapter, long taskId, ChoiceDialog dialog) {
        this.adapter = adapter;
        this.taskId = taskId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.adapter.downloadManager.startTask(this.taskId);
        this.dialog.dismissSafely();
    }
}
