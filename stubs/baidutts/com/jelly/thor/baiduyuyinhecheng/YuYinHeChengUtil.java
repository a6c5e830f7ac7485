/* Stand-in for the com.jelly.thor Baidu TTS helper (com.jelly.thor.baiduyuyinhecheng), written for this
   app: a speech device that does not speak. init keeps its settings and succeeds only when it is given
   an appId, apiKey and secretKey, as the speech service needs them; speak logs the text and keeps it
   (getSpokenTexts lists them in the order spoken). */
package com.jelly.thor.baiduyuyinhecheng;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.tts.client.TtsMode;

import java.util.ArrayList;
import java.util.List;

public class YuYinHeChengUtil {

    private static final String TAG = "YuYinHeChengUtil";
    private static final YuYinHeChengUtil INSTANCE = new YuYinHeChengUtil();

    private boolean initSuccess = false;
    private TtsMode ttsMode;
    private String offlineVoice;
    private final List<String> spokenTexts = new ArrayList<>();

    public static YuYinHeChengUtil getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, String appId, String apiKey, String secretKey,
                                  TtsMode ttsMode, String offlineVoice) {
        this.ttsMode = ttsMode;
        this.offlineVoice = offlineVoice;
        initSuccess = !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(apiKey) && !TextUtils.isEmpty(secretKey);
        if (!initSuccess) {
            Log.e(TAG, "初始化失败：appId、apiKey、secretKey 不能为空");
        }
    }

    public synchronized boolean getInitSuccess() {
        return initSuccess;
    }

    public synchronized void speak(String text) {
        Log.i(TAG, "speak: " + text);
        spokenTexts.add(text);
    }

    public synchronized List<String> getSpokenTexts() {
        return new ArrayList<>(spokenTexts);
    }
}
