package com.garsalor.playvideo.module.main;

/**
 * Reposts itself every second; updateIndicators removes it and queues it again 100 ms later.
 */
final class TickerRunnable implements Runnable {
    final HomeFragment home;

    TickerRunnable(HomeFragment home) {
        this.home = home;
    }

    @Override
    public void run() {
        home.mHandler.postDelayed(this, 1000);
    }
}
