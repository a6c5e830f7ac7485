/*
 * Shows one area's turnover for a chosen period as summary figures, a table of rows and a line
 * chart, and lets the user switch the chart between order count and order amount. onCreate reads
 * the area and metric from the Intent, restores the period type from the "date_type" preference
 * and the saved range from TimeUtil, builds the views, then restores the period by clicking the
 * matching date button or, for custom ranges, by fetching directly. getRegionDetails sends the
 * request; its callback stores the result in RegionDetailManager, copies the visible rows into the
 * list the adapter holds, and rebuilds the chart through generateData. showSelectTime chains a
 * start picker into an end picker, and confirming the end sets the custom period type and reloads.
 * timeType, showType, isSelectedDay and the two timestamps are shared by all these paths.
 */
package net.britevel.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import net.britevel.app.R;
import net.britevel.app.adapter.TableRegionDetailAdapter;
import net.britevel.app.base.BaseActivity;
import net.britevel.app.chartmanager.DateIndexAxisValueFormatter;
import net.britevel.app.chartmanager.LineManager;
import net.britevel.app.entiy.RegionDetail;
import net.britevel.app.http.HttpCallBack;
import net.britevel.app.manager.RegionDetailManager;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TimeUtil;
import net.britevel.app.utils.Utils;
import net.britevel.app.widget.DateChooseView;
import net.britevel.app.widget.MyMarkerView;
import net.britevel.app.widget.TitleView;
import net.britevel.arms.utils.PrefUtils;

import org.json.JSONObject;

/**
 * 区域详情
 */
public class RegionDetailActivity extends BaseActivity implements View.OnClickListener {


    private TitleView titleView;
    private TextView tvRegionPlatform;//占台比
    private TextView tvOrderNumber;//订单量
    private TextView tvPeopleNumber;//就餐人数
    private TextView tvTableConsumption;//台均消费
    private TextView tvDanConsumption;//单均消费
    private TextView tvAverageConsumption;//人均消费
    /**
     * Chart heading; setChartText rewrites it from the period type and metric after each load and
     * each tab switch.
     */
    private TextView tvDetailDiningview;
    /**
     * Empty-state view, made visible by the load callback when the returned order count parses to
     * zero.
     */
    private LinearLayout includeNodata;
    private SwipeRefreshLayout regionRefreshLayout;
    /**
     * Holds a reference to the regionDetails field, so the load callback refills that list in
     * place rather than replacing it.
     */
    private TableRegionDetailAdapter mDetailAdapter;
    private LineChart mLineChart;
    DateChooseView dateChooseView;
    /**
     * Holds whichever picker showSelectTime built last, start or end; the picker's own listeners
     * use it to return data and dismiss.
     */
    TimePickerView pvStartTime;
    /**
     * Shows the chosen range as text; setChartText reuses this text as the heading prefix for
     * custom ranges.
     */
    private TextView txvSelectTime;
    /**
     * Values used here are 1 today, 6 yesterday, 2 week, 3 month, 4 year, 8 custom by day and 9
     * custom by month. The value is sent as the request's type and also steers chart labels and
     * heading.
     */
    int timeType = 1;//请求的时间类型（今天、昨天等），默认为今天

