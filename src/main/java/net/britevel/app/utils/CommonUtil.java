/*
 * Static helpers for a shop client. The URL builders start from fixed base addresses plus
 * format=json and the stored accessToken, and most also add the stored shopid and TimeUtil's
 * server time and signature. The make* methods pass those URLs to a DealWithWebTask and start it
 * at once. One group puts params in the query and passes an empty last argument; the other builds
 * the URL without params and passes them joined by getURLParams. The rest turns second- or
 * millisecond-based timestamps into text, finds month and week boundaries, hex-encodes MD5
 * digests, checks connectivity and supplies colours.
 */
package net.britevel.app.utils;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Random;

import net.britevel.app.MyApplication;
import net.britevel.app.http.DealWithWebTask;
import net.britevel.app.http.HttpCallBack;
import net.britevel.arms.utils.PrefUtils;

public class CommonUtil {
    /**
     * Formats with two decimals and at least one integer digit: 3.14159 gives "3.14" and 0.5 gives
     * "0.50". 0.125 gives "0.12" because DecimalFormat rounds half-even by default. Separators
     * follow the default locale.
     */
    public static String DecimalFormat(double value) {
        DecimalFormat df = new DecimalFormat("######0.00");
        return df.format(value);
    }

    /**
     * The token and shop id are read from preferences on every call, and sdTime and sdSig come
     * fresh from TimeUtil, so the URL reflects the current login. Each param is appended as is
     * after "&", so callers pass ready key=value pairs already encoded: "page=1" and "size=20" add
     * "&page=1&size=20".
     */
    public static String getApiURL(String apiString, String... params) {
        String url = "https://bc.shop-api.example/" + apiString + "?format=json&token=" +
                PrefUtils.getString(MyApplication.getContext(), "accessToken") +
                "&shopId=" + PrefUtils.getString(MyApplication.getContext(), "shopid") +
                "&sdTime=" + TimeUtil.getServerTime() + "&sdSig=" + TimeUtil.getSdSig(MyApplication.getContext());
        for (int i = 0; i < params.length; i++) {
            url += "&" + params[i];
        }
        return url;
    }

    public static String getCodeURL(String apiString, String... params) {
        String url = "https://m.shop-api.example/api/" + apiString + "?format=json&token=" +
                PrefUtils.getString(MyApplication.getContext(), "accessToken") +
                "&shopId=" + PrefUtils.getString(MyApplication.getContext(), "shopid") +
                "&sdTime=" + TimeUtil.getServerTime() + "&sdSig=" + TimeUtil.getSdSig(MyApplication.getContext());
        for (int i = 0; i < params.length; i++) {
            url += "&" + params[i];
        }
        return url;
    }

    /**
     * Carries no stored shop id. With hasShopId true every param is appended. With false only
     * params whose text contains "shopId" are appended, so "shopId=5" and "name=x" add just
     * "&shopId=5".
     */
    public static String getLoginApiURL(String apiString, boolean hasShopId, String... params) {
        String url = "https://b.shop-api.example/shop/" + apiString + "?format=json&token=" +
                PrefUtils.getString(MyApplication.getContext(), "accessToken") +
                "&sdTime=" + TimeUtil.getServerTime() + "&sdSig=" + TimeUtil.getSdSig(MyApplication.getContext());
        for (int i = 0; i < params.length; i++) {
            if (hasShopId) {
                url += "&" + params[i];
            } else if (params[i].contains("shopId"))
                url += "&" + params[i];
        }
        return url;
    }

    /**
     * Unlike the varargs-only overload, this URL has no sdTime or sdSig. Params are filtered by
     * hasShopId as in getLoginApiURL.
     */
    public static String getCodeURL(String apiString, boolean hasShopId, String... params) {
        String url = "https://m.shop-api.example/api/" + apiString + "?format=json&token=" +
                PrefUtils.getString(MyApplication.getContext(), "accessToken") +
                "&shopId=" + PrefUtils.getString(MyApplication.getContext(), "shopid") + "&format=json";
        for (int i = 0; i < params.length; i++) {
            if (hasShopId) {
                url += "&" + params[i];
            } else if (params[i].contains("shopId"))
                url += "&" + params[i];
        }
        return url;
    }

