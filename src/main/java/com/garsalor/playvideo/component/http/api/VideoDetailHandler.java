/*
 * Parses a video detail response the same way DetailHandler does, turning data into one Video. It
 * is reported under request id 18, so listeners can tell the two requests apart.
 */
package com.garsalor.playvideo.component.http.api;

import com.garsalor.playvideo.common.bean.Video;
import com.garsalor.playvideo.common.util.JsonUtils;
import com.garsalor.playvideo.component.http.line.HttpResponse;
import com.garsalor.playvideo.component.http.line.JsonResponseHandler;
import com.garsalor.playvideo.component.http.line.ParsingResponseHandler;

final class VideoDetailHandler extends ParsingResponseHandler {

    final VideoApi api;

    VideoDetailHandler(VideoApi videoApi, int id, JsonResponseHandler jsonResponseHandler) {
        super(18, jsonResponseHandler);
        api = videoApi;
    }

    @Override
    public HttpResponse parse(String content, HttpResponse response) {
        // Whatever parseObject returns, null included, is stored unchanged.
        response.setResult(JsonUtils.parseObject(JsonUtils.getString(content, "data"), Video.class));
        return response;
    }
}
