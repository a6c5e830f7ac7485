/*
 * Checked exception pairing a message with an int status code that is fixed at construction and
 * read back through getStatusCode.
 */
package net.britevel.app.http;

/**
 * 网络请求失败：带状态码（HTTP 状态码或负数的自定义码）和提示。
 */
public class NetException extends Exception {

    private final int statusCode;

    public NetException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
