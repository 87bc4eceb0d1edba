/*
 * When the loading dialog is dismissed, this calls the feedback fragment's onPause and then
 * onResume directly, so whatever the base fragment does in those callbacks runs again.
 */
package com.garsalor.playvideo.module.setting;

import com.garsalor.playvideo.common.view.DismissCallback;

final class FeedbackRefreshListener implements DismissCallback {

    final FeedbackFragment feedbackFragment;
    FeedbackRefreshListener(FeedbackFragment feedbackFragment) {
        this.feedbackFragment = feedbackFragment;
    }

    @Override
    public final void onDismiss() {
        feedbackFragment.onPause();
        feedbackFragment.onResume();
    }
    
}
