/*
 * Shows turnover statistics for one shop over a chosen period, as a pie chart and a list whose
 * first four rows open order screens. A date-choice bar sets the period code `timeType`, and for
 * custom ranges the begin and end timestamps. `getOrderList` then asks the presenter for stats,
 * and results come back through the View methods `showOrderPieInfo` and `hideLoading`. The period
 * code is kept in preferences under `DATE_TYPE` and the custom bounds are kept through `TimeUtil`,
 * so `initData` and `onResume` can restore the selection through `changeBtnStatus`. A custom range
 * takes two picker steps, start then end, and `showSelectTime` builds each one.
 */
package net.britevel.app.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import net.britevel.app.R;
import net.britevel.app.chartmanager.PieManager;
import net.britevel.app.di.component.DaggerSummaryOrderComponent;
import net.britevel.app.di.module.SummaryOrderModule;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.mvp.contract.SummaryOrderContract;
import net.britevel.app.mvp.model.entity.TurnoverEntity;
import net.britevel.app.mvp.presenter.SummaryOrderPresenter;
import net.britevel.app.mvp.ui.adapter.TurnoverStatAdapter;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.utils.TimeUtil;
import net.britevel.app.utils.Utils;
import net.britevel.app.v7.order.OrderActivity;
import net.britevel.app.widget.DateChooseView;
import net.britevel.arms.base.BaseActivity;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.utils.PrefUtils;

public class SummaryOrderActivity extends BaseActivity<SummaryOrderPresenter> implements SummaryOrderContract.View {

    /**
     * Preference key for the last period code. `initData` and `onResume` read it; the three-month
     * button and the custom-range confirm write it.
     */
    private static final String DATE_TYPE = "date_type";

