/*
 * Shows statistics for one table over a chosen period: a period code is picked from the
 * DateChooseView buttons or from a two-step custom date picker, and the request goes to
 * "Api/Turnover/getTableDetail". The response is stored in TableNoDetailManager's static fields,
 * and the UI callback then reads those fields back to fill the summary texts, the filtered detail
 * list and the line chart. The state shared across methods is the period code type, the display
 * mode showType, and the custom range in beginTimestamp and endTimestamp, which TimeUtil also
 * persists. initView must run before any request, because every callback writes to the views it
 * looks up.
 */
package net.britevel.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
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
import net.britevel.app.constant.StringConstant;
import net.britevel.app.entiy.RegionDetail;
import net.britevel.app.entiy.Table;
import net.britevel.app.http.HttpCallBack;
import net.britevel.app.manager.TableNoDetailManager;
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
 * Requests are keyed by the field type, and the views are redrawn from TableNoDetailManager after
 * each response; switching tabs redraws from that stored data without a new request.
 */
public class TableNoDetailActivity extends BaseActivity implements View.OnClickListener {

    private LineChart mLineChart;
    private Table table;
    private DateChooseView dateChooseView;
    /*订单量*/
    private TextView tvOrderNumber;
    private TextView tvRegionPlatform;
    private TextView tvPeopleNumber;
    private TextView tvTableConsumption;
    private TextView tvDanConsumption;
    private TextView tvAverageConsumption;
    private TextView tvDetailDiningview;

    private TableRegionDetailAdapter mDetailAdapter;

    private LinearLayout includeNodata;
    private SwipeRefreshLayout tableRefreshLayout;
    private FrameLayout frameContent;
    /**
     * Period code sent as "type=": 1 today, 2 week, 3 month, 4 year, 6 yesterday, 8 custom days, 9
     * custom months; 5 appears only as a label case in setText.
     */
    private int type = 1;

    /**
     * The adapter holds this exact list, so it is refilled in place and never reassigned; it keeps
     * only items whose isShow is 1.
     */
    private ArrayList<RegionDetail> regionDetails = new ArrayList<>();
    private TextView txvSelectTime;

    /** 订单数 */
    private RelativeLayout llOrderNum;
    private TextView vipNumTv;
    private View vipNumView;
    /** 订单金额 */
    private RelativeLayout llOrderMoney;
    private TextView vipMoneyTv;
    private View vipMoneyView;

    /**
     * Chooses the chart's Y value (order count or consumption), the marker caption, the adapter
     * mode and the header label.
     */
    private int showType = 1;//1：订单，2：实收
    private TimePickerView pvStartTime;
    /**
     * Also picks the date format, whether the picker shows a day column, the end limit (90 days or
     * 1 year) and whether the custom code is 8 or 9.
     */
    private boolean isSelectedDay = true;//是否选择日期
    /**
     * Milliseconds, as Date and Calendar use; they are divided by 1000 for the request, and 0
     * means unset in showSelectTime.
     */
    private long beginTimestamp=0,endTimestamp=0;

