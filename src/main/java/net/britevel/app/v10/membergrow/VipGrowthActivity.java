/*
 * Shows a shop's member statistics for a chosen period: recharge amount, consumption amount and
 * new member count, as a line chart, a list and three totals. A period button sets type and calls
 * getVipRateData. Its callback stores the response in the static VipGrowthManager, refills the
 * shared vipGrowths list, redraws the chart through generateData, and updates the totals and the
 * header. The three metric tabs only change typechart and re-render from what VipGrowthManager
 * already holds, with no new request. On create and on resume the stored date_type preference
 * picks which period button to click, and a two-step start/end picker can set a custom range as
 * type 8 or 9.
 */
package net.britevel.app.v10.membergrow;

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
import net.britevel.app.base.BaseActivity;
import net.britevel.app.chartmanager.DateIndexAxisValueFormatter;
import net.britevel.app.chartmanager.LineManager;
import net.britevel.app.http.HttpCallBack;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.manager.VipGrowthManager;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TimeUtil;
import net.britevel.app.utils.Utils;
import net.britevel.app.v10.membergrow.adapter.VipGrowthAdapter;
import net.britevel.app.v10.membergrow.entity.VipGrowth;
import net.britevel.app.widget.DateChooseView;
import net.britevel.app.widget.MyMarkerView;
import net.britevel.app.widget.TitleView;
import net.britevel.arms.utils.PrefUtils;

import org.json.JSONObject;

/**
 * All view fields are bound in initView, which onCreate calls before anything reads them. The type
 * and typechart fields together select which stored series is shown and how its labels and header
 * read.
 */
public class VipGrowthActivity extends BaseActivity {

    private TitleView mTitleView;
    private DateChooseView dateChooseView;
    private LineChart mLineChart;
    private RelativeLayout vipRecharge;//  会员充值
    private RelativeLayout vipSpeed;//会员消耗
    private RelativeLayout vipAdd;//会员增长
    private LinearLayout includeNodata;

    private TextView vipRechargeText;//会员充值金额
    private TextView vipSpeedText;//会员消耗金额
    private TextView vipAddText;//会员新增人数

    private View vipRechargeView;//会员充值选中指示
    private View vipSpeedView;//会员消耗选中指示
    private View vipAddView;//会员增长选中指示

    /**
     * Tab labels whose selected state marks the active metric; each tab handler selects exactly
     * one of them.
     */
    private TextView vipRechargeTv2;
    private TextView vipSpeedText2;
    private TextView vipAddText2;

    /**
     * Backs vipGrowthAdapter, which holds this same list object, so it is cleared and refilled in
     * place and never reassigned. It holds only the active metric's entries whose isshow is 1,
     * while the chart plots the full series.
     */
    private ArrayList<VipGrowth> vipGrowths = new ArrayList<VipGrowth>();

    private RecyclerView vipRecyclerview;//vip增长列表
    private SwipeRefreshLayout vipgrowthRefreshLayout;
    private VipGrowthAdapter vipGrowthAdapter;

    /**
     * Period code, using the values listed on getVipRateData. Besides being sent as the request's
     * type, it decides the chart label rules, the marker and axis formatter mode and the header
     * prefix.
     */
    private int type = 1;//时间
    /**
     * Active metric tab: 0 recharge, 1 consumption, 2 new members. generateData, getText, the
     * adapter and the no-data check all branch on it, so it must be set before any of them runs.
     */
    private int typechart = 0;
    /**
     * Header above the chart, written only by setChartText.
     */
    private TextView turnOverTurnview;
    /**
     * Custom range bounds in milliseconds, with 0 meaning not set. They are loaded from TimeUtil
     * in onCreate and written back there each time a picker value is confirmed.
     */
    private long beginTimestamp = 0;
    private long endTimestamp = 0;
    /**
     * Day or month mode of the custom picker. It shows or hides the day wheel, picks the
     * yyyy-MM-dd or yyyy-MM label, limits the end picker to 90 days or one year after the start,
     * and decides whether the range becomes type 8 or 9.
     */
    private boolean isSelectedDay = true; // 按日，月查询
    private TextView txvSelectTime;
    /**
     * The picker currently shown. Each showSelectTime call builds a new one into this field, and
     * the picker's own callbacks read the field to dismiss it or to push out its value.
     */
    private TimePickerView pvStartTime;//选择时间

