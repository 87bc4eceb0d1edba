/*
 * Parses a search response. The items field becomes a list of Video objects, which is reported
 * under request id 9.
 */
package com.garsalor.playvideo.component.http.api;

import com.garsalor.playvideo.common.bean.Video;
import com.garsalor.playvideo.common.util.JsonUtils;
import com.garsalor.playvideo.component.http.line.HttpResponse;
import com.garsalor.playvideo.component.http.line.JsonResponseHandler;
import com.garsalor.playvideo.component.http.line.ParsingResponseHandler;

final class SearchHandler extends ParsingResponseHandler {

    final VideoApi api;

    SearchHandler(VideoApi videoApi, int id, JsonResponseHandler jsonResponseHandler) {
        super(9, jsonResponseHandler);
        api = videoApi;
    }

    @Override
    public HttpResponse parse(String content, HttpResponse response) {
        // Whatever parseArray returns, null included, is passed on unchanged, so callers must
        // handle a missing list.
        response.setResult(JsonUtils.parseArray(JsonUtils.getString(content, "items"), Video.class));
        return response;
    }
}
