/*
 * Serializable bean for one channel entry with a name, a cover address and a video type.
 * ChannelHandler turns the items array of a channel response into a list of these.
 */
package com.garsalor.playvideo.common.bean;

import java.io.Serializable;

/**
 * 频道
 */
public class Channel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;//频道名称
    /**
     * The underscore is kept in the getter and setter names as well (getCover_url).
     */
    private String cover_url;//频道封面
    private int vType;//影片类型

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public int getVType() {
        return vType;
    }

    public void setVType(int vType) {
        this.vType = vType;
    }
}
