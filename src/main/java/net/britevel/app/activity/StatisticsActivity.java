/*
 * Shows a pie chart and a list of statistics broken down by area, by person or by payment method,
 * for a date range picked from preset buttons or a two-step custom picker. Each range change sets
 * timeType and calls getData, which requests one endpoint. The response is parsed into
 * StatisticsManager's static state, and updateUI then copies it into the statisticses list shared
 * with the adapter. From there generateData rebuilds the chart. The stored "date_type" preference
 * and the TimeUtil timestamps carry the chosen range between screens and are restored through
 * changeBtnStatus. The two tabs switch between order count and amount without refetching.
 */
package net.britevel.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.britevel.app.R;
import net.britevel.app.adapter.StatisticsAreaAdapter;
import net.britevel.app.base.BaseActivity;
import net.britevel.app.chartmanager.PieManager;
import net.britevel.app.constant.StringConstant;
import net.britevel.app.entiy.Statistics;
import net.britevel.app.http.HttpCallBack;
import net.britevel.app.manager.StatisticsManager;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.mvp.ui.widget.TitleView;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TimeUtil;
import net.britevel.app.utils.Utils;
import net.britevel.app.widget.DateChooseView;
import net.britevel.app.widget.NoScrollLinearManager;
import net.britevel.arms.utils.PrefUtils;

import org.json.JSONObject;

/**
 * Implements View.OnClickListener only for the two count/amount tabs, which initView registers
 * with this activity.
 */
public class StatisticsActivity extends BaseActivity implements View.OnClickListener {
    private StatisticsAreaAdapter statisticsAreaAdapter;
    private TitleView tvStatisticsTitle;
    /**
     * The adapter receives this exact list at construction, so updateUI clears and refills it in
     * place rather than assigning a new list.
     */
    private ArrayList<Statistics> statisticses = new ArrayList<>();
    private TextView txvArea;
    private TextView txvNumber;
    private DateChooseView dateChooseView;
    private TextView txvSelectTime;
    private LinearLayout llSwitchover;
    private ScrollView contentLayout;
    private LinearLayout nodataView;

    private PieChart pieChartView;
    /**
     * The first and second lines of the chart's center text: a label, then the formatted total;
     * generateData joins them with a newline.
     */
    private String chartext = "";
    private String chartext2 = "";
    private RecyclerView mRecyclerview;
    /**
     * getData forces this to 2 for brand accounts, which also switches the chart to amounts and
     * disables list item clicks.
     */
    private int whereType = 0;//0  区域统计  ；1 人员统计   ；2  支付统计
    private RelativeLayout llOrderNum;
    private TextView vipNumTv;
    private View vipNumView;
    private RelativeLayout llOrderMoney;
    private TextView vipMoneyTv;
    private View vipMoneyView;


    /**
     * Holds whichever picker is currently open; the start step and the end step each build a new
     * one into this field.
     */
    private TimePickerView pvStartTime;
    private int timeType = 1; //1表示今天 2表示本周 3表示本月 4表示今年 6表示昨天 8表示自定义按日 9表示自定义按月
    private int showType = 1;//1表示按单量  2表示按营业额

    /**
     * True for day mode, false for month mode; it decides the label format, the end picker's
     * limit, whether the day wheel is shown and whether 8 or 9 is stored.
     */
    private boolean isSelectedDay = true;

