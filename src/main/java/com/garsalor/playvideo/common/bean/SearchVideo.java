/*
 * Plain holder for one search-history row, with the key and the time both kept as strings. Unlike
 * the other beans here, it is not Serializable.
 */
package com.garsalor.playvideo.common.bean;

/**
 * 搜索记录 (a row of search_video)
 */
public class SearchVideo {

    private String searchKey;//搜索关键字
    /**
     * Stored as text with no format imposed by this class.
     */
    private String searchTime;//搜索时间

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public String getSearchTime() {
        return searchTime;
    }

    public void setSearchTime(String searchTime) {
        this.searchTime = searchTime;
    }
}
