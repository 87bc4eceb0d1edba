/*
 * Implements every RequestListener callback as an empty method, so ParsingResponseHandler can call
 * any of them and subclasses such as ResultDispatcher override only what they need.
 */
package com.garsalor.playvideo.component.http.line;

import org.apache.http.Header;

/**
 * VideoApi请求的回调, 子类只覆盖需要的方法
 */
public abstract class JsonResponseHandler implements RequestListener {

    @Override
    public void onRequestStart(int cookie) {
    }

    @Override
    public void onRequestProgress(int cookie, int current, int size) {
    }

    @Override
    public void onRequestSuccess(int cookie, int statusCode, Header[] headers, HttpResponse response) {
    }

    /**
     * The response passed in is null on every failure path in ParsingResponseHandler.
     */
    @Override
    public void onRequestFailure(int cookie, int statusCode, Header[] headers, HttpResponse response, Throwable error) {
    }

    @Override
    public void onRequestRetry(int cookie, int retryNo) {
    }

    @Override
    public void onRequestCancel(int cookie) {
    }

    @Override
    public void onRequestFinish(int cookie) {
    }
}
