/*
 * Runs one HTTP request off the main thread and turns the JSON reply into two callbacks: back with
 * the parsed data from doInBackground, then updateUI with a result code and message from
 * onPostExecute. An empty or null params string makes the call a GET of the URL alone; otherwise
 * params is POSTed. When isShow is true, a SweetAlertDialog is shown before the request and
 * dismissed after it. A code of 1002, or the token-format error message, sends an "OffLine"
 * broadcast.
 */
package net.britevel.app.http;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import java.net.UnknownHostException;

import net.britevel.app.R;
import net.britevel.app.utils.LogEx;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.utils.TimeUtil;
import net.britevel.app.utils.ToastEx;
import net.britevel.app.widget.dialog.SweetAlertDialog;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * @desc 和网络交互的异步任务
 */
public class DealWithWebTask extends AsyncTask<Void, Integer, Integer> {
    /**
     * 接口回调
     */
    protected HttpCallBack callBack;

    /**
     * 当前上下文
     */
    protected Context context;

    /**
     * 接口地址
     */
    protected String url;

    /**
     * 返回的正确信息
     */
    protected String info;

    /**
     * 返回的错误信息
     */
    private String message;

    /**
     * 参数
     */
    protected String params;
    /**
     * 返回的错误码
     */
    private int resultCode = -1;
    /**
     * The dialog is created only when isShow is true, so a non-null dialog means isShow is set.
     */
    protected SweetAlertDialog dialog;
    private  Boolean isShow; //是否显示dialog

    /*** 构造函数 */
    public DealWithWebTask(HttpCallBack callBack, Context context,boolean isShow,
                           boolean isJson, String Url, String params) {
        this.callBack = callBack;
        this.context = context;
        this.url = Url;
        this.params = params;
        this.isShow = isShow;
        if(isShow) {
            dialog = new SweetAlertDialog(context);
        }
    }

    @Override
    protected Integer doInBackground(Void... arg0) {
        // The return value is 1 for a method+data reply and -1 for an error reply or a data-only
        // reply. It is 0 when the request failed or the reply matched none of these shapes.
        int result = 0;
        JSONObject jsonObject = null;
        try {
            jsonObject = toWeb();
        } catch (UnknownHostException e2) {
            // 101010 marks an unreachable host. When a callback is set, onPostExecute toasts this
            // message whether or not a dialog was shown.
            resultCode = 101010;
            message = context.getString(R.string.no_host);
            return 0;
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // With no callback or no reply, nothing is parsed: resultCode stays -1 and message stays
        // null, and that is what updateUI receives.
        if(callBack != null && jsonObject != null){
            try {
                if(jsonObject.has("time")) {
                    TimeUtil.setServerTime(jsonObject.getLong("time"));
                }

                //数据正确
                if(jsonObject.has("method") && jsonObject.has("data"))
                {
                    // If "data" is not a JSON object, for example an array or a string, back gets
                    // the whole reply instead.
                    if(jsonObject.optJSONObject("data") == null ) //data无数据
                    {
                        callBack.back(jsonObject, jsonObject.getString("method"));
                    }else {
                        callBack.back(jsonObject.optJSONObject("data"), jsonObject.getString("method"));
                    }
                    result = 1;
                    resultCode = 0;
                    message = "";
                }
                //返回错误
                else if(jsonObject.has("error"))
                {
                    JSONObject error = jsonObject.getJSONObject("error");
                    if(error.has("code"))
                        resultCode = error.getInt("code");
                    if(error.has("message"))
                        message = error.getString("message");
                    callBack.back(null,"");
                    result = -1;
                }
                else if(jsonObject.has("data")){
                    callBack.back(jsonObject, jsonObject.optString("method"));
                    resultCode = 201;
                    message = "";
                    result = -1;

                }
            } catch (JSONException e) {
                e.printStackTrace();
                // back still runs with the raw reply. result keeps whatever value it held when the
                // exception was thrown.
                callBack.back(jsonObject, "");
                resultCode = -1;
                message = context.getString(R.string.label_unknownError);
            }
        }
        return result;
    }

    @Override
    protected void onPostExecute(Integer integer) {
        super.onPostExecute(integer);
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            }catch (Exception e ){
                Log.e("隐藏Dialog失败","onPostExecute: java.lang.IllegalArgumentException: View not attached to window manager");
            }
            // The toast for a -1 result appears only when a dialog was showing at this point, so
            // requests made without a dialog stay silent here.
            if(isShow && integer == -1) ToastEx.show(message);
        }

        if (NumberFormatUtils.obj2int(resultCode, 0) == 1002 || "参数token格式错误".equals(TextUtils.valueOfNoNull(message))) {
            // 重要
            context.sendBroadcast(new Intent("OffLine"));
        }


        if (callBack != null) {
            if (resultCode == 101010) {
                ToastEx.show(message);
            }
            // updateUI runs on the main thread after back has run in the background, so callers
            // parse in back and touch views here.
            callBack.updateUI(resultCode, message);
        }
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (dialog != null && isShow && !dialog.isShowing())
            dialog.show();
    }

    /**
     * 联网
     *
     * @throws Exception
     */
    protected JSONObject toWeb() throws Exception {
        LogEx.d("opp", TextUtils.valueOfNoNull(params));

        if(params == null || params.equals(""))
        {
            return HttpUtil.makeGetRequest(url,"");
        }
        else{
            return HttpUtil.makePostRequest(url, params, true);
        }
    }
}
