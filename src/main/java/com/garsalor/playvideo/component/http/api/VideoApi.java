/*
 * Builds and sends the app's video API requests through HttpClient, one method per endpoint. Each
 * method turns its arguments into a JSON string sent as the single data form parameter, or sends
 * no parameters. It pairs the request with a ParsingResponseHandler subclass that parses that
 * endpoint's body and wraps the caller's JsonResponseHandler, then returns null at once. One
 * instance is shared through getInstance. The request code given to each handler matches the
 * number that handler passes to its superclass.
 */
package com.garsalor.playvideo.component.http.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.garsalor.playvideo.common.bean.HomeVideoGroups;
import com.garsalor.playvideo.common.bean.Video;
import com.garsalor.playvideo.common.bean.VideoPlay;
import com.garsalor.playvideo.common.bean.VideoTypeList;
import com.garsalor.playvideo.component.http.line.HttpClient;
import com.garsalor.playvideo.component.http.line.JsonResponseHandler;

import java.util.HashMap;
import java.util.List;

public final class VideoApi {

    private Context mContext;
    /**
     * Shared instance, created on the first getInstance call and kept in a static field.
     */
    private static VideoApi instance;

    public static VideoApi getInstance(Context context) {
        if (instance == null) {
            // Only the application context is stored, so the shared instance keeps no reference to
            // the shorter-lived context passed in.
            instance = new VideoApi(context.getApplicationContext());
        }
        return instance;
    }

    private VideoApi(Context context) {
        mContext = context;
    }

    /**
     * Returns null straight away; the home data is produced by HomeResponseHandler once the
     * response arrives.
     */
    public HomeVideoGroups getHomeData(JsonResponseHandler handler) {
        HttpClient.get("http://api.media-host.example/home", null, new HomeResponseHandler(this, 1, handler));
        return null;
    }

    public VideoTypeList getTypeList(int type, JsonResponseHandler handler) {
        // Built by string concatenation; for example, type 3 gives {"type":3}.
        String data = "{\"type\":" + type + "}";
        HttpClient.post("http://api.media-host.example/typelist", new RequestParams("data", data), new TypeListHandler(this, 2, handler));
        return null;
    }

    public List getVideoList(int videoType, int movieType, int region, int year, int currentPage, int countEachPage, int orderType, JsonResponseHandler handler) {
        // Keys use the server's names, and pageCount is always sent as 18.
        String data = buildParams("vType", videoType, "mType", movieType, "area", region, "year", year, "pageNo", currentPage, "pageCount", 18, "orderBy", orderType);
        HttpClient.post("http://api.media-host.example/vlist", new RequestParams("data", data), new VideoListHandler(this, 3, handler));
        return null;
    }

    public List getChannel(JsonResponseHandler handler) {
        // Sent as a POST with no parameters.
        HttpClient.post("http://api.media-host.example/channel", null, new ChannelHandler(this, 4, handler));
        return null;
    }

    public List getNewTop(int type, JsonResponseHandler handler) {
        String data = "{\"vType\":" + type + "}";
        HttpClient.post("http://api.media-host.example/newtop", new RequestParams("data", data), new NewTopHandler(this, 6, handler));
        return null;
    }

    public Video getDetail(int id, JsonResponseHandler handler) {
        String data = "{\"vid\":" + id + "}";
        HttpClient.post("http://api.media-host.example/detail", new RequestParams("data", data), new DetailHandler(this, 7, handler));
        return null;
    }

    public List getSources(int id, JsonResponseHandler handler) {
        String data = "{\"sid\":" + id + "}";
        HttpClient.post("http://api.media-host.example/detail/getsources", new RequestParams("data", data), new DetailSourcesHandler(this, 8, handler));
        return null;
    }

    public List search(String keyWord, int currentPage, int countEachPage, JsonResponseHandler handler) {
        // The keyword goes through buildParams, so fastjson escapes quotes and other special
        // characters in it, unlike the concatenated strings above.
        String data = buildParams("keyWord", keyWord, "pageNo", currentPage, "pageCount", 18);
        HttpClient.post("http://api.media-host.example/search", new RequestParams("data", data), new SearchHandler(this, 9, handler));
        return null;
    }

