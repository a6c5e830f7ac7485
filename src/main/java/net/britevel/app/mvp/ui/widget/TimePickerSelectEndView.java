/*
 * Drives a date-range filter. It wires the quick-range buttons of a DateChooseView to a listener
 * and, for a custom range, runs a two-step wheel picker that asks first for a start date and then
 * for an end date. initView builds a fresh TimePickerView on each call, with showTimeType 1 for
 * the start step and 2 for the end step. Confirming the start step stores beginTimestamp and calls
 * initView(2); confirming the end step stores endTimestamp, reports the range and marks the custom
 * button. Both timestamps are written back through TimeUtil and the custom type goes to PrefUtils
 * under "date_type", and every callback reads the shared fields at the moment it fires.
 */
package net.britevel.app.mvp.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import net.britevel.app.R;
import net.britevel.app.utils.TimeUtil;
import net.britevel.app.utils.Utils;
import net.britevel.app.widget.DateChooseView;
import net.britevel.arms.utils.PrefUtils;

public class TimePickerSelectEndView {
    /**
     * Replaced on every initView call. Callbacks reach the current picker through this field
     * rather than a captured local.
     */
    private TimePickerView pvStartTime;

    private Context context;
    private DateChooseView dateChooseView;
    /**
     * Stays false until showTime runs, so the picker built by the constructor is not shown. Once
     * set it stays true, so the end-step picker from initView(2) opens right away.
     */
    private boolean isShow;
    /*是否选择的天数 默认选择的天数*/
    private boolean isSelectedDay = true;
    /**
     * The range kind last reported: 1 today, 2 week, 3 month, 4 year, 6 yesterday, 8 custom by
     * day, 9 custom by month. changBtnStatu replays it.
     */
    private int timeType = 1;
    private long beginTimestamp;
    private long endTimestamp;
    private SelectEndTimeListener listener;

    /**
     * Receives the range type, the stored timestamps and a display label, either from a
     * quick-range button or from a confirmed custom range.
     */
    public interface SelectEndTimeListener {
        void setSelectEndTime(int timeType, long beginTimestamp, long endTimestamp, String labelStr);
    }

    /**
     * Copies the Builder's state and runs initView(1) once, which registers the button callbacks
     * and builds, but does not show, the start picker.
     */
    public TimePickerSelectEndView(Builder b) {
        beginTimestamp = b.beginTimestamp;
        endTimestamp = b.endTimestamp;
        context = b.context;
        listener = b.listener;
        dateChooseView = b.dateChooseView;
        initView(1);
    }

    private void initView(final int showTimeType) {

        // Each quick-range callback sets its timeType and passes the stored begin and end
        // timestamps as they are. Only the type and the label describe the new range, with the
        // label built from Utils date strings through text_between_point.
        dateChooseView.setTodayOnclick(() -> {
                    timeType = 1;
                    listener.setSelectEndTime(timeType, beginTimestamp, endTimestamp, Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD));
                }
        );
        dateChooseView.setWeekOnclick(() -> {
                    timeType = 2;
                    listener.setSelectEndTime(timeType, beginTimestamp, endTimestamp, String.format(context.getResources().getString(R.string.text_between_point),
                            Utils.getFirstDayOfWeek(), Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));
                }
        );
        dateChooseView.setMonthOnclick(() -> {
                    timeType = 3;
                    listener.setSelectEndTime(timeType, beginTimestamp, endTimestamp, String.format(context.getResources().getString(R.string.text_between_point),
                            Utils.getFirstDayOfMonth(), Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));
                }
        );
        dateChooseView.setYearOnclick(() -> {
                    timeType = 4;
                    listener.setSelectEndTime(timeType, beginTimestamp, endTimestamp, String.format(context.getResources().getString(R.string.text_between_point),
                            Utils.getFirstDayOfYear(), Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));
                }
        );
        dateChooseView.setYesterdayOnclick(() -> {
                    timeType = 6;
                    listener.setSelectEndTime(timeType, beginTimestamp, endTimestamp, Utils.getYesterdayDate(Utils.DEFAULT_FORMAT_YYYYMMDD));
                }
        );

