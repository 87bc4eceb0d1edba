/*
 * Scrolls the home page's scroll view back to the top when run.
 */
package com.garsalor.playvideo.module.main;

final class ScrollResetRunnable implements Runnable {
    final HomeFragment home;

    ScrollResetRunnable(HomeFragment home) {
        this.home = home;
    }

    @Override
    public void run() {
        home.scrollView.scrollTo(0, 0);
    }
}
