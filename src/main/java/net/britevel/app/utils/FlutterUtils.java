/*
 * Typed get, set and remove helpers over one preferences file named by PREF_NAME. Most calls open
 * it through MulProcessSharedPreferences; clearAll and contains use Context.getSharedPreferences.
 * Writes go through SharedPreferencesCompat, which uses the editor's apply when it can find it and
 * commit otherwise. Images are stored as Base64 text of PNG bytes under a string key and decoded
 * back into a Bitmap.
 */
package net.britevel.app.utils;

import android.content.Context;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.britevel.arms.utils.MulProcessSharedPreferences;

public class FlutterUtils {
    public static final String PREF_NAME = "FlutterSharedPreferences";

    public static boolean getBoolean(Context context, String string, boolean b) {
        return MulProcessSharedPreferences.getSharedPreferences(context, PREF_NAME, Context.MODE_PRIVATE).getBoolean(string, b);
    }


    public static void setBoolean(Context context, String string, boolean value) {
        Editor editor = MulProcessSharedPreferences.getSharedPreferences(context, PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(string, value);
        SharedPreferencesCompat.apply(editor);
    }

    public static String getString(Context mContext, String string, String value) {
        return MulProcessSharedPreferences.getSharedPreferences(mContext, PREF_NAME, Context.MODE_PRIVATE).getString(string, value);
    }

    public static String getString(Context mContext, String string) {
        // A null context yields "" rather than a lookup.
        if (mContext != null) {
            return MulProcessSharedPreferences.getSharedPreferences(mContext, PREF_NAME, Context.MODE_PRIVATE).getString(string, "");
        } else {
            return "";
        }
    }

    public static void setString(Context mContext, String key, String value) {
        Editor editor = MulProcessSharedPreferences.getSharedPreferences(mContext, PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        SharedPreferencesCompat.apply(editor);
    }

    public static int getInt(Context mContext, String string, int defInt) {
        return MulProcessSharedPreferences.getSharedPreferences(mContext, PREF_NAME, Context.MODE_PRIVATE).getInt(string, defInt);
    }

    public static void setInt(Context mContext, String key, int value) {
        Editor editor = MulProcessSharedPreferences.getSharedPreferences(mContext, PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        SharedPreferencesCompat.apply(editor);
    }

    public static void remove(Context mContext, String key) {
        Editor editor = MulProcessSharedPreferences.getSharedPreferences(mContext, PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.remove(key);
        SharedPreferencesCompat.apply(editor);
    }

    public static void clearAll(Context mContext) {
        // Goes through Context.getSharedPreferences rather than MulProcessSharedPreferences, as
        // does contains, and logs at error level after the clear is handed to
        // SharedPreferencesCompat.
        Editor editor = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.clear();
        SharedPreferencesCompat.apply(editor);
        Log.e("pref", "clearAll清除全部缓存数据");
    }

    public static boolean contains(Context mContext, String key) {
        return mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).contains(key);

    }

    public static void putImage(Context mContext, String key, ImageView img) {
        // The ImageView must hold a BitmapDrawable, otherwise the cast throws ClassCastException.
        Bitmap bit = ((BitmapDrawable) img.getDrawable()).getBitmap();
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality value 80 here.
        bit.compress(Bitmap.CompressFormat.PNG, 80, bStream);
        byte[] bytes = bStream.toByteArray();
        // DEFAULT flags insert line breaks; getImage decodes with the same flags so the round trip
        // matches.
        String imageBase64 = Base64.encodeToString(bytes, Base64.DEFAULT);
        setString(mContext, key, new String(imageBase64));
    }

    public static Bitmap getImage(Context mContext, String key, ImageView img) {
        // An absent key reads as "", which returns null; BitmapFactory.decodeStream also returns
        // null for bytes it cannot decode.
        String image = getString(mContext, key, "");
        if (!image.equals("")) {
            byte[] bytes = Base64.decode(image, Base64.DEFAULT);
            ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
            return BitmapFactory.decodeStream(bis);
        }
        return null;
    }

    private static class SharedPreferencesCompat {
        /**
         * Looks up Editor.apply by reflection once, when the class loads; the field is null if the
         * method is missing.
         */
        private static final Method sApplyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                Class clz = android.content.SharedPreferences.Editor.class;
                return clz.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }
            return null;
        }

        /**
         * Uses apply, which writes asynchronously, when it was found. A missing method or any
         * reflective failure falls back to commit, which writes synchronously.
         */
        public static void apply(android.content.SharedPreferences.Editor editor) {
            try {
                if (sApplyMethod != null) {
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException ignored) {
            } catch (IllegalAccessException ignored) {
            } catch (InvocationTargetException ignored) {
            }
            editor.commit();
        }
    }
}
