package net.britevel.arms.http;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sees every request before it is sent and every response after it arrives.
 */
public interface GlobalHttpHandler {

    /**
     * @param httpResult the response body as text, or null when the body is not text
     */
    Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response);

    /**
     * Returns the request to send in place of the given one.
     */
    Request onHttpRequestBefore(Interceptor.Chain chain, Request request);
}
