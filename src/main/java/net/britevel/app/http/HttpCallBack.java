/*
 * Reply receiver taking JSON data with its method name, and a result code with message.
 */
package net.britevel.app.http;

import org.json.JSONObject;

/**
 * DealWithWebTask 的回调：back 在后台线程收到数据，updateUI 在主线程收到结果码和提示。
 */
public interface HttpCallBack {

    void back(JSONObject data, String method);

    void updateUI(int code, String msg);
}
