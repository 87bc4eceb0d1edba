/*
 * Turns a video download into a SimpleFile of type 1: the vid goes into the long1 slot, the user
 * name into data1, subId is derived from name and vid, and the save path is the video directory
 * plus the name.
 */
package com.garsalor.playvideo.common.bean;

import com.garsalor.playvideo.common.util.FileUtils;
import com.garsalor.playvideo.common.util.StoragePaths;

import z.hol.model.SimpleFile;

public class DownloadVideoFile extends SimpleFile {
    private static final long serialVersionUID = 1875380833288803998L;

    public static final int TYPE = 1;

    public DownloadVideoFile(String vid, String url, String name) {

        // Long.parseLong throws NumberFormatException when vid is not a decimal number.
        this(Long.parseLong(vid), url, name);

    }

    public DownloadVideoFile(long vid, String url, String name) {

        super();

        setUrl(url);
        setSubId(FileUtils.buildCacheKey(name, vid));
        setType(TYPE);
        setName(name);
        setVid(vid);

        // Must follow setName because getSavePath reads the name; name "a.mp4" gives
        // StoragePaths.videoDir + "/a.mp4".
        setFileSavePath(getSavePath(this));
    }

    /**
     * @param vid the vid to set
     */
    public void setVid(long vid) {
        setLong1(vid);
    }

    /**
     * @return the vid
     */
    public long getVid() {
        return getLong1();
    }

    /**
     * @return the userName
     */
    public String getUserName() {
        return getData1();
    }

    /**
     * @param userName the userName to set
     */
    public void setUserName(String userName) {
        setData1(userName);
    }

    public static String getSavePath(DownloadVideoFile file) {
        return StoragePaths.videoDir + "/" + file.getName();
    }
}
