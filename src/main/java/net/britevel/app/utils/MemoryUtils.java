/*
 * Reads system memory through ActivityManager and this process's heap through Runtime, and formats
 * byte counts as readable sizes with the Application kept by init. init must be called first,
 * because every formatter call and the system-service lookup use that context, and only its first
 * call stores it. displayBriefMemory logs a block of warnings and returns the filled MemoryInfo.
 * getAvailMem, getLowMemoryRunThreshold and isInLowMemory each go through it, so each of them also
 * writes those log lines.
 */
package net.britevel.app.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.text.format.Formatter;

public class MemoryUtils {

    private static final String TAG = "MemoryUtils";

    /**
     * Null until init runs; read by getActivityManager and by every size formatting call.
     */
    private static Application mContext;

    public static ActivityManager.MemoryInfo displayBriefMemory() {
        // 获取MemoryInfo对象
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // 获得系统可用内存，保存在MemoryInfo对象上
        getActivityManager().getMemoryInfo(memoryInfo);
        LogEx.w(TAG, "系统剩余内存:" + Formatter.formatFileSize(mContext, memoryInfo.availMem));
        // 是否处于低内存运行
        LogEx.w(TAG, "系统是否处于低内存运行：" + memoryInfo.lowMemory);
        // 当系统剩余内存低于($X)时就看成低内存运行
        LogEx.w(TAG, "当系统剩余内存低于" + Formatter.formatFileSize(mContext, memoryInfo.threshold) + "时就看成低内存运行");

        // maxMemory is this process's heap ceiling, not device memory, unlike availMem and
        // threshold above.
        LogEx.w(TAG, "应用最大使用内存:" + Formatter.formatFileSize(mContext, Runtime.getRuntime().maxMemory()));
        LogEx.w(TAG, "应用已用内存:" + getAppUseMemory());
        LogEx.w(TAG, "应用剩余内存:" + Formatter.formatFileSize(mContext, Runtime.getRuntime().freeMemory()));

        // 返回系统内存信息
        return memoryInfo;
    }

    private static ActivityManager getActivityManager() {
        return (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
    }

    /**
     * 得到应用已用内存
     *
     * @return 返回给定应用内存使用大小的字符串描述，转换成如100 KB, 3.25 MB等形式
     */
    public static String getAppUseMemory() {
        long app_used_mem;
        try {
            Runtime rt = Runtime.getRuntime();
            // Used heap is the heap the runtime has reserved minus its free part. For example, 40
            // MB total with 10 MB free gives 30 MB.
            long freeMem = rt.freeMemory();
            // 计算已耗费内存
            app_used_mem = rt.totalMemory() - freeMem;
        } catch (Exception e) {
            // 捕获异常
            e.printStackTrace();
            // -1 marks a failure and is passed on to formatFileSize as is.
            app_used_mem = -1;
        }
        return Formatter.formatFileSize(mContext, app_used_mem);
    }

    /**
     * 可用内存
     */
    public static String getAvailMem() {
        // Calling displayBriefMemory here also logs the whole memory block each time.
        return Formatter.formatFileSize(mContext, displayBriefMemory().availMem);
    }

    /**
     * 获取应用剩余内存
     */
    public static String getFreeMemory() {
        return Formatter.formatFileSize(mContext, Runtime.getRuntime().freeMemory());
    }

    /**
     * 低内存运行阀值：系统剩余内存低于此值时看成低内存运行
     */
    public static String getLowMemoryRunThreshold() {
        return Formatter.formatFileSize(mContext, displayBriefMemory().threshold);
    }

    /**
     * 申请的最大内存
     */
    public static String getMaxMemory() {
        return Formatter.formatFileSize(mContext, Runtime.getRuntime().maxMemory());
    }

    public static synchronized void init(Application application) {
        if (null != mContext) {
            return;
        }

        mContext = application;
    }

    /**
     * 是否处于低内存运行阶段？
     */
    public static boolean isInLowMemory() {
        // lowMemory is the system's own flag, set when available memory drops to or below
        // threshold.
        return displayBriefMemory().lowMemory;
    }
}
