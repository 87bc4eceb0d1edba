/*
 * A Thread that sets up the download manager singleton from the application context and turns off
 * saving of redirected URLs. It must be started with start() to run off the caller's thread.
 */
package com.garsalor.playvideo;

import z.hol.net.download.file.FileDownloadManager;

/**
 * 在子线程中初始化下载管理器
 */
final class DownloadInitThread extends Thread {
    /** Application的引用 */
    final VideoApplication application;

    /**
     * @param application Application的引用
     */
    DownloadInitThread(VideoApplication application) {
        this.application = application;
    }

    /** 获取下载管理器并关闭重定向URL的保存 */
    @Override
    public final void run() {
        // Thread.run does nothing here, since no Runnable target is passed.
        super.run();
        // 获取下载管理器实例，不保存重定向后的URL
        FileDownloadManager manager = FileDownloadManager.getInstance(application);
        manager.setSaveRedirectUrl(false);
    }
}