        // Custom opens the two-step picker at the start step.
        dateChooseView.setCustomOnClick(() -> showTime());
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        // Start step: the wheel opens at the stored begin, or at the current time when none is
        // stored (zero).
        if (showTimeType == 1) {
            //起始日期
            if (beginTimestamp != 0) {
                selectedDate.setTime(new Date(beginTimestamp));
            }
        } else {
            //结束日期
            if (endTimestamp != 0 && (endTimestamp - beginTimestamp) > 0 && ((endTimestamp - beginTimestamp) < (365L * 24 * 3600 * 1000))) {
                // The stored end is reused only when it lies after begin by less than 365 days
                // (365 × 24 × 3600 × 1000 = 31,536,000,000 ms). For example, a begin of 1 March
                // and an end of 20 March opens at 20 March, while a zero end or one before begin
                // opens at begin.
                selectedDate.setTime(new Date(endTimestamp));
            } else {
                selectedDate.setTime(new Date(beginTimestamp));
            }
        }
        // Clamped to midnight so the start step's range bounds begin at the start of that day.
        selectedDate.set(Calendar.HOUR_OF_DAY, 0);
        selectedDate.set(Calendar.MINUTE, 0);
        selectedDate.set(Calendar.SECOND, 0);
        // startDate and endDate copy the selected day and span it from 00:00:00 to 23:59:59. The
        // branch below then widens them into the picker's allowed range.
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(selectedDate.getTime());
        startDate.set(Calendar.HOUR_OF_DAY, 0);
        startDate.set(Calendar.MINUTE, 0);
        startDate.set(Calendar.SECOND, 0);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(selectedDate.getTime());
        endDate.set(Calendar.HOUR_OF_DAY, 23);
        endDate.set(Calendar.MINUTE, 59);
        endDate.set(Calendar.SECOND, 59);

        // Start step: the lower bound moves five years back to the start of that year, and the
        // upper bound moves to 31 December five years ahead.
        if (showTimeType == 1) {
            startDate.add(Calendar.YEAR, -5);
            startDate.set(Calendar.MONTH, 1);
            startDate.set(Calendar.DAY_OF_YEAR, 1);
            endDate.add(Calendar.YEAR, 5);
            endDate.set(Calendar.MONTH, Calendar.DECEMBER);
            endDate.set(Calendar.DAY_OF_MONTH, 31);
        } else {
            // End step: the range starts at the exact begin time, so no earlier end can be picked.
            // It runs 90 days past begin in day mode or one year in month mode, closing at
            // 23:59:59; for example, a begin of 1 January gives a day-mode limit of 1 April in a
            // non-leap year (31 + 28 + 31 = 90).
            startDate.setTime(new Date(beginTimestamp));
            endDate.setTime(new Date(beginTimestamp));
            if (isSelectedDay) {
                endDate.add(Calendar.DAY_OF_YEAR, 90);
            } else {
                endDate.add(Calendar.YEAR, 1);
            }
            endDate.set(Calendar.HOUR_OF_DAY, 23);
            endDate.set(Calendar.MINUTE, 59);
            endDate.set(Calendar.SECOND, 59);
        }