    @BindView(R.id.ll_order_money)
    RelativeLayout llOrderMoney;
    @BindView(R.id.ll_order_num)
    RelativeLayout llOrderNum;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.rv_order_type)
    RecyclerView rvOrderType;
    @BindView(R.id.pieChartView)
    PieChart pieChartView;
    @BindView(R.id.txv_order_num_money_title)
    TextView txvOrderNumMoneyTitle;
    @BindView(R.id.vip_money_tv)
    TextView vipMoneyTv;
    @BindView(R.id.vip_money_view)
    View vipMoneyView;
    @BindView(R.id.vip_num_tv)
    TextView vipNumTv;
    @BindView(R.id.vip_num_view)
    View vipNumView;
    @BindView(R.id.txv_select_time)
    TextView txvSelectTime;
    @BindView(R.id.date_choose_view)
    DateChooseView dateChooseView;
    @BindView(R.id.ll_switchover)
    LinearLayout llSwitchover;
    /**
     * Adapter for the stats list. In `initView` its row position picks which screen a tap opens.
     */
    @Inject
    TurnoverStatAdapter turnoverStatAdapter;
    @Inject
    List<TurnoverEntity> turnoverList;

    /**
     * Starts from `UserInfoManager`'s shop id; in `initData` a non-blank `shopId` extra replaces
     * it.
     */
    private String shopId = UserInfoManager.getInstance().getShopId();
    /**
     * Passed unchanged to the order screen opened from row 0.
     */
    private String discountId = "";
    private String discountName = "";


    private TimePickerView pvStartTime;//开始日期
    /**
     * True for day granularity in the custom picker, false for month. It decides whether the day
     * wheel is shown, whether the end limit is 90 days or one year, which date format is used, and
     * whether code 8 or 9 is stored.
     */
    private boolean isSelectedDay = true;

    /**
     * Custom range bounds in epoch milliseconds. They are loaded from `TimeUtil`, replaced by
     * picker choices, and sent with every stats request whatever the period code.
     */
    private long beginTimestamp = 0;
    private long endTimestamp = 0;

    /**
     * Period code sent to the presenter: 1 today, 2 week, 3 month, 4 last three months, 6
     * yesterday, 8 custom by day, 9 custom by month, as set by the handlers below.
     */
    private int timeType = 1;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Passes this activity into the module and injects the presenter, adapter and list;
        // `initData` relies on `turnoverStatAdapter` and `mPresenter` being set.
        DaggerSummaryOrderComponent.builder()
                .appComponent(appComponent)
                .summaryOrderModule(new SummaryOrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initLayout(@Nullable Bundle bundle) {
        return R.layout.activity_summary_order;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        Intent intent = getIntent();
        // Restores the stored period code before the extras are read; `changeBtnStatus` at the end
        // turns it into a button selection and the first load.
        timeType = PrefUtils.getInt(getActivity(), DATE_TYPE, 1);
        if (intent != null) {
            discountId = TextUtils.valueOfNoNull(intent.getStringExtra("id"));
            String temShopId = intent.getStringExtra("shopId");
            // A blank or missing shop extra keeps the default shop id.
            if (!TextUtils.isEmptyOrOnlyWhiteSpace(temShopId)) {
                shopId = temShopId;
            }
            discountName = intent.getStringExtra("discountName");
        }

        // Bounds from an earlier session. `changeBtnStatus` needs them for codes 8 and 9, and
        // `showSelectTime` uses them as its starting point.
        beginTimestamp = TimeUtil.getBeginTimestamp(this);
        endTimestamp = TimeUtil.getEndTimestamp(this);

        // Listeners must be attached before `changeBtnStatus`, because it works by clicking
        // buttons whose handlers set the code and load data.
        initView();
        initListener();

        changeBtnStatus();
    }

    /**
     * 初始化View
     */
    public void initView() {
        rvOrderType.setLayoutManager(new LinearLayoutManager(this));
        rvOrderType.setAdapter(turnoverStatAdapter);

        srlRefresh.setColorSchemeResources(R.color.color_1B88EE);
        // Pull-to-refresh reloads with the current code and bounds.
        srlRefresh.setOnRefreshListener(() -> getOrderList());

        turnoverStatAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = null;
            // Rows are routed by position. Row 0 opens `OrderActivity` with the shop, discount and
            // status extras. Row 1 opens the waimai screen. Rows 2 and 3 open the same screen with
            // page types 2 and 6. Any other row does nothing.
            switch (position) {
                case 0:
                    intent = new Intent(getActivity(), OrderActivity.class);
                    intent.putExtra("shopId", shopId);
                    intent.putExtra("discountName", discountName);
                    intent.putExtra("id", discountId);
                    intent.putExtra("status", "4");
                    break;
                case 1:
                    intent = new Intent(getActivity(), WaimaiOrderActivity.class);
                    break;
                case 2:
                    intent = new Intent(getActivity(), ZiyingWaimaiActivity.class);
                    intent.putExtra("page_type", 2);
                    break;
                case 3:
                    intent = new Intent(getActivity(), ZiyingWaimaiActivity.class);
                    intent.putExtra("page_type", 6);
                    break;
                default:
                    break;
            }
            if (intent != null) {
                launchActivity(intent);
            }
        });

    }

    @OnClick({R.id.ll_order_money, R.id.ll_order_num})
    public void onViewClicked(View view) {
        // `ll_order_money` switches the presenter to tab 1 and `ll_order_num` to tab 2. The tapped
        // label and underline take the accent color, and the other label turns gray with a white
        // underline.
        switch (view.getId()) {
            case R.id.ll_order_money:
                mPresenter.switchTab(1);
                vipMoneyTv.setTextColor(Color.parseColor("#FFB118"));
                vipMoneyView.setBackgroundColor(Color.parseColor("#FFB118"));

                vipNumTv.setTextColor(Color.parseColor("#999999"));
                vipNumView.setBackgroundColor(Color.parseColor("#ffffff"));
                break;
            case R.id.ll_order_num:
                mPresenter.switchTab(2);
                vipNumTv.setTextColor(Color.parseColor("#FFB118"));
                vipNumView.setBackgroundColor(Color.parseColor("#FFB118"));

                vipMoneyTv.setTextColor(Color.parseColor("#999999"));
                vipMoneyView.setBackgroundColor(Color.parseColor("#ffffff"));
                break;
            default:
                break;
        }
    }

    private void initListener() {
        // Each preset handler sets its code, reloads, then writes the range text, so the request
        // carries the new code before the label changes.
        dateChooseView.setTodayOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                timeType = 1;
                getOrderList();
                txvSelectTime.setText(Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD));
            }
        });
        dateChooseView.setWeekOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                timeType = 2;
                getOrderList();
                txvSelectTime.setText(String.format(getString(R.string.text_between_point), Utils.getFirstDayOfWeek(), Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));
            }
        });
        dateChooseView.setMonthOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                timeType = 3;
                getOrderList();
                txvSelectTime.setText(String.format(getString(R.string.text_between_point), Utils.getFirstDayOfMonth(), Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));
            }
        });
        // The year button is relabeled and mapped to code 4; its text runs from
        // `getThreeMonthDate` to today.
        dateChooseView.getButYear().setText("近三月");
        dateChooseView.setYearOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                timeType = 4;
                // Of the preset handlers, only this one stores its code in preferences.
                PrefUtils.setInt(getActivity(), DATE_TYPE, timeType);
                getOrderList();
                txvSelectTime.setText(String.format(getString(R.string.text_between_point), Utils.getThreeMonthDate(Utils.DEFAULT_FORMAT_YYYYMMDD), Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));
            }
        });
        dateChooseView.setYesterdayOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                timeType = 6;
                getOrderList();
                txvSelectTime.setText(Utils.getYesterdayDate(Utils.DEFAULT_FORMAT_YYYYMMDD));
            }
        });

        dateChooseView.setCustomOnClick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                // A custom range begins with the start step; confirming it opens the end step
                // through `showSelectTime(2)`.
                showSelectTime(1);
            }
        });

    }

    /**
     * Builds and shows a date picker. `showTimeType` 1 picks the start and any other value picks
     * the end. The wheel opens on the relevant stored date, and the selectable limits depend on
     * the step and on day or month mode.
     */
    private void showSelectTime(final int showTimeType) {
        Calendar nowCalendar = Calendar.getInstance();

        if (showTimeType == 1) {
            // A zero begin means none is stored, so the wheel stays on the current date.
            if (beginTimestamp != 0) {
                nowCalendar.setTime(new Date(beginTimestamp));
            }
        } else {
            // For the end step, the wheel opens on the begin date if no end is stored, if the end
            // is not after the begin, or if the gap reaches 365 days (1000L*365*24*60*60 =
            // 31,536,000,000 ms, computed in long). Otherwise it opens on the stored end.
            if (endTimestamp == 0 || endTimestamp - beginTimestamp <= 0 || endTimestamp - beginTimestamp >= 1000L * 365 * 24 * 60 * 60) {
                nowCalendar.setTime(new Date(beginTimestamp));
            } else {
                nowCalendar.setTime(new Date(endTimestamp));
            }
        }
        // The midnight copy seeds both limit calendars, which then take the first and last second
        // of that day.
        nowCalendar.set(Calendar.HOUR_OF_DAY, 0);
        nowCalendar.set(Calendar.MINUTE, 0);
        nowCalendar.set(Calendar.SECOND, 0);

        Calendar calendarStart = Calendar.getInstance();
        calendarStart.setTime(nowCalendar.getTime());
        calendarStart.set(Calendar.HOUR_OF_DAY, 0);
        calendarStart.set(Calendar.MINUTE, 0);
        calendarStart.set(Calendar.SECOND, 0);

        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.setTime(nowCalendar.getTime());
        calendarEnd.set(Calendar.HOUR_OF_DAY, 23);
        calendarEnd.set(Calendar.MINUTE, 59);
        calendarEnd.set(Calendar.SECOND, 59);

        if (showTimeType == 1) {
            // The start step allows roughly five years either side of the wheel date, ending on 31
            // December five years ahead.
            calendarStart.add(Calendar.YEAR, -5);
            calendarStart.set(Calendar.MONTH, 1);
            calendarStart.set(Calendar.DAY_OF_YEAR, 1);

            calendarEnd.add(Calendar.YEAR, 5);
            calendarEnd.set(Calendar.MONTH, Calendar.DECEMBER);
            calendarEnd.set(Calendar.DAY_OF_MONTH, 31);
        } else {

            // The end picker's range starts at the chosen start. It ends 90 days later in day
            // mode, or one year later in month mode.
            calendarStart.setTime(new Date(beginTimestamp));
            calendarEnd.setTime(new Date(beginTimestamp));
            if (isSelectedDay) {
                // For example, a begin of 1 March makes 30 May the last selectable end.
                calendarEnd.add(Calendar.DAY_OF_YEAR, 90);
            } else {
                calendarEnd.add(Calendar.YEAR, 1);
            }

            calendarEnd.set(Calendar.HOUR_OF_DAY, 23);
            calendarEnd.set(Calendar.MINUTE, 59);
            calendarEnd.set(Calendar.SECOND, 59);

        }


        // In the start step the callback only records the begin. In the end step it adjusts the
        // end's time fields, writes the range text, stores code 8 or 9 and reloads. Both steps
        // save the bounds through `TimeUtil` and close the picker.
        pvStartTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (showTimeType == 1) {
                    beginTimestamp = date.getTime();
                } else {
                    Calendar newCalendarEnd = Calendar.getInstance();
                    newCalendarEnd.setTime(date);
                    newCalendarEnd.set(Calendar.HOUR, 23);
                    newCalendarEnd.set(Calendar.MINUTE, 59);
                    newCalendarEnd.set(Calendar.SECOND, 59);

                    endTimestamp = newCalendarEnd.getTime().getTime();

                    // These are the same formats `changeBtnStatus` uses, so the text shown after a
                    // restart matches the text shown here.
                    String startTime = new SimpleDateFormat(isSelectedDay ? "yyyy-MM-dd" : "yyyy-MM").format(new Date(beginTimestamp));
                    String endTime = new SimpleDateFormat(isSelectedDay ? "yyyy-MM-dd" : "yyyy-MM").format(new Date(endTimestamp));

                    txvSelectTime.setText(String.format(getString(R.string.text_between_point), startTime, endTime));
                    if (isSelectedDay) {
                        timeType = 8;
                        PrefUtils.setInt(getActivity(), DATE_TYPE, 8);
                    } else {
                        timeType = 9;
                        PrefUtils.setInt(getActivity(), DATE_TYPE, 9);
                    }

                    getOrderList();
                }


                TimeUtil.setBeginTimestamp(getActivity(), beginTimestamp);
                TimeUtil.setEndTimestamp(getActivity(), endTimestamp);
                pvStartTime.dismiss();
            }
        })
                .setLayoutRes(R.layout.layout_picker_date_time_view, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        View llTitle = v.findViewById(R.id.ll_title);
                        llTitle.setOnClickListener(null);

                        final TextView tvTitle = v.findViewById(R.id.tv_title);
                        tvTitle.setText(showTimeType == 1 ? R.string.order_start : R.string.order_end);

                        // 完成按钮
                        final TextView tvOperate = v.findViewById(R.id.tv_finish);
                        tvOperate.setText(showTimeType == 1 ? R.string.order_next : R.string.app_sure);
                        tvOperate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // `returnData` fires the selection callback above, so the bounds
                                // are saved before the end step opens or the custom button is
                                // marked.
                                pvStartTime.returnData();
                                // 显示设置结束时间
                                if (showTimeType == 1) {
                                    showSelectTime(2);
                                } else {
                                    // After the end step only the custom button stays selected,
                                    // the same state `changeBtnStatus` sets for codes 8 and 9.
                                    dateChooseView.getButCustom().setSelected(true);

                                    dateChooseView.getButToday().setSelected(false);
                                    dateChooseView.getButYesterday().setSelected(false);
                                    dateChooseView.getButWeek().setSelected(false);
                                    dateChooseView.getButMonth().setSelected(false);
                                    dateChooseView.getButYear().setSelected(false);

                                    dateChooseView.getButHistory().setSelected(false);
                                }
                            }
                        });

                        // 取消按钮
                        TextView tvCancel = v.findViewById(R.id.iv_cancel);
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvStartTime.dismiss();
                            }
                        });

                        LinearLayout llCondition = v.findViewById(R.id.ll_condition);

                        // The day/month choice is offered only in the start step; the end step
                        // reuses the mode chosen there.
                        if (showTimeType == 1) {
                            llCondition.setVisibility(View.VISIBLE);
                        } else {
                            llCondition.setVisibility(View.GONE);
                        }

                        // 按日/月 选择逻辑
                        final TextView txvSelectDay = v.findViewById(R.id.txv_select_day);

                        final TextView txvSelectMonth = v.findViewById(R.id.txv_select_month);

                        txvSelectDay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Shows or hides the day wheel of the open picker; `isSelectedDay`
                                // also decides the wheel types when the next picker is built.
                                pvStartTime.findViewById(R.id.day).setVisibility(View.VISIBLE);
                                isSelectedDay = true;
                                txvSelectDay.setTextColor(getResources().getColor(R.color.black));
                                txvSelectMonth.setTextColor(getResources().getColor(R.color.color_888888));
                            }
                        });

                        txvSelectMonth.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvStartTime.findViewById(R.id.day).setVisibility(View.GONE);
                                isSelectedDay = false;
                                txvSelectMonth.setTextColor(getResources().getColor(R.color.black));
                                txvSelectDay.setTextColor(getResources().getColor(R.color.color_888888));
                            }
                        });

                        if (isSelectedDay) {
                            txvSelectDay.setTextColor(getResources().getColor(R.color.black));
                            txvSelectMonth.setTextColor(getResources().getColor(R.color.color_888888));
                        } else {
                            // Month mode is persisted as code 9 only when a range is confirmed.
                            txvSelectMonth.setTextColor(getResources().getColor(R.color.black));
                            txvSelectDay.setTextColor(getResources().getColor(R.color.color_888888));
                        }
                    }
                })
                .setContentTextSize(18)//设置滚轮文字大小
                .setDate(nowCalendar)
                .setRangDate(calendarStart, calendarEnd)//起始终止年月日设定
                .setLabel("年", "月", "日", "", "", "")//设置空字符串以隐藏单位提示   hide label
                .setLineSpacingMultiplier(1.5f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .setType(new boolean[]{true, true, isSelectedDay, false, false, false})// 设置显示年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label
                .setTextColorCenter(getResources().getColor(R.color.color_888888))
                .build();

        pvStartTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {

            }
        });
        pvStartTime.show();
    }

    /**
     * Applies `timeType` to the buttons. For 2, 3, 4 and 6, and by default, it performs a click on
     * the matching button; that click runs the handler, which reloads. Any other code falls back
     * to today.
     */
    private void changeBtnStatus() {
        switch (timeType) {
            case 2://本周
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
            case 8:
            case 9:
                // Custom codes have no preset button whose click would reload, so this case
                // restores the stored bounds and mode, writes the text and loads directly.
                dateChooseView.getButCustom().setSelected(true);

                dateChooseView.getButToday().setSelected(false);
                dateChooseView.getButYesterday().setSelected(false);
                dateChooseView.getButWeek().setSelected(false);
                dateChooseView.getButMonth().setSelected(false);
                dateChooseView.getButYear().setSelected(false);

                dateChooseView.getButHistory().setSelected(false);

                beginTimestamp = TimeUtil.getBeginTimestamp(this);
                endTimestamp = TimeUtil.getEndTimestamp(this);

                // Code 8 gives day mode and 9 gives month mode; this flag then picks the date
                // format.
                isSelectedDay = timeType == 8;

                String startTime = new SimpleDateFormat(isSelectedDay ? "yyyy-MM-dd" : "yyyy-MM").format(new Date(beginTimestamp));
                String endTime = new SimpleDateFormat(isSelectedDay ? "yyyy-MM-dd" : "yyyy-MM").format(new Date(endTimestamp));

                txvSelectTime.setText(String.format(getString(R.string.text_between_point), startTime, endTime));
                getOrderList();
                break;
            default:
                Button butToday = dateChooseView.getButToday();
                if (butToday != null) {
                    butToday.performClick();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the stored code differs from the one in use, for example 4 stored while 1 is active,
        // the buttons and data switch to it. For the codes that `changeBtnStatus` handles, the two
        // already match after `initData`, so the first resume does not load again.
        int dateType = PrefUtils.getInt(getActivity(), DATE_TYPE, 1);
        if (timeType != dateType) {
            timeType = dateType;
            changeBtnStatus();
        }
    }

    private void getOrderList() {
        // Every load sends the current code along with the custom bounds and shop id, even for
        // preset periods.
        mPresenter.getTurnoverStat(timeType, beginTimestamp, endTimestamp, shopId);
    }

    @Override
    public void hideLoading() {
        // Stops the pull-to-refresh spinner as well as the base loading indicator.
        srlRefresh.setRefreshing(false);
        super.hideLoading();
    }

    @Override
    public void showOrderPieInfo(String numMoneyTitle, PieData pieData, PieDataSet pieDataSet) {
        // Configures the chart from the data set first, then sets the center text from the title
        // and assigns the data.
        PieManager.initPieChart(pieChartView, pieDataSet);

        pieChartView.setCenterText(PieManager.generateCenterSpannableText(numMoneyTitle, 4));
        pieChartView.setData(pieData);
    }
}
