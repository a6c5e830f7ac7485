/*
 * Static helpers for the app: date strings built by Calendar arithmetic and formatted through
 * date2String, lenient number conversion where obj2BigDecimal feeds the int, long, float and
 * double variants, device and package queries, and an image pick, compress and upload chain.
 * Device identifiers, version info and the root check are cached in static fields on first use, so
 * later calls return the stored values without querying again. In the image chain,
 * selectAndUploadImage compresses into getPath() and then calls upload. upload posts the file from
 * an AsyncTask background thread and passes the server's relative name to OnCallBack on the main
 * thread.
 */
package net.britevel.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.telephony.TelephonyManager;
import android.text.TextPaint;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.caimuhao.rxpicker.RxPicker;
import com.caimuhao.rxpicker.bean.ImageItem;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.britevel.app.HttpLogger;
import net.britevel.app.MyApplication;
import net.britevel.app.bean.UrlEntity;
import net.britevel.app.http.HostSetting;
import net.britevel.arms.utils.PrefUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Y名称 : Utils
 * Y描述 : 通用工具
 */
public class Utils {
    /**
     * Shrinks the view's text in 1 px steps until the text fits one line of the usable width. That
     * width is tvWidth minus both paddings minus a fixed 10 px reserve: 200 px with 10 px padding
     * on each side leaves 170. Measuring uses a copy of the view's paint, so the view is changed
     * only by the final setTextSize. The size is applied in px because getTextSize() reports
     * pixels.
     */
    public static void adjustTvTextSize(TextView tv, int tvWidth, String text) {
        int defForOutherTextViewPlaceHolder = 10;
        int tw = tvWidth - tv.getPaddingLeft() - tv.getPaddingRight() - defForOutherTextViewPlaceHolder;
        // A width fully used by padding and the reserve leaves nothing to fit, so the text size
        // stays as it is.
        if (tw <= 0) return;
        TextPaint newTextPaint = new TextPaint(tv.getPaint());
        float ff = newTextPaint.getTextSize();
        while (newTextPaint.measureText(text) > tw) {
            newTextPaint.setTextSize(--ff);
        }
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ff);
    }

    /**
     * Fallback pattern for date2String when the caller gives a blank format.
     */
    public static String DEFAULT_FORMAT_YYYYMMDD = "yyyy-MM-dd"; // 默认日期格式


    /**
     * Formats with a new SimpleDateFormat on each call, using the default locale. The
     * getFirstDayOf* helpers pass null here for the format.
     */
    public static String date2String(Date date, @NonNull String format) {
        if (TextUtils.isEmptyOrOnlyWhiteSpace(format)) {
            format = DEFAULT_FORMAT_YYYYMMDD;
        }
        return new SimpleDateFormat(format).format(date);
    }

    /**
     * Keeps exactly one decimal place and at least one integer digit, so 3.14159 gives "3.1", 7
     * gives "7.0" and 0.5 gives "0.5".
     */
    public static String decimalFormat(double number) {
        return new DecimalFormat("######0.0").format(number);
    }

    // 获取当前时间
    public static long getCurrentTime() {
        // Milliseconds since the epoch, the same value as System.currentTimeMillis().
        return Calendar.getInstance().getTime().getTime();
    }

    /**
     * 获取本周之内某一天
     *
     * @param whatDay 相对于本周一的天数偏移
     * @param format  日期格式, 为空默认为yyyy-MM-dd
     */
    public static String getDayOfThisWeek(int whatDay, String format) {
        Calendar c = Calendar.getInstance();
        // Moves to Monday inside the current week, which starts on Monday whatever the locale, so
        // a Sunday belongs to the week of the Monday before it. A whatDay of 0 is Monday, 6 is
        // Sunday, and negative values go into earlier weeks.
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        c.add(Calendar.DAY_OF_YEAR, whatDay);// 前或者后whatDay天
        // The result keeps the current time of day; a blank or null format falls back through
        // date2String.
        return date2String(c.getTime(), format);
    }

    // 本月的第一天
    public static String getFirstDayOfMonth() {
        // Steps back DAY_OF_MONTH minus one days: on the 17th it adds -16 and lands on the 1st.
        Calendar c = Calendar.getInstance();
        int i = c.get(Calendar.DAY_OF_MONTH);
        c.add(Calendar.DATE, -i + 1);
        return date2String(c.getTime(), null);
    }

    // 获取本周第一天, 默认yyyy-MM-dd格式
    public static String getFirstDayOfWeek() {
        Calendar c = Calendar.getInstance();
        // Uses the same Monday week start as getDayOfThisWeek.
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        return date2String(c.getTime(), null);
    }

    // 本年的第一天
    public static String getFirstDayOfYear() {
        Calendar c = Calendar.getInstance();
        // The day-of-year count comes from a second Calendar instance. On day 45 it adds -44,
        // which reaches the first day of the year.
        int i = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        c.add(Calendar.DAY_OF_YEAR, -i + 1);
        return date2String(c.getTime(), null);
    }

    /**
     * 获取明天日期
     * @param format 日期格式
     */
    public static String getTomorrowDate(@NonNull String format) {
        Calendar c = Calendar.getInstance();
        // add() rolls over month and year ends, so the last day of a year becomes the first day of
        // the next.
        c.add(Calendar.DAY_OF_YEAR, 1);
        return date2String(c.getTime(), format);
    }

    /**
     * 获取今天日期
     * @param format 日期格式
     */
    public static String getTodayDate(@NonNull String format) {
        return date2String(Calendar.getInstance().getTime(), format);
    }

    /**
     * 获取昨天日期
     * @param format 日期格式
     */
    public static String getYesterdayDate(@NonNull String format) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, -1);
        return date2String(c.getTime(), format);
    }

    /**
     * 获取三个月前的日期
     * @param format 日期格式
     */
    public static String getThreeMonthDate(@NonNull String format) {
        Calendar c = Calendar.getInstance();
        // Month arithmetic clamps the day: day 31 moved back into a 30-day month becomes day 30,
        // and into a short February it becomes its last day.
        c.add(Calendar.MONTH, -3);
        return date2String(c.getTime(), format);
    }

    /**
     * 获取前天日期
     * @param format 日期格式
     */
    public static String getTheDayBeforeYesterdayDate(@NonNull String format) {
        Calendar c = Calendar.getInstance();
        // Crosses month boundaries: the 1st of a month goes back to the second-to-last day of the
        // previous month.
        c.add(Calendar.DAY_OF_YEAR, -2);
        return date2String(c.getTime(), format);
    }

    /**
     * 检查手机上是否安装了指定的软件
     */
    public static boolean isQQInstalled(@NonNull Context context) {
        // Scans every installed package, lowercased with the default locale, for one fixed package
        // id and stops at the first match.
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return false;
        }
        // 获取所有已安装程序的包信息
        List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(0);
        for (PackageInfo packageInfo : packageInfoList) {
            String pkg = TextUtils.valueOfNoNull(packageInfo.packageName.toLowerCase(Locale.getDefault()));
            if ("com.tencent.mobileqq".equals(pkg)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same scan as isQQInstalled, for a different fixed package id.
     */
    public static boolean isWeiXinInstalled(Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return false;
        }
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(0);
        for (PackageInfo packageInfo : packageInfoList) {
            String pkg = TextUtils.valueOfNoNull(packageInfo.packageName.toLowerCase(Locale.getDefault()));
            if ("com.tencent.mm".equals(pkg)) {
                return true;
            }
        }
        return false;
    }

    // 检查手机上是否存放SD卡
    public static boolean checkIsHasSdcard() {
        // Only a fully mounted state counts; a volume mounted read-only reports false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 计算字符串MD5
     */
    public static String computeMd5(String dataString) {
        // Returns 32 uppercase hex characters, two for each of the 16 digest bytes. Any failure,
        // including a null input, is logged and rethrown as a RuntimeException.
        try {
            MessageDigest messagedigest = MessageDigest.getInstance("MD5");
            messagedigest.reset();
            messagedigest.update(dataString.getBytes("UTF-8"));

            byte[] digestValue = messagedigest.digest();
            StringBuilder builder = new StringBuilder();
            for (byte value : digestValue) {
                // Masking with 0xff stops sign extension; without it, byte -1 would print as
                // "ffffffff" instead of "ff".
                int tempValue = value & 0xff;
                // Bytes below 0x10 give a single hex digit, so a zero is prepended; 0x0a becomes
                // "0a" and every byte keeps two characters.
                if (Integer.toHexString(tempValue).length() == 1) {
                    builder.append("0");
                    builder.append(Integer.toHexString(tempValue));
                } else {
                    builder.append(Integer.toHexString(tempValue));
                }
            }
            return builder.toString().toUpperCase(Locale.ENGLISH); //统一转为大写字母
        } catch (Exception e) {
            LogEx.e(TAG, e);
            throw new RuntimeException(e);
        }
    }

    // 清除当前界面的焦点
    public static void fixIllegalArgumentExceptionParameterMustBeDescendantOfThisView(Context context) {
        // Only an Activity has a focused view to clear; any other Context is a no-op.
        if (context instanceof Activity) {
            View decorView = ((Activity) context).getCurrentFocus();
            if (decorView != null) {
                decorView.clearFocus();
            }
        }
    }

    @Nullable
    public static String getAppMetaData(@NonNull Context context, @NonNull String defaultStringValue) {
        try {
            ApplicationInfo applicationInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo.metaData == null || applicationInfo.metaData.size() == 0) {
                return null;
            }
            return applicationInfo.metaData.getString(defaultStringValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Log tag used by computeMd5 and isRoot.
     */
    private static final String TAG = "Utils";

    /**
     * Null means the root check has not run yet; after the first call it holds the cached answer.
     */
    private static Boolean isRoot;

    // SD卡剩余空间
    public static String getFreeSpaceOnSd(Context context) {
        // An empty string, not a size, when external storage is not mounted.
        if (!checkIsHasSdcard()) {
            return "";
        }
        StatFs sf = new StatFs(Environment.getExternalStorageDirectory()
                .getPath());
        long blockSize = sf.getBlockSize();
        long availCount = sf.getAvailableBlocks();
        // Free space is available blocks times block size; 1000 blocks of 4096 bytes give
        // 4,096,000 bytes, which Formatter turns into a readable size string.
        return Formatter.formatFileSize(context, availCount * blockSize);
    }

    /**
     * Cached together by getIMEI; null means not read yet.
     */
    private static String IMEICode, IMSICode, PhoneNumber;

    /**
     * Reads the three telephony values once and caches them. If the permission is missing, the
     * SecurityException is logged, the cache stays null and the next call tries again. The values
     * are read in order, so a throw part way keeps the ones already stored.
     */
    public static String getIMEI(Context paramContext) {
        try {
            if (IMEICode == null) {
                TelephonyManager tm = (TelephonyManager) paramContext
                        .getSystemService(Context.TELEPHONY_SERVICE);
                IMEICode = TextUtils.valueOfNoNull(tm.getDeviceId());
                IMSICode = TextUtils.valueOfNoNull(tm.getSubscriberId());
                PhoneNumber = TextUtils.valueOfNoNull(tm.getLine1Number());
            }
        } catch (SecurityException e) {
            LogEx.w("getIMEI", e);
        }
        return IMEICode;
    }

    public static String getIMSI(Context paramContext) {
        // Fills the cache through getIMEI on first use and may still return null if that read
        // failed.
        if (IMSICode == null) getIMEI(paramContext);

        return IMSICode;
    }

    public static String getPhoneModel() {
        return android.os.Build.MODEL;
    }

    public static String getPhoneNumber(Context paramContext) {
        if (PhoneNumber == null) {
            getIMEI(paramContext);
        }
        return PhoneNumber;
    }

    public static String getPhoneSystemVersion() {
        // The numeric API level, such as "28", not the release name.
        return String.valueOf(android.os.Build.VERSION.SDK_INT);
    }

    /**
     * -1 marks version info as not loaded; getVersionCode fills versionCode, versionName and
     * versionMd5 in one lookup.
     */
    private static int versionCode = -1;
    private static String versionName;
    private static String versionMd5;

    /**
     * Loads package info once and caches it. On failure it returns -1 and leaves the cache empty,
     * so the next call retries. versionMd5 is set only when the manifest has meta-data.
     */
    public static int getVersionCode(Context paramContext) {
        try {
            if (versionCode == -1) {
                PackageInfo v = paramContext.getPackageManager().getPackageInfo(paramContext.getPackageName(), PackageManager.GET_META_DATA);
                versionCode = v.versionCode;
                versionName = v.versionName;
                if (v.applicationInfo.metaData != null) {
                    versionMd5 = v.applicationInfo.metaData.getString("VersionMd5");
                }
            }
            return versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Returns a string fixed in code, not the installed package's versionName.
     */
    public static String getVersion() {
        if (!"online".equals("online")) {
            return "1.5.0_online";
        }
        return "1.5.0";
    }

    /**
     * Triggers the shared load only while version info is still unloaded; once versionCode is
     * cached, a missing VersionMd5 stays null.
     */
    public static String getVersionMd5(Context paramContext) {
        if (versionMd5 == null) {
            getVersionCode(paramContext);
        }
        return versionMd5;
    }

    public static String getVersionName(Context paramContext) {
        if (versionName == null) {
            getVersionCode(paramContext);
        }
        return versionName;
    }

    // 判断是否root
    public static boolean isRoot() {
        // Answers from the cache after the first check, for the life of the process.
        if (isRoot != null) return isRoot;

        try {
            // Root is assumed when an su binary exists in either of two system directories.
            if ((new File("/system/bin/su")).exists()) {
                isRoot = true;
            } else {
                isRoot = (new File("/system/xbin/su")).exists();
            }
        } catch (Exception e) {
            isRoot = false;
            LogEx.e(TAG, e);
        }

        return isRoot;
    }

    /**
     * Converts loosely, falling back to ifNullValue on null, blank text or unparsable input. Boxed
     * Double and Float keep their exact binary value, so 0.1 becomes a long decimal expansion,
     * while a BigDecimal is returned unchanged.
     */
    public static BigDecimal obj2BigDecimal(Object obj, double ifNullValue) {
        try {
            if (obj == null) {
                return new BigDecimal(ifNullValue);
            }
            if (obj instanceof BigDecimal) return (BigDecimal) obj;

            if (obj instanceof Double) return new BigDecimal((Double) obj);

            if (obj instanceof Integer) return new BigDecimal((Integer) obj);

            if (obj instanceof Long) return new BigDecimal((Long) obj);

            if (obj instanceof Float) return new BigDecimal((Float) obj);

            String n;
            // A TextView is read through its displayed text. Other types, such as Short or String,
            // go through String.valueOf, so a Short 5 parses as 5.
            if (obj instanceof TextView) {
                n = ((TextView) obj).getText().toString();
            } else {
                n = String.valueOf(obj);
            }
            if (TextUtils.isEmptyOrOnlyWhiteSpace(n)) {
                return new BigDecimal(ifNullValue);
            }
            // Surrounding spaces are trimmed, so " 12.5 " gives 12.5, while "abc" throws
            // NumberFormatException and reaches the fallback below.
            return new BigDecimal(n.trim());
        } catch (NumberFormatException e) {
        }
        return new BigDecimal(ifNullValue);
    }

    public static double obj2double(Object obj, double ifNullValue) {
        return (obj2BigDecimal(obj, ifNullValue)).doubleValue();
    }

    public static float obj2float(Object obj, float ifNullValue) {
        return (obj2BigDecimal(obj, ifNullValue)).floatValue();
    }

    public static int obj2int(Object obj, int ifNullValue) {
        // intValue() drops the fraction toward zero: "3.9" gives 3 and "-3.9" gives -3.
        return (obj2BigDecimal(obj, ifNullValue)).intValue();
    }

    public static long obj2long(Object obj, long ifNullValue) {
        return (obj2BigDecimal(obj, ifNullValue)).longValue();
    }

    /**
     * 间歇,安静
     *
     * @param time 毫秒
     */
    public static void sleepThreadQuietly(long time) {
        // An interrupt ends the sleep early, printing the stack trace instead of throwing.
        try {
            Thread.sleep(time);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回到手机主页
     */
    public static void launch2Home(Context context) {
        // ACTION_MAIN with CATEGORY_HOME opens the launcher's home screen and leaves the app in
        // the background.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        context.startActivity(intent);
    }

    /**
     * Description : 营业时间
     */
    public static int getBusinessHours() {
        // Reads the int stored under "open_time", passing 0 as the default.
        return PrefUtils.getInt(MyApplication.getInstance(), "open_time", 0);
    }

    public static void installNormal(Context context, String filePath) {
        /* 通过Intent安装APK文件 */
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File file = new File(filePath);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri contentUri = FileProvider.getUriForFile(context, "com.wanxingrowth.shop", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            // Older versions accept the plain file URI.
            intent.setDataAndType(Uri.fromFile(new File(filePath)),
                    "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    /**
     * 根据手机的分辨率将 dp 的单位 转成为 px(像素)
     */
    public static int dp2px(Context context, int dpValue) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Scales by screen density and truncates: 16 dp at density 2.0 gives 32 px, and 3 dp at
        // 1.33 gives 3.99, stored as 3.
        return (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources()
                        .getDisplayMetrics());
    }

    /**
     * Only the first picked image is used. Luban compresses it into getPath(), skipping files of
     * 100 KB or less, and a successful compression hands the result file to upload with the
     * caller's callback.
     */
    public static void selectAndUploadImage(Activity context, OnCallBack onCallBack) {
        RxPicker.of()
                .start(context)
                .subscribe(new Consumer<List<ImageItem>>() {
                    @Override
                    public void accept(@NonNull List<ImageItem> imageBeen) throws Exception {
                        File file = new File(imageBeen.get(0).getPath());
                        Uri uri = Uri.fromFile(file);
                        List<Uri> uris = new ArrayList<>();
                        uris.add(uri);
                        Luban.with(context).load(uris)
                                .ignoreBy(100).setTargetDir(getPath())
                                .filter(new CompressionPredicate() {
                                    @Override
                                    public boolean apply(String path) {
                                        // Returns false for empty paths and GIFs, so Luban does
                                        // not compress them.
                                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                    }
                                })
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        try {
                                            // Passes the compressed file's absolute path and name;
                                            // the server's answer comes back through onCallBack,
                                            // not this call.
                                            upload("https://b.shop.example/shop//image/uploadImagejson?format=json", file.getAbsolutePath(), file.getName(), onCallBack);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                    }
                                }).launch();
                    }
                });
    }

    /**
     * 上传图片文件, 结果通过回调返回图片的相对路径
     *
     * @param url       接口
     * @param filePath  本地图片文件路径
     * @param fileName  图片文件名
     * @param onCallBack 上传结果回调
     */
    private static ResponseBody upload(String url, String filePath, String fileName, OnCallBack onCallBack) throws Exception {
        // The network call runs in doInBackground off the main thread, and onPostExecute delivers
        // the result on the main thread. The method itself returns null, so callers get the
        // outcome only through onCallBack.
        AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                // A new client is built per upload, logging full request and response bodies
                // through HttpLogger.
                HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLogger());
                interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                OkHttpClient client = new OkHttpClient.Builder()
                        .addNetworkInterceptor(interceptor)
                        .build();

                // Multipart form with the image file part plus fixed type, format and shopId
                // fields.
                RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("image", fileName,
                                RequestBody.create(MediaType.parse("image/png"), new File(filePath)))
                        .addFormDataPart("type", "1")
                        .addFormDataPart("format", "json")
                        .addFormDataPart("shopId", "1")
                        .build();

                final Request request = new Request.Builder()
                        .header("Content-Type", "application/x-www-form-urlencoded")
                        .url(HostSetting.apply(url))
                        .post(requestBody)
                        .build();

                try {
                    Response response = client.newCall(request).execute();
                    // Only status 200 is parsed; the relative name comes from the JSON data
                    // object, and "" is returned if the entity or its data is missing.
                    if (response.code() == 200) {
                        String string = response.body().string();
                        LogEx.e("结果", "");
                        UrlEntity parseJsonWithGson = GsonUtil.parseJsonWithClass(string, UrlEntity.class);
                        if (parseJsonWithGson == null) return "";

                        UrlEntity.DataBean data = parseJsonWithGson.getData();
                        if (data == null) return "";

                        return data.getRelativeName();
                    }
                    // Any other status closes the response. A non-2xx code throws and is caught
                    // below, and another 2xx such as 201 just falls through; both end as "".
                    response.close();
                    if (!response.isSuccessful()) {
                        throw new IOException("Unexpected code " + response);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                // The callback receives the relative name, or "" on any failure.
                if (onCallBack != null) onCallBack.onCallBack(result);
            }
        };
        task.execute();

        return null;
    }

    /**
     * 压缩图片的缓存路径
     */
    private static String getPath() {
        // Compressed images go under the external storage root. mkdirs also creates missing parent
        // folders, and the same path is returned whether or not it created anything.
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    /**
     * Monday-first numbering: 1 is Monday and 7 is Sunday; anything else gives "".
     */
    public static String getDayBySort(int day) {
        switch (day) {
            case 1:
                return "周一";
            case 2:
                return "周二";
            case 3:
                return "周三";
            case 4:
                return "周四";
            case 5:
                return "周五";
            case 6:
                return "周六";
            case 7:
                return "周日";
        }
        return "";
    }

    /**
     * Matches Calendar.DAY_OF_WEEK numbering, where SUNDAY is 1; Calendar.WEDNESDAY (4) gives
     * "周三", and out-of-range values give "".
     */
    public static String getDayOfWeek(int day) {
        switch (day) {
            case 1:
                return "周日";
            case 2:
                return "周一";
            case 3:
                return "周二";
            case 4:
                return "周三";
            case 5:
                return "周四";
            case 6:
                return "周五";
            case 7:
                return "周六";
        }
        return "";
    }

    /**
     * Receives the uploaded image's relative name, or an empty string when the upload failed.
     */
    public interface OnCallBack {
        void onCallBack(String bean);
    }
}
