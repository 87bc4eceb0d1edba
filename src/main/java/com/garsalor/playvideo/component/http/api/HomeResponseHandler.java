/*
 * Parses the home-page response into a HomeVideoGroups built from a map of named lists. Banners go
 * in as Banner objects, and teleplay, movies, animes and tvs go in as Video lists. custom is a
 * single object whose item field is parsed into its videos. It is wrapped in a one-element list so
 * that every map value is a List.
 */
package com.garsalor.playvideo.component.http.api;

import com.garsalor.playvideo.common.bean.Banner;
import com.garsalor.playvideo.common.bean.Custom;
import com.garsalor.playvideo.common.bean.HomeVideoGroups;
import com.garsalor.playvideo.common.bean.Video;
import com.garsalor.playvideo.common.util.JsonUtils;
import com.garsalor.playvideo.common.util.LogUtils;
import com.garsalor.playvideo.common.util.LogUtils.LOG_ENUM;
import com.garsalor.playvideo.component.http.line.HttpResponse;
import com.garsalor.playvideo.component.http.line.JsonResponseHandler;
import com.garsalor.playvideo.component.http.line.ParsingResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class HomeResponseHandler extends ParsingResponseHandler {

    final VideoApi api;

    HomeResponseHandler(VideoApi videoApi, int id, JsonResponseHandler jsonResponseHandler) {
        super(1, jsonResponseHandler);
        api = videoApi;
    }

    @Override
    public HttpResponse parse(String content, HttpResponse response) {
        // Logs the full raw body before parsing.
        LogUtils.log(LOG_ENUM.INFO, content);
        HashMap<String, List> map = new HashMap<String, List>();
        map.put("banners", JsonUtils.parseArray(JsonUtils.getString(content, "banners"), Banner.class));
        List<Custom> customs = new ArrayList<Custom>();
        // custom must be present, because getItem and setVideos are called on the parsed object.
        Custom custom = (Custom) JsonUtils.parseObject(JsonUtils.getString(content, "custom"), Custom.class);
        custom.setVideos(JsonUtils.parseArray(custom.getItem(), Video.class));
        customs.add(custom);
        map.put("custom", customs);
        map.put("teleplay", JsonUtils.parseArray(JsonUtils.getString(content, "teleplay"), Video.class));
        map.put("movies", JsonUtils.parseArray(JsonUtils.getString(content, "movies"), Video.class));
        map.put("animes", JsonUtils.parseArray(JsonUtils.getString(content, "animes"), Video.class));
        map.put("tvs", JsonUtils.parseArray(JsonUtils.getString(content, "tvs"), Video.class));
        response.setResult(new HomeVideoGroups(map));
        return response;
    }
}
