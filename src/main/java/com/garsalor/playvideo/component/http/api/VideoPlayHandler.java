/*
 * Parses the reply to VideoApi.getVideoPlay into a VideoPlay read from the playData field, logging
 * the raw body and the play URL.
 */
package com.garsalor.playvideo.component.http.api;

import com.garsalor.playvideo.common.bean.VideoPlay;
import com.garsalor.playvideo.common.util.JsonUtils;
import com.garsalor.playvideo.common.util.LogUtils;
import com.garsalor.playvideo.common.util.LogUtils.LOG_ENUM;
import com.garsalor.playvideo.component.http.line.HttpResponse;
import com.garsalor.playvideo.component.http.line.JsonResponseHandler;
import com.garsalor.playvideo.component.http.line.ParsingResponseHandler;

final class VideoPlayHandler extends ParsingResponseHandler {

    final VideoApi api;

    VideoPlayHandler(VideoApi videoApi, int id, JsonResponseHandler jsonResponseHandler) {
        // Code 11, matching getVideoPlay.
        super(11, jsonResponseHandler);
        api = videoApi;
    }

    @Override
    public HttpResponse parse(String content, HttpResponse response) {
        VideoPlay videoPlay = (VideoPlay) JsonUtils.parseObject(JsonUtils.getString(content, "playData"), VideoPlay.class);
        // The parsed VideoPlay must be non-null here, since getVideoUrl is called on it for the
        // log line.
        LogUtils.log(LOG_ENUM.INFO, "返回播放数据:" + content + "\n播放地址:" + videoPlay.getVideoUrl());
        response.setResult(videoPlay);
        return response;
    }
}
