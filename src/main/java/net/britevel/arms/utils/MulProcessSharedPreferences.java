package net.britevel.arms.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences shared by the app's components. The app runs in one process, so the
 * platform's SharedPreferences of that name serve.
 */
public class MulProcessSharedPreferences {

    private MulProcessSharedPreferences() {
    }

    public static SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}
