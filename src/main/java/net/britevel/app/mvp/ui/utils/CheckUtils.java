/*
 * Tests text for any Unicode punctuation or symbol character. find() stops at the first hit, so
 * "ab,c" gives true and null gives false.
 */
package net.britevel.app.mvp.ui.utils;

import java.util.regex.Pattern;

/**
 * 输入检查。
 */
public class CheckUtils {

    /** 标点和符号（含中文标点和表情） */
    private static final Pattern SPECIAL_SYMBOL = Pattern.compile("[\\p{P}\\p{S}]");

    /** 含特殊符号时返回 true */
    public static boolean specialSymbolFilter(CharSequence source) {
        return source != null && SPECIAL_SYMBOL.matcher(source).find();
    }
}