    /**
     * 桌台数据折线图
     */
    private void generateData() {

        // One entry per X index, with index i matching label date[i].
        ArrayList<Entry> values = new ArrayList<>();

        // This local shadows the field, so the chart uses the manager's unfiltered list, including
        // items with isShow other than 1.
        ArrayList<RegionDetail> regionDetails = TableNoDetailManager.getRegionDetails();

        // With no data the chart is left as it was, neither cleared nor redrawn.
        if (regionDetails == null || regionDetails.isEmpty()) {
            return;
        }

        int sizeLength = regionDetails.size();
        // The label array has at least 7 slots so the chart always spans seven X positions; for
        // example, 3 records give 7 labels, and indices 3 to 6 are filled by the padding loop
        // below.
        int dateSize = regionDetails.size() < 7?7:regionDetails.size();
        String[] date = new String[dateSize];
        for (int i = 0; i < sizeLength; i++) {
            RegionDetail regionDetail = regionDetails.get(i);
            String time = regionDetail.getTime();
            int length = time.length();

            // Keeps only the last two characters of the time string, e.g. a time ending in "08"
            // becomes getInt("08"); shorter strings are used whole.
            if (length > 2) {
                date[i] = NumberFormatUtils.getInt(time.substring(length - 2, length));
            } else {
                date[i] = time;
            }
            // For today and yesterday the label is businessTime plus the parsed value, and an
            // unparseable label counts as 0.
            if(type==1||type==6){
                date[i]=NumberFormatUtils.getInt((regionDetail.getBusinessTime()+NumberFormatUtils.obj2int(date[i],0)));
            }
            // Missing or unparseable values fall back to 0f through obj2float.
            values.add(new Entry(i,
                    showType == 1 ?
                            NumberFormatUtils.obj2float(regionDetail.getOrderNum(),0f) :
                            NumberFormatUtils.obj2float(regionDetail.getConsume(),0f)));
        }
        // The padding entries have a Y of 0, and each padded label is the previous label plus 1.
        // This runs with i-1 >= 0 because the early return guarantees at least one record.
        if (sizeLength < 7) {
            for (int i = sizeLength; i < 7; i++) {
                values.add(new Entry(i, 0f));
                int max=NumberFormatUtils.obj2int(date[i-1],0);
                //超过日/月上限则重新计算
                if((type==8&&max>30)||(type==9&&max>11)){
                    max=0;
                }
                date[i]="".concat((max+1)+"");
            }
        }


        LineDataSet mLineDataSet = new LineDataSet(values, "DataSet");

        //LineChart设置
        LineManager.initSingleLineChart(mLineChart,mLineDataSet);

        // The marker gets the same label array and type as the axis formatter, so its tooltip text
        // lines up with the X labels.
        MyMarkerView customMarkerView = new MyMarkerView(this, R.layout.custom_marker_view,date);
        customMarkerView.setChartView(mLineChart);

        customMarkerView.setShowTypeContent((showType == 1?"订单量":"实收金额"));
        customMarkerView.setType(type);
        mLineChart.setMarker(customMarkerView);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(mLineDataSet);
        LineData lineData = new LineData(dataSets);

        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setValueFormatter(new DateIndexAxisValueFormatter(date,type));
        mLineChart.setData(lineData);
    }

    /**
     * The parameter shadows the field: the request uses the argument, while setText in the
     * callback reads the field. Callers set the field first, so the two normally agree.
     */
    private void getRegionData(final int type) {
        CommonUtil.makeThreadGetForUI(new HttpCallBack() {
            @Override
            public void back(JSONObject jsonObject, String tag) {
                // A null response leaves the manager's previous data untouched, so updateUI then
                // redraws stale values.
                if(jsonObject != null){
                    TableNoDetailManager.setRegionDetail(jsonObject,type);
                }
            }

            @Override
            public void updateUI(int flag, String tag) {
                // Only flag 0 refreshes the views; any other flag just stops the refresh spinner
                // below.
                if (flag == 0){
                    // Cleared and refilled in place so the adapter, which holds this list, sees
                    // the change.
                    regionDetails.clear();
                    ArrayList<RegionDetail> list = TableNoDetailManager.getRegionDetails();
                    for (RegionDetail regionDetail:list) {
                        if(regionDetail.getIsShow() == 1){
                            regionDetails.add(regionDetail);
                        }
                    }
                    mDetailAdapter.notifyDataSetChanged();
                    tvRegionPlatform.setText(TableNoDetailManager.proprotion);
                    tvOrderNumber.setText(TableNoDetailManager.orderNum);
                    tvPeopleNumber.setText(TableNoDetailManager.person);
                    tvTableConsumption.setText(NumberFormatUtils.getPrice(TableNoDetailManager.consumeTA));
                    tvDanConsumption.setText(NumberFormatUtils.getPrice(TableNoDetailManager.consumeOA));
                    tvAverageConsumption.setText(NumberFormatUtils.getPrice(TableNoDetailManager.consumePA));
                    setText();
                    // An order count that parses to 0 (e.g. "0" or "0.00") swaps in the empty
                    // view; a null count falls through and shows the content.
                    if (TableNoDetailManager.orderNum != null && Double.parseDouble(TableNoDetailManager.orderNum) == 0) {
                        includeNodata.setVisibility(View.VISIBLE);
                        frameContent.setVisibility(View.GONE);
                    } else {
                        includeNodata.setVisibility(View.GONE);
                        frameContent.setVisibility(View.VISIBLE);
                        generateData();
                    }
                }

                // 停止刷新
                tableRefreshLayout.setRefreshing(false);
            }
        }, true, this, false, "Api/Turnover/getTableDetail",
                "shopId=" + UserInfoManager.getInstance().getShopId(),
                "type=" + type,
                "tableId=" + table.getTableId(),

                "begin=" + (beginTimestamp/1000),
                "end=" + (endTimestamp/1000));
    }

