/*
 * Serializable bean for one home carousel entry, held only as fields with getters and setters.
 * Nothing here checks category against its two listed values, so whether id names a video or a
 * topic depends only on what was stored in category.
 */
package com.garsalor.playvideo.common.bean;

import java.io.Serializable;

/**
 * 首页轮播图
 */
public class Banner implements Serializable {
    /**
     * Fixed at 1 so that serialized instances stay readable while the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    private int id;//视频或专题id
    private String name;//名称
    private String icon;//图片地址
    private int category;//1:视频 2:专题
    private int vType;//影片类型

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getVType() {
        return vType;
    }

    public void setVType(int vType) {
        this.vType = vType;
    }
}
