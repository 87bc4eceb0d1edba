/*
 * Moves the host's page indicator to the selected tab index, so the indicator follows clicks in
 * the radio group; index 0 is the first tab added.
 */
package com.garsalor.playvideo.module.offline;

import com.garsalor.playvideo.tabs.OnTabChangedListener;

final class TabPageListener implements OnTabChangedListener {
    final OfflineTabFragment host;

    TabPageListener(OfflineTabFragment fragment) {
        this.host = fragment;
    }

    @Override
    public final void onTabSelected(int index) {
        this.host.indicator.setCurrentPage(index);
    }
}
