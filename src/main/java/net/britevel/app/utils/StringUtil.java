/*
 * Static string helpers for emptiness checks, a password length check, media type detection by
 * file-name suffix, and rounding or formatting numbers. Each method stands alone and keeps no
 * state.
 */
package net.britevel.app.utils;

import java.text.DecimalFormat;

public class StringUtil {

    //判断字符是不是空
    public static boolean isNull(String str) {

        // A null input is also caught here, because "".equals(null) is false rather than an
        // exception, so both null and "" return true.
        if("".equals(str)||null==str){
            return true;
        }

        return false;
    }

    //判断密码是不是6到12位
    public static boolean isPwd(String str) {

        // Throws NullPointerException on null. Accepts lengths 6 through 12 inclusive, so 5 and 13
        // both return false.
        int strLong = str.length();
        if(strLong<6||strLong>=13){
            return false;
        }



        return true;
    }

    public static boolean fileIsVideo(String url) {

        // Matching is a case-insensitive suffix test on the whole string, so "clip.MP4" matches
        // but a URL with a query string after the extension does not.
        String[] suffixString = new String[] {".3gp", ".avi", ".mp4", ".mpeg", ".mpe", ".mpg4", ".rmvb", ".3gp" };

        for (String suffix : suffixString) {
            if (url.toLowerCase().endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }


    public static boolean fileIsAudio(String url) {

        String[] suffixString = new String[] {".amr", ".mp3", ".ogg", ".mp2", ".m3u",".m4a",".m4b",".m4p", ".wav",".wma", ".wmv" };

        for (String suffix : suffixString) {
            if (url.toLowerCase().endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }


    public static boolean fileIsImage(String url) {

        String[] suffixString = new String[] {".jpg", ".png", ".jpeg" };

        for (String suffix : suffixString) {
            if (url.toLowerCase().endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }



    /** 按指定的小数位数四舍五入**/
    public static double roundNum(double f, int decimals) {
        // Example: roundNum(2.346, 2) scales to 234.6, rounds to 235, then divides back to 2.35.
        double scale = Math.pow(10, decimals);
        double rs = f * scale;
        rs = Math.round(rs);
        return rs / scale;
    }
    public static String getFloatDotStr(String formatString) {
        //保留两位小数
        DecimalFormat df = new DecimalFormat("##0.00");
        // Non-numeric input throws NumberFormatException. The pattern always gives two decimals,
        // so "7" becomes "7.00" and "3.14159" becomes "3.14".
        double d=Double.valueOf(formatString);
        formatString= df.format(d);
        return formatString;

    }
    /*判断字符串是否为null或只含空格*/
    public static boolean isNullOrEmyty(String str) {
        if (str == null) {
            return true;
        }
        // Only space characters are removed, so a string of tabs or newlines is not treated as
        // empty.
        return android.text.TextUtils.isEmpty(str.replace(" ", ""));
    }


}
