/*
 * Serializable id and name pair for one filter option. VideoTypeList keeps three lists of these,
 * one each for type, area and year.
 */
package com.garsalor.playvideo.common.bean;

import java.io.Serializable;

/**
 * 筛选条件(类型、地区、年份)
 */
public class FilterType implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;//条件id
    private String name;//条件名称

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
}
