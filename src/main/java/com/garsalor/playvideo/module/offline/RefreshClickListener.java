/*
 * Reloads the first tab's list on click by casting tab 0 of the host's tab manager to
 * CachedVideoFragment; any other fragment there throws ClassCastException.
 */
package com.garsalor.playvideo.module.offline;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
    final OfflineTabFragment host;

    RefreshClickListener(OfflineTabFragment fragment) {
        this.host = fragment;
    }

    @Override
    public final void onClick(View v) {
        ((CachedVideoFragment) this.host.tabAdapter.getFragment(0)).loadItems();
    }
}
