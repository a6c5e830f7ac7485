/*
 * Sends HTTP requests that return a parsed JSON body and turns network failures into user-facing
 * messages. get, post and put all go through http, which rewrites the URL with HostSetting and may
 * gzip the body. If the final host differs from the requested one, http throws a NetException; for
 * any other non-200 status it throws one built by getNetException. Callers then pass any caught
 * Throwable to handleAllKnownException, which matches it by type or message text (also walking to
 * a cause). It reports a pair of string-resource messages to an
 * OnHandledKnownNetworkExceptionHanlder. Connectivity checks read the active network from
 * ConnectivityManager.
 */
package net.britevel.app.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.EOFException;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;

import javax.net.ssl.SSLPeerUnverifiedException;

import net.britevel.app.R;
import net.britevel.app.utils.LogEx;
import net.britevel.app.utils.LogHelper;
import net.britevel.app.utils.StreamUtils;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.utils.ToastEx;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONObject;

public class NetUtils {

	private static final String TAG = "NetUtils";

	/**
	 * The network counts as usable only if an active network exists and reports both available and
	 * connected; a null active network gives false.
	 */
	public static boolean checkNetworkIsAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Test for connection
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isAvailable() && info.isConnected();
	}

	/**
	 * Maps a finished connection's response to a NetException with a status code and message. If
	 * the connection ended on a different host than requested (case-insensitive compare), it
	 * returns code -1 before reading the status. Otherwise each listed status gets its own
	 * message, and any other status falls back to the server's reason phrase. getResponseCode may
	 * perform network I/O, hence the IOException.
	 */
	public static NetException getNetException(URL url, HttpURLConnection connection) throws IOException {
		if (!url.getHost().equalsIgnoreCase(connection.getURL().getHost()))
			return new NetException(-1, "WiFi没有登录！");
		int status = connection.getResponseCode();
		switch (status) {
			// getResponseCode yields -1 when no valid status line could be read; this is logged
			// with a stack trace and reported as code -3.
			case -1://接受不了
				try {
					throw new RuntimeException("No Valid Status Code[" + status + "]");
				} catch (RuntimeException e) {
					LogEx.e(TAG, e);
					return new NetException(-3, "无法正常发起网络连接" + status);
				}
			case 302:
			case 303://重定向到别的位置
			case 307:
				return new NetException(status, "网络无法正常连接服务器。" + status);
			case 400://无效请求
			case 401:
			case 403:
				// Extra diagnostics, including the error stream, are logged only for URLs whose
				// text contains oss in any letter case.
				if (url.toString().toLowerCase().contains("oss"))
					LogEx.d(TAG, "OSS特定日志", connection.getResponseCode(), connection.getResponseMessage(), connection.getErrorStream());
				return new NetException(status, "网络不通。" + status);
			case 404://错误
				if (url.toString().toLowerCase().contains("oss"))
					LogEx.d(TAG, "OSS特定日志", connection.getResponseCode(), connection.getResponseMessage(), connection.getErrorStream());
				return new NetException(status, "服务器设置错误！" + status);
			case 408:
				return new NetException(status, "请求超时。" + status);
			case 450:
				return new NetException(status, "服务器接收到的数据不完整,请重试！" + status);
			case 500:
				LogEx.w(TAG, status, connection.getResponseMessage(), connection.getErrorStream());
				return new NetException(status, "服务器内部异常。" + status);
			case 502:
				return new NetException(status, "网关异常。" + status);
			case 503:
				return new NetException(status, "服务器暂时不可用,请稍后重试！" + status);
			case 504:
				return new NetException(status, "网关超时。" + status);
			case 705:
				return new NetException(status, "连接网络服务提供商(SP)失败。" + status);
			case 706:
				return new NetException(status, "连接网络服务提供商(SP)超时。" + status);
		}
		// Unlisted statuses such as 201 or 304 keep the server's own reason phrase as the message.
		LogEx.e(TAG, "其它状态码", status, connection.getResponseMessage(), connection.getErrorStream());
		return new NetException(status, connection.getResponseMessage());
	}

	/**
	 * Returns the ConnectivityManager type constant of the active network, or -1 when there is
	 * none or it is not connected, so callers can tell offline apart from a specific network type.
	 */
	public static int getNetworkType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// 未联网的情况
		if (info == null || !info.isAvailable() || !info.isConnected()) {
			return -1;
		} else {
			return info.getType();
		}
	}

	/**
	 * 处理所有看得懂的网络异常
	 *
	 * @return 是否识别出来并处理了这个异常。
	 */
	public static boolean handleAllKnownException(OnHandledKnownNetworkExceptionHanlder handlered, Throwable ex) {
		return handleAllKnownException(handlered, ex, true);
	}

	/**
	 * Tries the typed handlers in order, and the first matching instanceof wins. An
	 * IllegalArgumentException only counts if its message mentions both Host and null. Anything
	 * else is retried at the cause level with logging off, so a wrapped SocketTimeoutException is
	 * still recognised and the outer exception is logged at most once. Returns true whenever a
	 * message pair was reported.
	 */
	public static boolean handleAllKnownException(OnHandledKnownNetworkExceptionHanlder handlered, Throwable ex, boolean logIfUnkonwn) {
		if (ex instanceof NetException) {
			handleKnownException(handlered, (NetException) ex);
		} else if (ex instanceof SocketException) {
			handleKnownException(handlered, (SocketException) ex);
		} else if (ex instanceof UnknownHostException) {
			handleKnownException(handlered, (UnknownHostException) ex);
		} else if (ex instanceof ConnectTimeoutException) {
			handleKnownException(handlered, (ConnectTimeoutException) ex);
		} else if (ex instanceof SSLPeerUnverifiedException) {
			handleKnownException(handlered, (SSLPeerUnverifiedException) ex);
		} else if (ex instanceof SocketTimeoutException) {
			handleKnownException(handlered, (SocketTimeoutException) ex);
		} else if (ex instanceof IllegalArgumentException && ex.getMessage() != null && ex.getMessage().contains("Host") && ex.getMessage().contains("null")) {
			handleKnownException(handlered, (IllegalArgumentException) ex);
		} else {
			// Recursing only on a different throwable prevents an endless loop if the cause lookup
			// returns ex itself.
			Throwable ex_ = LogHelper.getCauseException(ex);
			if (ex_ != null && ex_ != ex && handleAllKnownException(handlered, ex_, false)) return true;

			// Even when the cause matched no type, its message text can still identify the
			// failure; these reports pass a null exception to the handler.
			if (ex_ != null) {
				String msg = ex_.getMessage();
				if (!TextUtils.isEmptyOrOnlyWhiteSpace(msg)) {
					if (msg.contains("Circular")) {
						LogEx.e(TAG, "Circular", ex);
						handler_onHandledKnownNetworkException(handlered, null, TextUtils.getString(R.string.info_WlanError), TextUtils.getString(R.string.info_WlanErrorTip));
						return true;
					}
					if (msg.contains("ETIMEDOUT") || msg.contains("ECONNRESET")) {
						handler_onHandledKnownNetworkException(handlered, null, TextUtils.getString(R.string.info_ConnectingTimeOut), TextUtils.getString(R.string.info_ConnectingTimeOutTip));
						return true;
					}
				}
			}
			// Only the outermost call logs, since the recursive calls pass false.
			if (logIfUnkonwn) LogEx.e(TAG, "unKnownException", ex);
			return false;
		}
		return true;
	}

	private static void handleKnownException(OnHandledKnownNetworkExceptionHanlder handlered, ConnectTimeoutException ex) {
		handler_onHandledKnownNetworkException(handlered, ex, TextUtils.getString(R.string.info_ConnectingTimeOut), TextUtils.getString(R.string.info_ConnectingTimeOutTip));
	}


	private static void handleKnownException(OnHandledKnownNetworkExceptionHanlder handlered, IllegalArgumentException ex) {
		handler_onHandledKnownNetworkException(handlered, ex, TextUtils.getString(R.string.info_ServerSettingError), TextUtils.getString(R.string.info_ServerSettingErrorTip));
	}


	private static void handleKnownException(OnHandledKnownNetworkExceptionHanlder handlered, NetException ex) {
		handler_onHandledKnownNetworkException(handlered, ex, TextUtils.getString(R.string.info_HttpResponseException, ex.getStatusCode(), ex.getMessage()), TextUtils.getString(R.string.info_HttpResponseExceptionTip));
	}

	/**
	 * Picks a message from the exception text, checked in this order: timeout (English or Chinese
	 * wording), refused or no route, unreachable, then permission in any letter case. For example,
	 * "Network is unreachable" maps to the no-connect message. Anything unmatched is logged and
	 * shown with the raw text inserted into the tip.
	 */
	private static void handleKnownException(OnHandledKnownNetworkExceptionHanlder handlered, SocketException ex) {
		String errorinfo = ex.getMessage();
		if (errorinfo.contains("timed out") || errorinfo.contains("超时")) {
			handler_onHandledKnownNetworkException(handlered, ex, TextUtils.getString(R.string.info_ConnectingTimeOut), TextUtils.getString(R.string.info_ConnectingTimeOutTip));
			return;
		}
		if (errorinfo.contains("refused")
				|| errorinfo.contains("route")) {
			handler_onHandledKnownNetworkException(handlered, ex, TextUtils.getString(R.string.info_ConnectionRefused), TextUtils.getString(R.string.info_ConnectionRefusedTip));
			return;
		}
		if (errorinfo.contains("unreachable")) {
			handler_onHandledKnownNetworkException(handlered, ex, TextUtils.getString(R.string.info_NoConnect), TextUtils.getString(R.string.info_NoConnectTip));
			return;
		}

		if (errorinfo.toLowerCase().contains("permission")) {
			handler_onHandledKnownNetworkException(handlered, ex, TextUtils.getString(R.string.info_NoConnectPermission), TextUtils.getString(R.string.info_NoConnectPermissionTip));
			return;
		}

		LogEx.w(TAG, "SocketException", ex);
		handler_onHandledKnownNetworkException(handlered, ex, TextUtils.getString(R.string.info_CanNotConnectingServer), TextUtils.getString(R.string.info_CanNotConnectingServerTip, errorinfo));
	}

	private static void handleKnownException(OnHandledKnownNetworkExceptionHanlder handlered, SocketTimeoutException ex) {
		handler_onHandledKnownNetworkException(handlered, ex, TextUtils.getString(R.string.info_ConnectingTimeOut), TextUtils.getString(R.string.info_ConnectingTimeOutTip));
	}

	private static void handleKnownException(OnHandledKnownNetworkExceptionHanlder handlered, SSLPeerUnverifiedException ex) {
		handler_onHandledKnownNetworkException(handlered, ex, TextUtils.getString(R.string.info_WlanError), TextUtils.getString(R.string.info_WlanErrorTip));
	}

	private static void handleKnownException(OnHandledKnownNetworkExceptionHanlder handlered, UnknownHostException ex) {
		handler_onHandledKnownNetworkException(handlered, ex, TextUtils.getString(R.string.info_ServerSettingError), TextUtils.getString(R.string.info_ServerSettingErrorTip));
	}


	/**
	 * With a null handler every report is dropped, while handleAllKnownException still returns
	 * true.
	 */
	private static void handler_onHandledKnownNetworkException(OnHandledKnownNetworkExceptionHanlder handlered, Exception ex, CharSequence msg, CharSequence msg2) {
		if (handlered == null) return;
		handlered.onHandledKnownNetworkException(ex, msg, msg2);
	}

	/**
	 * Performs one request and returns the parsed body. Each request-property array supplies a
	 * name in element 0 and a value in element 1. A body is sent, in fixed-length streaming mode,
	 * only when input is non-empty. Gzip is applied only if the compressed bytes are shorter: a
	 * 40-byte payload that compresses to 60 bytes goes out uncompressed, with no Content-Encoding
	 * header.
	 */
	private static JSONObject http(String method, String url, byte[] input, boolean gzip, String[]... requestProperties) throws Exception {
		HttpURLConnection connection = null;
		InputStream inputStream = null;
		OutputStream outputStream = null;
		URL url_ = new URL(HostSetting.apply(url));
		boolean hasInput = input != null && input.length > 0;
		try {
			connection = (HttpURLConnection) url_.openConnection();
			connection.setRequestMethod(method);
			connection.setConnectTimeout(60 * 1000);
			connection.setReadTimeout(60 * 1000);
			// Asks for an uncompressed response and a non-persistent connection; a gzip response
			// is still decoded below if the server sends one.
			connection.setRequestProperty("Accept-Encoding", "identity");
			connection.setRequestProperty("Connection", "Close");
			connection.setDefaultUseCaches(false);
			connection.setUseCaches(false);
			// addRequestProperty appends values, so caller headers add to the defaults above
			// rather than replacing them.
			for (String[] a : requestProperties) {
				connection.addRequestProperty(a[0], a[1]);
			}
			if (hasInput) {
				connection.setDoOutput(true);
				if (gzip) {
					byte[] gzipBytes = GZIP.compress(input);
					// only send compressed when it is actually smaller
					if (gzipBytes.length < input.length) {
						connection.setRequestProperty("Content-Encoding", "gzip");
						input = gzipBytes;
					}
				}
				// The declared length must equal the bytes actually written, so it is set after
				// the gzip decision may have swapped input.
				connection.setFixedLengthStreamingMode(input.length);
			}
			connection.connect();
			if (hasInput) {
				outputStream = connection.getOutputStream();
				outputStream.write(input);
				outputStream.flush();
			}
			// For error statuses such as 404, getInputStream throws instead of returning, and the
			// catch blocks below turn that into a NetException.
			inputStream = connection.getInputStream();
			// redirected to another host, e.g. a WiFi login page
			if (!url_.getHost().equalsIgnoreCase(connection.getURL().getHost()))
				throw new NetException(-2, "WiFi没有登录！");
			// Same-host redirects that end in 200 pass; any other final status becomes a
			// NetException.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw getNetException(url_, connection);
			}
			String encoding = connection.getHeaderField("Content-Encoding");
			boolean isGzip = encoding != null && "gzip".equalsIgnoreCase(encoding);
			JSONObject json;
			if (isGzip) {
				String encodingStr = null;
				byte[] data = GZIP.decompress(inputStream);
				// Bytes are decoded with the platform default charset, which is UTF-8 on Android.
				encodingStr = new String(data);
				json = new JSONObject(encodingStr);
			} else {
				String encodingStr = null;
				byte[] data = StreamUtils.readAllBytes(inputStream, true);
				encodingStr = new String(data);
				json = new JSONObject(encodingStr);
			}
			return json;
		} catch (NetException e) {
			throw e;
		} catch (FileNotFoundException e) {
			LogEx.w(TAG, "ignore" + e);
			throw getNetException(url_, connection);
		} catch (EOFException e) {
			throw new NetException(-1, "网络请求错误，请重试！EOF");
		} catch (Exception e) {
			// Classified by the exception's text. A timeout shows a toast and makes the call
			// return null, so callers must handle a null result. EPIPE and the unreachable or
			// refused errno names are rethrown as SocketException so handleAllKnownException can
			// word them. Anything else propagates as is.
			String errorinfo = e.toString();
			if (errorinfo.contains("Timeout") || errorinfo.contains("timed out")) {
				ToastEx.show(R.string.info_ConnectingTimeOut);
				return null;
			} else if (errorinfo != null && (errorinfo.contains("EPIPE") || errorinfo.contains("ENETUNREACH") || errorinfo.contains("EHOSTUNREACH") || errorinfo.contains("ECONNREFUSED") || errorinfo.contains("Timeout"))) {
				LogEx.w(TAG, "libcore", e);
				throw new SocketException(errorinfo);
			} else {
				throw e;
			}
		} finally {
			// Streams are closed before disconnecting, on success and failure alike.
			QuietlyCloseUtils.close(outputStream);
			QuietlyCloseUtils.close(inputStream);
			if (connection != null)
				connection.disconnect();
		}
	}

	/**
	 * GET never sends a body, so the gzip flag does not matter.
	 */
	public static JSONObject get(String url, String[]... requestProperties) throws Exception {
		return http("GET", url, null, false, requestProperties);
	}

	/**
	 * With a null or empty input, no body is written and gzip has no effect.
	 */
	public static JSONObject post(String url, byte[] input, boolean gzip, String[]... requestProperties) throws Exception {
		return http("POST", url, input, gzip, requestProperties);
	}

	public static JSONObject put(String url, byte[] input, boolean gzip, String[]... requestProperties) throws Exception {
		return http("PUT", url, input, gzip, requestProperties);
	}
}