    /**
     * Simulates a tap on the DateChooseView button matching type, so selection state and loading
     * go through the same path as a user tap. Only 1, 3, 4, 5 and 6 have a case here; any other
     * value, including 2, 7, 8 and 9, falls back to Today. Each getter is null-checked, so a
     * button the view does not provide is skipped.
     */
    private void changBtnStatu() {
        switch (type) {
            case 1:
                Button butToday = dateChooseView.getButToday();
                if (butToday != null) {
                    butToday.performClick();
                }
                break;
            case 3:
                // 本月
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
            case 5:
                Button butHistory = dateChooseView.getButHistory();
                if (butHistory != null) {
                    butHistory.performClick();
                }
                break;
            case 6:
                Button butYesterday = dateChooseView.getButYesterday();
                if (butYesterday != null) {
                    butYesterday.performClick();
                }
                break;
            default:
                Button butToday1 = dateChooseView.getButToday();
                if (butToday1 != null) {
                    butToday1.performClick();
                }

                break;
        }
    }



    /**
     * 制造动态图表数据
     */
    private void generateData() {
        // This local list shadows the field. The chart plots the whole series stored in
        // VipGrowthManager for the active tab, including entries whose isshow is not 1, which the
        // list leaves out.
        ArrayList<VipGrowth> vipGrowths = new ArrayList<>();
        switch (typechart) {
            case 0:
                vipGrowths = VipGrowthManager.getVipRechargeGrowths();
                break;
            case 1:
                vipGrowths = VipGrowthManager.getVipConsumeGrowths();
                break;
            case 2:
                vipGrowths = VipGrowthManager.getVipPersonNumGrowths();
                break;
        }
        // With no data the method returns before touching mLineChart, so the chart keeps whatever
        // it showed last. A typechart outside 0 to 2 also ends here, through the still-empty list.
        if (vipGrowths == null || vipGrowths.isEmpty())
            return;
        ArrayList<Entry> values1 = new ArrayList<Entry>();
        int count = vipGrowths.size();
        // The label array is at least seven long, so the chart always gets seven points. For
        // example, three entries give seven slots, and slots 3 to 6 are filled by the padding loop
        // below.
        String[] xLabels = new String[count < 7 ? 7 : count];
        for (int i = 0; i < count; i++) {
            VipGrowth turnOverItem = vipGrowths.get(i);
            String time = turnOverItem.getTime();
            int length = time.length();
            // The label is the integer form of the time's last two characters; a time of two
            // characters or fewer is used unchanged.
            if (length > 2) {
                xLabels[i] = NumberFormatUtils.getInt(time.substring(length - 2, length));
            } else {
                xLabels[i] = time;
            }
            // For today and yesterday, the label is rebuilt from getBusinessTime() and the label's
            // integer value, which is 0 when it does not parse.
            if (type == 1 || type == 6) {
                xLabels[i] = NumberFormatUtils.getInt(turnOverItem.getBusinessTime() + NumberFormatUtils.obj2int(xLabels[i], 0));
            }
            // The y value falls back to 0 when getNum() does not parse; x is the entry's position
            // in the series.
            float num = NumberFormatUtils.obj2float(turnOverItem.getNum(), 0);
            values1.add(new Entry(i, num));
        }
        // Padding points have value 0 and a label one past the previous label, which counts as 0
        // if it does not parse. In type 8 a previous label above 30 wraps to 1, and in type 9 one
        // above 11 wraps to 1. For example, type 9 with five entries ending at 12 gives padding
        // labels 1 and 2. Other types never wrap, so a series ending at 6 continues as 7 and 8.
        if (count < 7) {
            for (int i = count; i < 7; i++) {
                values1.add(new Entry(i, 0));
                int preDay = NumberFormatUtils.obj2int(xLabels[i - 1], 0);
                boolean isMaxMonth31_4 = (type == 8) & (preDay > 30);
                boolean isMaxMonth12 = (type == 9) & (preDay > 11);
                preDay = isMaxMonth31_4 || isMaxMonth12 ? 0 : preDay;
                xLabels[i] = "" + (preDay + 1);
            }
        }
        // create a dataset and give it a type
        LineDataSet set1 = new LineDataSet(values1, "DataSet");
        // 设置线的曲线
        LineManager.initSingleLineChart(mLineChart, set1);
        // The marker receives the same label array as the axis formatter below, padded slots
        // included.
        MyMarkerView marker = new MyMarkerView(this, R.layout.custom_marker_view, xLabels);
        marker.setChartView(mLineChart); // For bounds control
        String chartText = getText();
        // The marker text is the metric title from getText() with its last three characters cut
        // off, so each of those three string resources must be at least three characters long.
        marker.setShowTypeContent(chartText.substring(0, chartText.length() - 3));
        marker.setType(type);

        mLineChart.setMarker(marker); // Set the marker to the chart
        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(set1); // add the datasets

        // create a data object with the datasets
        LineData data = new LineData(dataSets);
        XAxis xAxis = mLineChart.getXAxis();
        // The axis formatter maps x indexes to xLabels according to type; setToDay(false) is
        // applied after it is attached.
        DateIndexAxisValueFormatter formatter = new DateIndexAxisValueFormatter(xLabels, type);
        xAxis.setValueFormatter(formatter);
        formatter.setToDay(false);
        // set data
        mLineChart.setData(data);
    }


