package net.britevel.arms.http.log;

import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

/**
 * Writes the request and response lines {@link RequestInterceptor} logs.
 */
public class FormatPrinter {
    private static final String TAG = "HttpLog";

    public void printRequest(Request request) {
        Timber.tag(TAG).i("--> %s %s\n%s", request.method(), request.url(), request.headers());
    }

    /**
     * @param body the response body as text, or null when it is not text
     */
    public void printResponse(long tookMs, Response response, String body) {
        Timber.tag(TAG).i("<-- %d %s (%dms)\n%s%s", response.code(), response.request().url(), tookMs,
                response.headers(), body == null ? "" : body);
    }
}
