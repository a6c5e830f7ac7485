/* Stand-in for the Android-PickerView library (com.bigkoo.pickerview), written for this app: a date
   and time picker with one wheel per shown column (year, month, day, hours, minutes, seconds), kept
   inside the range date; returnData() hands the chosen Date to the OnTimeSelectListener. The wheels
   carry the ids named year, month, day, hour, min, second, so the caller can find them. */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Builds its six wheels from the platform's NumberPicker, unlike the library, which draws its own
 * wheel views, so a wheel here shows each value with its label appended by a formatter.
 */
public class TimePickerView extends BasePickerView {
    private static final String[] WHEEL_IDS = {"year", "month", "day", "hour", "min", "second"};

    private final List<NumberPicker> wheels = new ArrayList<>();
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        Calendar selected = pickerOptions.date != null ? (Calendar) pickerOptions.date.clone() : Calendar.getInstance();
        if (pickerOptions.startDate != null) {
            start = pickerOptions.startDate;
        } else {
            start = Calendar.getInstance();
            start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        if (pickerOptions.endDate != null) {
            end = pickerOptions.endDate;
        } else {
            end = Calendar.getInstance();
            end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        if (selected.before(start)) {
            selected = (Calendar) start.clone();
        } else if (selected.after(end)) {
            selected = (Calendar) end.clone();
        }

        final String[] labels = pickerOptions.labels;
        for (int i = 0; i < 6; i++) {
            final String label = labels != null && i < labels.length && labels[i] != null ? labels[i] : "";
            final boolean twoDigits = i > 0;
            NumberPicker wheel = createWheel();
            wheel.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return (twoDigits ? String.format("%02d", value) : String.valueOf(value)) + label;
                }
            });
            wheels.add(wheel);
        }
        wheel(0).setMinValue(start.get(Calendar.YEAR));
        wheel(0).setMaxValue(end.get(Calendar.YEAR));
        wheel(0).setValue(selected.get(Calendar.YEAR));
        wheel(3).setMinValue(0);
        wheel(3).setMaxValue(23);
        wheel(3).setValue(selected.get(Calendar.HOUR_OF_DAY));
        wheel(4).setMinValue(0);
        wheel(4).setMaxValue(59);
        wheel(4).setValue(selected.get(Calendar.MINUTE));
        wheel(5).setMinValue(0);
        wheel(5).setMaxValue(59);
        wheel(5).setValue(selected.get(Calendar.SECOND));
        updateRanges(selected.get(Calendar.MONTH) + 1, selected.get(Calendar.DAY_OF_MONTH));

        NumberPicker.OnValueChangeListener relink = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateRanges(wheel(1).getValue(), wheel(2).getValue());
            }
        };
        wheel(0).setOnValueChangedListener(relink);
        wheel(1).setOnValueChangedListener(relink);

        initViews(wheels, "timepicker", WHEEL_IDS);
        boolean[] type = pickerOptions.type;
        for (int i = 0; i < 6; i++) {
            boolean shown = type != null && i < type.length && type[i];
            wheel(i).setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    private NumberPicker wheel(int i) {
        return wheels.get(i);
    }

    /** Month and day wheels follow the chosen year and month, inside the range. */
    private void updateRanges(int month, int day) {
        int year = wheel(0).getValue();
        int minMonth = year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
        int maxMonth = year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
        setRange(wheel(1), minMonth, maxMonth, month);
        month = wheel(1).getValue();

        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int minDay = 1;
        int maxDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == start.get(Calendar.YEAR) && month == start.get(Calendar.MONTH) + 1) {
            minDay = start.get(Calendar.DAY_OF_MONTH);
        }
        if (year == end.get(Calendar.YEAR) && month == end.get(Calendar.MONTH) + 1) {
            maxDay = end.get(Calendar.DAY_OF_MONTH);
        }
        setRange(wheel(2), minDay, maxDay, day);
    }

    private static void setRange(NumberPicker wheel, int min, int max, int value) {
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(Math.max(min, Math.min(max, value)));
    }

    /** The date the wheels show (hidden wheels keep the value of the date given to the builder). */
    public Date getTime() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(wheel(0).getValue(), wheel(1).getValue() - 1, wheel(2).getValue(),
                wheel(3).getValue(), wheel(4).getValue(), wheel(5).getValue());
        return c.getTime();
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(getTime(), clickView);
        }
    }
}
