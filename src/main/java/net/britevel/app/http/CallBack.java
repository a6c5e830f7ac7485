package net.britevel.app.http;

import org.json.JSONObject;

/**
 * HttpRunnable 的结果回调：成功时 data 为返回的 data 对象，失败时为 null、method 为 ""。
 */
public interface CallBack {
    void back(JSONObject data, String method);
}
