/*
 * Banner page-change listener, set by HomeFragment.initLayout. While the pager scrolls, on
 * releases whose version string contains "2.3", it asks the pager's parent not to intercept touch
 * events; its other callbacks do nothing.
 */
package com.garsalor.playvideo.module.main;

import android.os.Build;
import android.support.v4.view.ViewPager;

final class PagerScrollListener implements ViewPager.OnPageChangeListener {
    final HomeFragment home;

    PagerScrollListener(HomeFragment home) {
        this.home = home;
    }

    @Override
    public void onPageSelected(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        if (Build.VERSION.RELEASE.lastIndexOf("2.3") >= 0) {
            home.bannerPager.getParent().requestDisallowInterceptTouchEvent(
                    true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }
}