    /**
     * 获取热词
     */
    public List getHotWords(JsonResponseHandler handler) {
        HttpClient.post("http://api.media-host.example/search/getHotWord", null, new HotWordHandler(this, 10, handler));
        return null;
    }

    /**
     * 获取视频播放地址
     */
    public VideoPlay getVideoPlay(int pid, JsonResponseHandler handler) {
        String data = buildParams("pid", pid);
        HttpClient.post("http://api.media-host.example/detail/getvideoplay", new RequestParams("data", data), new VideoPlayHandler(this, 11, handler));
        return null;
    }

    /**
     * 获取视频广告
     */
    public String getVideoAd(JsonResponseHandler handler) {
        HttpClient.post("http://api.media-host.example/videoad", null, new AdHandler(this, 12, handler));
        return null;
    }

    /**
     * 发送反馈
     */
    public String sendFeedback(String errortype, String content, String contact, JsonResponseHandler handler) {
        String data = buildParams("errortype", errortype, "content", content, "contact", contact);
        HttpClient.post("http://api.media-host.example/user/feedback", new RequestParams("data", data), new FeedbackHandler(this, 13, handler));
        return null;
    }

    /**
     * 检测版本更新
     */
    public String checkUpdate(String channelId, String versionName, String versionCode, JsonResponseHandler handler) {
        String data = buildParams("channelId", channelId, "versionName", versionName, "versionCode", versionCode);
        HttpClient.post("http://api.media-host.example/update", new RequestParams("data", data), new UpdateHandler(this, 14, handler));
        return null;
    }

    /**
     * 二次解析数据
     */
    public String requestUrl(String url, String jsonParam, JsonResponseHandler handler) {
        // Unlike the other methods, this one goes to a caller-supplied URL through
        // HttpClient.request, with the caller's JSON string passed as is.
        HttpClient.request(url, jsonParam, null, new M3uHandler(this, 15, handler));
        return null;
    }

    /**
     * 更新视频播放地址
     */
    public String updateVideoPlay(int id, JsonResponseHandler handler) {
        String data = buildParams("pid", id);
        HttpClient.post("http://api.media-host.example/detail/updatevideoplay", new RequestParams("data", data), new DetailPlayHandler(this, 16, handler));
        return null;
    }

    /**
     * 获取专题视频
     */
    public List getSpecialVideos(int sid, int currentPage, int countEachPage, JsonResponseHandler handler) {
        String data = buildParams("sid", sid, "pageNo", currentPage, "pageCount", 18);
        // Page size is fixed at 18 here as well.
        HttpClient.post("http://api.media-host.example/special/getVideoList", new RequestParams("data", data), new SpecialVideoHandler(this, 17, handler));
        return null;
    }

    /**
     * 获取详情位置的视频地址
     */
    public Video getDetailPlay(int id, JsonResponseHandler handler) {
        String data = buildParams("vid", id);
        HttpClient.post("http://api.media-host.example/detail/getDetailPlay", new RequestParams("data", data), new VideoDetailHandler(this, 18, handler));
        return null;
    }

    /**
     * Takes alternating keys and values; for example, ("pid", 5) gives {"pid":5}. The argument
     * count must be even, because an odd count makes the value read run past the end and throw
     * ArrayIndexOutOfBoundsException. A null key throws NullPointerException on toString, and a
     * repeated key keeps its last value.
     */
    private static String buildParams(Object... params) {
        // Sized for the number of pairs plus one; for example, 6 arguments give a capacity of 4.
        HashMap paramsMap = new HashMap(1 + (params.length >> 1));
        for (int i = 0, length = params.length; i < length; ++i) {
            String key = params[i].toString();
            // Steps past the value, so together with the loop's own increment each pass consumes
            // one key-value pair.
            i += 1;
            Object value = params[i];
            paramsMap.put(key, value);
        }
        // HashMap order is not defined, so the keys can appear in any order in the JSON.
        return JSON.toJSONString(paramsMap);
    }


}