    /**
     * Adds token, sdTime and sdSig but no shop id.
     */
    public static String getSmartURL(String apiString, String... params) {
        String url = "https://smart.device-api.example/api/" + apiString + "?format=json&token=" +
                PrefUtils.getString(MyApplication.getContext(), "accessToken") +
                "&sdTime=" + TimeUtil.getServerTime() + "&sdSig=" + TimeUtil.getSdSig(MyApplication.getContext());
        for (int i = 0; i < params.length; i++) {
            url += "&" + params[i];
        }
        return url;
    }

    /**
     * Params go into the query string and the last constructor argument is left empty; the task is
     * started immediately.
     */
    public static void makeThreadGetForUI(HttpCallBack ui, boolean showDialog, Context context, boolean cancleable, String apiString, String... params) {
        new DealWithWebTask(ui, context, showDialog, cancleable, getApiURL(apiString, params), "").execute();
    }

    public static void makeCodeGetForUI(HttpCallBack ui, boolean showDialog, Context context, boolean cancleable, String apiString, String... params) {
        // Uses the boolean overload with true, so every param is kept but the URL lacks sdTime and
        // sdSig.
        new DealWithWebTask(ui, context, showDialog, cancleable, getCodeURL(apiString, true, params), "").execute();
    }

    public static void makeLoginGetForUI(HttpCallBack ui, boolean showDialog, Context context, boolean cancleable, String apiString, String... params) {
        new DealWithWebTask(ui, context, showDialog, cancleable, getLoginApiURL(apiString, true, params), "").execute();
    }

    public static void makeThreadPostForUI(HttpCallBack ui, boolean showDialog, Context context, boolean cancleable, String apiString, String... params) {
        // getApiURL is called without params, so the URL holds only the fixed fields. The params
        // travel in the last argument, joined by getURLParams.
        new DealWithWebTask(ui, context, showDialog, cancleable, getApiURL(apiString), getURLParams(params)).execute();
    }

    public static void makeThreadCodePostForUI(HttpCallBack ui, boolean showDialog, Context context, boolean cancleable, String apiString, String... params) {
        // With no boolean argument this resolves to the varargs overload, so unlike
        // makeCodeGetForUI the URL includes sdTime and sdSig.
        new DealWithWebTask(ui, context, showDialog, cancleable, getCodeURL(apiString), getURLParams(params)).execute();
    }

    public static void makeLoginThreadPostForUI(HttpCallBack ui, boolean showDialog, Context context, boolean cancleable, String apiString, String... params) {
        // With hasShopId false only params containing "shopId" are copied into the URL, while all
        // params are also sent joined in the last argument.
        new DealWithWebTask(ui, context, showDialog, cancleable, getLoginApiURL(apiString, false, params), getURLParams(params)).execute();
    }

    public static void makeThreadGetForSmart(HttpCallBack ui, boolean showDialog, Context context, boolean cancleable, String apiString, String... params) {
        new DealWithWebTask(ui, context, showDialog, cancleable, getSmartURL(apiString, params), "").execute();
    }

    public static void makeThreadPostForSmart(HttpCallBack ui, boolean showDialog, Context context, boolean cancleable, String apiString, String... params) {
        new DealWithWebTask(ui, context, showDialog, cancleable, getSmartURL(apiString), getURLParams(params)).execute();
    }

    /**
     * Joins params with "&" and then cuts the trailing one, so "a=1" and "b=2" give "a=1&b=2".
     */
    public static String getURLParams(String... params) {
        String paramsString = "";
        for (int i = 0; i < params.length; i++) {
            paramsString += params[i] + "&";
        }
        paramsString = TextUtils.isEmptyOrOnlyWhiteSpace(paramsString) ? paramsString : paramsString.substring(0, paramsString.lastIndexOf('&'));
        return paramsString;
    }

    public static String toTimeString(String time, String pattern) {
        // time is in seconds and is multiplied by 1000 below. Null is treated as 0, the epoch, and
        // a non-numeric string throws NumberFormatException.
        long l = time != null ? Long.parseLong(time) : 0;
        if (TextUtils.isEmpty(pattern))
            pattern = "yyyy-MM-dd HH:mm";
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(new java.util.Date(l * 1000));
    }

    public static String toDateDayString(String time) {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd");
        // No null check here: Long.parseLong throws NumberFormatException for null or non-numeric
        // text. Seconds are converted to milliseconds.
        return format.format(new Date(Long.parseLong(time) * 1000));
    }

