/*
 * Handles the version-check reply by logging it and passing the whole body on unparsed, so the
 * caller reads its fields itself.
 */
package com.garsalor.playvideo.component.http.api;

import com.garsalor.playvideo.common.util.LogUtils;
import com.garsalor.playvideo.common.util.LogUtils.LOG_ENUM;
import com.garsalor.playvideo.component.http.line.HttpResponse;
import com.garsalor.playvideo.component.http.line.JsonResponseHandler;
import com.garsalor.playvideo.component.http.line.ParsingResponseHandler;

final class UpdateHandler extends ParsingResponseHandler {

    final VideoApi api;

    UpdateHandler(VideoApi videoApi, int id, JsonResponseHandler jsonResponseHandler) {
        // Code 14, matching checkUpdate.
        super(14, jsonResponseHandler);
        api = videoApi;
    }

    @Override
    public HttpResponse parse(String content, HttpResponse response) {
        LogUtils.log(LOG_ENUM.INFO, "版本检测结果：" + content);
        response.setResult(content);
        return response;
    }
}
