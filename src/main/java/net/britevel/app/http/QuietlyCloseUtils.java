/*
 * Closes any Closeable, skipping null and swallowing every Exception, runtime ones included, so
 * cleanup does not propagate an Exception.
 */
package net.britevel.app.http;

import java.io.Closeable;

/**
 * 关闭流，忽略 null 和关闭时的异常。
 */
public class QuietlyCloseUtils {

    public static void close(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
