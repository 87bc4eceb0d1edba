/*
 * Holds one custom section of videos as a serializable bean: an id plus category, title, item and
 * type strings and a video list, each stored and returned as given by plain getters and setters
 * with no checks.
 */
package com.garsalor.playvideo.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 自定义栏目
 */
public class Custom implements Serializable {
    private static final long serialVersionUID = 4731128436402069482L;

    private String costomid;
    private String category;//栏目
    private String title;//标题
    private String item;
    private String vType;
    /**
     * A raw List with no element type, so each caller has to cast the elements it reads; it stays
     * null until setVideos runs.
     */
    private List videos;//视频列表

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getVType() {
        return vType;
    }

    public void setVType(String vType) {
        this.vType = vType;
    }

    public String getCostomid() {
        return costomid;
    }

    public void setCostomid(String costomid) {
        this.costomid = costomid;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public List getVideos() {
        return videos;
    }

    public void setVideos(List videos) {
        this.videos = videos;
    }
}
