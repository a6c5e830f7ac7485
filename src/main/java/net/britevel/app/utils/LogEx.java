/*
 * Static logging front end: d, i and w hand straight to FileLogger, while e first builds one
 * joined string, reports it through MobclickAgent with the stored Application, and then writes the
 * file log as well. init must run before any error report, because it stores the context and the
 * optional extra-data provider that e and e2online read. Only the first init call takes effect.
 * outPutPhoneInfo writes device and app facts as info lines under one log id.
 */
package net.britevel.app.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.format.Formatter;

import com.umeng.analytics.MobclickAgent;

/**
 * 在APP初始化时init()
 */
public final class LogEx {

	private static Application mContext;
	private static AdditionalLogDatasProvider mAdditionalLogDatasProvider;

	/**
	 * 记录日志
	 */
	public static void d(String tip, Object... datas) {
		FileLogger.d(tip, datas);
	}

	public static void e(String tip, Object... datas) {

		{
			String content = null;
			// Without a provider, the text is tip and datas joined by LogHelper.getDebugString.
			// For example, tip "T" with datas {42} gives "T｜42", and empty datas still leave a
			// trailing separator, "T｜".
			if (null == mAdditionalLogDatasProvider) {
				content = LogHelper.getDebugString(tip, datas);

			} else {
				// The provider is asked again on every call, and its array is flattened between
				// tip and datas, so extra data {"u1"} gives "T｜u1｜42".
				content = LogHelper.getDebugString(tip,
						mAdditionalLogDatasProvider.getAdditionalLogDatas(),
						datas);

			}
			// 发送到服务器
			MobclickAgent.reportError(mContext, content);

		}

		FileLogger.e(tip, datas);
	}

	/**
	 * Reports online only, without provider data and without a file log line.
	 */
	public static void e2online(String tip, Object... datas) {
		String content = LogHelper.getDebugString(tip, datas);
		// 发送到服务器
		MobclickAgent.reportError(mContext, content);
	}

	public static void i(String tip, Object... datas) {
		FileLogger.i(tip, datas);
	}

	/**
	 * 必须的初始化！
	 */
	public static synchronized void init(Application application,
			AdditionalLogDatasProvider additionalLogDatasProvider) {
		// Later calls return here, so a second Application or provider is ignored.
		if (null != mContext) {
			return;
		}

		mContext = application;

		mAdditionalLogDatasProvider = additionalLogDatasProvider;

		FileLogger.init(mContext);
	}

	public static void w(String tip, Object... datas) {
		FileLogger.w(tip, datas);
	}

	public static void outPutPhoneInfo(String logId, Context context) {
        // displayBriefMemory writes its own warning lines first. It needs MemoryUtils.init to have
        // run, since it reaches the system service through that class's context.
        ActivityManager.MemoryInfo memoryInfo = MemoryUtils.displayBriefMemory();
        LogEx.i(logId, "手机品牌:" + Build.BRAND);
        LogEx.i(logId, "手机型号:" + Utils.getPhoneModel());
        LogEx.i(logId, "手机系统SDK版本:" + Build.VERSION.SDK_INT);
        LogEx.i(logId, "手机系统版本:" + Build.VERSION.RELEASE);
        LogEx.i(logId, "手机是否ROOT:" + Utils.isRoot());
        LogEx.i(logId, "系统低内存阀值:" + Formatter.formatFileSize(context, memoryInfo.threshold));
        LogEx.i(logId, "APP最大可使用内存:" + Formatter.formatFileSize(context, Runtime.getRuntime().maxMemory()));
        LogEx.i(logId, "APP名字:" + TextUtils.valueOfNoNull(Utils.getVersionName(context)));
        LogEx.i(logId, "APP版本:" + TextUtils.valueOfNoNull(Utils.getVersionCode(context)));
        LogEx.i(logId, "APP版本MD5s:" + Utils.getVersionMd5(context));
    }

	public interface AdditionalLogDatasProvider {
		public Object[] getAdditionalLogDatas();
	}
}
