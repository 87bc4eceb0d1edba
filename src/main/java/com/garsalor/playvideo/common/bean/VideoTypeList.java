/*
 * Serializable bundle of the three filter lists (type, area, year) that TypeListHandler parses
 * from the data field of a response.
 */
package com.garsalor.playvideo.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 筛选条件列表
 */
public class VideoTypeList implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<FilterType> typeList;//类型
    private List<FilterType> areaList;//地区
    private List<FilterType> yearList;//年份

    /**
     * The stored list itself is returned, not a copy, so changes a caller makes to it are seen by
     * every holder of this object.
     */
    public List<FilterType> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<FilterType> typeList) {
        this.typeList = typeList;
    }

    public List<FilterType> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<FilterType> areaList) {
        this.areaList = areaList;
    }

    public List<FilterType> getYearList() {
        return yearList;
    }

    public void setYearList(List<FilterType> yearList) {
        this.yearList = yearList;
    }
}
