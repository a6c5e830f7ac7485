/*
 * Appends timestamped log lines to a per-day file in the app's private "log" directory and reports
 * its own failures through MobclickAgent. init must run first: it stores the context, deletes log
 * files older than seven days, and opens today's file for appending. For a new file it also writes
 * device info. Until the writer is open, i, d, w and e do nothing. init, write and the shared date
 * formatter each hold a lock, so calls may come from several threads.
 */
package net.britevel.app.utils;

import android.app.Application;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InterruptedIOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 文件Log实现类
 *
 * @see #init(Application)
 */
public class FileLogger {

    static enum Level {
        Info, Debug, Warn, Error
    }

    private static File logFile;

    private static Context mContext;

    private static OutputStreamWriter fw;

    private static int LOG_FILE_SAVE_DAYS = 7;

    private static final String TAG = FileLogger.class.getSimpleName();

    /**
     * 初始化文件的写方法
     */
    public static synchronized void init(Application application) {

        // Only the first call has an effect; later calls return at once, even if the first one
        // failed to open the file.
        if (mContext != null) {
            return;
        }
        // Must be set before delAllOldFile, which needs the context to find the log directory.
        mContext = application;
        FileOutputStream fos = null;
        boolean isNewFile = false;
        try {
            //移除N天前的日志文件
            delAllOldFile();
            // 生成日志文件
            String fileName = getCurrentDateTime("yyyyMMdd");
            // The file name is fixed here as the yyyyMMdd date, so a process running past midnight
            // keeps writing to the earlier day's file.
            File dir = mContext.getDir("log", Context.MODE_PRIVATE);
            logFile = new File(dir, fileName);
            isNewFile = !logFile.exists();
            try {
                fos = new FileOutputStream(logFile, true);
            } catch (FileNotFoundException fnfe) {
                // If opening failed because the parent directory is missing, create it and retry
                // once; any other case rethrows to the outer handler.
                File p = logFile.getParentFile();
                if (p != null) {
                    if (!p.exists()) {
                        if (p.mkdirs()) {
                            fos = new FileOutputStream(logFile, true);
                        } else {
                            throw fnfe;
                        }
                    } else {
                        throw fnfe;
                    }
                } else {
                    throw fnfe;
                }
            }
            try {
                fw = new OutputStreamWriter(fos, "UTF-8");
            } catch (Throwable e) {
                if (e instanceof InterruptedIOException) {
                    // Restores the thread's interrupt flag before rethrowing so callers can still
                    // see the interruption.
                    Thread.currentThread().interrupt();
                }
                throw e;
            }
            if (fw == null) {
                fw = new OutputStreamWriter(fos);
            }
            //第一次创建日志文件的时候输出手机信息
            if (isNewFile) {
                LogEx.outPutPhoneInfo(TAG, mContext);
            }
        } catch (Exception e) {
            // Failures are only reported, not thrown, so init does not crash startup. If one
            // happens before the writer opens, fw stays null and every later write is skipped.
            e2online(TAG, e);
        }

    }

    /**
     * 文件 - 删除N天前的日志
     */
    private static boolean isDeleteLog(long time) {
        // A file counts as old when its last-modified time plus LOG_FILE_SAVE_DAYS is still before
        // now. The lenient Calendar rolls the day into the next month: in a 31-day month, day 28
        // plus 7 becomes day 4.
        Calendar calDelete = Calendar.getInstance();
        Calendar calLog = Calendar.getInstance();
        //设置删除的截止时间(删除LOG_FILE_SAVE_DAYS天前的日志)
        calLog.setTimeInMillis(time);
        calLog.set(Calendar.DAY_OF_MONTH, calLog.get(Calendar.DAY_OF_MONTH) + LOG_FILE_SAVE_DAYS);
        return calLog.before(calDelete);
    }

    /**
     * 文件 - 删除N天前的日志
     */
    private static void delAllOldFile() {
        try {
            String path = mContext.getDir("log", Context.MODE_PRIVATE).getAbsolutePath();
            File f = new File(path);
            if (!f.exists()) return;
            if (!f.isDirectory()) return;
            String[] arrPath = f.list();
            // Every entry in the directory is checked, and a failure on one file is reported
            // without stopping the rest.
            for (String aArrPath : arrPath) {
                try {
                    File subFile = new File(f, aArrPath);
                    if (isDeleteLog(subFile.lastModified())) {
                        subFile.delete();
                    }
                } catch (Exception e) {
                    e2online(TAG, e);
                }
            }
        } catch (Exception e) {
            e2online(TAG, e);
        }
    }

    /**
     * 向友盟后台发送异常信息
     */
    private static void e2online(final String format, final Object... arguments) {
        // Sends the formatted message to MobclickAgent.reportError; the callers here pass TAG and
        // the exception.
        MobclickAgent.reportError(mContext, LogHelper.getDebugString(format, arguments));
    }

    /**
     * Info
     */
    public static void i(final String format, final Object... arguments) {
        write(Level.Info, format, arguments);
    }

    /**
     * Debug
     */
    public static void d(final String format, final Object... arguments) {
        write(Level.Debug, format, arguments);
    }

    /**
     * Warn
     */
    public static void w(final String format, final Object... arguments) {
        write(Level.Warn, format, arguments);
    }

    /**
     * Error
     */
    public static void e(final String format, final Object... arguments) {
        write(Level.Error, format, arguments);
    }

    /**
     * 写文件实现方法
     */
    private static synchronized void write(final Level level, final String format, final Object... arguments) {
        // Each line gets a millisecond timestamp and the level via LogHelper and is flushed at
        // once, so lines already written survive a crash.
        try {
            if (fw == null) {
                return;
            }
            String msg = LogHelper.getDebugString(getCurrentDateTime("yyyy-MM-dd HH:mm:ss SSS"), level, format, arguments);
            fw.write(msg);
            fw.write("\n");
            fw.flush();
        } catch (Exception e) {
            e2online(TAG, e);
        }
    }

    private static final String DEFAULT_DATE_PATTERN = "yyyyMMddHHmmss";

    private static SimpleDateFormat sCacheSimpleDateFormater = new SimpleDateFormat(DEFAULT_DATE_PATTERN, Locale.CHINESE);

    /**
     * One SimpleDateFormat is shared and its pattern swapped on demand under its own lock, since
     * SimpleDateFormat is not thread-safe. Callers with different patterns, such as the file name
     * and the line timestamp, each reapply theirs.
     */
    public static String getCurrentDateTime(String format) {
        //格式化时间
        synchronized (sCacheSimpleDateFormater) {
            SimpleDateFormat df;
            if (sCacheSimpleDateFormater.toPattern().equals(format)) {
                df = sCacheSimpleDateFormater;

            } else {
                sCacheSimpleDateFormater.applyLocalizedPattern(format);
                df = sCacheSimpleDateFormater;
            }
            return df.format(Calendar.getInstance().getTime());
        }
    }
}