    /**
     * Title for the active tab. Any typechart other than 0 or 1 returns the new-members text. It
     * is used in the header and, shortened, in the chart marker.
     */
    public String getText() {
        String murnovertext = "";
        if (typechart == 0) {
            murnovertext = getString(R.string.vip_rechaegetext);
        } else if (typechart ==1) {
            murnovertext = getString(R.string.vip_speedtext);
        } else {
            murnovertext = getString(R.string.vip_addtext);
        }
        return murnovertext;
    }

    /**
     * @param type 1今日，2本周，3本月，4本年，6昨日，7累计，8按日自定义，9按月自定义
     */
    private void getVipRateData(final int type) {
        // Brand accounts query the brand endpoint with the stored brand_id as shopId; other
        // accounts use the shop endpoint and the current user's shop id.
        String url="";
        if(UserInfoManager.checkIsBrand(this)){
            url= "Api/vip/getBrandVipActive";
        }else{
            url="Api/vip/getVipActive";
        }
        // The request carries only shopId and type. back hands the response to VipGrowthManager,
        // and updateUI then reads everything back from that static store, so updateUI relies on
        // back having run first.
        CommonUtil.makeThreadGetForUI(new HttpCallBack() {
            @Override
            public void back(JSONObject jsonObject, String msg) {
                // A null response skips storing and leaves the previous data in VipGrowthManager.
                if (jsonObject != null) {

                    // Uses the type captured as this method's final parameter, so the stored data
                    // is tagged with the period that was actually requested.
                    VipGrowthManager.setvipGrowths(jsonObject,type);
                }
            }

            @Override
            public void updateUI(int code, String msg) {
                // The refresh spinner stops on every outcome. Only code 0 refreshes the screen;
                // otherwise the previous list, chart and totals stay.
                vipgrowthRefreshLayout.setRefreshing(false);
                if (code == 0) {
                    // Same refill as the tab handlers: the active tab's entries with isshow 1 go
                    // into the adapter's list. The no-data view shows when that tab's total parses
                    // to 0, which includes a total that does not parse at all.
                    vipGrowths.clear();
                    if(typechart==0){
                        for (VipGrowth vipGrowth : VipGrowthManager.getVipRechargeGrowths()) {
                            if(vipGrowth.getIsshow()==1){
                                vipGrowths.add(vipGrowth);
                            }
                        }
                        double viprechage = NumberFormatUtils.obj2double(VipGrowthManager.VipRecharge, 0);
                        if (viprechage == 0) {
                            includeNodata.setVisibility(View.VISIBLE);
                        } else {
                            includeNodata.setVisibility(View.GONE);
                        }

                    }else if(typechart==1){
                        for (VipGrowth vipGrowth : VipGrowthManager.getVipConsumeGrowths()) {
                            if(vipGrowth.getIsshow()==1){
                                vipGrowths.add(vipGrowth);
                            }
                        }
                        double vipremove = NumberFormatUtils.obj2double(VipGrowthManager.VipConsume, 0);
                        if (vipremove == 0) {
                            includeNodata.setVisibility(View.VISIBLE);
                        } else {
                            includeNodata.setVisibility(View.GONE);
                        }
                    }else if(typechart==2){
                        for (VipGrowth vipGrowth : VipGrowthManager.getVipPersonNumGrowths()) {
                            if(vipGrowth.getIsshow()==1){
                                vipGrowths.add(vipGrowth);
                            }
                        }
                        double vipPersonNum = NumberFormatUtils.obj2double(VipGrowthManager.VipPersonNum, 0);
                        if (vipPersonNum == 0) {
                            includeNodata.setVisibility(View.VISIBLE);
                        } else {
                            includeNodata.setVisibility(View.GONE);
                        }

                    }



                    // The adapter is notified after the in-place refill. generateData then redraws
                    // the chart from VipGrowthManager, not from this list.
                    vipGrowthAdapter.notifyDataSetChanged();
                    //加载数据
                    generateData();
                    // All three totals are updated whichever tab is active. The two amounts go
                    // through getPrice, while the member count is shown as stored.
                    vipRechargeText.setText(NumberFormatUtils.getPrice(VipGrowthManager.VipRecharge));
                    vipSpeedText.setText(NumberFormatUtils.getPrice(VipGrowthManager.VipConsume));
                    vipAddText.setText(VipGrowthManager.VipPersonNum);
                    // The header is rebuilt last, from the field type and the current date label.
                    setChartText();
                }

            }
        }, true, this, false, url, "shopId=" + (UserInfoManager.checkIsBrand(this)?PrefUtils.getString(getActivity(), "brand_id"):UserInfoManager.getInstance().getShopId()), "type=" + type);

    }

