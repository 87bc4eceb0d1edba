/*
 * Sends form GETs, form POSTs and JSON-body POSTs through one AsyncHttpClient that is created on
 * first use and then shared. Each request hands its events to a ParsingResponseHandler, which
 * parses the body and reports back under its own request id. On every call getClient also reads
 * the proxy system properties again and applies them when a host is set. Each request runs with a
 * fresh BasicHttpContext layered over the shared one.
 */
package com.garsalor.playvideo.component.http.line;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.Header;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

import java.nio.charset.Charset;

/**
 * 所有请求共用一个AsyncHttpClient; 设置了系统属性http.proxyHost/http.proxyPort时经该代理发出
 */
public final class HttpClient {

    /**
     * Created by the first getClient call and then reused by every later request.
     */
    private static AsyncHttpClient client;

    private static AsyncHttpClient getClient() {
        if (client == null) {
            client = new AsyncHttpClient() {
                // 每个请求用自己的HttpContext: 共用时并发请求会读到别的请求已释放的连接
                @Override
                protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient httpClient, HttpContext httpContext,
                        HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface handler, Context context) {
                    // The child context keeps any attributes set during this request to itself,
                    // while reads of unset attributes fall back to the shared context.
                    return super.newAsyncHttpRequest(httpClient, new BasicHttpContext(httpContext), uriRequest,
                            contentType, handler, context);
                }
            };
        }
        // The proxy is re-read on each call, so a host set later takes effect on the next request.
        // Clearing the property does not remove a proxy that was applied earlier.
        String proxyHost = System.getProperty("http.proxyHost");
        if (proxyHost != null) {
            // The port defaults to 80 when http.proxyPort is unset or is not an integer, so a host
            // with no port given is reached on port 80.
            client.setProxy(proxyHost, Integer.getInteger("http.proxyPort", 80));
        }
        return client;
    }

    public static RequestHandle get(String url, RequestParams params, ParsingResponseHandler handler) {
        return getClient().get(url, params, handler);
    }

    public static RequestHandle post(String url, RequestParams params, ParsingResponseHandler handler) {
        return getClient().post(url, params, handler);
    }

    /**
     * 以jsonParam为请求体POST到url
     */
    public static RequestHandle request(String url, String jsonParam, Header[] headers, ParsingResponseHandler handler) {
        // The body is encoded as UTF-8 bytes, and a null jsonParam throws here before anything is
        // sent.
        ByteArrayEntity entity = new ByteArrayEntity(jsonParam.getBytes(Charset.forName("UTF-8")));
        // The null Context means this request is not registered for cancellation by context.
        return getClient().post(null, url, headers, entity, "application/json", handler);
    }
}
