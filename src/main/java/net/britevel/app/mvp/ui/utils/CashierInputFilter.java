/*
 * Restricts an amount field to a non-negative decimal with one point, at most three digits after
 * it, and a value no larger than Integer.MAX_VALUE. Each edit is checked against the current field
 * text. A refused edit returns the replaced span unchanged, so the field stays as it was.
 */
package net.britevel.app.mvp.ui.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CashierInputFilter implements InputFilter {

    /**
     * Matches only runs of digits and points, so minus signs, letters and spaces are refused.
     */
    Pattern mPattern = Pattern.compile("([0-9]|\\.)*");
    private static final String POINTER = ".";
    private static final String ZERO = "0";
    private static final int POINTER_LENGTH = 3;
    private static final int MAX_VALUE = Integer.MAX_VALUE;

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();

        // 验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            // An empty source is a deletion, and returning empty lets it go through.
            return "";
        }

        Matcher matcher = mPattern.matcher(source);

        // 已经存在小数点的情况下，只能输入数字
        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(source.toString())) {  // 只能输入一个小数点
                    return "";
                }
            }

            // 验证小数位精度是否正确
            int pointerLength = dend -  destText.indexOf(POINTER);

            // Counts from the point to the end of the replaced range. For "12.34" with the cursor
            // at the end, 5 - 2 = 3 is not above the limit, so a third decimal is allowed;
            // "12.345" gives 4 and is refused.
            if (pointerLength > POINTER_LENGTH) {
                return dest.subSequence(dstart, dend);
            }

        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(source.toString()) && TextUtils.isEmpty(destText)) { // 首个不能输入小数点
                    return "";
                }

                // Once the field holds just "0", only a point may follow, which keeps out entries
                // such as "05".
                if (!POINTER.equals(source.toString()) && ZERO.equals(destText)) { // 0后面只能输入小数点
                    return "";
                }

            }
        }

        // 验证输入金额的大小
        double sumText = Double.parseDouble(destText + sourceText);
        // The value checked is the old text with the new text appended at its end, whatever the
        // cursor position.
        if (sumText > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }

        return dest.subSequence(dstart, dend) + sourceText;
    }
}
