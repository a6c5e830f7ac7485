/*
 * Turns any failure from a request into one short message shown in a snackbar. The text is chosen
 * by the error's type and, for HTTP errors, by status code; a ReloginException also sends the user
 * to the login screen.
 */
package net.britevel.app.app;

import android.content.Context;
import android.content.Intent;
import android.net.ParseException;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import net.britevel.app.app.errorhandle.ReloginException;
import net.britevel.app.app.errorhandle.ServerException;
import net.britevel.app.mvp.ui.activity.LoginActivity;
import net.britevel.arms.errorhandler.handler.listener.ResponseErrorListener;
import net.britevel.arms.utils.ArmsUtils;

import org.json.JSONException;

import retrofit2.HttpException;

import timber.log.Timber;

public class ResponseErrorListenerImpl implements ResponseErrorListener {
    @Override
    public void handleResponseError(Context context, Throwable t) {
        Timber.tag("Catch-Error").w(t.getMessage());
        //根据不同的错误类型给出不同的提示
        String msg = "网络异常";
        // Checks run in order and the first matching type wins; a server error shows the message
        // the server sent.
        if (t instanceof ServerException) {
            msg = ((ServerException) t).getMsg();
        } else if (t instanceof UnknownHostException) {
            msg = "网络不可用";
        } else if (t instanceof SocketTimeoutException) {
            msg = "请求网络超时";
        } else if (t instanceof HttpException) {
            HttpException httpException = (HttpException) t;
            msg = convertStatusCode(httpException);
        } else if (t instanceof JsonParseException || t instanceof ParseException
                || t instanceof JSONException
                || t instanceof JsonIOException) {
            msg = "数据解析错误";
        } else if (t instanceof ReloginException) {
            msg = "请重新登录";
            ArmsUtils.startActivity(new Intent(context, LoginActivity.class));
            ArmsUtils.killAll(LoginActivity.class);
        }

        ArmsUtils.snackbarText(msg);

    }

    /**
     * Maps four common status codes to fixed texts.
     */
    private String convertStatusCode(HttpException httpException) {
        String msg;
        if (httpException.code() == 500) {
            msg = "服务器发生错误";
        } else if (httpException.code() == 404) {
            msg = "请求地址不存在";
        } else if (httpException.code() == 403) {
            msg = "请求被服务器拒绝";
        } else if (httpException.code() == 307) {
            msg = "请求被重定向到其他页面";
        } else {
            // Other codes join the number and the reason text directly, so 401 with Unauthorized
            // gives 401Unauthorized.
            msg = httpException.code() + httpException.message();
        }
        return msg;
    }
}
