/*
 * Carries playback data for one video: a direct video url, a web page url, format names and format
 * codes each packed in one string, and an int getType, all through plain accessors.
 */
package com.garsalor.playvideo.common.bean;

import java.io.Serializable;

public class VideoPlay implements Serializable {
    private static final long serialVersionUID = 268572106013683088L;

    private String videoUrl;
    /**
     * Each list is a single string; this class does no splitting.
     */
    private String formatList;
    private String formatCodeList;
    /**
     * Because the field name begins with get, its accessors are getGetType and setGetType.
     */
    private int getType;
    private String webUrl;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getFormatList() {
        return formatList;
    }

    public void setFormatList(String formatList) {
        this.formatList = formatList;
    }

    public String getFormatCodeList() {
        return formatCodeList;
    }

    public void setFormatCodeList(String formatCodeList) {
        this.formatCodeList = formatCodeList;
    }

    public int getGetType() {
        return getType;
    }

    public void setGetType(int getType) {
        this.getType = getType;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
