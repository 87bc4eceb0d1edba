/*
 * Bridges the loopj text callbacks to a JsonResponseHandler. Each event is forwarded under the
 * request id fixed at construction, and a successful body first goes through the subclass's parse.
 * A RuntimeException thrown by parse turns that success into a failure callback, so each response
 * produces either a success or a failure, never both. Start, retry, cancel and finish are passed
 * through unchanged.
 */
package com.garsalor.playvideo.component.http.line;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

/**
 * 把返回的文本交给parse解析, 再以请求id回调JsonResponseHandler
 */
public abstract class ParsingResponseHandler extends TextHttpResponseHandler {

    private final int id;//请求id
    private final JsonResponseHandler handler;

    /**
     * The handler must be non-null, because every callback dereferences it.
     */
    public ParsingResponseHandler(int id, JsonResponseHandler handler) {
        this.id = id;
        this.handler = handler;
    }

    /**
     * 解析返回内容, 结果放入response
     */
    public abstract HttpResponse parse(String content, HttpResponse response);

    @Override
    public void onStart() {
        handler.onRequestStart(id);
    }

    @Override
    public void onProgress(long bytesWritten, long totalSize) {
        // Both counts are cast to int, so byte totals above 2147483647 wrap around.
        handler.onRequestProgress(id, (int) bytesWritten, (int) totalSize);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        HttpResponse response;
        try {
            // A fresh HttpResponse is made per response, and the object parse returns is the one
            // that gets reported.
            response = parse(responseString, new HttpResponse());
        } catch (RuntimeException e) {
            // 无法解析的内容按失败回调
            handler.onRequestFailure(id, statusCode, headers, null, e);
            return;
        }
        handler.onRequestSuccess(id, statusCode, headers, response);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // The response argument is always null on failure, and the body text in responseString is
        // not passed on.
        handler.onRequestFailure(id, statusCode, headers, null, throwable);
    }

    @Override
    public void onRetry(int retryNo) {
        handler.onRequestRetry(id, retryNo);
    }

    @Override
    public void onCancel() {
        handler.onRequestCancel(id);
    }

    @Override
    public void onFinish() {
        handler.onRequestFinish(id);
    }
}
