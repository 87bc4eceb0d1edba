/*
 * Serializable model of one video title: identity, descriptive text fields, the available sources
 * and the chosen one, play info, the current episode and the episode list, playback position text
 * and a list of similar videos. It is almost entirely plain accessors, and toString prints only
 * vid, name, typeId and the current episode. DownVideoDetail.ensureSubId reads name, vid and
 * currentVideoEpisode from it to build a cache key.
 */
package com.garsalor.playvideo.common.bean;

import java.io.Serializable;
import java.util.List;

public class Video implements Serializable {
    private static final long serialVersionUID = -5285521900557735893L;

    /**
     * Stored as int, whereas DownloadVideoFile keeps vid as a long, so passing it there widens the
     * value.
     */
    private int vid;//影片id
    private String name;//影片名称
    private String cover_url;//影片封面
    private String rating;//评分
    /**
     * type, typeId and typeName are three independent fields; nothing here keeps them consistent.
     */
    private String type;
    private String isEnd;//是否完结
    private String lastNum;
    /**
     * An int here, but Custom keeps its vType as a String, so the two need conversion before
     * comparing.
     */
    private int vType;//影片类型
    private String desc;//影片描述
    private String actors;//演员
    private String playNum;//已播次数
    private String yearName;//上映年份
    private String typeId;//类型id
    private String areaName;//播映地区
    private String director;//导演
    private String typeName;//类型说明
    /**
     * The property name follows this spelling through getFromSoucce and setFromSoucce.
     */
    private List<FromSource> fromSoucce;//视频来源
    /**
     * Not checked against the fromSoucce list; the list and the chosen source are set separately.
     */
    private FromSource currentFromSource;

    /**
     * A plain int with no named values in this class; the playDetails table stores it in an
     * integer playType column.
     */
    private int playType;
    private VideoPlay videoPlay;
    /**
     * DownVideoDetail.ensureSubId reads this episode's title, so it must be set before that call;
     * toString prints it through VideoEpisode's own toString.
     */
    private VideoEpisode currentVideoEpisode;//当前视频剧集
    private List<VideoEpisode> episodeList;//所有视频剧集信息
    /**
     * Position and play description stay text, matching the varchar currentTime and playDesc
     * columns of playDetails.
     */
    private String currentTime;//当前播放时间
    private String playDesc;//播放描述
    /**
     * Serializing a Video also serializes the videos in this list and whatever they reference.
     */
    private List<Video> likeVideoList;//相似视频推荐

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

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

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(String isEnd) {
        this.isEnd = isEnd;
    }

    public String getLastNum() {
        return lastNum;
    }

    public void setLastNum(String lastNum) {
        this.lastNum = lastNum;
    }

    public int getVType() {
        return vType;
    }

    public void setVType(int vType) {
        this.vType = vType;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getActors() {
        return actors;
    }

    public void setActors(String actors) {
        this.actors = actors;
    }

    public String getPlayNum() {
        return playNum;
    }

    public void setPlayNum(String playNum) {
        this.playNum = playNum;
    }

    public String getYearName() {
        return yearName;
    }

    public void setYearName(String yearName) {
        this.yearName = yearName;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public List<FromSource> getFromSoucce() {
        // Returns the stored list itself, so callers can change it in place.
        return fromSoucce;
    }

    public void setFromSoucce(List<FromSource> fromSoucce) {
        this.fromSoucce = fromSoucce;
    }

    public FromSource getCurrentFromSource() {
        return currentFromSource;
    }

    public void setCurrentFromSource(FromSource currentFromSource) {
        this.currentFromSource = currentFromSource;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<VideoEpisode> getEpisodeList() {
        return episodeList;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show through
     * getEpisodeList.
     */
    public void setEpisodeList(List<VideoEpisode> episodeList) {
        this.episodeList = episodeList;
    }

    public VideoEpisode getCurrentVideoEpisode() {
        return currentVideoEpisode;
    }

    public void setCurrentVideoEpisode(VideoEpisode currentVideoEpisode) {
        this.currentVideoEpisode = currentVideoEpisode;
    }

    public List<Video> getLikeVideoList() {
        return likeVideoList;
    }

    public void setLikeVideoList(List<Video> likeVideoList) {
        this.likeVideoList = likeVideoList;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getPlayDesc() {
        return playDesc;
    }

    public void setPlayDesc(String playDesc) {
        this.playDesc = playDesc;
    }

    public VideoPlay getVideoPlay() {
        return videoPlay;
    }

    public void setVideoPlay(VideoPlay videoPlay) {
        this.videoPlay = videoPlay;
    }

    /**
     * Leaves out every other field, so two Video objects can print the same while differing
     * elsewhere.
     */
    @Override
    public String toString() {
        return "Video{" +
                "vid=" + vid +
                ", name='" + name + '\'' +
                ", typeId='" + typeId + '\'' +
                ", episode='" + currentVideoEpisode + '\'' +
                '}';
    }
}
