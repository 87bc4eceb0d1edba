package com.garsalor.playvideo.common.view;

/**
 * 监听滑动停止事件的监听接口
 */
public interface ScrollSettleListener {
    
    /**
     * 水平滑动稳定回调接口
     * @param toDelete 是否打开删除面板
     */
    void onScrollSettled(boolean toDelete);
}