    public static String toTimeString(String time) {
        long l = time != null ? Long.parseLong(time) : 0;
        // Null and "0" both come out as "--" instead of the epoch date.
        if (l == 0) {
            return "--";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(new java.util.Date(l * 1000));
    }

    //获取当月的第 1 天
    public static Date getFirstDayOfMonth(Date date) {
        // Returns 00:00:00.000 on day 1 of the date's month in the default time zone, and also
        // prints the result to standard output.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.DAY_OF_MONTH, 1); //设置为1号,当前日期既为本月第一天
        c.set(Calendar.HOUR_OF_DAY, 0); //小时
        c.set(Calendar.MINUTE, 0); //分
        c.set(Calendar.SECOND, 0); //秒
        c.set(Calendar.MILLISECOND, 0); //毫秒
        System.out.println(c.getTime());
        return c.getTime();
    }

    //获取当月的最后一天
    public static Date getLastDayOfMonth(Date date) {
        // Uses getActualMaximum, so the day is 28, 29, 30 or 31 depending on the month and leap
        // year. The time is set to 23:59:59 with zero milliseconds, and the result is printed to
        // standard output.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        //设置日历中月份的最大天数
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        c.set(Calendar.HOUR_OF_DAY, 23); //小时
        c.set(Calendar.MINUTE, 59); //分
        c.set(Calendar.SECOND, 59); //秒
        c.set(Calendar.MILLISECOND, 0); //毫秒
        System.out.println(c.getTime());
        return c.getTime();
    }

    public static int getDayOfThisMonth() {
        // Length of the current month in days, e.g. 30 for a 30-day month; Locale.CHINA affects
        // week rules, not month length.
        Calendar now = Calendar.getInstance(Locale.CHINA);
        return now.getActualMaximum(Calendar.DATE);
    }

    public static String millisToDateString(long millis) {
        // Takes milliseconds, unlike the toTimeString overloads that take seconds. Any formatting
        // exception yields "1970.1.1".
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            return format.format(new java.util.Date(millis));
        } catch (Exception e) {
            return "1970.1.1";
        }

    }

    public static String toTimeString(Long createTime) {
        // createTime is in seconds; a null Long throws NullPointerException on unboxing.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(new Date(createTime * 1000));
    }

    public static int getDaysOfMonth(Date date) {
        Calendar c = Calendar.getInstance();
        // For example, a date in February of a leap year gives 29.
        c.setTime(date);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }


