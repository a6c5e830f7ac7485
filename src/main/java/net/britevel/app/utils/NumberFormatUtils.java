/*
 * Converts loose input, such as boxed numbers, strings or a TextView's text, to BigDecimal with a
 * fallback value. It then formats the result as grouped integers, two-decimal prices, rounded
 * strings or percentages. The double arithmetic helpers go through each value's decimal string, so
 * add(0.1, 0.2) yields 0.3 rather than the binary sum 0.30000000000000004. addComma works on a
 * reversed copy, so groups of three are counted from the units digit.
 */
package net.britevel.app.utils;

import android.widget.TextView;

import java.math.BigDecimal;

/**
 * 数字格式化
 * 
 */
public final class NumberFormatUtils {
	private static String addComma(String str) {

		boolean neg = false;
		// The sign is removed before grouping and restored at the end, so "-123" does not get a
		// comma after the minus.
		if (str.startsWith("-")) { // 处理负数
			str = str.substring(1);
			neg = true;
		}
		String tmpStr = new StringBuilder(str).reverse().toString(); // 将字符串逆序
		String retStr = "";
		for (int i = 0; i < tmpStr.length(); i++) {
			// With fewer than three characters left, the rest is copied and the loop ends. For
			// example, "1234567" reversed is "7654321", which gives "765,432,1" and reverses back
			// to "1,234,567".
			if ((i * 3 + 3) > tmpStr.length()) {
				retStr += tmpStr.substring(i * 3, tmpStr.length());
				break;
			} else {
				retStr += tmpStr.substring(i * 3, i * 3 + 3) + ",";
			}
		}
		// When the length is a multiple of three, the last full group leaves a trailing comma, as
		// "654321" becomes "654,321,", and that comma is dropped here.
		if (retStr.endsWith(",")) {
			retStr = retStr.substring(0, retStr.length() - 1);
		}
		// 负号在加完逗号之后再接上
		if (neg) {
			retStr += "-";
		}
		// 将 128,472,527- 这样的字符串逆序回来
		return new StringBuilder(retStr).reverse().toString();
	}

	/**
	 * 数字的千分位
	 */
	public static final String getInt(Object num) {
		// intValue drops any fraction, so "12.9" becomes 12, and anything unparsable becomes 0.
		int value = obj2int(num, 0);
		String result = String.valueOf(value);
		int len = result.length();
		if (len > 3) {
			result = addComma(result.substring(0, len));
		}
		return result;
	}

	/**
	 * 价格
	 */
	public static final String getPrice(Object num) {
		String result = obj2BigDecimal(num, 0).divide(new BigDecimal(1), 2,
				BigDecimal.ROUND_HALF_EVEN).toPlainString();
		int len = result.length();
		// The scaled string ends in a dot and two digits, so more than six characters means at
		// least four characters before the dot. For example, 1234567.125 rounds half-even to
		// "1234567.12" and becomes "1,234,567.12".
		if (len > 6) {
			result = addComma(result.substring(0, len - 3))
					+ result.substring(len - 3, len);
		}
		return result;
	}

	/**
	 * 精确到小数点后几点
	 */
	public static final String getRoundPoint(Object num, int point) {
		// Rounds half-up to point decimals. For example, the string "2.345" with point 2 gives
		// "2.35".
		String result = obj2BigDecimal(num, 0.0d)
				.divide(new BigDecimal(1), point, BigDecimal.ROUND_HALF_UP)
				.toPlainString();
		return result;
	}

	public static BigDecimal obj2BigDecimal(Object obj, double defaultValue) {
		try {
			if (null == obj) {
				return new BigDecimal(defaultValue);
			} else if (obj instanceof BigDecimal) {
				return (BigDecimal) obj;
			} else if (obj instanceof Double) {
				// new BigDecimal(double) keeps the exact binary value, so a Double 0.1 becomes
				// 0.1000000000000000055511151231257827021181583404541015625, unlike the
				// decimal-string path in add.
				return new BigDecimal((Double) obj);
			} else if (obj instanceof Integer) {
				return new BigDecimal((Integer) obj);
			} else if (obj instanceof Long) {
				return new BigDecimal((Long) obj);
			} else if (obj instanceof Float) {
				return new BigDecimal((Float) obj);
				
			} else {
				String objStr = null;
				// A TextView's shown text is parsed like any other string, and blank text falls
				// back to the default.
				if (obj instanceof TextView) {
					objStr = ((TextView) obj).getText().toString();
				} else {
					objStr = String.valueOf(obj);
				}
				if (TextUtils.isEmptyOrOnlyWhiteSpace(objStr)) {
					return new BigDecimal(defaultValue);
				} else {
					return new BigDecimal(objStr.trim());
				}
			}
		} catch (NumberFormatException nfe) {
			// Text that is not a plain decimal number, such as "1,234", also yields the default.
			return new BigDecimal(defaultValue);
		}
	}

