/*
 * Carries one video source as a serializable bean: host, site type, sid, a data count and a
 * selection flag, all through plain accessors.
 */
package com.garsalor.playvideo.common.bean;

import java.io.Serializable;

/**
 * 视频来源
 */
public class FromSource implements Serializable {
    private static final long serialVersionUID = -6563680303485507089L;

    private String host;//视频来源
    private String webType;//网站类型
    private int sid;
    private int dataNum;
    /**
     * Nothing in this class keeps a single source selected, so whoever marks one entry must clear
     * the others.
     */
    private boolean isSelect;//用来区别是否选中

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getWebType() {
        return webType;
    }

    public void setWebType(String webType) {
        this.webType = webType;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public int getDataNum() {
        return dataNum;
    }

    public void setDataNum(int dataNum) {
        this.dataNum = dataNum;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Paired with isSelect, so bean tools see the property under the name select.
     */
    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
