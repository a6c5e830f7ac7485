/*
 * Converts between JSON and objects through one shared Gson. Blank input returns null at once, and
 * a parse error is logged as a warning and also gives null, so callers cannot tell the two cases
 * apart.
 */
package net.britevel.app.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson 解析工具。空串或解析失败时返回 null。
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    /** 解析单个对象 */
    public static <T> T parseJsonWithClass(String json, Class<T> clazz) {
        if (TextUtils.isEmptyOrOnlyWhiteSpace(json)) return null;
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            LogEx.w("GsonUtil", e);
            return null;
        }
    }

    /** 解析 JSON 数组为 List */
    public static <T> List<T> parseJsonWithGson(String json, Class<T> clazz) {
        if (TextUtils.isEmptyOrOnlyWhiteSpace(json)) return null;
        try {
            // getParameterized builds List<clazz>, so elements come back as clazz instead of
            // generic maps.
            return GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
        } catch (Exception e) {
            LogEx.w("GsonUtil", e);
            return null;
        }
    }

    public static String parseToJson(Object obj) {
        // A null obj becomes the text "null".
        return GSON.toJson(obj);
    }
}
