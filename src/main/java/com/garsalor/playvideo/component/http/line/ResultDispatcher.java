/*
 * Forwards every callback, unchanged and with the same request id, to a single RequestListener
 * given at construction. This lets a listener receive events through the JsonResponseHandler type
 * that the API handlers take.
 */
package com.garsalor.playvideo.component.http.line;

import org.apache.http.Header;

/**
 * 把请求回调转给页面(RequestListener)
 */
public final class ResultDispatcher extends JsonResponseHandler {

    /**
     * Must be non-null, because each forwarded callback dereferences it directly.
     */
    private final RequestListener listener;

    public ResultDispatcher(RequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void onRequestStart(int cookie) {
        // No filtering or thread switch happens here; the listener runs wherever loopj delivers
        // the callback.
        listener.onRequestStart(cookie);
    }

    @Override
    public void onRequestProgress(int cookie, int current, int size) {
        listener.onRequestProgress(cookie, current, size);
    }

    @Override
    public void onRequestSuccess(int cookie, int statusCode, Header[] headers, HttpResponse response) {
        listener.onRequestSuccess(cookie, statusCode, headers, response);
    }

    @Override
    public void onRequestFailure(int cookie, int statusCode, Header[] headers, HttpResponse response, Throwable error) {
        listener.onRequestFailure(cookie, statusCode, headers, response, error);
    }

    @Override
    public void onRequestRetry(int cookie, int retryNo) {
        listener.onRequestRetry(cookie, retryNo);
    }

    @Override
    public void onRequestCancel(int cookie) {
        listener.onRequestCancel(cookie);
    }

    @Override
    public void onRequestFinish(int cookie) {
        listener.onRequestFinish(cookie);
    }
}
