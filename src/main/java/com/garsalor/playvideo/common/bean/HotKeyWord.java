/*
 * Serializable holder for a single search hot word.
 */
package com.garsalor.playvideo.common.bean;

import java.io.Serializable;

/**
 * 搜索热词
 */
public class HotKeyWord implements Serializable {
    private static final long serialVersionUID = 1L;

    private String keyword;//热词

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
