/*
 * Builds a DatePicker, limits it to the given range, clamps the initial date into that range, and
 * shows it in an AlertDialog that is returned to the caller.
 */
package net.britevel.app.mvp.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期选择对话框：标题、可选范围 [start, end] 和初始日期由调用方给出，点“确定”把所选日期
 * （当天 00:00:00）交给 OnTimeSelectListener。
 */
public class TimeSelectDialog {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    public static AlertDialog show(Context context, String title, Calendar start, Calendar end,
                                   Calendar selected, final OnTimeSelectListener listener) {
        final DatePicker datePicker = new DatePicker(context);
        // A null bound becomes the widest long value, so the clamping below needs no null checks.
        long min = start != null ? start.getTimeInMillis() : Long.MIN_VALUE;
        long max = end != null ? end.getTimeInMillis() : Long.MAX_VALUE;
        if (end != null) {
            datePicker.setMaxDate(max);
        }
        // The minimum is applied only when it is not after the maximum; with an inverted range,
        // only the maximum holds.
        if (start != null && min <= max) {
            datePicker.setMinDate(min);
        }
        // Cloned so that clamping never changes the caller's Calendar.
        Calendar init = (Calendar) (selected != null ? selected : Calendar.getInstance()).clone();
        // For example, a selected date before start opens the picker on the start date.
        if (init.getTimeInMillis() < min) init.setTimeInMillis(min);
        if (init.getTimeInMillis() > max) init.setTimeInMillis(max);
        datePicker.updateDate(init.get(Calendar.YEAR), init.get(Calendar.MONTH), init.get(Calendar.DAY_OF_MONTH));

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(datePicker)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> {
                    if (listener != null) {
                        Calendar picked = Calendar.getInstance();
                        // clear() removes the current time of day, so the listener gets midnight
                        // of the picked date.
                        picked.clear();
                        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                        listener.onTimeSelect(picked.getTime());
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }
}
