/*
 * A thin layer over NetUtils: a GET appends params to the URL with "&", and a POST sends params as
 * bytes in the platform default charset.
 */
package net.britevel.app.http;

import org.json.JSONObject;

public class HttpUtil{
    private static final String TAG = "NetUtils";

    public static JSONObject makeGetRequest(String api, String params) throws Exception {
        String tmpurl = api;
        if(params!=null && !"".equals(params)){
            // For example, api "a?x=1" with params "b=2" gives "a?x=1&b=2", so api must already
            // carry its own "?".
            tmpurl = api+"&"+params;
        }
        return NetUtils.get(tmpurl);
    }

    public static JSONObject makePostRequest(String api, String params,boolean needGzip) throws Exception {
        // 发起正式请求
        return NetUtils.post(api, params.getBytes(), true);
    }

}
