/*
 * Sends each line that the OkHttp logging interceptor produces to LogEx at debug level, under the
 * fixed tag "HttpLogger".
 */
package net.britevel.app;

import net.britevel.app.utils.LogEx;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * OkHttp 日志输出，交给 LogEx 记录。
 */
public class HttpLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        LogEx.d("HttpLogger", message);
    }
}
