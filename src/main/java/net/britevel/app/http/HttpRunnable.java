/*
 * Performs one GET or POST on whatever thread runs it and hands the result to a CallBack. A
 * success passes the "data" object and "method"; every other outcome passes null and an empty
 * method. Error messages are toasted only when isShow is set, and a reply carrying "time" is
 * passed to TimeUtil.setServerTime.
 */
package net.britevel.app.http;

import net.britevel.app.utils.TimeUtil;
import net.britevel.app.utils.ToastEx;

import org.json.JSONObject;

public class HttpRunnable implements Runnable {

    private CallBack callBack;
    private final String TAG = "HttpRunnablePost" ;
    private String apiUrl,output;

    private boolean isShow = false;
    private boolean isJson =  false;
    private boolean isPost = false; //是否是post请求

    public HttpRunnable(CallBack callBack, boolean isShow, String apiUrl, String output,boolean isPost){
        this.callBack = callBack;
        this.apiUrl = apiUrl;
        this.isShow = isShow;
        this.output = output;
        this.isJson = true;
        this.isPost = isPost;
    }

    @Override
    public void run() {
        JSONObject jsonObect;
        try {
            if(isPost) { // post请求
                jsonObect = HttpUtil.makePostRequest(apiUrl,output,isJson);
            }else { //get请求
                // For a GET request, output is appended to the URL after "&".
                jsonObect = HttpUtil.makeGetRequest(apiUrl, output);
            }

        } catch (Exception e) {
            e.printStackTrace();
            jsonObect = null;
        }
        if(callBack != null) {
            if(jsonObect != null ) {
                try {
                    if(jsonObect.has("time")) {
                        TimeUtil.setServerTime(jsonObect.getLong("time"));
                    }
                    if(jsonObect.has("data") && jsonObect.has("method")) {
                        // getJSONObject throws if "data" is not an object, and the catch below
                        // turns that into back(null, "").
                        callBack.back(jsonObect.getJSONObject("data"), jsonObect.getString("method"));
                    }else if(jsonObect.has("error")){
                        JSONObject json = jsonObect.getJSONObject("error");
                        if(json.has("message") && isShow)
                            ToastEx.show(json.optString("message"));
                        callBack.back(null,"");
                    }else {
                        callBack.back(null,"");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callBack.back(null,"");
                }
            }else {
                try {
                    // When there is no reply, the thread waits 100 ms before reporting failure to
                    // the callback.
                    Thread.sleep(100);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                callBack.back(null,"");
            }
        }
    }
}
