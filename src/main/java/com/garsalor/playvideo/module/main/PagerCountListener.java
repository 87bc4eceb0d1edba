/*
 * Keeps the main page indicator and the shared Param.MAX_PAGER value in step with the selected tab
 * index.
 */
package com.garsalor.playvideo.module.main;

import com.jeremyfeinstein.slidingmenu.lib.Param;
import com.garsalor.playvideo.tabs.OnTabChangedListener;

final class PagerCountListener implements OnTabChangedListener {
    final MainFragment fragment;

    PagerCountListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(int index) {
        fragment.indicator.setCurrentPage(index);
        Param.MAX_PAGER = index;
    }
}
