/*
 * Closes the resume prompt built by TaskActionListener without starting anything, so the task
 * keeps the state it had when the prompt opened.
 */
package com.garsalor.playvideo.module.offline.adapter;

import android.view.View;

import com.garsalor.playvideo.common.view.ChoiceDialog;

final class DialogCancelListener implements View.OnClickListener {
    final DownloadTaskAdapter adapter;
    private final ChoiceDialog dialog;

    DialogCancelListener(DownloadTaskAdapter adapter, ChoiceDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismissSafely();
    }
}