    /**
     * Binds all views and handlers. It reads the Table from the intent extras under SELECT_TABLE,
     * and the title and every request depend on it.
     */
    private void initView() {
        txvSelectTime = findViewById(R.id.txv_select_time);
        txvSelectTime.setText(Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD));
        Bundle extras = getIntent().getExtras();
        table = (Table) extras.get(StringConstant.SELECT_TABLE);
        TitleView titleView = findViewById(R.id.region_titleview);
        dateChooseView = findViewById(R.id.region_choose);
        tvRegionPlatform = findViewById(R.id.tv_region_platform);
        tvOrderNumber = findViewById(R.id.tv_order_number);
        tvPeopleNumber = findViewById(R.id.tv_people_number);
        tvTableConsumption = findViewById(R.id.tv_table_consumption);
        tvDanConsumption = findViewById(R.id.tv_dan_consumption);
        tvAverageConsumption = findViewById(R.id.tv_average_consumption);
        tvDetailDiningview = findViewById(R.id.tv_detail_diningview);
        includeNodata = findViewById(R.id.include_nodata);
        tableRefreshLayout = findViewById(R.id.table_refresh_layout);
        frameContent = findViewById(R.id.frame_content);
        mLineChart = findViewById(R.id.region_chart);
        final RecyclerView recyclerView = findViewById(R.id.region_detail_recyclerview);
        titleView.setLeftImageOnclick(view -> finish());
        titleView.setTitleText(table.getTableName());

        // SwipeRefreshLayout下拉刷新
        tableRefreshLayout.setColorSchemeResources(R.color.color_1B88EE);

        // Pull-to-refresh repeats the current period code.
        tableRefreshLayout.setOnRefreshListener(() -> getRegionData(type));

