/*
 * Turns the feedback response into the string value of its success field and passes it on
 * unparsed.
 */
package com.garsalor.playvideo.component.http.api;

import com.garsalor.playvideo.common.util.JsonUtils;
import com.garsalor.playvideo.component.http.line.HttpResponse;
import com.garsalor.playvideo.component.http.line.JsonResponseHandler;
import com.garsalor.playvideo.component.http.line.ParsingResponseHandler;

final class FeedbackHandler extends ParsingResponseHandler {

    final VideoApi api;

    FeedbackHandler(VideoApi videoApi, int id, JsonResponseHandler jsonResponseHandler) {
        // Code 13, matching sendFeedback.
        super(13, jsonResponseHandler);
        api = videoApi;
    }

    @Override
    public HttpResponse parse(String content, HttpResponse response) {
        response.setResult(JsonUtils.getString(content,"success"));
        return response;
    }
}
