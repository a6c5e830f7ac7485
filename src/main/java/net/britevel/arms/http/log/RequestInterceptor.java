/*
 * Sits in the OkHttp chain: it logs the request, passes it on with chain.proceed and times the
 * call in milliseconds. It then reads text bodies, both for logging and for the global handler.
 * The Level decides which of the two print calls run. When a handler is present, it sees each
 * response that comes back, and its return value replaces the response the chain receives.
 */
package net.britevel.arms.http.log;

import android.support.annotation.Nullable;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.britevel.arms.http.GlobalHttpHandler;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Logs requests and responses at the configured {@link Level} and hands every response to
 * {@link GlobalHttpHandler#onHttpResultResponse}, with its body when the body is text.
 */
@Singleton
public class RequestInterceptor implements Interceptor {
    @Nullable
    private final GlobalHttpHandler mHandler;
    private final FormatPrinter mPrinter;
    private final Level printLevel;

    public enum Level {
        /** 不打印 */
        NONE,
        /** 只打印请求 */
        REQUEST,
        /** 只打印响应 */
        RESPONSE,
        /** 请求和响应都打印 */
        ALL
    }

    @Inject
    public RequestInterceptor(@Nullable GlobalHttpHandler handler, FormatPrinter printer, Level printLevel) {
        this.mHandler = handler;
        this.mPrinter = printer;
        this.printLevel = printLevel;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // ALL logs both sides, REQUEST or RESPONSE logs only one, and NONE logs neither.
        boolean logRequest = printLevel == Level.ALL || printLevel == Level.REQUEST;
        boolean logResponse = printLevel == Level.ALL || printLevel == Level.RESPONSE;
        if (logRequest) {
            mPrinter.printRequest(request);
        }

        long start = System.nanoTime();
        Response response = chain.proceed(request);
        // Integer division truncates: 2,500,000 ns gives 2 ms.
        long tookMs = (System.nanoTime() - start) / 1000000L;

        String bodyString = null;
        ResponseBody body = response.body();
        // The body is read only if the handler or the response log will use it and its type looks
        // textual; for an image body, bodyString stays null and both receive null.
        if ((mHandler != null || logResponse) && body != null && isText(body.contentType())) {
            // peekBody leaves the original body unread for the converter.
            bodyString = response.peekBody(Long.MAX_VALUE).string();
        }
        if (logResponse) {
            mPrinter.printResponse(tookMs, response, bodyString);
        }
        // The handler's return value goes back up the chain in place of the original response.
        if (mHandler != null) {
            return mHandler.onHttpResultResponse(bodyString, chain, response);
        }
        return response;
    }

    private static boolean isText(MediaType mediaType) {
        // No content type means the body is treated as binary and left unread.
        if (mediaType == null) {
            return false;
        }
        // Example: application/json; charset=utf-8 has subtype json and matches, while
        // application/octet-stream matches none of the checks.
        String subtype = mediaType.subtype().toLowerCase();
        return "text".equals(mediaType.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("html") || subtype.contains("plain") || subtype.contains("x-www-form-urlencoded");
    }
}
