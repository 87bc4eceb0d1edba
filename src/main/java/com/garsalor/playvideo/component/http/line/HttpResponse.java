/*
 * Mutable holder for one parsed result, typed as Object so each handler can store its own kind;
 * receivers cast it.
 */
package com.garsalor.playvideo.component.http.line;

/**
 * 请求结果, 由ParsingResponseHandler.parse填入解析后的对象
 */
public class HttpResponse {

    private Object result;//解析结果

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }
}
