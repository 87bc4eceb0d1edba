/*
 * Remembers one type, area and year filter triple; set overwrites all three at once, and isSame is
 * true only when all three given values match.
 */
package com.garsalor.playvideo.common.bean;

import java.io.Serializable;

/**
 * 解定影片筛选条目所属的类型
 *
 */
public class FilterTypeSet implements Serializable {
    private static final long serialVersionUID = -6702413520085024847L;

    int type;
    int area;
    int year;

    public void set(int type, int area, int year) {
        this.type = type;
        this.area = area;
        this.year = year;
    }

    public boolean isSame(int type, int area, int year) {
        return this.type == type && this.area == area && this.year == year;
    }
}