    /**
     * Replaced by the Intent extras; getStringExtra yields null when an extra is absent, and that
     * null then reaches the title and the request string.
     */
    private String areaId = "";
    private String areaName = "";
    /**
     * 区域详情数据
     */
    private ArrayList<RegionDetail> regionDetails = new ArrayList<>();
    /**
     * 显示的类型，1：订单量 2：订单金额
     */
    private int showType = 1;
    /**
     * Also picks the date format of the range label, whether the picker shows a day wheel, and how
     * far the end picker reaches.
     */
    boolean isSelectedDay = true;//是否选择的是日，日（true），月（false）
    /**
     * Epoch milliseconds; the request sends it divided by 1000, and showSelectTime treats 0 as
     * unset.
     */
    private long beginTimestamp = 0;
    private long endTimestamp = 0;
    /**
     * The two metric tabs each have a label and an underline, recoloured in onClick so that only
     * the active tab is highlighted.
     */
    private TextView vipNumTv;
    private View vipNumView;
    private TextView vipMoneyTv;
    private View vipMoneyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_region_detail);


        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to 1, order count, when the extra is missing.
            showType = intent.getIntExtra("showType", 1);
            areaId = getIntent().getStringExtra("areaId");
            areaName = getIntent().getStringExtra("areaName");
        }

        // With no saved preference the default 8 sends a first launch into the custom-by-day
        // branch below, using whatever range TimeUtil holds.
        timeType = PrefUtils.getInt(getActivity(), "date_type", 8);
        // Read before initView so both the custom branch and the picker anchors see the saved
        // range.
        beginTimestamp = TimeUtil.getBeginTimestamp(this);
        endTimestamp = TimeUtil.getEndTimestamp(this);

        // Must run before the switch, which uses dateChooseView and txvSelectTime.
        initView();
        // Yesterday, week, month and year are restored by clicking, which runs the same listener
        // as a user tap.
        switch (timeType) {
            case 6:
                Button butYesterday = dateChooseView.getButYesterday();
                if (butYesterday != null) {
                    butYesterday.performClick();
                }
                break;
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
            // Custom ranges have no button listener that fetches, so selection state, label and
            // request are set here by hand.
            case 8:
            case 9:
                dateChooseView.getButCustom().setSelected(true);
                dateChooseView.getButToday().setSelected(false);
                dateChooseView.getButYesterday().setSelected(false);
                dateChooseView.getButWeek().setSelected(false);
                dateChooseView.getButMonth().setSelected(false);
                dateChooseView.getButYear().setSelected(false);
                dateChooseView.getButHistory().setSelected(false);

                beginTimestamp = TimeUtil.getBeginTimestamp(this);
                endTimestamp = TimeUtil.getEndTimestamp(this);
                // The saved type alone decides the granularity: 8 restores day ranges, 9 restores
                // month ranges.
                isSelectedDay = timeType == 8;

                // Day ranges show full dates; month ranges show only year and month for both ends.
                String time1 = new SimpleDateFormat(isSelectedDay ? "yyyy-MM-dd" : "yyyy-MM").format(new Date(beginTimestamp));
                String time2 = new SimpleDateFormat(isSelectedDay ? "yyyy-MM-dd" : "yyyy-MM").format(new Date(endTimestamp));
                txvSelectTime.setText(String.format(getString(R.string.text_between_point), time1, time2));
                getRegionDetails(timeType);
                break;
            // Covers type 1 and any value not listed above, so unknown saved types fall back to
            // today.
            default:
                Button butToday = dateChooseView.getButToday();
                if (butToday != null) {
                    butToday.performClick();
                }
                break;
        }

    }

    /**
     * 初始化
     */
    private void initView() {
        txvSelectTime = findViewById(R.id.txv_select_time);
        // Placeholder until the period restored in onCreate overwrites it.
        txvSelectTime.setText(Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD));
        titleView = findViewById(R.id.region_titleview);
        dateChooseView = findViewById(R.id.region_choose);
        tvRegionPlatform = findViewById(R.id.tv_region_platform);
        tvOrderNumber = findViewById(R.id.tv_order_number);
        tvPeopleNumber = findViewById(R.id.tv_people_number);
        tvTableConsumption = findViewById(R.id.tv_table_consumption);
        tvDanConsumption = findViewById(R.id.tv_dan_consumption);
        tvAverageConsumption = findViewById(R.id.tv_average_consumption);
        tvDetailDiningview = findViewById(R.id.tv_detail_diningview);

        includeNodata = findViewById(R.id.include_nodata);
        regionRefreshLayout = findViewById(R.id.region_refresh_layout);
        mLineChart = findViewById(R.id.region_chart);
        RecyclerView mDetailRecyclerView = findViewById(R.id.region_detail_recyclerview);
        titleView.setLeftImageOnclick(view -> finish());
        titleView.setTitleText(areaName);
        regionRefreshLayout.setColorSchemeResources(R.color.color_1B88EE);
        // Pull-to-refresh repeats the current period type with the current timestamps, so a custom
        // range is reloaded unchanged.
        regionRefreshLayout.setOnRefreshListener(() -> {
            getRegionDetails(timeType);
        });

        // Each period listener sets timeType before fetching, because the request, chart labels
        // and heading all read it later.
        dateChooseView.setTodayOnclick(() -> {// 选择今天
            timeType = 1;
            getRegionDetails(timeType);
            txvSelectTime.setText(Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD));
        });
        dateChooseView.setWeekOnclick(() -> {// 选择本周
            timeType = 2;
            getRegionDetails(timeType);
            txvSelectTime.setText(String.format(getString(R.string.text_between_point), Utils.getFirstDayOfWeek(), Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));
        });
        dateChooseView.setMonthOnclick(() -> {// 选择本月
            timeType = 3;
            getRegionDetails(timeType);
            txvSelectTime.setText(String.format(getString(R.string.text_between_point), Utils.getFirstDayOfMonth(), Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));
        });
        dateChooseView.setYearOnclick(() -> {// 选择本年
            timeType = 4;
            getRegionDetails(timeType);
            txvSelectTime.setText(String.format(getString(R.string.text_between_point), Utils.getFirstDayOfYear(), Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));
        });
        dateChooseView.setYesterdayOnclick(() -> {// 选择昨天
            timeType = 6;
            getRegionDetails(timeType);
            txvSelectTime.setText(Utils.getYesterdayDate(Utils.DEFAULT_FORMAT_YYYYMMDD));
        });
        // Only the start picker opens here; its Next button opens the end picker.
        dateChooseView.setCustomOnClick(() -> {
            showSelectTime(1);//选择开始时间
        });
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDetailRecyclerView.setLayoutManager(mLinearLayoutManager);
        mDetailRecyclerView.setNestedScrollingEnabled(false);
        // Built once over the field list; the load callback and the tab clicks only notify it of
        // changes.
        mDetailAdapter = new TableRegionDetailAdapter(regionDetails);
        mDetailRecyclerView.setAdapter(mDetailAdapter);

        RelativeLayout vipNumContainer = findViewById(R.id.ll_order_num);
        vipNumTv = findViewById(R.id.vip_num_tv);
        vipNumView = findViewById(R.id.vip_num_view);
        RelativeLayout vipMoneyContainer = findViewById(R.id.ll_order_money);
        vipMoneyTv = findViewById(R.id.vip_money_tv);
        vipMoneyView = findViewById(R.id.vip_money_view);

        // Both tab containers route to onClick, which tells them apart by view id.
        vipNumContainer.setOnClickListener(this);
        vipMoneyContainer.setOnClickListener(this);
    }


    /**
     * 生成一个对应xy轴坐标的值
     */
    private void generateData() {
        // Rebuilds the whole chart from RegionDetailManager; it is called after each successful
        // load and on each metric tab switch without a new request.
        ArrayList<Entry> values1 = new ArrayList<>();
        // This local list shadows the field and holds every row from the manager, including rows
        // with isShow other than 1 that the table leaves out.
        ArrayList<RegionDetail> regionDetails = RegionDetailManager.getRegionDetails();
        // With no rows the chart keeps whatever it drew before.
        if (regionDetails == null || regionDetails.isEmpty()) {
            return;
        }
        int len = regionDetails.size();
        int sizes = regionDetails.size();
        // The label array has at least seven slots so a short series can be padded to seven
        // points; for example 3 rows give an array of 7 with slots 3 to 6 filled by the padding
        // loop.
        String[] xAxis = new String[sizes < 7 ? 7 : sizes];
        for (int i = 0; i < len; i++) {
            RegionDetail detail = regionDetails.get(i);
            String time = detail.getTime();
            int length = time.length();
            // Only the last two characters of a longer time string become the label after
            // NumberFormatUtils.getInt; strings of two characters or fewer are used as they are.
            if (length > 2) {
                time = time.substring(length - 2, length);
                xAxis[i] = NumberFormatUtils.getInt(time);
            } else {
                xAxis[i] = time;
            }

            // For today and yesterday the label is recomputed from the row's business time
            // combined with the parsed two-character value.
            if (timeType == 1 || timeType == 6) {
                xAxis[i] = NumberFormatUtils.getInt(detail.getBusinessTime() +
                        NumberFormatUtils.obj2int(xAxis[i], 0));
            }
            // The point's x is the row index; y is the order count when showType is 1, otherwise
            // the consume value, each parsed with 0 as the fallback.
            values1.add(new Entry(i, showType == 1 ? NumberFormatUtils.obj2float(detail.getOrderNum(), 0) :
                    NumberFormatUtils.obj2float(detail.getConsume(), 0)));
        }
        // Each padding point has y 0 and a label one past the previous one. For example, with 5
        // rows ending at label 30 under type 8, slot 5 gets 31 and slot 6 wraps to 1. Since empty
        // input returned earlier, len is at least 1 and xAxis[i - 1] always exists.
        if (len < 7) {
            for (int i = len; i < 7; i++) {
                values1.add(new Entry(i, 0));
                int time = NumberFormatUtils.obj2int(xAxis[i - 1], 0);
                //日期超过31日或月份超过12月时从1重新开始
                if ((timeType == 8 && time > 30) | (timeType == 9 && time > 11)) {
                    time = 0;
                }
                xAxis[i] = time + 1 + "";
            }
        }

        LineDataSet set1 = new LineDataSet(values1, "DataSet");
        // LineManager applies the chart styling to this data set before the marker and data are
        // attached.
        LineManager.initSingleLineChart(mLineChart, set1);

        // The marker receives the same label array as the axis, so a tapped point shows the label
        // it sits under.
        MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view, xAxis);
        mv.setChartView(mLineChart); // For bounds control

        mv.setShowTypeContent(showType == 1 ? "订单量" : "订单总额");
        mv.setType(timeType);
        mLineChart.setMarker(mv); // Set the marker to the chart
        // create a dataset and give it a type
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the datasets

        // create a data object with the datasets
        LineData data = new LineData(dataSets);

        // The formatter maps each x index to its label in xAxis, using timeType as well.
        mLineChart.getXAxis().setValueFormatter(new DateIndexAxisValueFormatter(xAxis, timeType));
        // add it to the chart
        mLineChart.setData(data);


    }

    /**
     * 获取区域详情页面数据
     *
     * @param type 请求的时间类型（今天、昨天、本周、本月、本年、自定义）
     */
    private void getRegionDetails(final int type) {
        // Shared by the period buttons, pull-to-refresh and the custom-range confirmation; each
        // call sends the current type, area and timestamps.
        HttpCallBack callBack = new HttpCallBack() {
            @Override
            public void back(JSONObject result, String request) {
                if (result != null) {
                    // Stores the data under the type captured when the request was made, not under
                    // the status code that updateUI receives.
                    RegionDetailManager.setRegionDetail(result, type);
                }
            }

            @Override
            public void updateUI(int type, String error) {
                // This parameter shadows the requested type; only 0 refreshes the screen, and any
                // other value just stops the refresh spinner below.
                if (type == 0) {
                    // Cleared and refilled in place because the adapter holds this list; only rows
                    // whose isShow is 1 are kept.
                    RegionDetailActivity.this.regionDetails.clear();
                    for (RegionDetail regionDetail : RegionDetailManager.getRegionDetails()) {
                        if (regionDetail.getIsShow() == 1) {
                            regionDetails.add(regionDetail);
                        }
                    }
                    mDetailAdapter.notifyDataSetChanged();
                    tvRegionPlatform.setText(RegionDetailManager.proprotion);
                    tvOrderNumber.setText(RegionDetailManager.orderNum);
                    tvPeopleNumber.setText(NumberFormatUtils.getInt(RegionDetailManager.person));
                    // If any of the three consumption values is missing or unparseable, that field
                    // and the ones after it are left empty.
                    tvTableConsumption.setText("");
                    tvDanConsumption.setText("");
                    tvAverageConsumption.setText("");
                    try {
                        tvTableConsumption.setText(CommonUtil.DecimalFormat(Double.parseDouble(RegionDetailManager.consumeTA)));
                        tvDanConsumption.setText(CommonUtil.DecimalFormat(Double.parseDouble(RegionDetailManager.consumeOA)));
                        tvAverageConsumption.setText(CommonUtil.DecimalFormat(Double.parseDouble(RegionDetailManager.consumePA)));
                    } catch (Exception ignored) {

                    }
                    // Runs after the figures are set, so the heading matches the period just
                    // loaded.
                    setChartText();
                    // A null order count takes the else branch and the chart is rebuilt; a zero
                    // count shows the empty view and leaves the chart as it was.
                    if (RegionDetailManager.orderNum != null && Double.parseDouble(RegionDetailManager.orderNum) == 0) {
                        includeNodata.setVisibility(View.VISIBLE);
                    } else {
                        includeNodata.setVisibility(View.GONE);
                        generateData();
                    }
                }
                // Stops the spinner whether the load succeeded or not.
                regionRefreshLayout.setRefreshing(false);
            }
        };
        // Timestamps go out in seconds, e.g. 86400000 ms is sent as 86400.
        CommonUtil.makeThreadGetForUI(callBack, true, this, false, "Api/Turnover/getAreaDetail", "shopId=" + UserInfoManager.getInstance().getShopId(),
                "type=" + type, "areaId=" + areaId, "begin=" + beginTimestamp / 1000, "end=" + endTimestamp / 1000);
    }


    /**
     * Switches the metric without a new request: it recolours the tabs, sets showType, rebuilds
     * the chart from stored data and tells the adapter which column to show.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 订单量
            case R.id.ll_order_num:
                vipNumTv.setTextColor(getResources().getColor(R.color.color_FFB118));
                vipNumView.setBackgroundResource(R.color.color_FFB118);
                vipMoneyTv.setTextColor(getResources().getColor(R.color.color_999999));
                vipMoneyView.setBackgroundResource(R.color.white);
                showType = 1;
                // Runs after showType is set, since generateData reads it for both the y values
                // and the marker text.
                generateData();
                mDetailAdapter.setShowType(1);
                mDetailAdapter.notifyDataSetChanged();
                setChartText();
                break;
            // 订单金额
            case R.id.ll_order_money:
                vipMoneyTv.setTextColor(getResources().getColor(R.color.color_FFB118));
                vipMoneyView.setBackgroundResource(R.color.color_FFB118);
                vipNumTv.setTextColor(getResources().getColor(R.color.color_999999));
                vipNumView.setBackgroundResource(R.color.white);
                showType = 2;
                generateData();
                mDetailAdapter.setShowType(2);
                mDetailAdapter.notifyDataSetChanged();
                setChartText();
                break;
        }
    }

    /**
     * 设置图表文字
     */
    private void setChartText() {
        // The heading is the period name followed by the metric label; custom or unknown types
        // take the range text from txvSelectTime instead.
        switch (timeType) {
            case 6:
                tvDetailDiningview.setText(getString(R.string.but_yesterday) + (showType == 1 ? getString(R.string.dining_open_table)
                        : getString(R.string.dining_money_table)));
                break;
            case 2:
                tvDetailDiningview.setText(getString(R.string.but_week) + (showType == 1 ? getString(R.string.dining_open_table)
                        : getString(R.string.dining_money_table)));
                break;
            case 3:
                tvDetailDiningview.setText(getString(R.string.but_month) + (showType == 1 ? getString(R.string.dining_open_table)
                        : getString(R.string.dining_money_table)));
                break;
            case 4:
                tvDetailDiningview.setText(getString(R.string.but_year) + (showType == 1 ? getString(R.string.dining_open_table)
                        : getString(R.string.dining_money_table)));
                break;
            case 1:
                tvDetailDiningview.setText(getString(R.string.but_today) + (showType == 1 ? getString(R.string.dining_open_table)
                        : getString(R.string.dining_money_table)));
                break;
            default:
                tvDetailDiningview.setText(txvSelectTime.getText() + (showType == 1 ? getString(R.string.dining_open_table)
                        : getString(R.string.dining_money_table)));
                break;
        }
    }


    /**
     * Called with 1 for the start picker and any other value for the end picker. Each call builds
     * a new picker whose anchor and bounds come from the current timestamps and isSelectedDay.
     */
    final void showSelectTime(final int showTimeType) {
        Calendar nowCal = Calendar.getInstance();
        if (showTimeType == 1) {//选择开始时间
            // With no saved start the picker opens on the current time.
            if (beginTimestamp != 0) {
                nowCal.setTime(new Date(beginTimestamp));
            }
        } else {//选择结束时间
            // The saved end is used as the anchor only if it lies after the start by less than 365
            // days, 31536000000 ms, computed in long because that product exceeds the int range;
            // otherwise the end picker opens on the start date.
            if (endTimestamp != 0 && endTimestamp - beginTimestamp > 0 && (endTimestamp - beginTimestamp) < (365L * 24 * 3600 * 1000)) {
                nowCal.setTime(new Date(endTimestamp));
            } else {
                nowCal.setTime(new Date(beginTimestamp));
            }
        }
        // The anchor is set to midnight, and the bounds below are derived from it; the end
        // picker's lower bound comes from the start instead.
        nowCal.set(Calendar.HOUR_OF_DAY, 0);
        nowCal.set(Calendar.MINUTE, 0);
        nowCal.set(Calendar.SECOND, 0);

        // For the start picker the lower bound begins at the anchor; for the end picker it is the
        // start date, so the end cannot precede the start.
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(showTimeType == 1 ? nowCal.getTime() : new Date(beginTimestamp));
        startCal.set(Calendar.HOUR_OF_DAY, 0);
        startCal.set(Calendar.MINUTE, 0);
        startCal.set(Calendar.SECOND, 0);

        // Upper bound starts at the last second of the anchor day.
        Calendar endCal = Calendar.getInstance();
        endCal.setTime(nowCal.getTime());
        endCal.set(Calendar.HOUR_OF_DAY, 23);
        endCal.set(Calendar.MINUTE, 59);
        endCal.set(Calendar.SECOND, 59);

        // The start picker spans from the first day of the year five years before the anchor to 31
        // December five years after it; for an anchor in year Y that is Y-5 to Y+5.
        if (showTimeType == 1) {
            startCal.add(Calendar.YEAR, -5);
            startCal.set(Calendar.MONTH, 1);
            startCal.set(Calendar.DAY_OF_YEAR, 1);
            endCal.add(Calendar.YEAR, 5);
            endCal.set(Calendar.MONTH, Calendar.DECEMBER);
            endCal.set(Calendar.DAY_OF_MONTH, 31);
        } else {
            // The end picker cannot go earlier than the start day. It reaches 90 days ahead for
            // day ranges and one year ahead for month ranges.
            endCal.setTime(nowCal.getTime());
            if (isSelectedDay) {
                endCal.add(Calendar.DAY_OF_YEAR, 90);
            } else {
                endCal.add(Calendar.YEAR, 1);
            }
            endCal.set(Calendar.HOUR_OF_DAY, 23);
            endCal.set(Calendar.MINUTE, 59);
            endCal.set(Calendar.SECOND, 59);
        }

        // The built picker shows year and month wheels plus a day wheel only for day ranges,
        // limited to the bounds above and opened on the anchor.
        pvStartTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The start picker only records the start; the label, period type and request wait
                // for the end.
                if (showTimeType == 1) {
                    beginTimestamp = date.getTime();
                } else {
                    // The end is pushed late into the chosen day by setting the hour, minute and
                    // second fields, so the whole last day falls inside the range.
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    cal.set(Calendar.HOUR, 23);
                    cal.set(Calendar.MINUTE, 59);
                    cal.set(Calendar.SECOND, 59);
                    endTimestamp = cal.getTime().getTime();
                    String time1 = new SimpleDateFormat(isSelectedDay ? "yyyy-MM-dd" : "yyyy-MM").format(new Date(beginTimestamp));
                    String time2 = new SimpleDateFormat(isSelectedDay ? "yyyy-MM-dd" : "yyyy-MM").format(new Date(endTimestamp));
                    txvSelectTime.setText(String.format(getString(R.string.text_between_point), time1, time2));
                    // Saving 8 or 9 makes the next onCreate restore this custom range with the
                    // same granularity.
                    if (isSelectedDay) {
                        timeType = 8;
                        PrefUtils.setInt(getActivity(), "date_type", 8);
                    } else {
                        timeType = 9;
                        PrefUtils.setInt(getActivity(), "date_type", 9);
                    }
                    getRegionDetails(timeType);
                }
                // Both timestamps are saved after every selection, so a chosen start persists even
                // if the end picker is cancelled.
                TimeUtil.setBeginTimestamp(getActivity(), beginTimestamp);
                TimeUtil.setEndTimestamp(getActivity(), endTimestamp);
                pvStartTime.dismiss();
            }
        }).setLayoutRes(R.layout.layout_picker_date_time_view, new CustomListener() {

            @Override
            public void customLayout(View v) {
                // Clearing the title bar's click listener keeps taps on it from reaching any
                // handler.
                v.findViewById(R.id.ll_title).setOnClickListener(null);
                ((TextView) v.findViewById(R.id.tv_title)).setText(showTimeType == 1 ? R.string.order_start : R.string.order_end);
                TextView ok = v.findViewById(R.id.tv_finish);
                // The start picker's button reads as next, the end picker's as confirm.
                ok.setText(showTimeType == 1 ? R.string.order_next : R.string.app_sure);
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData hands the wheel date to onTimeSelect above; only after that
                        // does the start picker open the end picker, so the end picker reads the
                        // new start.
                        pvStartTime.returnData();
                        if (showTimeType == 1) {
                            showSelectTime(2);
                        } else {
                            // Only the end picker marks the custom button as selected, and only
                            // when its date is confirmed.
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
                TextView ivCancel = v.findViewById(R.id.iv_cancel);
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvStartTime.dismiss();
                    }
                });
                // The day/month toggle appears only on the start picker, so the granularity is
                // fixed before the end is picked.
                LinearLayout condition = v.findViewById(R.id.ll_condition);
                if (showTimeType == 1) {
                    condition.setVisibility(View.VISIBLE);
                } else {
                    condition.setVisibility(View.GONE);
                }

                TextView day = v.findViewById(R.id.txv_select_day);
                TextView month = v.findViewById(R.id.txv_select_month);
                day.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The day and month toggles leave timeType and the saved type alone;
                        // they are set when the range is confirmed. Hiding the day wheel makes
                        // the picker choose by month.
                        pvStartTime.findViewById(R.id.day).setVisibility(View.VISIBLE);
                        isSelectedDay = true;
                        day.setTextColor(getResources().getColor(R.color.black));
                        month.setTextColor(getResources().getColor(R.color.color_888888));
                    }
                });
                month.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvStartTime.findViewById(R.id.day).setVisibility(View.GONE);
                        isSelectedDay = false;
                        month.setTextColor(getResources().getColor(R.color.black));
                        day.setTextColor(getResources().getColor(R.color.color_888888));
                    }
                });
                // Initial toggle colours follow the current granularity, matching whether the day
                // wheel was built.
                if (isSelectedDay) {
                    day.setTextColor(getResources().getColor(R.color.black));
                    month.setTextColor(getResources().getColor(R.color.color_888888));
                } else {
                    month.setTextColor(getResources().getColor(R.color.black));
                    day.setTextColor(getResources().getColor(R.color.color_888888));
                }
            }
        })
                .setContentTextSize(18)
                .setDate(nowCal)
                .setRangDate(startCal, endCal)
                .setLabel("年", "月", "日", "", "", "")
                .setLineSpacingMultiplier(1.5f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .setType(new boolean[]{true, true, isSelectedDay, false, false, false})
                .isCenterLabel(false)
                .setTextColorCenter(getResources().getColor(R.color.color_888888))
                .build();

        pvStartTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {

            }
        });
        // Each call shows a new picker; the start picker is not dismissed before the end picker
        // opens, only its onTimeSelect dismisses it.
        pvStartTime.show();
    }
}
