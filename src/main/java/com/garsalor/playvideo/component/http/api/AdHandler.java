/*
 * Parses the video-ad response into the image URL string, read from imageUrl inside the adinfo
 * object.
 */
package com.garsalor.playvideo.component.http.api;

import com.garsalor.playvideo.common.util.JsonUtils;
import com.garsalor.playvideo.component.http.line.HttpResponse;
import com.garsalor.playvideo.component.http.line.JsonResponseHandler;
import com.garsalor.playvideo.component.http.line.ParsingResponseHandler;

final class AdHandler extends ParsingResponseHandler {

    final VideoApi api;

    AdHandler(VideoApi videoApi, int id, JsonResponseHandler jsonResponseHandler) {
        // Fixed code 12, the same number that VideoApi.getVideoAd passes.
        super(12, jsonResponseHandler);
        api = videoApi;
    }

    @Override
    public HttpResponse parse(String content, HttpResponse response) {
        String adinfo = JsonUtils.getString(content,"adinfo");
        response.setResult(JsonUtils.getString(adinfo,"imageUrl"));
        return response;
    }
}
