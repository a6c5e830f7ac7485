/*
 * Null-tolerant string checks, plus resource strings looked up through the application context, so
 * no Activity is needed.
 */
package net.britevel.app.utils;

import net.britevel.app.MyApplication;

/**
 * 字符串工具。
 */
public class TextUtils {

    /** null 或长度为 0 */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /** null、长度为 0 或只含空白字符 */
    public static boolean isEmptyOrOnlyWhiteSpace(CharSequence str) {
        if (str == null) return true;
        // Returns false at the first non-whitespace char, so "  a " gives false and "   " gives
        // true; Character.isWhitespace does not count a no-break space.
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isWhitespace(str.charAt(i))) return false;
        }
        return true;
    }

    /** null 返回 ""，其它按 String.valueOf 转换 */
    public static String valueOfNoNull(Object obj) {
        return obj == null ? "" : String.valueOf(obj);
    }

    public static String getString(int resId) {
        return MyApplication.getContext().getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        // formatArgs fill the placeholders of the resource string.
        return MyApplication.getContext().getString(resId, formatArgs);
    }
}
