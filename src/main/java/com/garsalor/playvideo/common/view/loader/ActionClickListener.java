/*
 * Forwards clicks on the footer's button to the owning footer's load-action listener. The listener
 * is read at click time, and clicks are ignored while it is null.
 */
package com.garsalor.playvideo.common.view.loader;

import android.view.View;

final class ActionClickListener
        implements View.OnClickListener {
    final LoadMoreFooter owner;

    ActionClickListener(LoadMoreFooter loadMoreFooter) {
        owner = loadMoreFooter;
    }

    public final void onClick(View view) {
        if (owner.listener == null)
            return;
        owner.listener.onLoadActionClicked(view);
    }
}