        // This select callback runs when returnData is called from the finish button. In the start
        // step it only stores beginTimestamp.
        pvStartTime = new TimePickerBuilder(context, (date, v) -> {
            if (showTimeType == 1) {
                beginTimestamp = date.getTime();
            } else {
                // The chosen date's hour, minute and second are overwritten before it becomes
                // endTimestamp, while beginTimestamp keeps the time the picker returned.
                Calendar instance = Calendar.getInstance();
                instance.setTime(date);
                instance.set(Calendar.HOUR, 23);
                instance.set(Calendar.MINUTE, 59);
                instance.set(Calendar.SECOND, 59);
                endTimestamp = instance.getTime().getTime();

                // Day mode formats both dates as yyyy-MM-dd and month mode as yyyy-MM. The format
                // follows isSelectedDay as it stands when the end is confirmed.
                String startDateStr = new SimpleDateFormat(isSelectedDay ? "yyyy-MM-dd" : "yyyy-MM").format(new Date(beginTimestamp));
                String endDateStr = new SimpleDateFormat(isSelectedDay ? "yyyy-MM-dd" : "yyyy-MM").format(new Date(endTimestamp));
                String labelStr = String.format(context.getResources().getString(R.string.text_between_point), startDateStr, endDateStr);
                // Day mode records type 8 and month mode type 9, both in the field and in
                // PrefUtils under "date_type".
                if (isSelectedDay) {
                    timeType = 8;
                    PrefUtils.setInt(context, "date_type", 8);
                } else {
                    timeType = 9;
                    PrefUtils.setInt(context, "date_type", 9);
                }
                listener.setSelectEndTime(timeType, beginTimestamp, endTimestamp, labelStr);
            }
            // Both steps write both timestamps back, so the start step also re-saves the end value
            // still held from before.
            TimeUtil.setBeginTimestamp(context, beginTimestamp);
            TimeUtil.setEndTimestamp(context, endTimestamp);
            pvStartTime.dismiss();
        })
                .setLayoutRes(R.layout.layout_picker_date_time_view, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        v.findViewById(R.id.ll_title).setOnClickListener(null);
                        ((TextView) (v.findViewById(R.id.tv_title))).setText(showTimeType == 1 ? R.string.order_start : R.string.order_end);
                        TextView tvFinish = v.findViewById(R.id.tv_finish);
                        tvFinish.setText(showTimeType == 1 ? R.string.order_next : R.string.app_sure);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData fires the select callback above before the step
                                // switch, so beginTimestamp is already updated when initView(2)
                                // builds the end range from it.
                                pvStartTime.returnData();
                                if (showTimeType == 1) {
                                    //重新选结束时间
                                    initView(2);
                                } else {
                                    //选择结束时间
                                    dateChooseView.getButCustom().setSelected(true);
                                    // After the end is confirmed, only the custom button stays
                                    // selected, whatever quick range was active before.
                                    dateChooseView.getButToday().setSelected(false);
                                    dateChooseView.getButYesterday().setSelected(false);
                                    dateChooseView.getButWeek().setSelected(false);
                                    dateChooseView.getButMonth().setSelected(false);
                                    dateChooseView.getButYear().setSelected(false);
                                    dateChooseView.getButHistory().setSelected(false);
                                }
                            }
                        });
                        ((TextView) (v.findViewById(R.id.iv_cancel))).setOnClickListener((view) -> {
                            pvStartTime.dismiss();
                        });
                        LinearLayout ll_condition = v.findViewById(R.id.ll_condition);
                        // The day or month toggle appears only in the start step, so the mode is
                        // fixed before the end range is computed.
                        if (showTimeType == 1) {
                            ll_condition.setVisibility(View.VISIBLE);
                        } else {
                            ll_condition.setVisibility(View.GONE);
                        }
                        TextView txv_select_day = v.findViewById(R.id.txv_select_day);
                        TextView txv_select_month = v.findViewById(R.id.txv_select_month);
                        // The day and month taps flip isSelectedDay and the day wheel's visibility
                        // in the current picker. The end-step picker is built from that flag,
                        // which decides its range, its label format and whether it has a day
                        // column.
                        txv_select_day.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvStartTime.findViewById(R.id.day).setVisibility(View.VISIBLE);
                                isSelectedDay = true;
                                txv_select_day.setTextColor(context.getResources().getColor(R.color.black));
                                txv_select_month.setTextColor(context.getResources().getColor(R.color.color_888888));
                            }
                        });
                        txv_select_month.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvStartTime.findViewById(R.id.day).setVisibility(View.GONE);
                                isSelectedDay = false;
                                txv_select_month.setTextColor(context.getResources().getColor(R.color.black));
                                txv_select_day.setTextColor(context.getResources().getColor(R.color.color_888888));
                            }
                        });
                        // When the picker is rebuilt, the last mode is reapplied. The type is set
                        // only when the end is confirmed.
                        if (isSelectedDay) {
                            txv_select_day.setTextColor(context.getResources().getColor(R.color.black));
                            txv_select_month.setTextColor(context.getResources().getColor(R.color.color_888888));
                        } else {
                            txv_select_month.setTextColor(context.getResources().getColor(R.color.black));
                            txv_select_day.setTextColor(context.getResources().getColor(R.color.color_888888));
                        }
                    }
                })
                .setContentTextSize(18)//设置滚轮文字大小
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "", "", "")
                .setLineSpacingMultiplier(1.5f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .setType(new boolean[]{true, true, isSelectedDay, false, false, false})
                .isCenterLabel(false)
                .setTextColorCenter(context.getResources().getColor(R.color.color_888888))
                .build();
        pvStartTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object object) {
            }
        });
        // The picker is shown only after showTime has run, and the isShowing check avoids calling
        // show on one that is already up.
        if (isShow) {
            // 弹出选择器
            if (!pvStartTime.isShowing()) {
                pvStartTime.show();
            }
        }

    }

    public int getTimeType() {
        return timeType;
    }

    /**
     * Sets the type that changBtnStatu will replay, without reporting anything by itself.
     */
    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    /**
     * Restarts at the start step with a new picker and sets isShow, which stays true for the end
     * step as well.
     */
    public void showTime() {
        isShow = true;
        initView(1);
    }

    /**
     * Replays timeType on the DateChooseView. Types 2, 3, 4 and 6 click their button when it
     * exists, and 8 and 9 reselect the custom button and report the stored range again. Any other
     * value, including 1, clicks today.
     */
    public void changBtnStatu() {
        switch (timeType) {
            case 2:
                Button butWeek = dateChooseView.getButWeek();
                if (butWeek != null) {
                    butWeek.performClick();
                }
                break;
            case 3:
                Button butMonth = dateChooseView.getButMonth();
                if (butMonth != null) {
                    butMonth.performClick();
                }
                break;
            case 4:
                Button butYear = dateChooseView.getButYear();
                if (butYear != null) {
                    butYear.performClick();
                }
                break;
            case 6:
                Button butYesterday = dateChooseView.getButYesterday();
                if (butYesterday != null) {
                    butYesterday.performClick();
                }
                break;
            // The label is rebuilt from the stored timestamps, and timeType is taken again from
            // isSelectedDay. With its default of true, a stored 9 is reported as 8.
            case 8:
            case 9:
                dateChooseView.getButCustom().setSelected(true);
                dateChooseView.getButToday().setSelected(false);
                dateChooseView.getButYesterday().setSelected(false);
                dateChooseView.getButWeek().setSelected(false);
                dateChooseView.getButMonth().setSelected(false);
                dateChooseView.getButYear().setSelected(false);
                dateChooseView.getButHistory().setSelected(false);
                String startDateStr = new SimpleDateFormat(isSelectedDay ? "yyyy-MM-dd" : "yyyy-MM").format(new Date(beginTimestamp));
                String endDateStr = new SimpleDateFormat(isSelectedDay ? "yyyy-MM-dd" : "yyyy-MM").format(new Date(endTimestamp));
                String labelStr = String.format(context.getResources().getString(R.string.text_between_point), startDateStr, endDateStr);
                if (isSelectedDay) {
                    timeType = 8;
                    PrefUtils.setInt(context, "date_type", 8);
                } else {
                    timeType = 9;
                    PrefUtils.setInt(context, "date_type", 9);
                }
                listener.setSelectEndTime(timeType, beginTimestamp, endTimestamp, labelStr);
                break;
            default:
                Button butToday = dateChooseView.getButToday();
                if (butToday != null) {
                    butToday.performClick();
                }
                break;
        }
    }

    public DateChooseView getDateChooseView() {
        return dateChooseView;
    }


    /**
     * Collects the context, the DateChooseView and the listener. Begin and end start from the
     * values TimeUtil last stored, and the setters override them before build.
     */
    public static class Builder {
        private Context context;
        private DateChooseView dateChooseView;
        long beginTimestamp = 0;
        long endTimestamp = 0;
        private SelectEndTimeListener listener;

        public Builder(Context context, DateChooseView dateChooseView) {
            this.context = context;
            this.dateChooseView = dateChooseView;
            // Reading from TimeUtil here means a new picker resumes from the range that the last
            // confirmed picker saved.
            beginTimestamp = TimeUtil.getBeginTimestamp(context);
            endTimestamp = TimeUtil.getEndTimestamp(context);

        }

        public long getBeginTimestamp() {
            return beginTimestamp;
        }

        public Builder setBeginTimestamp(long beginTimestamp) {
            this.beginTimestamp = beginTimestamp;
            return this;
        }

        public long getEndTimestamp() {
            return endTimestamp;
        }

        public Builder setEndTimestamp(long endTimestamp) {
            this.endTimestamp = endTimestamp;
            return this;
        }

        public SelectEndTimeListener getListener() {
            return listener;
        }

        /**
         * Quick-range taps and a confirmed end step call this listener directly, so set it before
         * build.
         */
        public Builder setListener(SelectEndTimeListener listener) {
            this.listener = listener;
            return this;
        }

        public TimePickerSelectEndView build() {
            return new TimePickerSelectEndView(this);
        }

    }
}
