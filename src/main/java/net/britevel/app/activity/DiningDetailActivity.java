/*
 * Shows one person's dining consumption for a chosen time range as summary figures, a line chart
 * and a list. A range button or the custom picker sets timeType (and for custom ranges the
 * begin/end timestamps), then getDiningDetails fetches "Api/Turnover/getPersonDetail". The
 * response is stored in the shared DiningDetailManager, and both updateUI and generateData read it
 * back from there. showType switches the chart and list between order count and consumption amount
 * without refetching. The range type and custom timestamps are persisted, and onCreate restores
 * them by replaying the matching button or picker state.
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
import net.britevel.app.adapter.DiningDetailAdapter;
import net.britevel.app.base.BaseActivity;
import net.britevel.app.chartmanager.DateIndexAxisValueFormatter;
import net.britevel.app.chartmanager.LineManager;
import net.britevel.app.constant.StringConstant;
import net.britevel.app.entiy.DiningDetailItem;
import net.britevel.app.entiy.Statistics;
import net.britevel.app.http.HttpCallBack;
import net.britevel.app.manager.DiningDetailManager;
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

public class DiningDetailActivity  extends BaseActivity implements View.OnClickListener {

    /**
     * Shows the currently selected range as text: a single day for today or yesterday, otherwise
     * "start to end" through R.string.text_between_point.
     */
    private TextView txvSelectTime;
    DateChooseView dateChooseView;
    private LineChart mLineChart;
    /**
     * This exact list instance is handed to the adapter in initView, so it is cleared and refilled
     * in place; it holds only the items whose isShow is 1.
     */
    private ArrayList<DiningDetailItem> mDiningDetailItems = new ArrayList<>();
    private DiningDetailAdapter mDiningDetailAdapter;
    //1:今日 2:本周 3:本月 4:本年 6:昨日 8:自定义按日 9:自定义按月
    private int  timeType = 1;
    //区分折线图类型
    private int typechart = 0;
    private TextView turnOverTurnview;
    private LinearLayout includeNodata;
    /**
     * 1 plots and lists order counts, 2 plots and lists consumption amounts; it also picks the
     * header text in turnOverTurnview.
     */
    private int showType = 1;
    private SwipeRefreshLayout dinningRefreshLayout;
    private TextView mtvDiningNumber;            //消费笔数
    private TextView mtvDiningTotal;             //消费金额
    private TextView mtvDiningConsumption;       //人均消费
    /**
     * Comes from the launching intent; its getAreaId is sent as personId and shown in the title.
     */
    private Statistics mStatistics;
    private TextView vipNumTv;
    private TextView vipMoneyTv;
    private View vipNumView;
    private View vipMoneyView;
    /**
     * Custom range bounds in milliseconds; the request sends them divided by 1000, as seconds, and
     * 0 means no start chosen yet in the picker.
     */
    private long beginTimestamp = 0;
    private long endTimestamp = 0;

    /**
     * Rebuilds the chart from every stored item, including hidden ones, not from the filtered
     * list. X values are item indexes 0..n-1, and values holds the matching axis and marker
     * labels. The label array always has at least seven slots so the chart shows at least a week's
     * worth of points.
     */
    private void generateData(){
        ArrayList<DiningDetailItem> result = DiningDetailManager.getDiningDetail()
                .getDiningDetailItem();
        ArrayList<Entry> yVals = new ArrayList<>();

        if ((result == null) || result.isEmpty()) {
            return;
        }

        // minCount and itemCount are the same size, so the loop below fills exactly the real
        // items; e.g. 3 items give length 7 and four padded slots.
        int minCount = result.size();
        int itemCount = result.size();
        int length = itemCount < 7 ? 7 : itemCount;
        // 下标值赋值,字符串数组
        String[] values = new String[length];
        for (int i = 0; i < minCount; i++) {
            DiningDetailItem result1 = result.get(i);
            String time = result1.getTime();
            int length1 = time.length();
            // The label comes from the last two characters of the item's time passed through
            // NumberFormatUtils.getInt; a time of two characters or fewer is used as is.
            if(length1>2){
                values[i] = NumberFormatUtils.getInt(time.substring(length1-2,length1));
            }else{
                values[i] = time;
            }
            // For today and yesterday the label number is shifted by the item's businessTime; e.g.
            // label "3" with businessTime 5 becomes getInt(8).
            if(timeType==1||timeType ==6){
                int businessTime = result1.getBusinessTime();
                int orderDate =  NumberFormatUtils.obj2int(values[i],0)+businessTime;
                values[i] =   NumberFormatUtils.getInt(orderDate);
            }

            // Missing or unparsable values fall back to 0 through the obj2int/obj2float defaults.
            if(showType == 1) {
                float val = NumberFormatUtils.obj2int(result1.getOrderNum(), 0);
                yVals.add(new Entry(i, val));
            }else{
                float val = NumberFormatUtils.obj2float(result1.getConsume(), 0);
                yVals.add(new Entry(i, val));
            }
        }
        int orderDate = 0 ;
        int newBegin = 0;
        // Pads up to seven points with zero values, continuing the labels one past the previous
        // slot. For custom by day (8) the label wraps to 1 after a label above 30, and for custom
        // by month (9) after a label above 11. Example in mode 9 with the last real label "11":
        // the next labels are "12", "1", "2". Each step reads values[i-1] written by the step
        // before, and minCount is at least 1 here because the empty case returned earlier.
        if(minCount<7){
            for (int i = minCount; i < 7; i++) {
                yVals.add(new Entry(i, 0));
                orderDate = NumberFormatUtils.obj2int(values[i-1],0);
                // & binds tighter than ||, so this reads (orderDate>30 and type 8) or
                // (orderDate>11 and type 9).
                if(orderDate>30&timeType==8||orderDate>11&timeType==9){
                    newBegin = 0;
                }else{
                    newBegin = orderDate;
                }
                newBegin+=1;
                values[i] = ""+newBegin;
            }
        }
        LineDataSet set1 =new LineDataSet(yVals, "DataSet");
        // 执行方法,给linechart做一些基本的配置
        LineManager.initSingleLineChart(mLineChart, set1);
        // The marker receives the same label array, plus the header text as it reads at this
        // moment and timeType, so the tooltip text matches the axis.
        MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view,
                values);
        mv.setChartView(mLineChart); // 为标记绑定视图
        mv.setShowTypeContent(turnOverTurnview.getText().toString());
        mv.setType(timeType);
        //绑定标记tag
        mLineChart.setMarker(mv);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the datasets
        LineData data = new LineData(dataSets);
        XAxis xAxis = mLineChart.getXAxis();
        // 设置值格式化
        xAxis.setValueFormatter(new DateIndexAxisValueFormatter(values,timeType));
        mLineChart.setData(data);
    }

    /**
     * 获取人员消费明细数据
     */
    private void getDiningDetails() {
        // back parses into DiningDetailManager with the timeType that was current when the request
        // was built. A null result leaves the previously stored data in place, and updateUI then
        // redraws from that.
        CommonUtil.makeThreadGetForUI(new HttpCallBack() {
            @Override
            public void back(JSONObject result, String errMsg) {
                if (result != null) {
                    DiningDetailManager.setDiningDetail(result,timeType);
                }
            }
            @Override
            public void updateUI(int state, String msg) {
                // Only state 0 refreshes the screen; the pull-to-refresh spinner is stopped in
                // every case.
                if (state == 0) {
                    mDiningDetailItems.clear();
                    ArrayList<DiningDetailItem> diningDetailItem =
                            DiningDetailManager.getDiningDetail().getDiningDetailItem();
                    // The list shows only items flagged isShow == 1, while the empty check and the
                    // chart below use the full stored list.
                    for(DiningDetailItem item : diningDetailItem) {
                        if(item.getIsShow()==1){
                            mDiningDetailItems.add(item);
                        }
                    }
                    mDiningDetailAdapter.notifyDataSetChanged();
                    turnOverTurnview.setText(getString(showType == 1 ? R.string.order_num : R.string.turnover_but_orderumn));

                    // With no stored items the no-data panel is shown and the chart is not
                    // rebuilt.
                    if(DiningDetailManager.getDiningDetail().getDiningDetailItem().size()==0){
                        includeNodata.setVisibility(View.VISIBLE);
                    }else{
                        includeNodata.setVisibility(View.GONE);
                        generateData();
                    }
                    mtvDiningNumber.setText(DiningDetailManager.getDiningDetail().getOrderNum());
                    mtvDiningTotal.setText(DiningDetailManager.getDiningDetail().getConsume());
                    mtvDiningConsumption.setText(DiningDetailManager.
                            getDiningDetail().getConsumePA());
                }
                dinningRefreshLayout.setRefreshing(false);
            }
        }, true, this, false, "Api/Turnover/getPersonDetail",
                "shopId=" + UserInfoManager.getInstance().getShopId(),
                "type=" + timeType,
                "personId=" + mStatistics.getAreaId(),
                "begin=" + beginTimestamp / 1000,
                "end=" + endTimestamp / 1000);
    }

    /**
     * Binds the views and wires the refresh, range and tab listeners. The refresh listener
     * refetches with whatever timeType is current.
     */
    private void initView() {
        txvSelectTime = (TextView) findViewById(R.id.txv_select_time);
        txvSelectTime.setText(Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD));
        TitleView turnOverTitleview = (TitleView) findViewById(R.id.turnover_titleview);
        dateChooseView = (DateChooseView) findViewById(R.id.turnover_choose);
        mLineChart = (LineChart) findViewById(R.id.tuenover_chart);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.turn_over_recyclerview);
        turnOverTurnview = (TextView) findViewById(R.id.turn_over_turnview);
        includeNodata = (LinearLayout) findViewById(R.id.include_nodata);
        dinningRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.dinning_refresh_layout);
        mtvDiningNumber = (TextView) findViewById(R.id.tv_dining_number);
        mtvDiningTotal = (TextView) findViewById(R.id.tv_dining_total);
        mtvDiningConsumption = (TextView) findViewById(R.id.tv_dining_consumption);

        dinningRefreshLayout.setColorSchemeResources(R.color.color_1B88EE);
        // Pull-to-refresh repeats the last request with the current timeType and timestamps.
        dinningRefreshLayout.setOnRefreshListener(() -> getDiningDetails());

        turnOverTitleview.setLeftImage(R.drawable.img_left);
        if (mStatistics != null) {
            turnOverTitleview.setTitleText(mStatistics.getAreaId() + getString(R.string.statistics_persontable));
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter keeps a reference to mDiningDetailItems, which getDiningDetails refills
        // before calling notifyDataSetChanged.
        mDiningDetailAdapter = new DiningDetailAdapter(mDiningDetailItems);
        recyclerView.setAdapter(mDiningDetailAdapter);

        // Each preset sets timeType before getDiningDetails because the request is built from it.
        // Presets do not write "date_type"; only confirming a custom end does that.
        dateChooseView.setTodayOnclick(() -> {
            timeType = 1;
            getDiningDetails();
            txvSelectTime.setText(Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD));
        });
        dateChooseView.setWeekOnclick(() -> {
            timeType = 2;
            getDiningDetails();
            txvSelectTime.
                    setText(String.format(getString(R.string.text_between_point),Utils.getFirstDayOfWeek(), Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));
        });
        dateChooseView.setMonthOnclick(() -> {
            timeType = 3;
            getDiningDetails();
            txvSelectTime.
                    setText(String.format(getString(R.string.text_between_point),Utils.getFirstDayOfMonth(), Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));
        });
        dateChooseView.setYearOnclick(() -> {
            timeType = 4;
            getDiningDetails();
            txvSelectTime.
                    setText(String.format(getString(R.string.text_between_point),Utils.getFirstDayOfYear(), Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));
        });
        dateChooseView.setYesterdayOnclick(() -> {
            timeType = 6;
            getDiningDetails();
            txvSelectTime.setText(Utils.getYesterdayDate(Utils.DEFAULT_FORMAT_YYYYMMDD));
        });
        // Opens the start-date picker; confirming it chains to the end picker, and the fetch
        // happens only after the end is confirmed.
        dateChooseView.setCustomOnClick(() -> {
            showSelectTime(1);
        });
        turnOverTitleview.setLeftImageOnclick(view -> finish());
        RelativeLayout orderNumLayout = (RelativeLayout) findViewById(R.id.ll_order_num);
        vipNumTv = (TextView) findViewById(R.id.vip_num_tv);
        vipNumView = (View) findViewById(R.id.vip_num_view);

        RelativeLayout orderMoneyLayout = (RelativeLayout) findViewById(R.id.ll_order_money);
        vipMoneyTv = (TextView) findViewById(R.id.vip_money_tv);
        vipMoneyView = (View) findViewById(R.id.vip_money_view);
        orderNumLayout.setOnClickListener(this);
        orderMoneyLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Switches between the order-count and amount tabs. It recolours the two tabs, sets
        // showType, redraws the chart and list from already stored data, and makes no network
        // call.
        switch (v.getId()) {
            // 订单数
            case R.id.ll_order_num:
                vipNumTv.setTextColor(getResources().getColor(R.color.color_FFB118));
                vipNumView.setBackgroundResource(R.color.color_FFB118);
                vipMoneyTv.setTextColor(getResources().getColor(R.color.color_999999));
                vipMoneyView.setBackgroundResource(R.color.white);
                showType = 1;
                generateData();
                mDiningDetailAdapter.setShowType(showType);
                mDiningDetailAdapter.notifyDataSetChanged();
                turnOverTurnview.setText(getString(R.string.order_num));

                break;
            // 消费金额
            case R.id.ll_order_money:
                vipMoneyTv.setTextColor(getResources().getColor(R.color.color_FFB118));
                vipMoneyView.setBackgroundResource(R.color.color_FFB118);
                vipNumTv.setTextColor(getResources().getColor(R.color.color_999999));
                vipNumView.setBackgroundResource(R.color.white);
                showType = 2;
                generateData();
                mDiningDetailAdapter.setShowType(showType);
                mDiningDetailAdapter.notifyDataSetChanged();
                turnOverTurnview.setText(getString(R.string.turnover_but_orderumn));

                break;
        }
    }


    /**
     * initView must run before the switch below because it registers the button listeners that
     * performClick fires.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dining_detail);
        Intent intent = getIntent();
        // Expects extras to be present and to carry the Statistics under SELECT_STATISTICS.
        mStatistics = (Statistics) intent.getExtras().get(StringConstant.SELECT_STATISTICS);
        showType = intent.getIntExtra("showType",1);
        // Restores the last saved range type, defaulting to 1 (today).
        timeType = PrefUtils.getInt(getActivity(), "date_type", 1);
        // Restores the custom range saved by the picker through TimeUtil.
        beginTimestamp = TimeUtil.getBeginTimestamp(this);
        endTimestamp = TimeUtil.getEndTimestamp(this);
        initView();
        // Preset types are restored by clicking their button, which sets timeType and fetches.
        // Every type not listed here, 1 included, opens on today.
        switch (timeType) {
            default:
                Button btnToday = dateChooseView.getButToday();
                if (btnToday != null) btnToday.performClick();
                break;
            case 2:
                Button btnWeek = dateChooseView.getButWeek();
                if (btnWeek != null) btnWeek.performClick();
                break;
            case 3:
                btnToday = dateChooseView.getButMonth();
                if (btnToday != null) btnToday.performClick();
                break;
            case 4:
                btnToday = dateChooseView.getButYear();
                if (btnToday != null) btnToday.performClick();
                break;
            case 6:
                Button btnYesterday = dateChooseView.getButYesterday();
                if (btnYesterday != null) btnYesterday.performClick();
                break;
            // Custom ranges have no preset button to replay, so the selection state, range label
            // and fetch are done here directly. isSelectedDay is also restored so the picker
            // reopens in the matching day or month mode.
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
                isSelectedDay = timeType == 8;
                SimpleDateFormat sdf = new SimpleDateFormat(isSelectedDay ? "yyyy-MM-dd" : "yyyy-MM");
                String startTime = sdf.format(new Date(beginTimestamp));
                String endTime = sdf.format(new Date(endTimestamp));
                txvSelectTime.setText(String.format(getString(R.string.text_between_point), startTime, endTime));
                getDiningDetails();
                break;
        }
        // Sets the header to match showType from the intent, since the tab click handler is not
        // run here.
        if (showType == 1) {
            turnOverTurnview.setText(getString(R.string.order_num));
        } else {
            turnOverTurnview.setText(getString(R.string.turnover_but_orderumn));
        }
    }

    /**
     * Holds the picker that is currently open; the callbacks read this field, so they reach the
     * latest instance after the start picker opens the end picker.
     */
    TimePickerView pvStartTime;
    /**
     * true means custom by day (timeType 8), false means custom by month (timeType 9); it is
     * shared by both pickers and by onCreate.
     */
    private boolean isSelectedDay = true;

    /**
     * @param pickType （1：开始时间；2：结束时间）
     */
    final void showSelectTime(final int pickType) {
        Calendar selectedDate = Calendar.getInstance();

        // Start preselects the saved begin, or now when begin is 0. End preselects the saved end
        // only if it lies after begin by less than 365 days, otherwise begin.
        if (pickType == 1) {
            if (beginTimestamp != 0) {
                selectedDate.setTime(new Date(beginTimestamp));
            }
        } else {
            // 3600L forces long arithmetic: 3600*24*365*1000 is 31,536,000,000 ms, which would
            // overflow an int.
            if (endTimestamp != 0 && endTimestamp - beginTimestamp > 0 && endTimestamp - beginTimestamp < 3600L * 24 * 365 * 1000) {
                selectedDate.setTime(new Date(endTimestamp));
            } else {
                selectedDate.setTime(new Date(beginTimestamp));
            }
        }
        selectedDate.set(Calendar.HOUR_OF_DAY, 0);
        selectedDate.set(Calendar.MINUTE, 0);
        selectedDate.set(Calendar.SECOND, 0);

        //起始时间
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(selectedDate.getTime());
        //时分秒置为0：0：0
        startDate.set(Calendar.HOUR_OF_DAY, 0);
        startDate.set(Calendar.MINUTE, 0);
        startDate.set(Calendar.SECOND, 0);
        //截止时间
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(selectedDate.getTime());
        endDate.set(Calendar.HOUR_OF_DAY, 23);
        endDate.set(Calendar.MINUTE, 59);
        endDate.set(Calendar.SECOND, 59);

        // The start picker spans from the first day of the year five years back to December 31
        // five years ahead; the later DAY_OF_YEAR = 1 decides the start day.
        if (pickType == 1) {//选择开始时间，跨度为10年
            startDate.add(Calendar.YEAR, -5);
            startDate.set(Calendar.MONTH, 1);
            startDate.set(Calendar.DAY_OF_YEAR, 1);

            endDate.add(Calendar.YEAR, 5);
            endDate.set(Calendar.MONTH, Calendar.DECEMBER);
            endDate.set(Calendar.DAY_OF_MONTH, 31);
        } else {//选择结束时间，跨度为选择的开始时间的一年内
            // The end picker runs from the chosen start day to 90 days ahead by day, or one year
            // ahead by month.
            startDate.setTime(new Date(beginTimestamp));
            endDate.setTime(new Date(beginTimestamp));

            //选择按日时只能选当天到90天后，若选择的是按月结算，截止时间为一年后
            if (isSelectedDay) {
                endDate.add(Calendar.DAY_OF_YEAR, 90);
            } else {
                endDate.add(Calendar.YEAR, 1);
            }

            endDate.set(Calendar.HOUR_OF_DAY, 23);
            endDate.set(Calendar.MINUTE, 59);
            endDate.set(Calendar.SECOND, 59);
        }
        // Runs when the picker returns data. A start choice only stores beginTimestamp. An end
        // choice sets endTimestamp, updates the range label, saves type 8 or 9 and fetches. Both
        // timestamps are persisted on every confirm so onCreate can restore them.
        pvStartTime = new TimePickerBuilder(this, (date, v) -> {
            if (pickType == 1) {//选开始时间
                beginTimestamp = date.getTime();
            } else {
                Calendar endCalendar = Calendar.getInstance();
                endCalendar.setTime(date);
                endCalendar.set(Calendar.HOUR, 23);
                endCalendar.set(Calendar.MINUTE, 59);
                endCalendar.set(Calendar.SECOND, 59);
                endTimestamp = endCalendar.getTime().getTime();

                SimpleDateFormat sdf = new SimpleDateFormat(isSelectedDay ? "yyyy-MM-dd" : "yyyy-MM");
                String startTime = sdf.format(new Date(beginTimestamp));
                String endTime = sdf.format(new Date(endTimestamp));
                txvSelectTime.setText(String.format(getString(R.string.text_between_point), startTime, endTime));

                if (isSelectedDay) {
                    timeType = 8;
                    PrefUtils.setInt(getActivity(), "date_type", 8);
                } else {
                    timeType = 9;
                    PrefUtils.setInt(getActivity(), "date_type", 9);
                }
                getDiningDetails();
            }
            TimeUtil.setBeginTimestamp(getActivity(), beginTimestamp);
            TimeUtil.setEndTimestamp(getActivity(), endTimestamp);
            // Closes this picker before the finish button may open the end picker in its place.
            pvStartTime.dismiss();
        }).setLayoutRes(R.layout.layout_picker_date_time_view, v -> {
            v.findViewById(R.id.ll_title).setOnClickListener(null);
            ((TextView) v.findViewById(R.id.tv_title)).setText(pickType == 1 ? R.string.order_start : R.string.order_end);
            // The finish button reads "next" on the start picker and "confirm" on the end picker.
            TextView tvNext = (TextView) v.findViewById(R.id.tv_finish);
            tvNext.setText(pickType == 1 ? R.string.order_next : R.string.app_sure);
            tvNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // returnData runs the select callback first, so beginTimestamp is already
                    // updated when showSelectTime(2) computes the end picker's range.
                    pvStartTime.returnData();
                    if (pickType == 1) {
                        showSelectTime(2);
                    } else {
                        // After the end is confirmed, only the custom button is marked selected,
                        // the same state onCreate restores for types 8 and 9.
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
            v.findViewById(R.id.iv_cancel).setOnClickListener(view -> pvStartTime.dismiss());

            // The day/month switch appears only on the start picker; the end picker inherits the
            // mode through isSelectedDay and the day-wheel flag in setType.
            LinearLayout llCondition = (LinearLayout) v.findViewById(R.id.ll_condition);
            if (pickType == 1) {//只有选择开始时间才显示
                llCondition.setVisibility(View.VISIBLE);
            } else {
                llCondition.setVisibility(View.GONE);
            }

            final TextView txvSelectDay = (TextView) v.findViewById(R.id.txv_select_day);
            final TextView txvSelectMonth = (TextView) v.findViewById(R.id.txv_select_month);
            // Day mode shows the day wheel; the type is saved only when the end is confirmed.
            txvSelectDay.setOnClickListener(view -> {
                pvStartTime.findViewById(R.id.day).setVisibility(View.VISIBLE);
                isSelectedDay = true;
                txvSelectDay.setTextColor(getResources().getColor(R.color.black));
                txvSelectMonth.setTextColor(getResources().getColor(R.color.color_888888));
            });
            txvSelectMonth.setOnClickListener(view -> {
                pvStartTime.findViewById(R.id.day).setVisibility(View.GONE);
                isSelectedDay = false;
                txvSelectMonth.setTextColor(getResources().getColor(R.color.black));
                txvSelectDay.setTextColor(getResources().getColor(R.color.color_888888));
            });
            // Initial tab colours reflect the current mode, because isSelectedDay persists across
            // picker openings.
            if (isSelectedDay) {
                txvSelectDay.setTextColor(getResources().getColor(R.color.black));
                txvSelectMonth.setTextColor(getResources().getColor(R.color.color_888888));
            } else {
                txvSelectMonth.setTextColor(getResources().getColor(R.color.black));
                txvSelectDay.setTextColor(getResources().getColor(R.color.color_888888));
            }
        }).setContentTextSize(18)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "", "", "")
                .setLineSpacingMultiplier(1.5f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .setType(new boolean[]{true, true, isSelectedDay, false, false, false})
                .isCenterLabel(false)
                .setTextColorCenter(getResources().getColor(R.color.color_888888))
                .build();
        pvStartTime.show();
    }

}
