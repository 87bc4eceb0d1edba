/*
 * Estimates per-download speed: record keeps the last time and byte count for each index and, from
 * the second call on, stores bytes gained per whole second since the previous call. getSpeed
 * returns that value, or 0 before one exists. All three methods are synchronized on the instance.
 */
package com.garsalor.playvideo.common.bean;

import android.util.SparseArray;

/**
 * 计算当前下载速度
 */
public final class SpeedCalculator {

    SparseArray speeds = new SparseArray();
    SparseArray lastTimes = new SparseArray();
    SparseArray lastBytes = new SparseArray();

    /**
     * 计算下载速度
     *
     * @param index        下载索引
     * @param currentBytes 当前已下载字节数
     */
    public final synchronized void record(long index, long currentBytes) {

        int key = (int) index;

        Long lastTime = (Long) lastTimes.get(key);
        long currentTime = System.currentTimeMillis();

        if (null != lastTime) {

            Long lastBytes = (Long) this.lastBytes.get(key);

            if (null != lastBytes) {

                long bytesDiff = currentBytes - lastBytes;
                long timeDiff = currentTime - lastTime;

                // Clamping to one second keeps the divisor nonzero; integer division drops partial
                // seconds, so 5000 bytes over 2500 ms gives 5000 / 2 = 2500.
                if (timeDiff < 1000) {
                    timeDiff = 1000;
                }

                long speed = bytesDiff / (timeDiff / 1000);
                putSpeed(key, speed);
            }
        }

        // Saved after the speed step so the next call measures against this one.
        this.lastTimes.put(key, currentTime);
        this.lastBytes.put(key, currentBytes);

    }

    /**
     * 获取当前下载速度
     *
     * @param index 下载索引
     */
    public final synchronized long getSpeed(long index) {

        Long speed = (Long) speeds.get((int) index);

        if (null != speed) {
            return speed.longValue();
        }

        return 0;
    }

    private synchronized void putSpeed(int key, long speed) {

        speeds.put(key, Long.valueOf(speed));

    }
}
