/*
 * A Volley request that turns the response body into an object using a caller-supplied
 * INetworkAsync.Parser on Volley's worker thread, then hands that object to the response listener
 * on delivery. Headers and body are set after construction and returned unchanged to Volley. A
 * Content-Type header, when present, replaces the default body content type. Without a parser, the
 * delivered result is null.
 */
package com.yahoo.mobile.client.share.yahoosearchlibraryexternalplugin.implementations;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.yahoo.mobile.client.share.search.interfaces.INetworkAsync;

import java.util.Collections;
import java.util.Map;

public class ParsedRequest  extends Request {

    private final Response.Listener responseListener;
    private final INetworkAsync.Parser parser;
    /**
     * Empty by default, so getHeaders and the Content-Type lookup work when setHeaders is never
     * called.
     */
    private Map<String, String> headers = Collections.emptyMap();
    /**
     * Null unless setBody is called, in which case Volley sends no body.
     */
    private byte[] body;

    public ParsedRequest(int method, String url, Response.Listener listener, Response.ErrorListener errorListener,
                         INetworkAsync.Parser parser) {
        super(method, url, errorListener);
        if (null != parser) {
            this.responseListener = listener;
            this.parser = parser;
        } else {
            this.responseListener = listener;
            this.parser = null;
        }
    }

    @Override
    protected Response parseNetworkResponse(NetworkResponse networkResponse) {
        Object parsed = null;
        if (null != parser) {
            // The parser receives the raw bytes and the header map; whatever it returns, including
            // null, is delivered as a success.
            parsed = parser.parse(networkResponse.data, networkResponse.headers);
        }

        // Cache headers are parsed so Volley's cache can keep the response as the server's headers
        // direct.
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(networkResponse));
    }

    /**
     * Must be called before the request is queued, because Volley reads headers when it sends.
     */
    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    @Override
    protected void deliverResponse(Object response) {
        responseListener.onResponse(response);
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    // Content type comes from the request headers when one is given
    @Override
    public String getBodyContentType() {
        // The key match is exact: a header stored as "content-type" falls through to Volley's
        // default.
        if (headers.containsKey("Content-Type")) {
            return headers.get("Content-Type");
        } else {
            return super.getBodyContentType();
        }
    }

    @Override
    public byte[] getBody() {
        return body;
    }

}
