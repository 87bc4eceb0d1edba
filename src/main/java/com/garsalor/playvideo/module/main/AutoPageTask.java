/*
 * Drives banner auto-paging from the scheduler thread: each run queues a page-switch message
 * carrying the current page to the home fragment's handler, then advances the page and wraps at
 * the end of the banner list.
 */
package com.garsalor.playvideo.module.main;

/**
 * 图片自动轮播
 */
final class AutoPageTask implements Runnable {
    final HomeFragment home;

    AutoPageTask(HomeFragment home) {
        this.home = home;
    }

    @Override
    public  void run() {

        synchronized (home.bannerPager) {
            home.message = home.mHandler.obtainMessage();
            home.message.what = home.MSG_SWITCH_PAGE;
            home.message.arg1 = home.currentPage;
            home.mHandler.sendMessage(home.message);
            // With 3 banners, page 2 is sent and currentPage then resets to 0.
            if ((home.currentPage + 1) == home.banners.size()) {
                home.currentPage = 0;
            } else {
                home.currentPage++;
            }
        }

    }
}