    /**
     * Millisecond timestamps of the selected range, loaded from and saved back to TimeUtil;
     * getData sends them to the server divided by 1000, as seconds.
     */
    private long beginTimestamp = 0;
    private long endTimestamp = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);

        // The caller picks the statistics kind through the "type" extra; without it the screen
        // defaults to area statistics.
        Intent intent = getIntent();
        if (intent != null) {
            whereType = intent.getIntExtra("type", 0);
        }

        // Must run before changeBtnStatus, because the date button callbacks that changeBtnStatus
        // triggers are registered here.
        initView();

        // The restored type decides which branch changeBtnStatus takes; an unset preference gives
        // 1, which falls into the default branch.
        timeType = PrefUtils.getInt(getActivity(), "date_type", 1);
        beginTimestamp = TimeUtil.getBeginTimestamp(this);
        endTimestamp = TimeUtil.getEndTimestamp(this);
        changeBtnStatus();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // onCreate has already applied the stored type, so the first onResume returns early and no
        // second request is made; a refetch only happens when another screen changed "date_type".
        int type = PrefUtils.getInt(getActivity(), "date_type", 1);
        if (timeType == type) {
            return;
        }
        timeType = type;

        changeBtnStatus();
    }

    /**
     * This restores the stored date type by clicking the matching preset button, which sets
     * timeType, fetches data and updates the label. Only 2, 3, 4, 6, 8 and 9 have their own case.
     * Everything else goes through default and selects today.
     */
    private void changeBtnStatus() {
        switch (timeType) {
            default:
                Button todayBtn = dateChooseView.getButToday();
                if (todayBtn != null) {
                    todayBtn.performClick();
                }
                break;
            case 2:
                Button weekBtn = dateChooseView.getButWeek();
                if (weekBtn != null) {
                    weekBtn.performClick();
                }
                break;
            case 3:
                Button monthBtn = dateChooseView.getButMonth();
                if (monthBtn != null) {
                    monthBtn.performClick();
                }
                break;
            case 4:
                Button yearBtn = dateChooseView.getButYear();
                if (yearBtn != null) {
                    yearBtn.performClick();
                }
                break;
            case 6:
                Button yesterdayBtn = dateChooseView.getButYesterday();
                if (yesterdayBtn != null) {
                    yesterdayBtn.performClick();
                }
                break;
            case 8:
            case 9:
                // The selection is set by hand instead of clicking Custom, because the Custom
                // handler registered in initView opens the picker.
                dateChooseView.getButCustom().setSelected(true);
                dateChooseView.getButToday().setSelected(false);
                dateChooseView.getButYesterday().setSelected(false);
                dateChooseView.getButWeek().setSelected(false);
                dateChooseView.getButMonth().setSelected(false);
                dateChooseView.getButYear().setSelected(false);
                dateChooseView.getButHistory().setSelected(false);

                // Custom ranges are not recomputed from today's date; the saved begin and end are
                // reused as they are.
                beginTimestamp = TimeUtil.getBeginTimestamp(this);
                endTimestamp = TimeUtil.getEndTimestamp(this);

                // Type 8 is a custom range by day and 9 a custom range by month, so the label and
                // later pickers follow the saved mode.
                isSelectedDay = timeType == 8;

                String beginDate = "";
                String endDate = "";
                if (isSelectedDay) {
                    beginDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(beginTimestamp));
                    endDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(endTimestamp));
                } else {
                    beginDate = new SimpleDateFormat("yyyy-MM").format(new Date(beginTimestamp));
                    endDate = new SimpleDateFormat("yyyy-MM").format(new Date(endTimestamp));
                }
                // For example, in month mode a range inside one month shows the same year-month on
                // both sides of the text_between_point format.
                txvSelectTime.setText(String.format(getString(R.string.text_between_point), beginDate, endDate));

                getData(timeType);
                break;
        }
    }

    /**
     * 初始化View
     */
    private void initView() {
        // Starts with today's date; the preset or custom handler run from changeBtnStatus replaces
        // it.
        txvSelectTime = (TextView) findViewById(R.id.txv_select_time);
        txvSelectTime.setText(Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD));
        llSwitchover = (LinearLayout) findViewById(R.id.ll_switchover);
        contentLayout = (ScrollView) findViewById(R.id.contentLayout);
        tvStatisticsTitle = (TitleView) findViewById(R.id.tv_statistics_title);
        dateChooseView = (DateChooseView) findViewById(R.id.statistics_datachooseview);
        pieChartView = (PieChart) findViewById(R.id.statistics_pieChartView);
        mRecyclerview = (RecyclerView) findViewById(R.id.statistics_recyclerview);
        txvArea = (TextView) findViewById(R.id.statistics_area);
        txvNumber = (TextView) findViewById(R.id.statistics_num);
        nodataView = (LinearLayout) findViewById(R.id.include_nodata);

        // The list sits inside the contentLayout ScrollView, so its own scrolling is turned off
        // and the outer view scrolls everything.
        NoScrollLinearManager manager = new NoScrollLinearManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(manager);
        mRecyclerview.setNestedScrollingEnabled(false);
        statisticsAreaAdapter = new StatisticsAreaAdapter(statisticses);
        mRecyclerview.setAdapter(statisticsAreaAdapter);

        statisticsAreaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Person rows open DiningDetailActivity with the whole Statistics object, and area
                // rows open RegionDetailActivity with the id and name as strings. Payment rows
                // have no detail screen.
                Statistics statics = (Statistics) adapter.getData().get(position);
                if (whereType == 1) {
                    Intent intent = new Intent(StatisticsActivity.this, DiningDetailActivity.class);
                    intent.putExtra(StringConstant.SELECT_STATISTICS, statics);
                    intent.putExtra("showType", showType);
                    startActivity(intent);

                } else if (whereType == 0) {
                    Intent intent = new Intent(StatisticsActivity.this, RegionDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("areaId", statics.getAreaId() + "");
                    bundle.putString("areaName", statics.getAreaName() + "");
                    intent.putExtras(bundle);
                    // The detail screen opens in whichever mode, count or amount, is currently
                    // selected on the tabs.
                    intent.putExtra("showType", showType);
                    startActivity(intent);
                }
            }
        });


        // Sets the title, the column headers and the chart's center text for the statistics kind;
        // payment statistics hide the count/amount tabs.
        if (whereType == 0) {
            tvStatisticsTitle.setToobarTitle(getString(R.string.statistics_area));
            txvArea.setText(getString(R.string.statistics_area_tv));
            txvNumber.setText(getString(R.string.turnover_ordernum));
            chartext = getString(R.string.statistics_personnum_tv);
            // StatisticsManager totals are static, so until the first response this shows whatever
            // an earlier request left there; updateUI replaces it.
            chartext2 = Math.round(StatisticsManager.total) + "";
            llSwitchover.setVisibility(View.VISIBLE);

        } else if (whereType == 1) {
            tvStatisticsTitle.setToobarTitle(getString(R.string.statistics_person));
            txvArea.setText(getString(R.string.statistics_person_tv));
            txvNumber.setText(getString(R.string.turnover_ordernum));
            chartext = getString(R.string.statistics_personnum_tv);
            chartext2 = Math.round(StatisticsManager.total_ordernum) + "";
            llSwitchover.setVisibility(View.VISIBLE);

        } else if (whereType == 2) {
            tvStatisticsTitle.setToobarTitle(getString(R.string.statistics_pay));
            txvArea.setText(getString(R.string.statistics_pay_tv));
            txvNumber.setText(getString(R.string.statistics_paynum_tv));
            chartext = getString(R.string.statistics_all_pay);
            chartext2 = CommonUtil.DecimalFormat(StatisticsManager.total);
            llSwitchover.setVisibility(View.GONE);
        }

        // Each preset handler follows the same order: set timeType, request data, then write the
        // range label. None of them writes "date_type".
        dateChooseView.setTodayOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                timeType = 1;
                getData(timeType);

                txvSelectTime.setText(Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD));
            }
        });
        dateChooseView.setWeekOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                timeType = 2;
                getData(timeType);

                txvSelectTime.setText(String.format(getString(R.string.text_between_point), Utils.getFirstDayOfWeek(), Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));
            }
        });
        dateChooseView.setMonthOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                timeType = 3;
                getData(timeType);

                txvSelectTime.setText(String.format(getString(R.string.text_between_point), Utils.getFirstDayOfMonth(), Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));
            }
        });
        dateChooseView.setYearOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                timeType = 4;
                getData(timeType);

                txvSelectTime.setText(String.format(getString(R.string.text_between_point), Utils.getFirstDayOfYear(), Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));
            }
        });
        dateChooseView.setYesterdayOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                timeType = 6;
                getData(timeType);

                txvSelectTime.setText(Utils.getYesterdayDate(Utils.DEFAULT_FORMAT_YYYYMMDD));
            }
        });
        // Custom opens the start-date picker; the end picker and the data request only follow
        // after the start is confirmed.
        dateChooseView.setCustomOnClick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                showSelectTime(1);
            }
        });
        llOrderNum = (RelativeLayout) findViewById(R.id.ll_order_num);
        vipNumTv = (TextView) findViewById(R.id.vip_num_tv);
        vipNumView = (View) findViewById(R.id.vip_num_view);
        llOrderMoney = (RelativeLayout) findViewById(R.id.ll_order_money);
        vipMoneyTv = (TextView) findViewById(R.id.vip_money_tv);
        vipMoneyView = (View) findViewById(R.id.vip_money_view);
        // Both tabs route to this activity's onClick, which tells them apart by view id.
        llOrderNum.setOnClickListener(this);
        llOrderMoney.setOnClickListener(this);
    }

    /**
     * 获取网络数据
     */
    private void getData(int dateType) {
        String url = "";
        // Brand accounts always use the brand payment endpoint, whatever kind the caller asked
        // for.
        if (UserInfoManager.checkIsBrand(this)) {
            url = "/Api/Turnover/getBrandPayStat";
            whereType = 2;
        } else {
            if (whereType == 0) {
                url = "Api/Turnover/getAreaStatistic";
            } else if (whereType == 1) {
                url = "Api/Turnover/getPersonStatistic";
            } else if (whereType == 2) {
                url = "Api/Turnover/getPayStatistic";
            }
        }

        // Parameters sent: the date type, begin and end in seconds, and either the stored brand_id
        // (brand accounts) or the current shop id. back() parses the response into
        // StatisticsManager and updateUI() then reads it.
        CommonUtil.makeThreadGetForUI(new HttpCallBack() {
            @Override
            public void back(JSONObject object, String httpResponse) {
                // On a null response StatisticsManager is not touched here, so updateUI redraws
                // from whatever it already held.
                if (object != null) {
                    if (whereType == 0) {
                        StatisticsManager.setAreas(object, whereType);
                    } else if (whereType == 1) {
                        StatisticsManager.setPerson(object, whereType);
                    } else if (whereType == 2) {
                        StatisticsManager.setPay(object, whereType);
                    }
                }
            }

            @Override
            public void updateUI(int responseCode, String result) {
                // Refilled in place because the adapter holds a reference to this list.
                statisticses.clear();
                statisticses.addAll(StatisticsManager.getStatisticses());

                // A total of exactly zero is treated as no data, and the whole content area is
                // swapped for the empty view.
                if (StatisticsManager.total == 0) {
                    nodataView.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);
                } else {
                    contentLayout.setVisibility(View.VISIBLE);
                    nodataView.setVisibility(View.GONE);
                }

                // Reads the mode from the adapter; onClick sets the adapter and the field
                // together, so the two agree.
                int showType = statisticsAreaAdapter.getShowType();
                if (whereType == 0) {
                    // Count mode shows the total order count as an integer and amount mode shows
                    // the total as a price. Payment statistics always show the price.
                    chartext2 = showType == 1 ? NumberFormatUtils.getInt(StatisticsManager.total_ordernum) : NumberFormatUtils.getPrice(StatisticsManager.total);
                } else if (whereType == 1) {
                    chartext2 = showType == 1 ? NumberFormatUtils.getInt(StatisticsManager.total_ordernum) : NumberFormatUtils.getPrice(StatisticsManager.total);
                } else if (whereType == 2) {
                    chartext2 = NumberFormatUtils.getPrice(StatisticsManager.total);
                }
                // generateData runs after the list refresh, so it uses the rows just copied in.
                statisticsAreaAdapter.notifyDataSetChanged();

                generateData();
            }
        }, true, this, false, url, "type=" + dateType, "begin=" + beginTimestamp / 1000, "end=" + endTimestamp / 1000, "shopId=" + (UserInfoManager.checkIsBrand(this) ? PrefUtils.getString(getActivity(), "brand_id") : UserInfoManager.getInstance().getShopId()));

    }

    /**
     * 生成饼状图数据
     */
    private void generateData() {
        // Rows whose share is zero or below are left out of the chart, though the list below still
        // shows them.
        ArrayList<Statistics> newStatistices = new ArrayList<>();

        //去除0
        for (Statistics sta : statisticses) {
            if (sta.getPer() > 0) {
                newStatistices.add(sta);
            }
        }

        // The colors and entries lists are filled in the same loop, so index i in one matches
        // index i in the other.
        int cnt = newStatistices.size();

        ArrayList<Integer> colors = new ArrayList<>();
        List<PieEntry> entries = new ArrayList<>();

        for (int i = 0; i < cnt; i++) {
            colors.add(newStatistices.get(i).getColor());

            switch (whereType) {
                case 0:
                    // In count mode a slice is sized by the row's order count, otherwise by its
                    // consume amount cast to float.
                    entries.add(new PieEntry(1 == showType ? newStatistices.get(i).getOrderNum() : (float) (newStatistices.get(i).getConsume())));
                    break;
                case 1:
                    entries.add(new PieEntry(1 == showType ? newStatistices.get(i).getOrderNum() : (float) (newStatistices.get(i).getConsume())));
                    break;
                case 2:
                    // Payment slices are always sized by amount, because the tabs are hidden for
                    // this kind.
                    entries.add(new PieEntry((float) (newStatistices.get(i).getConsume())));
                    break;
                default:
                    break;
            }
        }

        // The data set's label is the chart's first center-text line.
        PieDataSet dataSet = new PieDataSet(entries, chartext);


        // The per-row colors are applied to the data set right after this setup call and before
        // the PieData is built.
        PieManager.initPieChart(pieChartView, dataSet);

        //  设置颜色
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // Slice values are drawn with a percent formatter in small white text.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(10f);
        data.setValueTextColor(Color.WHITE);

        // The length of the first line is passed along so the helper knows where the label ends
        // and the total begins. For example, "实收总额" has length 4.
        String cenText = chartext + "\n" + chartext2;

        //填充文本内容
        pieChartView.setCenterText(PieManager.generateCenterSpannableText(cenText, chartext.length()));
        // Setting new data replaces the previous chart contents, so each call redraws from
        // scratch.
        pieChartView.setData(data);
    }

    @Override
    public void onClick(View view) {
        // Each tab highlights itself, sets showType, rewrites the header and center text, and
        // redraws from the rows already loaded. No request is made.
        switch (view.getId()) {
            case R.id.ll_order_num:
                vipNumTv.setTextColor(getResources().getColor(R.color.color_FFB118));
                vipNumView.setBackgroundResource(R.color.color_FFB118);
                vipMoneyTv.setTextColor(getResources().getColor(R.color.color_999999));
                vipMoneyView.setBackgroundResource(R.color.white);
                // The field is set before generateData, which reads it to choose order count or
                // amount for each slice.
                showType = 1;
                if (whereType == 0) {
                    chartext = getString(R.string.statistics_personnum_tv);
                    chartext2 = 1 == showType ? Math.round(StatisticsManager.total_ordernum) + "" : CommonUtil.DecimalFormat(StatisticsManager.total);
                    txvNumber.setText(getString(R.string.turnover_ordernum));
                } else if (whereType == 1) {
                    chartext = getString(R.string.statistics_personnum_tv);
                    chartext2 = 1 == showType ? Math.round(StatisticsManager.total_ordernum) + "" : CommonUtil.DecimalFormat(StatisticsManager.total);
                    txvNumber.setText(getString(R.string.turnover_ordernum));
                } else if (whereType == 2) {
                    chartext = getString(R.string.statistics_all_pay);
                    chartext2 = CommonUtil.DecimalFormat(StatisticsManager.total);
                    txvNumber.setText(getString(R.string.statistics_paynum_tv));
                }
                // Rebuilds only the chart from the current statisticses; the adapter is then told
                // the mode so the rows show the matching column.
                generateData();
                statisticsAreaAdapter.setShowType(1);
                statisticsAreaAdapter.notifyDataSetChanged();
                break;
            case R.id.ll_order_money:
                vipMoneyTv.setTextColor(getResources().getColor(R.color.color_FFB118));
                vipMoneyView.setBackgroundResource(R.color.color_FFB118);
                vipNumTv.setTextColor(getResources().getColor(R.color.color_999999));
                vipNumView.setBackgroundResource(R.color.white);
                // Amount mode uses fixed headers for area and person statistics, while payment
                // keeps its usual text.
                showType = 2;
                if (whereType == 0) {
                    chartext = "实收总额";
                    chartext2 = 1 == showType ? Math.round(StatisticsManager.total_ordernum) + "" : CommonUtil.DecimalFormat(StatisticsManager.total);
                    txvNumber.setText("实收金额");
                } else if (whereType == 1) {
                    chartext = "实收总额";
                    chartext2 = 1 == showType ? Math.round(StatisticsManager.total_ordernum) + "" : CommonUtil.DecimalFormat(StatisticsManager.total);
                    txvNumber.setText("实收金额");
                } else if (whereType == 2) {
                    chartext = getString(R.string.statistics_all_pay);
                    chartext2 = CommonUtil.DecimalFormat(StatisticsManager.total);
                    txvNumber.setText(getString(R.string.statistics_paynum_tv));
                }
                // Same order as the count tab: chart first, then the adapter mode and a list
                // refresh.
                generateData();
                statisticsAreaAdapter.setShowType(2);
                statisticsAreaAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * 选择起始、结束日期
     */
    private void showSelectTime(final int showTimeType) {
        // showTimeType 1 is the start step and 2 the end step. The wheel starts at the current
        // begin, or at now when begin is still 0.
        Calendar selectedCalendar = Calendar.getInstance();
        // In the end step the wheel opens on the saved end when it lies after begin by less than
        // 365 days (31536000000 ms). For example, with a 10-day gap it opens on end, and with a
        // negative gap it opens on begin.
        if (showTimeType == 1) {
            if (beginTimestamp != 0) {
                selectedCalendar.setTime(new Date(beginTimestamp));
            }
        } else {
            // 时间戳为毫秒，区间不超过一年时定位到结束日期
            if ((endTimestamp != 0) && ((endTimestamp - beginTimestamp > 0) && (endTimestamp - beginTimestamp < 31536000000L))) {
                selectedCalendar.setTime(new Date(endTimestamp));
            } else {
                selectedCalendar.setTime(new Date(beginTimestamp));
            }
        }
        // The wheels work in whole days, so the preselected moment is moved to midnight.
        selectedCalendar.set(Calendar.HOUR_OF_DAY, 0);
        selectedCalendar.set(Calendar.MINUTE, 0);
        selectedCalendar.set(Calendar.SECOND, 0);
        // Both bounds start from the preselected day; the branch below then widens them for the
        // start step or limits them for the end step.
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(selectedCalendar.getTime());
        startCalendar.set(Calendar.HOUR_OF_DAY, 00);
        startCalendar.set(Calendar.MINUTE, 00);
        startCalendar.set(Calendar.SECOND, 00);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(selectedCalendar.getTime());
        endCalendar.set(Calendar.HOUR_OF_DAY, 23);
        endCalendar.set(Calendar.MINUTE, 59);
        endCalendar.set(Calendar.SECOND, 59);
        if (showTimeType == 1) {
            // The start step allows any day from January 1 five years before the preselected year
            // to December 31 five years after it. Setting DAY_OF_YEAR last is what moves the lower
            // bound to January 1.
            startCalendar.add(Calendar.YEAR, -5);
            startCalendar.set(Calendar.MONTH, 1);
            startCalendar.set(Calendar.DAY_OF_YEAR, 1);

            endCalendar.add(Calendar.YEAR, 5);
            endCalendar.set(Calendar.MONTH, Calendar.DECEMBER);
            endCalendar.set(Calendar.DAY_OF_MONTH, 31);
        } else {
            // The end date can be no earlier than the start date. It can be at most 90 days
            // later in day mode, or one year later in month mode.
            startCalendar.setTime(new Date(beginTimestamp));
            endCalendar.setTime(new Date(beginTimestamp));
            // The lower bound is begin itself, so an end earlier than the chosen start cannot be
            // picked.
            if (isSelectedDay) {
                endCalendar.add(Calendar.DAY_OF_YEAR, 90);
            } else {
                endCalendar.add(Calendar.YEAR, 1);
            }
            // The upper bound is stretched to the end of its day so that the last allowed day can
            // still be selected.
            endCalendar.set(Calendar.HOUR_OF_DAY, 23);
            endCalendar.set(Calendar.MINUTE, 59);
            endCalendar.set(Calendar.SECOND, 59);
        }

        //时间选择器
        pvStartTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            // returnData in the finish button's handler delivers the chosen date here; the start
            // step only stores begin, while the end step completes the range and requests data.
            @Override
            public void onTimeSelect(Date date, View v) {
                if (showTimeType == 1) {
                    beginTimestamp = date.getTime();
                } else {
                    // The end is pushed to 23:59:59 of the chosen day, so the range includes that
                    // whole day.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    calendar.set(Calendar.HOUR, 23);
                    calendar.set(Calendar.MINUTE, 59);
                    calendar.set(Calendar.SECOND, 59);
                    endTimestamp = calendar.getTime().getTime();

                    // The label is built after the end is known, in day or month format depending
                    // on the mode chosen during the start step.
                    String beginDate = "";
                    String endDate = "";
                    if (isSelectedDay) {
                        beginDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(beginTimestamp));
                        endDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(endTimestamp));
                    } else {
                        beginDate = new SimpleDateFormat("yyyy-MM").format(new Date(beginTimestamp));
                        endDate = new SimpleDateFormat("yyyy-MM").format(new Date(endTimestamp));
                    }
                    txvSelectTime.setText(String.format(getString(R.string.text_between_point), beginDate, endDate));

                    // A confirmed custom range is the only place in this activity where
                    // "date_type" is written, so later screens and onResume see type 8 or 9.
                    if (isSelectedDay) {
                        timeType = 8;
                        PrefUtils.setInt(getActivity(), "date_type", 8);
                    } else {
                        timeType = 9;
                        PrefUtils.setInt(getActivity(), "date_type", 9);
                    }
                    getData(timeType);
                }

                // Both steps save the timestamps, so the new start is already stored by the time
                // the end picker opens.
                TimeUtil.setBeginTimestamp(getActivity(), beginTimestamp);
                TimeUtil.setEndTimestamp(getActivity(), endTimestamp);

                pvStartTime.dismiss();
            }
        })
                .setLayoutRes(R.layout.layout_picker_date_time_view, new CustomListener() {

                    // Fills the custom picker layout: title and button text depend on the step,
                    // and the day/month switch appears only in the start step.
                    @Override
                    public void customLayout(View v) {
                        v.findViewById(R.id.ll_title).setOnClickListener(null);

                        final TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                        tvTitle.setText(showTimeType == 1 ? R.string.order_start : R.string.order_end);
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        // The start step's button reads as "next" and chains to the end picker;
                        // the end step's button confirms.
                        tvFinish.setText(showTimeType == 1 ? R.string.order_next : R.string.app_sure);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // This must run before showSelectTime(2): it writes
                                // beginTimestamp, and the end picker takes its preselection and
                                // lower bound from that value.
                                pvStartTime.returnData();

                                if (showTimeType == 1) {
                                    showSelectTime(2);
                                } else {
                                    // Marks Custom as selected once the end is confirmed, matching
                                    // how changeBtnStatus restores types 8 and 9.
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
                        // Cancelling closes the picker without changing the range, the type or the
                        // stored preference.
                        final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvStartTime.dismiss();
                            }
                        });

                        // Day or month mode can only be chosen in the start step; the end step
                        // inherits it through isSelectedDay.
                        LinearLayout llCondition = (LinearLayout) v.findViewById(R.id.ll_condition);
                        if (showTimeType == 1) {
                            llCondition.setVisibility(View.VISIBLE);
                        } else {
                            llCondition.setVisibility(View.GONE);
                        }

                        final TextView txvSelectDay = (TextView) v.findViewById(R.id.txv_select_day);
                        final TextView txvSelectMonth = (TextView) v.findViewById(R.id.txv_select_month);

                        // Switching to day or month shows or hides the day wheel at once. The type
                        // and date_type are written only when the end date is confirmed.
                        txvSelectDay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Hides or shows the day wheel on the open picker at once, and the
                                // new mode then applies to the end picker built in the next step.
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

                        // Highlights the current mode when the layout is first built, so reopening
                        // the picker shows the previous choice.
                        if (isSelectedDay) {
                            txvSelectDay.setTextColor(getResources().getColor(R.color.black));
                            txvSelectMonth.setTextColor(getResources().getColor(R.color.color_888888));
                        } else {
                            txvSelectMonth.setTextColor(getResources().getColor(R.color.black));
                            txvSelectDay.setTextColor(getResources().getColor(R.color.color_888888));
                        }
                    }
                })
                .setContentTextSize(18)
                .setDate(selectedCalendar)
                .setRangDate(startCalendar, endCalendar)
                .setLabel("年", "月", "日", "", "", "")
                .setLineSpacingMultiplier(1.5F)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .setType(new boolean[]{true, true, isSelectedDay, false, false, false})
                .isCenterLabel(false)
                .setTextColorCenter(getResources().getColor(R.color.color_888888))
                .build();
        // Dismissal needs no extra handling; cancelling leaves the saved fields as they were.
        pvStartTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {

            }
        });
        // The picker was built with the year and month wheels always, and the day wheel only in
        // day mode. Its bounds come from startCalendar and endCalendar.
        pvStartTime.show();
    }
}
