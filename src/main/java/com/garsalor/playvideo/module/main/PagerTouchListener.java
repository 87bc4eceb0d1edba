/*
 * On every touch of the banner pager, asks its parent not to intercept the gesture, then returns
 * false so the pager still handles the event itself.
 */
package com.garsalor.playvideo.module.main;

import android.view.MotionEvent;
import android.view.View;

final class PagerTouchListener implements View.OnTouchListener {
    final HomeFragment home;

    PagerTouchListener(HomeFragment home) {
        this.home = home;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        view.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }

}
