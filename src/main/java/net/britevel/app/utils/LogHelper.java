/*
 * Turns log arguments into text. getDebugString joins them with a full-width bar and flattens
 * nested object arrays, any2String renders each item, and getCauseException walks a throwable's
 * cause chain to its innermost cause.
 */
package net.britevel.app.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

public final class LogHelper {

	/**
	 * 对象转String
	 */
	public static final String any2String(Object data) {
		if (null == data) {
			return "[null]";
		} else {
			if (data instanceof Throwable) {
				// Only the innermost cause's trace is printed, so the frames of wrapping
				// exceptions are left out.
				Throwable randomE = getCauseException((Throwable) data);
				StringWriter sw = new StringWriter();
				randomE.printStackTrace(new PrintWriter(sw));
				return sw.toString();
			} else if (data instanceof InputStream) {
				try {
					// Reads the stream to its end, so the caller's stream is used up.
					return StreamUtils.readAllBytesAsString((InputStream) data,
							"UTF-8");
				} catch (IOException ioe) {
					return any2String(ioe);
				}
			} else {
				return data.toString();
			}
		}
	}

	public static final Throwable getCauseException(Throwable e) {
		if (null == e) {
			return null;
		} else {
			try {
				Throwable cause = e.getCause();
				if (null == cause) {
					return e;
				} else {
					return getCauseException(cause);
				}
			} catch (java.lang.StackOverflowError x) {
				LogEx.e("Bug来了！", "getCause(); 居然再次出现死循环");
				return e;
			}
		}
	}

	/**
	 * 获取调试串<br />
	 * 如果中间带有数组，则需要特别拆开输出
	 */
	public static final String getDebugString(Object... objects) {

		if (null != objects) {
			boolean isFirst = true;
			StringBuilder sb = new StringBuilder();

			for (Object obj : objects) {
				if (isFirst) {
					// 第一个
					isFirst = false;
				} else {
					sb.append("｜");
				}
				// Primitive arrays are not Object[] and fall through to toString. For example,
				// ("a", {1, null}) gives "a｜1｜[null]".
				if (obj instanceof Object[]) {
					sb.append(LogHelper.getDebugString((Object[]) obj));
				} else {
					sb.append(LogHelper.any2String(obj));
				}
			}

			return sb.toString();

		} else {
			return "[null]";
		}

	}
}
