/*
 * Converts loosely typed values, including a TextView's text, into BigDecimal, and from there into
 * fixed-scale strings, primitives and trimmed display numbers. obj2BigDecimal is the entry point
 * that the getters and obj2 methods build on. It falls back to the given default whenever input is
 * null, blank or not a number. The add, sub, mul and div helpers instead go through
 * Double.toString, so they compute on the short decimal digits a double prints as.
 */
package net.britevel.app.mvp.ui.utils;

import android.widget.TextView;

import java.math.BigDecimal;

import net.britevel.app.utils.TextUtils;

public final class NumberFormatUtils {

    public static final String getInt(Object value){
        // intValue drops the fraction toward zero, so "2.9" gives "2" and "-2.9" gives "-2";
        // unparseable input gives "0".
        return String.valueOf(obj2int(value, 0));
    }

    public static final String getPrice(Object price){
        // Dividing by one only rescales: the result always has three decimals with half-even
        // rounding, so "2.5" gives "2.500" and "1.0005" gives "1.000".
        return obj2BigDecimal(price, 0).divide(new BigDecimal(1), 3, BigDecimal.ROUND_HALF_EVEN).toPlainString();
    }

    public static final String getRoundPoint(Object value, int roundPoint){
        // Half-up rounding to roundPoint decimals, so "1.005" with 2 gives "1.01". A Double
        // argument is first converted from its exact binary value, which can round differently.
        return obj2BigDecimal(value, 0).divide(new BigDecimal(1), roundPoint, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static final String getRoundPointRoundDown(Object value, int roundPoint){
        // Truncates toward zero instead, so "1.239" with 2 gives "1.23".
        return obj2BigDecimal(value, 0).divide(new BigDecimal(1), roundPoint, BigDecimal.ROUND_DOWN).toPlainString();
    }

    public static BigDecimal obj2BigDecimal(Object obj, double defaultValue) {
        try {
            if (obj == null) {
                return new BigDecimal(defaultValue);
            }
            if (obj instanceof BigDecimal) {
                return (BigDecimal) obj;
            }
            if (obj instanceof Double) {
                // Double and Float go through new BigDecimal(double), which keeps the exact binary
                // value, so 0.1 becomes a long expansion rather than 0.1.
                return new BigDecimal((Double) obj);
            }
            if (obj instanceof Integer) {
                return new BigDecimal((Integer) obj);
            }
            if (obj instanceof Long) {
                return new BigDecimal((Long) obj);
            }
            if (obj instanceof Float) {
                return new BigDecimal((Float) obj);
            }

            String value;
            if (obj instanceof TextView) {
                value = ((TextView) obj).getText().toString();
            } else {
                // Any other type is read through its string form, so "abc" or a Boolean fails
                // parsing and falls back to the default.
                value = String.valueOf(obj);
            }
            // Blank or whitespace-only text also yields the default; otherwise surrounding spaces
            // are trimmed before parsing.
            if (TextUtils.isEmptyOrOnlyWhiteSpace(value))
                return new BigDecimal(defaultValue);
            return new BigDecimal(value.trim());

        } catch (NumberFormatException e) {
            return new BigDecimal(defaultValue);
        }
    }

    /**
     * 获取double值，为null、空白或转换失败时返回默认值
     */
    public static double obj2double(Object obj, double defaultValue) {
        return obj2BigDecimal(obj, defaultValue).doubleValue();
    }

    /**
     * 获取float值，为null、空白或转换失败时返回默认值
     */
    public static float obj2float(Object obj, float defaultValue) {
        return obj2BigDecimal(obj, defaultValue).floatValue();
    }

    /**
     * 获取int值，为null、空白或转换失败时返回默认值
     */
    public static int obj2int(Object obj, int defaultValue) {
        return obj2BigDecimal(obj, defaultValue).intValue();
    }

    /**
     * 获取long值，为null、空白或转换失败时返回默认值
     */
    public static long obj2long(Object obj, long defaultValue) {
        return obj2BigDecimal(obj, defaultValue).longValue();
    }

    /**
     * 提供（相对）精确的加法运算。
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static double add(double v1, double v2) {
        // Going through Double.toString keeps the short decimal form, so add(0.1, 0.2) yields 0.3
        // where plain double addition gives 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * 提供（相对）精确的减法运算。
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */
    public static double sub(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 提供（相对）精确的乘法运算。
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public static double mul(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 提供（相对）精确的除法运算，由scale参数指定精度，余数四舍五入处理。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static double div(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // v2 must be nonzero, because divide throws ArithmeticException for a zero divisor;
        // div(10, 3, 2) gives 3.33 and div(2, 3, 2) gives 0.67.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 提供（相对）精确的除法运算，由scale参数指定精度，余数舍去处理。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static double divPointRoundDown(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // Rounding down truncates, so divPointRoundDown(2, 3, 2) gives 0.66 where div gives 0.67.
        return b1.divide(b2, scale, BigDecimal.ROUND_DOWN).doubleValue();
    }

    public static String getPrettyNumber(Object obj) {
        // Zero, null and unparseable input return "0" directly.
        if (obj2double(obj, 0.0D) == 0.0D) {
            return "0";
        }
        // stripTrailingZeros drops padding, so "2.500" becomes "2.5". toPlainString then prints
        // 100.0 as "100" instead of the exponent form 1E+2.
        return BigDecimal.valueOf(obj2double(obj, 0D)).stripTrailingZeros().toPlainString();
    }

}
