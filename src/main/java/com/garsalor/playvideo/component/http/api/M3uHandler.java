/*
 * Handles the reply to VideoApi.requestUrl by reading the m3u field nested in the data object and
 * passing that string on as the result. It logs the raw body both before and after the extraction.
 */
package com.garsalor.playvideo.component.http.api;

import com.garsalor.playvideo.common.util.JsonUtils;
import com.garsalor.playvideo.common.util.LogUtils;
import com.garsalor.playvideo.common.util.LogUtils.LOG_ENUM;
import com.garsalor.playvideo.component.http.line.HttpResponse;
import com.garsalor.playvideo.component.http.line.JsonResponseHandler;
import com.garsalor.playvideo.component.http.line.ParsingResponseHandler;

final class M3uHandler extends ParsingResponseHandler {

    final VideoApi api;

    M3uHandler(VideoApi videoApi, int id, JsonResponseHandler jsonResponseHandler) {
        super(15, jsonResponseHandler);
        api = videoApi;
    }

    @Override
    public HttpResponse parse(String content, HttpResponse response) {
        LogUtils.log(LOG_ENUM.INFO, "二次解析返回播放数据:" + content);
        // Two-step lookup: the data string is itself read as JSON to reach m3u.
        String m3u = JsonUtils.getString(content, "data");
        m3u = JsonUtils.getString(m3u, "m3u");
        LogUtils.log(LOG_ENUM.INFO, "返回播放数据:" + content + "\n播放地址:" + m3u);
        response.setResult(m3u);
        return response;
    }
}
