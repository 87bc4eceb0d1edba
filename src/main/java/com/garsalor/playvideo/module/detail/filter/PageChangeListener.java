package com.garsalor.playvideo.module.detail.filter;

import android.support.v4.view.ViewPager;

import com.garsalor.playvideo.module.main.adapter.FilterAdapter;

final class PageChangeListener implements ViewPager.OnPageChangeListener {
    final VideoMoreActivity activity;

    PageChangeListener(VideoMoreActivity activity) {
        this.activity = activity;
    }

    public final void onPageScrollStateChanged(int state) {
    }

    public final void onPageScrolled(int position, float positionOffset,
            int positionOffsetPixels) {
    }

    /**
     * Keeps the type grid and selectedTab in step with swiping. Tabs and the type grid share
     * typeList order, so page i checks type i.
     */
    public final void onPageSelected(int position) {
        activity.selectedTab = position;
        FilterAdapter filterAdapter = (FilterAdapter) activity.typeGrid.getAdapter();
        if (filterAdapter != null) {
            filterAdapter.setChecked(position, true);
        }
    }
}
