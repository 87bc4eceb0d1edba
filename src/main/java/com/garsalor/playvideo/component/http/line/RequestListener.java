/*
 * Callbacks for the life of one request, each keyed by the request id. ParsingResponseHandler
 * drives them, and JsonResponseHandler supplies empty defaults.
 */
package com.garsalor.playvideo.component.http.line;

import org.apache.http.Header;

/**
 * 请求回调, 第一个int为请求id, 第二个int为HTTP状态码
 */
public interface RequestListener {

    void onRequestStart(int cookie);

    /**
     * current and size are byte counts already cut down to int by the caller.
     */
    void onRequestProgress(int cookie, int current, int size);

    void onRequestSuccess(int cookie, int statusCode, Header[] headers, HttpResponse response);

    void onRequestFailure(int cookie, int statusCode, Header[] headers, HttpResponse response, Throwable error);

    void onRequestRetry(int cookie, int retryNo);

    void onRequestCancel(int cookie);

    void onRequestFinish(int cookie);
}
