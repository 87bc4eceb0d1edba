/*
 * Closes the two-button ChoiceDialog on click through dismissSafely, which does nothing unless it
 * is showing.
 */
package com.garsalor.playvideo.common.view;

import android.view.View;

final class DialogDismissClickListener implements View.OnClickListener {
    final ChoiceDialog dialog;

    DialogDismissClickListener(ChoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismissSafely();
    }
}