    public void initView() {
        txvSelectTime = findViewById(R.id.txv_select_time);
        // The default label is today's date, matching the default type 1 before onCreate applies
        // the stored period.
        txvSelectTime.setText(Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD));
        mTitleView = (TitleView) findViewById(R.id.turnover_titleview);
        dateChooseView = (DateChooseView) findViewById(R.id.turnover_choose);
        mLineChart = (LineChart) findViewById(R.id.vip_chart);
        vipRecharge = (RelativeLayout) findViewById(R.id.vip_recharge);
        vipSpeed = (RelativeLayout) findViewById(R.id.vip_speed);
        vipAdd = (RelativeLayout) findViewById(R.id.vip_add);
        includeNodata = (LinearLayout) findViewById(R.id.include_nodata);
        vipRechargeText = (TextView) findViewById(R.id.vip_recharge_text);
        vipSpeedText = (TextView) findViewById(R.id.vip_speed_text);
        vipAddText = (TextView) findViewById(R.id.vip_add_text);
        vipRechargeView = findViewById(R.id.vip_recharge_view);
        vipSpeedView = findViewById(R.id.vip_speed_view);
        vipAddView = findViewById(R.id.vip_add_view);
        vipRechargeTv2 = (TextView) findViewById(R.id.vip_recharge_tv2);
        vipSpeedText2 = (TextView) findViewById(R.id.vip_speed_text2);
        vipAddText2 = (TextView) findViewById(R.id.vip_add_text2);
        vipgrowthRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.vipgrowth_refresh_layout);
        vipRecyclerview = (RecyclerView) findViewById(R.id.vip_recyclerview);
        turnOverTurnview = findViewById(R.id.turn_over_turnview);
        mTitleView.setLeftImage(R.drawable.img_left);
        mTitleView.setTitleText(getString(R.string.vip_growth));
        // Recharge starts selected, matching the initial typechart of 0.
        vipRechargeTv2.setSelected(true);
        vipgrowthRefreshLayout.setColorSchemeResources(R.color.color_1B88EE);
        // A pull reloads the period currently held in type.
        vipgrowthRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getVipRateData(type);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);  //设置列表排列方向
        vipRecyclerview.setLayoutManager(layoutManager);
        vipRecyclerview.setNestedScrollingEnabled(false);
        // The adapter keeps this list object, which is why every refill mutates it instead of
        // assigning a new list.
        vipGrowthAdapter = new VipGrowthAdapter(vipGrowths);
        vipRecyclerview.setAdapter(vipGrowthAdapter);

        vipGrowthAdapter.setTypeChart(typechart);

        // Each tab handler sets typechart first, because generateData, setChartText via getText
        // and the adapter all read it. It then redraws from data already in VipGrowthManager and
        // makes no request, so the figures stay those of the last loaded period.
        vipRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                vipRechargeTv2.setSelected(true);
                vipSpeedText2.setSelected(false);
                vipAddText2.setSelected(false);
                vipRechargeView.setVisibility(View.VISIBLE);
                vipSpeedView.setVisibility(View.INVISIBLE);
                vipAddView.setVisibility(View.INVISIBLE);
                typechart=0;
                generateData();
                vipGrowths.clear();
                for (VipGrowth vipGrowth : VipGrowthManager.getVipRechargeGrowths()) {
                    if(vipGrowth.getIsshow()==1){
                        vipGrowths.add(vipGrowth);
                    }
                }
                vipGrowthAdapter.setTypeChart(typechart);
                vipGrowthAdapter.notifyDataSetChanged();
                setChartText();
                double viprechage = NumberFormatUtils.obj2double(VipGrowthManager.VipRecharge, 0);
                if (viprechage == 0) {
                    includeNodata.setVisibility(View.VISIBLE);
                } else {
                    includeNodata.setVisibility(View.GONE);
                }
            }
        });

        // Consumption tab: the same steps with typechart 1 and the consumption series and total.
        vipSpeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                vipRechargeTv2.setSelected(false);
                vipSpeedText2.setSelected(true);
                vipAddText2.setSelected(false);
                vipRechargeView.setVisibility(View.INVISIBLE);
                vipSpeedView.setVisibility(View.VISIBLE);
                vipAddView.setVisibility(View.INVISIBLE);
                typechart=1;
                generateData();
                vipGrowths.clear();
                for (VipGrowth vipGrowth : VipGrowthManager.getVipConsumeGrowths()) {
                    if(vipGrowth.getIsshow()==1){
                        vipGrowths.add(vipGrowth);
                    }
                }
                vipGrowthAdapter.setTypeChart(typechart);
                vipGrowthAdapter.notifyDataSetChanged();
                setChartText();
                double vipremove = NumberFormatUtils.obj2double(VipGrowthManager.VipConsume, 0);
                if (vipremove == 0) {
                    includeNodata.setVisibility(View.VISIBLE);
                } else {
                    includeNodata.setVisibility(View.GONE);
                }
            }
        });

        // New-members tab: the same steps with typechart 2 and the member-count series and total.
        vipAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                vipRechargeTv2.setSelected(false);
                vipSpeedText2.setSelected(false);
                vipAddText2.setSelected(true);
                vipRechargeView.setVisibility(View.INVISIBLE);
                vipSpeedView.setVisibility(View.INVISIBLE);
                vipAddView.setVisibility(View.VISIBLE);
                typechart=2;
                generateData();
                vipGrowths.clear();
                for (VipGrowth vipGrowth : VipGrowthManager.getVipPersonNumGrowths()) {
                    if(vipGrowth.getIsshow()==1){
                        vipGrowths.add(vipGrowth);
                    }
                }
                vipGrowthAdapter.setTypeChart(typechart);
                vipGrowthAdapter.notifyDataSetChanged();
                setChartText();
                double vipPersonNum = NumberFormatUtils.obj2double(VipGrowthManager.VipPersonNum, 0);
                if (vipPersonNum == 0) {
                    includeNodata.setVisibility(View.VISIBLE);
                } else {
                    includeNodata.setVisibility(View.GONE);
                }
            }
        });

        // Each period handler sets type before calling getVipRateData, so a later pull-to-refresh
        // and setChartText use the same period. It then shows the matching date text.
        dateChooseView.setTodayOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                type = 1;
                getVipRateData(type);
                txvSelectTime.setText(Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD));
            }
        });
        dateChooseView.setWeekOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                type = 2;
                getVipRateData(type);
                txvSelectTime.setText(String.format(getString(R.string.text_between_point), Utils.getFirstDayOfWeek(), Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));
            }
        });
        dateChooseView.setMonthOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                type = 3;
                getVipRateData(type);
                txvSelectTime.setText(String.format(getString(R.string.text_between_point), Utils.getFirstDayOfMonth(), Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));
            }
        });
        dateChooseView.setYearOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                type = 4;
                getVipRateData(type);
                txvSelectTime.setText(String.format(getString(R.string.text_between_point), Utils.getFirstDayOfYear(), Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));
            }
        });

        dateChooseView.setHistoryOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                type = 7;
                getVipRateData(type);
                // The cumulative range is labelled from shop opening to today.
                txvSelectTime.setText(String.format(getString(R.string.text_between_point), "开店", Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));
            }
        });

        // 昨日
        dateChooseView.setYesterdayOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                type = 6;
                getVipRateData(type);
                // setChartText uses this label as the header prefix for yesterday, because type 6
                // has no case of its own there.
                txvSelectTime.setText(Utils.getYesterdayDate(Utils.DEFAULT_FORMAT_YYYYMMDD));
            }
        });
        // 自定义
        dateChooseView.setCustomOnClick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                // Opens the start picker; confirming it leads on to the end picker.
                showSelectTime(1);
            }
        });
        //关闭自定义
        dateChooseView.getButCustom().setVisibility(View.GONE);
        // 打开昨日
        dateChooseView.getButYesterday().setVisibility(View.VISIBLE);
        // Together with the custom button hidden just above, Week is hidden, Yesterday and history
        // are shown, and history is relabelled 累计.
        dateChooseView.getButWeek().setVisibility(View.GONE);
        dateChooseView.getButHistory().setVisibility(View.VISIBLE);
        dateChooseView.getButHistory().setText("累计");
        dateChooseView.getButYear().setBackgroundResource(R.drawable.home_but_center);
        mTitleView.setLeftImageOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Binds views first, then applies the stored period, with changBtnStatu clicking the matching
     * button. The custom range bounds are read from TimeUtil only after that.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vipgrowth);
        initView();
        // The stored period defaults to 1 when date_type has never been saved.
        int datetype = PrefUtils.getInt(getActivity(), "date_type", 1);
        if (type != datetype) {
            type = datetype;
        }
        // 设置按钮点击状态
        changBtnStatu();
        // Restores the saved range, which showSelectTime uses for its preselection.
        beginTimestamp = TimeUtil.getBeginTimestamp(this);
        endTimestamp = TimeUtil.getEndTimestamp(this);

    }

    /**
     * Resyncs only when the stored date_type differs from type, so an ordinary return to the
     * screen does not reload. A changed preference clicks the matching button again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        int datetype = PrefUtils.getInt(getActivity(), "date_type", 1);
        if (type == datetype) {
            return;
        }
        type = datetype;
        // 设置按钮点击状态
        changBtnStatu();
    }


    /**
     * The header is a period prefix followed by the metric title. Types 6, 8, 9 and any other
     * value use the date label in txvSelectTime instead, so that label must be set before this
     * runs.
     */
    private void setChartText() {
        switch (type) {
            case 1:
                turnOverTurnview.setText(getString(R.string.but_today) + getText() );
                break;
            case 2:
                turnOverTurnview.setText(getString(R.string.but_week) + getText() );
                break;
            case 3:
                turnOverTurnview.setText(getString(R.string.but_month) + getText() );
                break;
            case 4:
                turnOverTurnview.setText(getString(R.string.but_year) + getText());
                break;
            case 7://累计
                turnOverTurnview.setText("累计" + getText());
                break;
            default:
                turnOverTurnview.setText(txvSelectTime.getText() + getText());
                break;
        }
    }

    /**
     * 选择时间
     *
     * @param showTimeType 1选择开始时间，2选择结束时间
     */
    private void showSelectTime(final int showTimeType) {
        // The start picker preselects beginTimestamp when it is set, otherwise now. The end picker
        // uses endTimestamp only if it is after the start and less than 365 days later; otherwise
        // it falls back to the start. For example, an end before the start preselects the start
        // day.
        Calendar selectedCalendar = Calendar.getInstance();
        if (showTimeType == 1) {
            if (beginTimestamp != 0) {
                selectedCalendar.setTime(new Date(beginTimestamp));
            }
        } else {
            if (endTimestamp == 0 || (endTimestamp - beginTimestamp) <= 0 || (endTimestamp - beginTimestamp) >= 365L * 24 * 60 * 60 * 1000) {
                selectedCalendar.setTime(new Date(beginTimestamp));
            } else {
                selectedCalendar.setTime(new Date(endTimestamp));
            }
        }
        // The preselection is moved to 00:00:00 of its day, and the start picker's bounds below are
        // derived from this same day.
        selectedCalendar.set(Calendar.HOUR_OF_DAY, 0);
        selectedCalendar.set(Calendar.MINUTE, 0);
        selectedCalendar.set(Calendar.SECOND, 0);

        // The default bounds span the preselected day from 00:00:00 to 23:59:59; each branch below
        // widens or replaces them.
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(selectedCalendar.getTime());
        startDate.set(Calendar.HOUR_OF_DAY, 0);//设置时间 0-23
        startDate.set(Calendar.MINUTE, 0);//设置分 0-59
        startDate.set(Calendar.SECOND, 0);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(selectedCalendar.getTime());
        endDate.set(Calendar.HOUR_OF_DAY, 23);//设置时间 0-23
        endDate.set(Calendar.MINUTE, 59);//设置分 0-59
        endDate.set(Calendar.SECOND, 59);
        if (showTimeType == 1) {//开始时间
            // MONTH is set and then DAY_OF_YEAR. The later DAY_OF_YEAR set wins, so the lower
            // bound resolves to January 1, five years before the preselected year, at 00:00:00.
            startDate.add(Calendar.YEAR, -5);
            startDate.set(Calendar.MONTH, 1);
            startDate.set(Calendar.DAY_OF_YEAR, 1);

            // The upper bound is December 31, five years after the preselected year.
            endDate.add(Calendar.YEAR, 5);
            endDate.set(Calendar.MONTH, Calendar.DECEMBER);
            endDate.set(Calendar.DAY_OF_MONTH, 31);
        } else {//结束时间
            // For the end picker, the lower bound is the chosen begin. The upper bound is that day
            // plus 90 days in day mode, or plus one year in month mode, at 23:59:59.
            startDate.setTime(new Date(beginTimestamp));
            endDate.setTime(new Date(beginTimestamp));
            if (isSelectedDay) {//末尾日期
                endDate.add(Calendar.DAY_OF_YEAR, 90);
            } else {
                endDate.add(Calendar.YEAR, 1);
            }
            endDate.set(Calendar.HOUR_OF_DAY, 23);//设置时间 0-23
            endDate.set(Calendar.MINUTE, 59);//设置分 0-59
            endDate.set(Calendar.SECOND, 59);
        }
        //时间选择器
        pvStartTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            // A start confirmation only records beginTimestamp. An end confirmation records the
            // end, rewrites the date label, switches to type 8 or 9 and loads.
            @Override
            public void onTimeSelect(Date date, View v) {
                if (showTimeType == 1) {//选择开始时间
                    beginTimestamp = date.getTime();
                } else {
                    Calendar selectedTime = Calendar.getInstance();
                    selectedTime.setTime(date);
                    // Calendar.HOUR is the 12-hour field. On a lenient calendar, an AM time set to
                    // 23 resolves to 23:00 of the same day, giving 23:59:59.
                    selectedTime.set(Calendar.HOUR, 23);
                    selectedTime.set(Calendar.MINUTE, 59);//设置分 0-59
                    selectedTime.set(Calendar.SECOND, 59);
                    endTimestamp = selectedTime.getTime().getTime();
                    //更新显示的时间
                    SimpleDateFormat sdf;
                    // The label format follows the mode, so a month-mode range shows only year and
                    // month for both ends.
                    if (isSelectedDay) {
                        sdf = new SimpleDateFormat("yyyy-MM-dd");
                    } else {
                        sdf = new SimpleDateFormat("yyyy-MM");
                    }
                    String begin = sdf.format(new Date(beginTimestamp));
                    String end = sdf.format(new Date(endTimestamp));
                    txvSelectTime.setText(String.format(getString(R.string.text_between_point), begin, end));

                    // Saving the same value to date_type as to type keeps onResume from clicking a
                    // preset button over the custom range.
                    if (isSelectedDay) {//日期类型
                        type = 8;
                        PrefUtils.setInt(getActivity(), "date_type", 8);
                    } else {
                        type = 9;
                        PrefUtils.setInt(getActivity(), "date_type", 9);
                    }

                    getVipRateData(type);
                }
                // Both bounds are persisted after either step, so the start is already saved when
                // the end picker opens.
                TimeUtil.setBeginTimestamp(getActivity(), beginTimestamp);
                TimeUtil.setEndTimestamp(getActivity(), endTimestamp);
                // returnData runs before showSelectTime(2) replaces pvStartTime, so on the start
                // step this still closes the start picker.
                pvStartTime.dismiss();
            }
        }).setLayoutRes(R.layout.layout_picker_date_time_view, new CustomListener() {

            @Override
            public void customLayout(View v) {
                View ll_title = v.findViewById(R.id.ll_title);
                // A null listener still marks the title row clickable, so taps on it are taken by
                // the row and do nothing.
                ll_title.setOnClickListener(null);
                ((TextView) v.findViewById(R.id.tv_title)).setText(showTimeType == 1 ? R.string.order_start : R.string.order_end);
                // On the start step the button reads next and opens the end picker; on the end
                // step it reads confirm.
                TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                tv_finish.setText(showTimeType == 1 ? R.string.order_next : R.string.app_sure);
                tv_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData delivers the wheel value to onTimeSelect before the end
                        // picker is built, so beginTimestamp already holds the new start when
                        // showSelectTime(2) computes its preselection and range.
                        pvStartTime.returnData();
                        if (showTimeType == 1) {
                            showSelectTime(2);
                        } else {
                            // After the end step, the custom button is shown as selected and every
                            // preset button is cleared by hand.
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
                ((TextView) v.findViewById(R.id.iv_cancel)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvStartTime.dismiss();
                    }
                });
                // The day/month switch is offered only on the start step, so the mode chosen there
                // is the one the end step and type 8 or 9 use.
                LinearLayout ll_condition = v.findViewById(R.id.ll_condition);
                if (showTimeType == 1) {
                    ll_condition.setVisibility(View.VISIBLE);
                } else {
                    ll_condition.setVisibility(View.GONE);
                }
                final TextView txv_select_day = v.findViewById(R.id.txv_select_day);
                final TextView txv_select_month = v.findViewById(R.id.txv_select_month);
                txv_select_day.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switching mode only sets isSelectedDay, which drives the label format and
                        // the end picker range. type and date_type are set when the end is
                        // confirmed.
                        pvStartTime.findViewById(R.id.day).setVisibility(View.VISIBLE);
                        isSelectedDay = true;
                        //设置title
                        txv_select_day.setTextColor(getResources().getColor(R.color.black));
                        txv_select_month.setTextColor(getResources().getColor(R.color.color_888888));
                    }
                });
                txv_select_month.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // setType was fixed when this picker was built, so month mode takes effect
                        // in the open picker by hiding its day wheel view directly.
                        pvStartTime.findViewById(R.id.day).setVisibility(View.GONE);
                        isSelectedDay = false;
                        //设置title
                        txv_select_month.setTextColor(getResources().getColor(R.color.black));
                        txv_select_day.setTextColor(getResources().getColor(R.color.color_888888));
                    }
                });
                // The initial highlight reflects the mode left from the last use, because
                // isSelectedDay is a field kept across pickers.
                if (isSelectedDay) {
                    //设置title
                    txv_select_day.setTextColor(getResources().getColor(R.color.black));
                    txv_select_month.setTextColor(getResources().getColor(R.color.color_888888));
                } else {
                    // Month mode sets type and date_type to 9 only when the end is confirmed.
                    //设置title
                    txv_select_month.setTextColor(getResources().getColor(R.color.black));
                    txv_select_day.setTextColor(getResources().getColor(R.color.color_888888));
                }
            }
        }).setContentTextSize(18)
                .setDate(selectedCalendar)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "", "", "")
                .setLineSpacingMultiplier(1.5f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .setType(new boolean[]{true, true, isSelectedDay, false, false, false})
                .isCenterLabel(false)
                .setTextColorCenter(getResources().getColor(R.color.color_888888))
                .build();
        // The picker built above shows year and month, plus a day wheel only in day mode. It
        // preselects selectedCalendar and limits choices to startDate through endDate. The dismiss
        // listener does nothing.
        pvStartTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {

            }
        });
        pvStartTime.show();
    }





}
