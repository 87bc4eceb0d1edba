/*
 * Parses a channel-list response. The items field becomes a list of Channel objects, and
 * ParsingResponseHandler reports that list under request id 4.
 */
package com.garsalor.playvideo.component.http.api;

import com.garsalor.playvideo.common.bean.Channel;
import com.garsalor.playvideo.common.util.JsonUtils;
import com.garsalor.playvideo.component.http.line.HttpResponse;
import com.garsalor.playvideo.component.http.line.JsonResponseHandler;
import com.garsalor.playvideo.component.http.line.ParsingResponseHandler;

import java.util.ArrayList;
import java.util.List;

final class ChannelHandler extends ParsingResponseHandler {

    final VideoApi api;

    ChannelHandler(VideoApi videoApi, int id, JsonResponseHandler jsonResponseHandler) {
        // 4 is the request id that every callback for this request carries.
        super(4, jsonResponseHandler);
        api = videoApi;
    }

    @Override
    public HttpResponse parse(String content, HttpResponse response) {
        List list = JsonUtils.parseArray(JsonUtils.getString(content, "items"), Channel.class);
        // A null parse becomes an empty list, so a success callback for this request always
        // carries a list.
        response.setResult(list != null ? list : new ArrayList());
        return response;
    }
}
