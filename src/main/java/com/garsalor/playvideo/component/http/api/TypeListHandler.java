/*
 * Parses the filter-list response. The data field becomes one VideoTypeList, which is reported
 * under request id 2.
 */
package com.garsalor.playvideo.component.http.api;

import com.garsalor.playvideo.common.bean.VideoTypeList;
import com.garsalor.playvideo.common.util.JsonUtils;
import com.garsalor.playvideo.component.http.line.HttpResponse;
import com.garsalor.playvideo.component.http.line.JsonResponseHandler;
import com.garsalor.playvideo.component.http.line.ParsingResponseHandler;

final class TypeListHandler extends ParsingResponseHandler {

    final VideoApi api;

    TypeListHandler(VideoApi videoApi, int id, JsonResponseHandler jsonResponseHandler) {
        super(2, jsonResponseHandler);
        api = videoApi;
    }

    @Override
    public HttpResponse parse(String content, HttpResponse response) {
        // Whatever parseObject returns, null included, is stored unchanged.
        response.setResult(JsonUtils.parseObject(JsonUtils.getString(content, "data"), VideoTypeList.class));
        return response;
    }
}
