/*
 * Describes one download record: its url, progress and size as strings, an int state, time and
 * description text, the local save path and the video being downloaded. Most members are plain
 * accessors. ensureSubId is the one derived value: it builds subId from the attached video, so
 * setCurrentDownVideo must be called, with that video's current episode already set, before it.
 */
package com.garsalor.playvideo.common.bean;

import com.garsalor.playvideo.common.util.FileUtils;
import com.garsalor.playvideo.common.util.LogUtils;

import java.io.Serializable;

public class DownVideoDetail implements Serializable {
    private static final long serialVersionUID = 6585974446757027535L;

    private int id; // 下载缓存的唯一索引
    private String downloadUrl; // 下载资源的下载链接
    /**
     * Progress and total size are kept as text, so any arithmetic on them needs parsing by the
     * caller.
     */
    private String currentProgress; // 当前下载进度
    private String totalProgress; // 资源的总大小
    private int downState; // 下载状态
    private String downTime; // 下载时间
    private String downDesc; // 下载的其他描述信息
    private String localSaveFilePath; // 本地保存路径
    /**
     * Set either directly or by ensureSubId; DownloadVideoFile's constructor calls the same
     * FileUtils.buildCacheKey with a name and a vid, so matching keys depend on both sides passing
     * the same name string.
     */
    private long subId; // 对应的DownloadVideoFile ID
    private Video currentDownVideo; // 下载的影片

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(String currentProgress) {
        this.currentProgress = currentProgress;
    }

    public String getTotalProgress() {
        return totalProgress;
    }

    public void setTotalProgress(String totalProgress) {
        this.totalProgress = totalProgress;
    }

    public int getDownState() {
        return downState;
    }

    public void setDownState(int downState) {
        this.downState = downState;
    }

    public String getDownTime() {
        return downTime;
    }

    public void setDownTime(String downTime) {
        this.downTime = downTime;
    }

    public String getDownDesc() {
        return downDesc;
    }

    public void setDownDesc(String downDesc) {
        this.downDesc = downDesc;
    }

    public String getLocalSaveFilePath() {
        return localSaveFilePath;
    }

    public void setLocalSaveFilePath(String localSaveFilePath) {
        this.localSaveFilePath = localSaveFilePath;
    }

    public Video getCurrentDownVideo() {
        return currentDownVideo;
    }

    public void setCurrentDownVideo(Video currentDownVideo) {
        this.currentDownVideo = currentDownVideo;
    }

    public long getSubId() {
        return subId;
    }

    public void setSubId(long subId) {
        this.subId = subId;
    }

    public void ensureSubId() {
        // The key input is name_episodeTitle.mp4 together with the vid; for name "Show", episode
        // title "01" and vid 42 the call is buildCacheKey("Show_01.mp4", 42).
        this.subId = FileUtils.buildCacheKey(currentDownVideo.getName() + "_"
                        + currentDownVideo.getCurrentVideoEpisode().getTitle() + ".mp4",
                currentDownVideo.getVid());
        // Guarded so the debug strings are only built when LogUtils reports logging enabled.
        if (LogUtils.isEnabled()) {
            LogUtils.debug("detail -- " + currentDownVideo.getName() + "_"
                    + currentDownVideo.getCurrentVideoEpisode().getTitle() + ".mp4, vid " +
                    "" + currentDownVideo.getVid());
            LogUtils.debug("detail -- subId " + subId);
        }
    }
}
