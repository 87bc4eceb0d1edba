/*
 * Serializable episode bean that also serves as its own Comparator, ordering episodes by rid
 * ascending. It also carries an offline flag and the local file path used when the episode has
 * been taken offline. Any instance can be passed to a sort, since compare reads only its two
 * arguments.
 */
package com.garsalor.playvideo.common.bean;

import java.io.Serializable;
import java.util.Comparator;

/**
 * 视频剧集, 同时作为剧集排序的比较器(按rid升序)
 */
public class VideoEpisode implements Serializable, Comparator<VideoEpisode> {
    private static final long serialVersionUID = 1L;

    private int pid;//播放id
    private String title;//剧集标题
    private int rid;//剧集序号
    private boolean select;//是否已离线
    private String localFilePath;//离线文件路径

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    @Override
    public int compare(VideoEpisode lhs, VideoEpisode rhs) {
        // Ascending by rid: for lhs.rid 2 and rhs.rid 5 this returns -3, so lhs sorts first, and
        // equal rids return 0.
        return lhs.rid - rhs.rid;
    }
}
