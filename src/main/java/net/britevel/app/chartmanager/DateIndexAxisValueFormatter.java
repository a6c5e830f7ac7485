/*
 * Turns x-axis positions of an MPAndroidChart chart into labels according to a DateRangeType code
 * fixed at construction. Hour ranges shift the position by the business-hours offset and wrap past
 * 24. Week positions 0 to 6 become weekday names, month positions become day numbers and year
 * positions are zero-based months. The custom and other types look the position up in the label
 * array given to the superclass. The isToDay flag, true by default, affects only the hour ranges
 * and can be toggled after construction.
 */
package net.britevel.app.chartmanager;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import net.britevel.app.constant.DateRangeType;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.Utils;

/**
 * 时间格式化辅助类
 */
public class DateIndexAxisValueFormatter extends IndexAxisValueFormatter {

    /**
     * Holds one DateRangeType code; there is no setter, so a chart that switches range needs a new
     * formatter.
     */
    private int dateType = 0;
    private boolean isToDay = true;

    /**
     * Passes no labels to the superclass, so it suits types whose labels come from the value
     * alone.
     */
    public DateIndexAxisValueFormatter(int dateType) {
        this.dateType = dateType;
    }

    public DateIndexAxisValueFormatter(String[] strings, int dateType) {
        super(strings);
        this.dateType = dateType;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {

        String newValue = "";

        String[] names = this.getValues();

        switch (dateType) {
            case DateRangeType.TYPE_TODAY:
            case DateRangeType.TYPE_YESTERDAY:
                // Worked example: position 20 with an offset of 6 gives 26, which is above 24, so
                // the label is built from 2 and reads 2:00; a sum of exactly 24 stays 24:00.
                if (isToDay) {
                    // 按营业时间偏移小时，超过24点则回绕
                    value += Utils.getBusinessHours();
                    if (value <= 24.0f) {
                        newValue = NumberFormatUtils.getInt(Float.valueOf(value)) + ":00";
                    } else {
                        newValue = NumberFormatUtils.getInt(Float.valueOf(value - 24.0f)) + ":00";
                    }
                } else {
                    // With the flag off, the position is shown as the hour with no shift.
                    newValue = NumberFormatUtils.getInt(value) + ":00";
                }
                break;
            case DateRangeType.TYPE_WEEK:
                // Positions outside 0 to 6 match no case and keep the empty label.
                switch ((int) value) {
                    case 0:
                        newValue = "周一";
                        break;
                    case 1:
                        newValue = "周二";
                        break;
                    case 2:
                        newValue = "周三";
                        break;
                    case 3:
                        newValue = "周四";
                        break;
                    case 4:
                        newValue = "周五";
                        break;
                    case 5:
                        newValue = "周六";
                        break;
                    case 6:
                        newValue = "周日";
                        break;
                }
                break;
            case DateRangeType.TYPE_MONTH:
                newValue = (int) value + "日";
                break;
            case DateRangeType.TYPE_YEAR:
                // Positions are zero-based, so 0 becomes 1月 and 11 becomes 12月.
                newValue = ((int) value + 1) + "月";
                break;
            case DateRangeType.TYPE_CUSTOM_DAY: {
                int i = Math.round(value);
                // Returns an empty label when the rounded index falls outside the labels or
                // differs from the truncated value: 2.6 rounds to 3 but truncates to 2 and gets
                // none, while 2.0 yields names[2].
                if (i < 0 || i >= names.length || i != (int) value) {
                    return "";
                }
                return names[i] + "日";
            }
            case DateRangeType.TYPE_CUSTOM_MONTH: {
                int i = Math.round(value);
                if (i < 0 || i >= names.length || i != (int) value) {
                    return "";
                }
                return names[i] + "月";
            }
            default: {
                int i = Math.round(value);
                if (i < 0 || i >= names.length || i != (int) value) {
                    return "";
                }
                return names[i];
            }
        }

        return newValue;
    }

    public boolean isToDay() {
        return isToDay;
    }

    public void setToDay(boolean toDay) {
        isToDay = toDay;
    }
}
