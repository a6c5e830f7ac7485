/*
 * Checks a whole string as a mobile number. isMobileSimple needs a 1 followed by ten digits, and
 * isMobileExact also limits the next two digits, so 12012345678 passes only the simple check.
 * Null, spaces or a leading + fail both checks.
 */
package net.britevel.app.utils;

import java.util.regex.Pattern;

/**
 * 手机号校验。
 */
public class RegexUtils {

    /** 简单校验：1 开头的 11 位数字 */
    private static final Pattern MOBILE_SIMPLE = Pattern.compile("^1\\d{10}$");

    /** 精确校验：按号段 */
    private static final Pattern MOBILE_EXACT =
            Pattern.compile("^1(3\\d|4[5-9]|5[0-35-9]|6[2567]|7[0-8]|8\\d|9[0-35-9])\\d{8}$");

    public static boolean isMobileSimple(String input) {
        return input != null && MOBILE_SIMPLE.matcher(input).matches();
    }

    public static boolean isMobileExact(String input) {
        return input != null && MOBILE_EXACT.matcher(input).matches();
    }
}