    public static String md5(String text) {
        if (TextUtils.isEmptyOrOnlyWhiteSpace(text)) {
            return "";
        }
        byte[] secretBytes = null;
        try {
            // Digests the default-charset bytes of text. The loop below turns each of the 16 bytes
            // into two lowercase hex digits, giving 32 characters.
            secretBytes = MessageDigest.getInstance("md5").digest(text.getBytes());
            String md5Code = "";
            for (int i = 0; i < secretBytes.length; i++) {
                // Masking stops sign extension: byte -1 becomes 255 and prints "ff" rather than
                // "ffffffff".
                int temp = secretBytes[i] & 0xFF;
                String tempStr = Integer.toHexString(temp);
                // Pads single digits, so byte 0x0A gives "0a" and every byte takes two characters.
                if (tempStr.length() == 1) {
                    md5Code = md5Code + "0" + tempStr;
                } else {
                    md5Code = md5Code + tempStr;
                }
            }
            return md5Code;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Days to add to today to reach this week's Monday, with weeks running Monday to Sunday.
     * Calendar counts Sunday as 1, so Wednesday (4) gives 2 - 4 = -2 and Sunday gives -6.
     */
    public static int getMondayPlus() {
        Calendar cd = Calendar.getInstance();
        int dayOfWeek = cd.get(Calendar.DAY_OF_WEEK);
        if (dayOfWeek == 1) {
            return -6;
        } else {
            return 2 - dayOfWeek;
        }
    }

    public static int getWeekOfDate(Date dt) {
        // Maps Calendar's Sunday=1..Saturday=7 to 1 for Monday through 7 for Sunday: Sunday gives
        // index 0 and value 7, Monday gives index 1 and value 1.
        int[] weekDays = {7, 1, 2, 3, 4, 5, 6};
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;
        return weekDays[w];
    }

    /**
     * Shifts today by getMondayPlus and formats as MM-dd with no year; on a Sunday it goes back
     * six days to the preceding Monday.
     */
    public static String getCurrentMonday() {
        int mondayPlus = getMondayPlus();
        GregorianCalendar currentDate = new GregorianCalendar();
        currentDate.add(GregorianCalendar.DATE, mondayPlus);
        Date monday = currentDate.getTime();
        DateFormat dateFormat = new SimpleDateFormat("MM-dd");
        String preMonday = dateFormat.format(monday);
        return preMonday;
    }

    /**
     * Returns true as soon as any network reported by ConnectivityManager is CONNECTED. Returns
     * false when the service or the list is missing or none is connected. Uses the application
     * context, so no Activity is needed.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager)
                MyApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] networkInfo = cm.getAllNetworkInfo();
            if (networkInfo != null) {
                for (int i = 0; i < networkInfo.length; i++) {
                    if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static int getColor() {
        // Picks each channel from 0 to 255 and builds an opaque #RRGGBB string, padding single
        // digits: 10 gives "A", padded to "0A".
        Random random = new Random();
        String r = Integer.toHexString(random.nextInt(256)).toUpperCase();
        String g = Integer.toHexString(random.nextInt(256)).toUpperCase();
        String b = Integer.toHexString(random.nextInt(256)).toUpperCase();
        r = r.length() == 1 ? "0" + r : r;
        g = g.length() == 1 ? "0" + g : g;
        b = b.length() == 1 ? "0" + b : b;
        String color = "#" + r + g + b;
        return Color.parseColor(color);
    }

    /**
     * Palette indexed by callers. The same sequence of colours appears twice in a row, so index i
     * and i plus half the length give the same colour.
     */
    public static int[] COLORS = new int[]{Color.parseColor("#FED900"), Color.parseColor("#FFA337"), Color.parseColor("#FF7418")
            , Color.parseColor("#ED4B32"), Color.parseColor("#0D69BF"), Color.parseColor("#1B88EE"), Color.parseColor("#77BDFF")
            , Color.parseColor("#0B998F"), Color.parseColor("#27BAB0"), Color.parseColor("#7CE6C2"), Color.parseColor("#FFCC91")
            , Color.parseColor("#FFEC80"), Color.parseColor("#D6C236"), Color.parseColor("#F79485"), Color.parseColor("#BC4332")
            , Color.parseColor("#DDF8A2"), Color.parseColor("#A7E521"), Color.parseColor("#76A50E"), Color.parseColor("#8DE3FF")
            , Color.parseColor("#38C7F6"), Color.parseColor("#178AB0"), Color.parseColor("#E6B5FF"), Color.parseColor("#BB52F1")
            , Color.parseColor("#7515A6"), Color.parseColor("#F76BAC"), Color.parseColor("#F6348F"), Color.parseColor("#AE2A68")
            , Color.parseColor("#E2E2E2"), Color.parseColor("#959595"), Color.parseColor("#5D5D5D")
            , Color.parseColor("#FED900"), Color.parseColor("#FFA337"), Color.parseColor("#FF7418")
            , Color.parseColor("#ED4B32"), Color.parseColor("#0D69BF"), Color.parseColor("#1B88EE"), Color.parseColor("#77BDFF")
            , Color.parseColor("#0B998F"), Color.parseColor("#27BAB0"), Color.parseColor("#7CE6C2"), Color.parseColor("#FFCC91")
            , Color.parseColor("#FFEC80"), Color.parseColor("#D6C236"), Color.parseColor("#F79485"), Color.parseColor("#BC4332")
            , Color.parseColor("#DDF8A2"), Color.parseColor("#A7E521"), Color.parseColor("#76A50E"), Color.parseColor("#8DE3FF")
            , Color.parseColor("#38C7F6"), Color.parseColor("#178AB0"), Color.parseColor("#E6B5FF"), Color.parseColor("#BB52F1")
            , Color.parseColor("#7515A6"), Color.parseColor("#F76BAC"), Color.parseColor("#F6348F"), Color.parseColor("#AE2A68")
            , Color.parseColor("#E2E2E2"), Color.parseColor("#959595"), Color.parseColor("#5D5D5D")
    };
}
