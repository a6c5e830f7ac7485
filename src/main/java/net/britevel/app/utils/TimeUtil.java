/*
 * Converts between Unix-second timestamps and formatted date strings, and estimates server time.
 * setServerTime stores the server's seconds in preferences and records the local clock in systime.
 * getServerTime then adds the local time elapsed since that call, and getSdSig hashes that time
 * with two stored values. Because systime lives only in memory, getServerTime returns local time
 * after a process restart until setServerTime runs again.
 */
package net.britevel.app.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import net.britevel.app.MyApplication;
import net.britevel.arms.utils.PrefUtils;

public class TimeUtil {

    private static long systime;//设置服务器时间时的本机时间毫秒数

    public static String timedate(String str) {
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");
        // Input is seconds. The 1000L multiplier makes the millisecond product a long, so it
        // cannot overflow int. Output uses the device's default time zone.
        int i = Integer.parseInt(str);
        String times = sdf.format(new Date(i * 1000L));
        return times;
    }

    public static String timesdate(String str) {
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");
        int i = Integer.parseInt(str);
        String times = sdf.format(new Date(i * 1000L));
        return times;
    }

    //	时间转换成秒
    public static String dataOne(String time) {

        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss",
                Locale.CHINA);
        String times = null;
        long l;
        try {
            // getTime gives milliseconds, and keeping the first 10 digits turns 1234567890123 into
            // the seconds string "1234567890". On a parse failure the trace is printed and null is
            // returned.
            l = sdr.parse(time).getTime();
            times = String.valueOf(l);
            times = times.substring(0, 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return times;
    }
    /*根据时间格式转成时间戳*/
    public static String getTimestamp(String time, String format) {
        SimpleDateFormat sdr = new SimpleDateFormat(format,
                Locale.CHINA);
        String times = null;
        long l;
        try {
            // This is the same milliseconds-to-seconds truncation as dataOne, but with a
            // caller-supplied pattern.
            l = sdr.parse(time).getTime();
            times = String.valueOf(l);
            times = times.substring(0, 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return times;
    }

    //	获得当前时间戳
    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }

    //替换：
    public static String getDateToString(String time){

        return time.replace(":", "-");


    }
    //替换：
    public static String getDateToStringShu(String time){

        return time.replace(":", "/");


    }

    //替换-
    public static String getDateToStringDian(String time){

        return time.replace("-", ".");


    }

    /* 获取开始时间戳 begin_time_stamp */
    public static long getBeginTimestamp(Context context) {
        return NumberFormatUtils.obj2long(PrefUtils.getString(context, "begin_time_stamp"), 0);
    }

    /* 获取结束时间戳 endTimestamp */
    public static long getEndTimestamp(Context context) {
        return NumberFormatUtils.obj2long(PrefUtils.getString(context, "endTimestamp"), 0);

    }
    /* 设置开始时间戳 begin_time_stamp */
    public static void setBeginTimestamp(Context context,long begin) {
         PrefUtils.setString(context, "begin_time_stamp", TextUtils.valueOfNoNull(begin));
    }

    /* 设置结束时间戳 endTimestamp */
    public static void setEndTimestamp(Context context,long end) {
         PrefUtils.setString(context, "endTimestamp", TextUtils.valueOfNoNull(end));
    }
    /* 获取服务器时间戳*/
    public static long getServerTime(){
        long currentTime=System.currentTimeMillis();
        // Example: after setServerTime(1000), 5500 ms of local time gives 1000 + 5 = 1005. The
        // division drops the partial second.
        long tt=  currentTime- systime;
        long serTime=  NumberFormatUtils.obj2long(PrefUtils.getString(MyApplication.getContext(),"server_time"),0);
        // Zero in either value means there is no usable reference, so plain local seconds are
        // returned.
        if(serTime==0||systime==0){
            return System.currentTimeMillis()/1000;
        }
        return serTime+tt/1000;
    }



    /**
     * 获取签名
     *
     * @param context
     * @return
     */
    public static String getSdSig(Context context) {
        // The hashed string is the app key with double quotes stripped, then server time in
        // seconds, then the access token, joined with no separators.
        String appkey = PrefUtils.getString(context, "sdkey").replace(
                "\"", "");
        String uk = PrefUtils.getString(context, "accessToken");
        String t = getServerTime() + "";
        String  signStr = appkey + t + uk;
        String hash =  EncryptUtils.getRandomMD5(signStr);//计算sign值
        return  hash;
    }

    /* 设置服务器时间戳*/
    public static void setServerTime(long serTime){

        PrefUtils.setString(MyApplication.getContext(), "server_time", TextUtils.valueOfNoNull(serTime));
        // systime is captured right after storing, so later getServerTime calls measure elapsed
        // time from this point. The serverTime and localTime keys hold the pair in seconds, but
        // getServerTime reads only server_time.
        systime = System.currentTimeMillis();
        PrefUtils.setString(MyApplication.getContext(), "serverTime",serTime+"");
        PrefUtils.setString(MyApplication.getContext(), "localTime",(systime/1000)+"");
    }




}
