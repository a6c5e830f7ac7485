/*
 * Checked exception for a failed server reply. The given text is kept both as the exception
 * message and in a field that getMsg returns.
 */
package net.britevel.app.app.errorhandle;

/**
 * 服务端返回失败时的异常，msg 为服务端给出的提示。
 */
public class ServerException extends Exception {

    private final String msg;

    public ServerException(String msg) {
        super(msg);
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
