/*
 * Closes the dialog that FeedbackFragment shows after a feedback request succeeds. Nothing on the
 * form is reset here.
 */
package com.garsalor.playvideo.module.setting;

import android.view.View;

import com.garsalor.playvideo.common.view.ChoiceDialog;

final class FeedbackDialogListener implements View.OnClickListener {

    private final ChoiceDialog dialog;
    final FeedbackFragment feedbackFragment;
    FeedbackDialogListener(FeedbackFragment feedbackFragment, ChoiceDialog dialog) {
        this.feedbackFragment = feedbackFragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismissSafely();
    }

}
