package net.britevel.app.mvp.model.entity;

/**
 * Envelope of every CommonService reply, the same one DealWithWebTask reads by hand:
 * {"method": ..., "data": ..., "time": ..., "error": {"code": ..., "message": ...}}.
 * A reply without "error" is a success; error code 1002 or the token-format message means the
 * session is gone (DealWithWebTask broadcasts "OffLine" for the same two cases).
 */
public class BaseResponse<T> {

    private T data;
    private Long time;
    private ErrorInfo error;

    public T getData() {
        return data;
    }

    public Long getTime() {
        return time;
    }

    public ErrorInfo getError() {
        return error;
    }

    public boolean isSuccess() {
        return error == null;
    }

    public boolean isLoginOut() {
        return error != null && (error.getCode() == 1002 || "参数token格式错误".equals(error.getMessage()));
    }

    public static class ErrorInfo {

        private int code;
        private String message;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