        // Each period button sets the field type before requesting, so later refreshes, tab
        // switches and setText use that code.
        dateChooseView.setTodayOnclick(() -> {
            /*type=1 代表查询当天*/
            type = 1;
            TableNoDetailActivity.this.getRegionData(1);
            txvSelectTime.setText(Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD));
        });

        dateChooseView.setWeekOnclick(()-> {
            type = 2;
            TableNoDetailActivity.this.getRegionData(2);
            txvSelectTime.setText(String.format(getString(R.string.text_between_point),
                    Utils.getFirstDayOfWeek(),
                    Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));
        });

        dateChooseView.setMonthOnclick(() ->  {
            type = 3;
            TableNoDetailActivity.this.getRegionData(3);
            txvSelectTime.setText(String.format(getString(R.string.text_between_point),
                    Utils.getFirstDayOfMonth(),
                    Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));
        });

        dateChooseView.setYearOnclick(()->  {
            type = 4;
            TableNoDetailActivity.this.getRegionData(4);
            txvSelectTime.setText(String.format(getString(R.string.text_between_point),
                    Utils.getFirstDayOfYear(),
                    Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));
        });

        dateChooseView.setYesterdayOnclick(()->  { //点击昨天
            type = 6;
            TableNoDetailActivity.this.getRegionData(6);
            txvSelectTime.setText(Utils.getYesterdayDate(Utils.DEFAULT_FORMAT_YYYYMMDD));
        });

        // Starts the custom flow at the start-date step; confirming it opens the end-date step.
        dateChooseView.setCustomOnClick(()-> showSelectTime(1));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter shares regionDetails; getRegionData mutates it and calls
        // notifyDataSetChanged.
        mDetailAdapter = new TableRegionDetailAdapter(regionDetails);
        recyclerView.setAdapter(mDetailAdapter);

        llOrderNum = findViewById(R.id.ll_order_num);
        vipNumTv = findViewById(R.id.vip_num_tv);
        vipNumView = findViewById(R.id.vip_num_view);
        llOrderMoney = findViewById(R.id.ll_order_money);
        vipMoneyTv = findViewById(R.id.vip_money_tv);
        vipMoneyView = findViewById(R.id.vip_money_view);

        // Both tabs are handled by onClick below.
        llOrderNum.setOnClickListener(this);
        llOrderMoney.setOnClickListener(this);

    }

    /**
     * Switching tabs recolors both tabs, sets showType and redraws the chart, list and header from
     * already loaded data without a new request.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ll_order_num:  //订单数
                vipNumTv.setTextColor(getResources().getColor(R.color.color_FFB118));
                vipNumView.setBackgroundResource(R.color.color_FFB118);
                vipMoneyTv.setTextColor(getResources().getColor(R.color.color_999999));
                vipMoneyView.setBackgroundResource(R.color.white);
                showType = 1;
                generateData();
                mDetailAdapter.setShowType(1);
                mDetailAdapter.notifyDataSetChanged();
                setText();
                break;
            case R.id.ll_order_money: //订单金额
                vipMoneyTv.setTextColor(getResources().getColor(R.color.color_FFB118));
                vipMoneyView.setBackgroundResource(R.color.color_FFB118);
                vipNumTv.setTextColor(getResources().getColor(R.color.color_999999));
                vipNumView.setBackgroundResource(R.color.white);
                showType = 2;
                generateData();
                mDetailAdapter.setShowType(2);
                mDetailAdapter.notifyDataSetChanged();
                setText();
                break;
        }
    }

    /**
     * showType and type come from the intent, each defaulting to 1, and are read before initView
     * so the switch below can pick the matching button.
     */
    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        Intent intent = getIntent();
        if(intent != null){
            showType = intent.getIntExtra("showType", 1);
            type = intent.getIntExtra("type",1);
        }


        setContentView(R.layout.activity_table_detail);
        initView();

        //为了显示默认的查询日期数据
        switch (type){
            case 3: //3："本月"
                Button butMonth = dateChooseView.getButMonth();
                if(butMonth != null){
                    butMonth.performClick();
                }
                break;
            case 8://自定义选择日期
            case 9: {//自定义选择月份
                Button but_custom = dateChooseView.getButCustom();
                but_custom.setSelected(true);
                dateChooseView.getButToday().setSelected(false);
                dateChooseView.getButYesterday().setSelected(false);
                dateChooseView.getButWeek().setSelected(false);
                dateChooseView.getButMonth().setSelected(false);
                dateChooseView.getButYear().setSelected(false);
                dateChooseView.getButHistory().setSelected(false);

                beginTimestamp = TimeUtil.getBeginTimestamp(TableNoDetailActivity.this);
                endTimestamp = TimeUtil.getEndTimestamp(TableNoDetailActivity.this);
                // Code 8 means a day range and 9 a month range, which sets the date format here
                // and the picker layout later.
                isSelectedDay = type==8 ? true : false;
                String begin = new SimpleDateFormat((isSelectedDay ? "yyyy-MM-dd" : "yyyy-MM"))
                        .format(new Date(beginTimestamp));
                String end = new SimpleDateFormat((isSelectedDay ? "yyyy-MM-dd" : "yyyy-MM"))
                        .format(new Date(endTimestamp));
                txvSelectTime.setText(String.format(getString(R.string.text_between_point),
                        begin,
                        end));
                getRegionData(type);
                break;
            }
            case 4://4：今年
                Button butYear = dateChooseView.getButYear();
                if(butYear != null){
                    butYear.performClick();
                }
                break;
            case 6:
                Button butYesterday = dateChooseView.getButYesterday();
                if(butYesterday != null){
                    butYesterday.performClick();
                }
                break;
            case 2://本周
                Button butWeek = dateChooseView.getButWeek();
                if(butWeek != null){
                    butWeek.performClick();
                }
                break;
            default:
                Button butToday = dateChooseView.getButToday();
                if(butToday != null){
                    butToday.performClick();
                }
                break;
        }
        // Loads the persisted custom range for every code, so a later custom pick starts from it
        // and later requests carry it.
        beginTimestamp = TimeUtil.getBeginTimestamp(TableNoDetailActivity.this);
        endTimestamp = TimeUtil.getEndTimestamp(TableNoDetailActivity.this);
    }

    /**
     * Header label is the period name plus the open-table or amount string; custom codes 8 and 9
     * and any unlisted code use the range text shown in txvSelectTime instead.
     */
    private void setText() {
        String openTable = getString(showType == 1 ? R.string.dining_open_table : R.string.dining_money_table);
        switch (type){
            case 1:
                tvDetailDiningview.setText(getString(R.string.but_today) + openTable);
                break;
            case 6:
                tvDetailDiningview.setText(getString(R.string.but_yesterday) + openTable);
                break;
            case 2:
                tvDetailDiningview.setText(getString(R.string.but_week) + openTable);
                break;
            case 3:
                tvDetailDiningview.setText(getString(R.string.but_month) + openTable);
                break;
            case 4:
                tvDetailDiningview.setText(getString(R.string.but_year) + openTable);
                break;
            case 5:
                tvDetailDiningview.setText(getString(R.string.but_history) + openTable);
                break;
            default:
                tvDetailDiningview.setText(txvSelectTime.getText() + openTable);
                break;
        }
    }

    /**
     * Two-step picker: timeType 1 picks the start, and its Next button opens timeType 2 for the
     * end. Each call builds a new picker and stores it in pvStartTime.
     */
    private void showSelectTime(final int timeType) {
        Calendar calendar = Calendar.getInstance();
        // The start step opens at the stored begin, or at today when begin is unset (0).
        if (timeType == 1) {//第一次点击显示起始时间选择
            if (beginTimestamp != 0L) {
                calendar.setTime(new Date(beginTimestamp));
            }
        } else {//第二次点击显示结束时间选择
            // The end step reuses the stored end only when it lies after begin by less than 365
            // days; otherwise it opens at begin.
            if (endTimestamp != 0L && (endTimestamp - beginTimestamp) > 0L && (endTimestamp - beginTimestamp) < 365L * 24 * 60 * 60 * 1000) {
                calendar.setTime(new Date(endTimestamp));
            } else {
                calendar.setTime(new Date(beginTimestamp));
            }
        }
        calendar.set(Calendar.HOUR_OF_DAY,0);
        calendar.set(Calendar.MINUTE,0);
        calendar.set(Calendar.SECOND,0);

        // Both bounds start as the opened day, from 00:00:00 to 23:59:59, before the range rules
        // below widen or replace them.
        Calendar minCalendar = Calendar.getInstance();
        minCalendar.setTime(calendar.getTime());
        minCalendar.set(Calendar.HOUR_OF_DAY,0);
        minCalendar.set(Calendar.MINUTE,0);
        minCalendar.set(Calendar.SECOND,0);

        Calendar maxCalendar = Calendar.getInstance();
        maxCalendar.setTime(calendar.getTime());
        maxCalendar.set(Calendar.HOUR_OF_DAY,23);
        maxCalendar.set(Calendar.MINUTE,59);
        maxCalendar.set(Calendar.SECOND,59);

        // The start range runs from five years back to five years ahead. Because DAY_OF_YEAR is
        // set last, the minimum resolves to January 1; e.g. opening in 2023 allows January 1, 2018
        // to December 31, 2028.
        if (timeType == 1) {
            minCalendar.add(Calendar.YEAR,-5);
            minCalendar.set(Calendar.MONTH, 1);
            minCalendar.set(Calendar.DAY_OF_YEAR, 1);

            maxCalendar.add(Calendar.YEAR,5);
            maxCalendar.set(Calendar.MONTH, Calendar.DECEMBER);
            maxCalendar.set(Calendar.DAY_OF_MONTH, 31);
        } else {
            // The end cannot precede begin. For days the maximum is begin plus 90 days, e.g. begin
            // 2024-01-10 allows up to 2024-04-09 23:59:59; for months it is begin plus one year.
            minCalendar.setTime(new Date(beginTimestamp));
            maxCalendar.setTime(new Date(beginTimestamp));
            if(isSelectedDay){
                maxCalendar.add(Calendar.DAY_OF_YEAR, 90);
            }else {
                maxCalendar.add(Calendar.YEAR, 1);
            }
            maxCalendar.set(Calendar.HOUR_OF_DAY,23);
            maxCalendar.set(Calendar.MINUTE,59);
            maxCalendar.set(Calendar.SECOND,59);
        }
        pvStartTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The start step only records begin; the range label, the type and the request
                // wait for the end step.
                if(timeType==1){
                    beginTimestamp = date.getTime();
                }else {
                    // Adjusts the picked end date's time fields before storing it as endTimestamp.
                    Calendar endTime = Calendar.getInstance();
                    endTime.setTime(date);
                    endTime.set(Calendar.HOUR, 23);
                    endTime.set(Calendar.MINUTE, 59);
                    endTime.set(Calendar.SECOND, 59);
                    endTimestamp = endTime.getTime().getTime();

                    String begin = new SimpleDateFormat((isSelectedDay ? "yyyy-MM-dd" : "yyyy-MM"))
                            .format(new Date(beginTimestamp));
                    String end = new SimpleDateFormat((isSelectedDay ? "yyyy-MM-dd" : "yyyy-MM"))
                            .format(new Date(endTimestamp));
                    txvSelectTime.setText(String.format(getString(R.string.text_between_point),
                            begin,
                            end));
                    // The day or month mode chosen at the start step fixes the code, which is
                    // persisted under "date_type" before the request.
                    if (isSelectedDay)
                        TableNoDetailActivity.this.type = 8;
                    else
                        TableNoDetailActivity.this.type = 9;
                    PrefUtils.setInt(TableNoDetailActivity.this.getActivity(), "date_type", TableNoDetailActivity.this.type);
                    getRegionData(TableNoDetailActivity.this.type);
                }
                // Both bounds are persisted after each step, so onCreate with code 8 or 9 can
                // restore them; after a confirmed start step, begin is already stored even if the
                // end step is cancelled.
                TimeUtil.setBeginTimestamp(getActivity(),beginTimestamp);
                TimeUtil.setEndTimestamp(getActivity(), endTimestamp);

                pvStartTime.dismiss();
            }
        }).setLayoutRes(R.layout.layout_picker_date_time_view,
                new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final View rlTitle = v.findViewById(R.id.ll_title);
                        rlTitle.setOnClickListener(null);

                        TextView tvTitle = v.findViewById(R.id.tv_title);
                        // Title and button text follow the step: start with Next, or end with
                        // Confirm.
                        tvTitle.setText(timeType == 1 ? R.string.order_start : R.string.order_end);

                        final TextView tvNext = v.findViewById(R.id.tv_finish);
                        tvNext.setText(timeType == 1 ? R.string.order_next : R.string.app_sure);
                        // returnData fires onTimeSelect with the current wheel date, which stores
                        // the value and dismisses this picker; the start step then opens the end
                        // step.
                        tvNext.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvStartTime.returnData();
                                if (timeType == 1) {
                                    showSelectTime(2);
                                } else {
                                    // Only the end step marks the custom button as selected and
                                    // clears the others, matching the type set in onTimeSelect.
                                    Button but_custom = dateChooseView.getButCustom();
                                    but_custom.setSelected(true);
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
                            public void onClick(View view) {
                                // Cancel dismisses without calling onTimeSelect, so nothing from
                                // this step is stored or requested.
                                pvStartTime.dismiss();
                            }
                        });

                        LinearLayout ll_condition = v.findViewById(R.id.ll_condition);
                        // The day or month switch appears only on the start step; the end step
                        // inherits isSelectedDay and is built with or without its day column to
                        // match.
                        if (timeType == 1) {
                            ll_condition.setVisibility(View.VISIBLE);
                        }else {
                            ll_condition.setVisibility(View.GONE);
                        }

                        final TextView txvSelectDay = v.findViewById(R.id.txv_select_day);
                        final TextView txvSelectMonth = v.findViewById(R.id.txv_select_month);
                        // Type and "date_type" are saved only when the end is confirmed.
                        txvSelectDay.setOnClickListener(view -> {
                            // Hides or shows the day wheel on the live picker, since setType below
                            // reads isSelectedDay only when the picker is built.
                            pvStartTime.findViewById(R.id.day).setVisibility(View.VISIBLE);
                            isSelectedDay = true;
                            txvSelectDay.setTextColor(getResources().getColor(R.color.black));
                            txvSelectMonth.setTextColor(getResources().getColor(R.color.color_888888));
                        });

                        // Switching to months also limits the end step to one year and formats the
                        // range as "yyyy-MM".
                        txvSelectMonth.setOnClickListener(view -> {
                            pvStartTime.findViewById(R.id.day).setVisibility(View.GONE);
                            isSelectedDay = false;
                            txvSelectMonth.setTextColor(getResources().getColor(R.color.black));
                            txvSelectDay.setTextColor(getResources().getColor(R.color.color_888888));
                        });

                        // Colors the switch to match the mode kept from a previous pick.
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
                .setDate(calendar)
                .setRangDate(minCalendar, maxCalendar)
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
        // Shows the picker built above; the dismiss listener does nothing, so dismissing changes
        // no state.
        pvStartTime.show();
    }
}