	public static double obj2double(Object obj, double defaultValue) {
		return obj2BigDecimal(obj, defaultValue).doubleValue();
	}

	public static float obj2float(Object obj, float defaultValue) {
		return obj2BigDecimal(obj, defaultValue).floatValue();
	}

	public static int obj2int(Object obj, int defaultValue) {
		return obj2BigDecimal(obj, defaultValue).intValue();
	}

	public static long obj2long(Object obj, long defaultValue) {
		return obj2BigDecimal(obj, defaultValue).longValue();
	}

	/**
	 * 两个Double数相加<br>
	 * 
	 * @return Double
	 */
	public static double add(double v1, double v2) {
		// Each operand goes through Double.toString, so the sum is taken on the shortest decimal
		// form of each value.
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.add(b2).doubleValue();
	}

	/**
	 * 两个Double数相减<br>
	 * 
	 * @return Double
	 */
	public static double sub(double v1, double v2) {
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.subtract(b2).doubleValue();
	}

	/**
	 * 两个Double数相乘<br>
	 * 
	 * @return Double
	 */
	public static double mul(double v1, double v2) {
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.multiply(b2).doubleValue();
	}

	/**
	 * 两个Double数相除<br>
	 * 
	 * @param dividend
	 *            被除数
	 * @param divisor
	 *            除数
	 * @param scale
	 *            表示需要精确到小数点以后几位
	 * @return Double
	 */
	public static double div(double dividend, double divisor, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException(
					"The scale must be a positive integer or zero");
		}
		
		// A zero dividend returns 0 before the divisor is looked at. A zero divisor with any other
		// dividend reaches BigDecimal.divide, which throws ArithmeticException.
		if (dividend == 0) {
			return 0;
		}
		
		BigDecimal b1 = new BigDecimal(Double.toString(dividend));
		BigDecimal b2 = new BigDecimal(Double.toString(divisor));
		return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}
	
	/**
	 * 两个Double数相除<br>
	 * 
	 * @param dividend
	 *            被除数
	 * @param divisor
	 *            除数
	 * @param scale
	 *            表示需要精确到小数点以后几位
	 */
	public static double div(String dividend, String divisor, int scale) {
		// 如果被除数为空，则返回0
		if (TextUtils.isEmptyOrOnlyWhiteSpace(dividend)) return 0;
		// Blank inputs return 0 before scale is checked. Text that is not a number throws
		// NumberFormatException from the constructors below. For example, div("10", "3", 2) gives
		// 3.33.
		if (TextUtils.isEmptyOrOnlyWhiteSpace(divisor)) return 0;
		
		if (scale < 0) {
			throw new IllegalArgumentException(
					"The scale must be a positive integer or zero");
		}
		BigDecimal bigDividend = new BigDecimal(dividend);
		BigDecimal bigDivisor = new BigDecimal(divisor);
		// 除数不能为0，如果为0，则返回0
		if (0 == bigDivisor.compareTo(BigDecimal.ZERO)) {
			return 0;
		}
		// 如果被除数为0，则直接返回0
		if (0 == bigDividend.compareTo(BigDecimal.ZERO)) {
			return 0;
		}
		// 保留几位小数，并使用四舍五入
		return bigDividend.divide(bigDivisor, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}
	
	/**
	 * 两个String数字（字符串）相除，并求百分比
	 * 
	 * @param dividend 被除数
	 * @param divisor 除数
	 */
	public static String proportion(String dividend, String divisor) {
		// 如果被除数为空，则给被除数一个初始值，为0
		if (TextUtils.isEmptyOrOnlyWhiteSpace(dividend)) dividend = "0";
		// 如果除数为空，则给除数一个初始值，为0
		if (TextUtils.isEmptyOrOnlyWhiteSpace(divisor)) divisor = "0";
		
		try {
			BigDecimal bigDividend = new BigDecimal(dividend);
			BigDecimal bigDivisor = new BigDecimal(divisor);
			// 除数不能为0，如果为0，则返回0
			if (0 == bigDivisor.compareTo(BigDecimal.ZERO)) {
				return "0";
			}
			// 如果被除数为0，则直接返回0
			if (0 == bigDividend.compareTo(BigDecimal.ZERO)) {
				return "0";
			}
			// 保留4位小数，并使用四舍五入
			BigDecimal bigResult = bigDividend.divide(bigDivisor, 4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal("100")).setScale(2);
			return bigResult.toString();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached when either string fails to parse; the exception is printed and "0" is returned.
		return "0";
	}
	
}
