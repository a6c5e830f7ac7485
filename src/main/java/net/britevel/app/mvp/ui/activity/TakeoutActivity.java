/*
 * Shows turnover statistics for one shop id, either for a takeout platform (takeoutType 1 to 3)
 * or, through turnover(), for a view chosen by platform and quanyi. initData reads these choices
 * from the intent, sets the title and the order-list shortcut, and builds a date picker. The
 * picker's listener stores the chosen range in timeType, beginTime and endTime and asks the
 * presenter for data. The presenter answers through the View callbacks: setDate draws the line
 * chart, setDetailData fills the totals, setNodataVisibility swaps the chart and the placeholder,
 * and showRefresh and hideRefresh drive the swipe spinner. Tapping a tab sets typechart, which
 * getText and setChartInfo use to label the chart.
 */
package net.britevel.app.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;

import javax.inject.Inject;

import net.britevel.app.R;
import net.britevel.app.chartmanager.DateIndexAxisValueFormatter;
import net.britevel.app.chartmanager.LineManager;
import net.britevel.app.di.component.DaggerTakeoutComponent;
import net.britevel.app.di.module.TakeoutModule;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.mvp.contract.TakeoutContract;
import net.britevel.app.mvp.presenter.TakeoutPresenter;
import net.britevel.app.mvp.ui.adapter.TurnOverAdapter;
import net.britevel.app.mvp.ui.widget.TimePickerSelectEndView;
import net.britevel.app.mvp.ui.widget.TitleView;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.utils.TimeUtil;
import net.britevel.app.v7.order.OrderActivity;
import net.britevel.app.widget.AdaptionSizeTextView;
import net.britevel.app.widget.DateChooseView;
import net.britevel.app.widget.MyMarkerView;
import net.britevel.app.widget.MyRecyclerView;
import net.britevel.arms.base.BaseActivity;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.utils.ArmsUtils;
import net.britevel.arms.utils.PrefUtils;

/**
 * Also serves as the swipe-refresh listener, so pulling down reruns the same presenter queries as
 * a date change, via onRefresh.
 */
public class TakeoutActivity extends BaseActivity<TakeoutPresenter> implements TakeoutContract.View, SwipeRefreshLayout.OnRefreshListener {
    /**
     * initData configures this adapter and attaches it to the list, so it must already be injected
     * by then.
     */
    @Inject
    TurnOverAdapter turnOverAdapter;
    @BindView(R.id.turnover_textview_turnovermoney)
    AdaptionSizeTextView turnoverTextviewTurnovermoney;
    @BindView(R.id.turnover_textview_ordernum)
    AdaptionSizeTextView turnoverTextviewOrdernum;
    @BindView(R.id.turnover_textview_eachturnover)
    AdaptionSizeTextView turnoverTextviewEachturnover;
    @BindView(R.id.turnover_real)
    AdaptionSizeTextView turnoverReal;
    @BindView(R.id.turnover_real_title)
    TextView turnoverRealTitle;
    @BindView(R.id.turnover_ordernum)
    TextView turnoverOrdernum;
    @BindView(R.id.turnover_eachturnover)
    TextView turnoverEachturnover;
    @BindView(R.id.turn_over_turnview)
    TextView turnOverTurnview;
    @BindView(R.id.tuenover_chart)
    LineChart tuenoverChart;
    @BindView(R.id.turn_over_recyclerview)
    MyRecyclerView turnOverRecyclerview;
    @BindView(R.id.turn_refresh_layout)
    SwipeRefreshLayout turnRefreshLayout;
    @BindView(R.id.turnover_choose)
    DateChooseView turnoverChoose;
    @BindView(R.id.txv_turnover)
    TextView txvTurnover;
    @BindView(R.id.view_turnover)
    View viewTurnover;
    @BindView(R.id.activity_turnover)
    LinearLayout activityTurnover;
    @BindView(R.id.turnover_textview_turnover)
    TextView turnoverTextviewTurnover;
    @BindView(R.id.vip_num_tv)
    TextView vipNumTv;
    @BindView(R.id.vip_num_view)
    View vipNumView;
    @BindView(R.id.ll_order_num)
    RelativeLayout llOrderNum;
    @BindView(R.id.vip_money_tv)
    TextView vipMoneyTv;
    @BindView(R.id.vip_money_view)
    View vipMoneyView;
    @BindView(R.id.ll_order_money)
    RelativeLayout llOrderMoney;
    @BindView(R.id.ll_order_ave)
    RelativeLayout llOrderAve;
    @BindView(R.id.ll_switchover)
    LinearLayout llSwitchover;
    @BindView(R.id.include_im)
    ImageView includeIm;
    @BindView(R.id.include_nodata)
    LinearLayout includeNodata;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.ll_turnover)
    RelativeLayout llTurnover;
    @BindView(R.id.txv_select_time)
    TextView txvSelectTime;
    @BindView(R.id.tv_takeout_title)
    TitleView tvTakeoutTitle;
    @BindView(R.id.ll_chatView)
    LinearLayout llChatView;
    /**
     * Range type from the picker. Values 1 to 6 select a preset label in setChartInfo, and any
     * other value falls back to the text in txvSelectTime. initData overwrites the initial 1 from
     * the stored preference.
     */
    private int timeType = 1;
    private long beginTime, endTime;
    /**
     * Selected tab: 1 after ll_order_money, 2 after ll_order_num, 3 after ll_turnover. Starts on
     * 1.
     */
    private int typechart = 1;
    private int takeoutType;//1饿了么、2美团、3百度，其他按platform区分
    private int platform;//1为堂食，4为自营外卖
    private int quanyi;//1为权益统计进入的，0为其他
    /**
     * Starts as the shop id held by UserInfoManager when the activity is constructed. initData
     * replaces it only when the intent carries a non-blank shopId.
     */
    private String shopId = UserInfoManager.getInstance().getShopId();


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerTakeoutComponent
                .builder()
                .appComponent(appComponent)
                .takeoutModule(new TakeoutModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Defaults are takeoutType 1, platform 1 and quanyi 0, so an intent without extras behaves
        // like takeout platform 1.
        takeoutType = getIntent().getIntExtra("takeoutType", 1);
        platform = getIntent().getIntExtra("platform", 1);
        quanyi = getIntent().getIntExtra("quanyi", 0);
        if (takeoutType == 1 || takeoutType == 2 || takeoutType == 3) {
            // The click lambda reads shopId when tapped, not now, so the shopId override further
            // down still reaches the order screen.
            llOrder.setOnClickListener(v -> {//外卖订单
                Intent intent = new Intent(this, WaimaiOrderActivity.class);
                intent.putExtra("shopId", shopId);
                intent.putExtra("takeoutType", takeoutType);
                startActivity(intent);
            });
            turnoverTextviewTurnover.setText(getString(R.string.amount_element));
            vipMoneyTv.setText(getString(R.string.amount));
            // The adapter gets 1 for the three takeout platforms and 2 for every other
            // takeoutType.
            turnOverAdapter.setTakeoutType(1);
        } else {
            turnOverAdapter.setTakeoutType(2);
        }
        switch (takeoutType) {
            case 1:
                tvTakeoutTitle.setToobarTitle("饿了么");
                break;
            case 2:
                tvTakeoutTitle.setToobarTitle("美团");
                break;
            case 3:
                tvTakeoutTitle.setToobarTitle("百度");
                break;
            default:
                // Any takeoutType other than 1 to 3 takes its title and its order shortcut from
                // turnover(), which depends on platform and quanyi.
                turnover();
                break;

        }
        if (getIntent().hasExtra("shopId")) {
            String bodyId = TextUtils.valueOfNoNull(getIntent().getStringExtra("shopId"));
            if (!TextUtils.isEmptyOrOnlyWhiteSpace(bodyId)) {
                shopId = bodyId;
            }
        }
        // The last picked range type is read from preferences, with 8 when none is stored. Since 8
        // is outside 1 to 6, setChartInfo would label it with the txvSelectTime text.
        timeType = PrefUtils.getInt(getActivity(), "date_type", 8);

        beginTime = TimeUtil.getBeginTimestamp(this);
        endTime = TimeUtil.getEndTimestamp(this);
        TimePickerSelectEndView timePickerSelectView = new TimePickerSelectEndView.Builder(this, turnoverChoose)
                .setBeginTimestamp(beginTime)
                .setEndTimestamp(endTime)
                .setListener((timeType, beginTime, endTime, startAndEndTime) -> {
                    // The range text is written first because setChartInfo reads it back for any
                    // timeType outside 1 to 6. The fields are updated before setChartInfo and the
                    // presenter calls so that both use the new range.
                    txvSelectTime.setText(startAndEndTime);
                    this.timeType = timeType;
                    this.beginTime = beginTime;
                    this.endTime = endTime;
                    setChartInfo();
                    // takeoutType 4 loads equity stats when quanyi is 1 and brand platform stats
                    // for platform otherwise. Other values load both the platform turnover and the
                    // brand takeout data for that takeoutType.
                    if (takeoutType == 4) {
                        if (quanyi == 1) {
                            mPresenter.getEquityStat(true, this.timeType, this.beginTime, this.endTime, shopId);
                        } else {
                            mPresenter.getBrandPlatTurnStat(true, this.timeType, this.beginTime, this.endTime, shopId, platform);
                        }
                    } else {
                        mPresenter.getTakeoutPlatformTurnoverStat(false, timeType, this.beginTime, this.endTime, shopId, takeoutType);
                        mPresenter.getBrandTakeoutData(false, timeType, this.beginTime, this.endTime, shopId, takeoutType);
                    }
                    turnOverAdapter.setTimeType(this.timeType);
                })
                .build();
        // Hands the stored range type to the picker before changBtnStatu updates its buttons.
        timePickerSelectView.setTimeType(timeType);
        timePickerSelectView.changBtnStatu();
        turnRefreshLayout.setColorSchemeResources(R.color.color_1B88EE);
        turnRefreshLayout.setOnRefreshListener(this);
        ArmsUtils.configRecyclerView(turnOverRecyclerview, new LinearLayoutManager(this));
        turnOverRecyclerview.setAdapter(turnOverAdapter);
    }

    @Override
    public void onRefresh() {
        // Same branching as the picker listener, but every call passes true as its first argument.
        if (takeoutType == 4) {//平台统计
            if (quanyi == 1) {
                mPresenter.getEquityStat(true, this.timeType, this.beginTime, this.endTime, shopId);
            } else {
                mPresenter.getBrandPlatTurnStat(true, this.timeType, this.beginTime, this.endTime, shopId, platform);
            }
        } else {
            mPresenter.getTakeoutPlatformTurnoverStat(true, timeType, beginTime, endTime, shopId, takeoutType);
            mPresenter.getBrandTakeoutData(true, timeType, beginTime, endTime, shopId, takeoutType);
        }
    }

    @Override
    public int initLayout(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_takeout;
    }


    @Override
    public void showRefresh() {
        turnRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideRefresh() {
        turnRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setDate(LineDataSet setDate, String[] showTime) {
        // LineManager applies the chart styling. showTime supplies both the marker's labels and
        // the x-axis labels, and both read them using the current timeType.
        LineManager.initSingleLineChart(tuenoverChart, setDate);
        MyMarkerView myMarkerView = new MyMarkerView(this, R.layout.custom_marker_view, showTime);
        myMarkerView.setChartView(tuenoverChart);
        // Removes the last three characters of the tab label for the marker; for example, a
        // seven-character label keeps its first four. A label shorter than three characters would
        // throw here.
        String showTypeContent = getText().substring(0, getText().length() - 3);
        myMarkerView.setShowTypeContent(showTypeContent);
        myMarkerView.setType(timeType);
        tuenoverChart.setMarker(myMarkerView);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(setDate);
        LineData lineData = new LineData(dataSets);
        tuenoverChart.getXAxis().setValueFormatter(new DateIndexAxisValueFormatter(showTime, timeType));
        tuenoverChart.setData(lineData);
    }

    @Override
    public void setNodataVisibility(boolean isvisibility) {
        // Exactly one of the no-data placeholder and the chart container is shown.
        includeNodata.setVisibility(isvisibility ? View.VISIBLE : View.GONE);
        llChatView.setVisibility(isvisibility ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setDetailData(String ordernum, String eachturnover, String turnover, String realGetmoney) {
        // The arguments do not map to views by name: turnover goes to turnoverReal, eachturnover
        // to the turnover-money view and realGetmoney to the each-turnover view. Callers must keep
        // this argument order.
        turnoverReal.setText(turnover);
        turnoverTextviewTurnovermoney.setText(eachturnover);
        turnoverTextviewOrdernum.setText(ordernum);
        turnoverTextviewEachturnover.setText(realGetmoney);

    }

    /**
     * Label for the selected tab. typechart 1 gives amount_numtext for takeout platforms 1 to 3
     * and turnover_realtext otherwise. Both 2 and any unknown value give turnover_numtext, and 3
     * gives turnover_text. setChartInfo and setDate both build on this text.
     */
    public String getText() {
        switch (typechart) {
            case 1:
                if (takeoutType == 1 || takeoutType == 2 || takeoutType == 3) {
                    return getString(R.string.amount_numtext);
                } else {
                    return getString(R.string.turnover_realtext);
                }
            case 2:
                return getString(R.string.turnover_numtext);
            case 3:
                return getString(R.string.turnover_text);
            default:
                return getString(R.string.turnover_numtext);
        }
    }


    @OnClick({
            R.id.ll_order_num,
            R.id.ll_order_money,
            R.id.ll_turnover})
    public void onViewClicked(View view) {
        // Each branch highlights one tab, with its text and underline in the accent colour and the
        // others grey and white. It then passes typechart to the adapter, relabels the chart, has
        // the presenter rebuild chart data for the current timeType and redraws the list.
        switch (view.getId()) {
            case R.id.ll_order_num:
                typechart = 2;
                vipNumTv.setTextColor(Color.parseColor("#FFB118"));
                vipMoneyTv.setTextColor(Color.parseColor("#999999"));
                txvTurnover.setTextColor(Color.parseColor("#999999"));
                vipNumView.setBackgroundColor(Color.parseColor("#FFB118"));
                vipMoneyView.setBackgroundColor(Color.parseColor("#ffffff"));
                viewTurnover.setBackgroundColor(Color.parseColor("#ffffff"));
                turnOverAdapter.setCharttype(typechart);
                setChartInfo();
                mPresenter.generateData(timeType);
                turnOverAdapter.notifyDataSetChanged();
                break;
            case R.id.ll_order_money:
                typechart = 1;
                vipMoneyTv.setTextColor(Color.parseColor("#FFB118"));
                vipNumTv.setTextColor(Color.parseColor("#999999"));
                txvTurnover.setTextColor(Color.parseColor("#999999"));
                vipNumView.setBackgroundColor(Color.parseColor("#ffffff"));
                vipMoneyView.setBackgroundColor(Color.parseColor("#FFB118"));
                viewTurnover.setBackgroundColor(Color.parseColor("#ffffff"));
                turnOverAdapter.setCharttype(typechart);
                setChartInfo();
                mPresenter.generateData(timeType);
                turnOverAdapter.notifyDataSetChanged();
                break;
            case R.id.ll_turnover:
                typechart = 3;
                vipNumTv.setTextColor(Color.parseColor("#999999"));
                vipMoneyTv.setTextColor(Color.parseColor("#999999"));
                txvTurnover.setTextColor(Color.parseColor("#FFB118"));
                vipNumView.setBackgroundColor(Color.parseColor("#ffffff"));
                vipMoneyView.setBackgroundColor(Color.parseColor("#ffffff"));
                viewTurnover.setBackgroundColor(Color.parseColor("#FFB118"));
                turnOverAdapter.setCharttype(typechart);
                setChartInfo();
                mPresenter.generateData(timeType);
                turnOverAdapter.notifyDataSetChanged();
            default:
                break;
        }
    }

    private void setChartInfo() {
        // Example: timeType 3 with typechart 2 shows but_month followed by turnover_numtext. A
        // custom range such as 8 shows the picked range text followed by the tab label.
        switch (timeType) {
            case 1:
                turnOverTurnview.setText(getString(R.string.but_today) + getText());
                break;
            case 2:
                turnOverTurnview.setText(getString(R.string.but_week) + getText());
                break;
            case 3:
                turnOverTurnview.setText(getString(R.string.but_month) + getText());
                break;
            case 4:
                turnOverTurnview.setText(getString(R.string.but_year) + getText());
                break;
            case 5:
                turnOverTurnview.setText(getString(R.string.but_history) + getText());
                break;
            case 6:
                turnOverTurnview.setText(getString(R.string.but_yesterday) + getText());
                break;
            default:
                turnOverTurnview.setText(txvSelectTime.getText() + getText());
                break;
        }
    }

    private void turnover() {
        // platform 4 opens the self-run order screen with page_type 2. platform 1 opens
        // OrderActivity, with the title chosen by quanyi. Any other platform leaves both the title
        // and the order shortcut unset.
        if (platform == 4) {
            tvTakeoutTitle.setToobarTitle("自营外卖");
            llOrder.setOnClickListener(v -> {
                Intent intent = new Intent(this, ZiyingWaimaiActivity.class);
                intent.putExtra("shopId", shopId);
                intent.putExtra("page_type", 2);
                startActivity(intent);
            });
        } else if (platform == 1) {
            if (quanyi == 1) {
                tvTakeoutTitle.setToobarTitle("权益统计");
                // INVISIBLE rather than GONE, so the average block keeps its space and the other
                // blocks do not shift.
                llOrderAve.setVisibility(View.INVISIBLE);
                llOrder.setOnClickListener(v -> {//堂食订单
                    Intent intent = new Intent(this, OrderActivity.class);
                    intent.putExtra("shopId", shopId);
                    startActivity(intent);
                });
            } else {
                tvTakeoutTitle.setToobarTitle("堂食统计");
                llOrder.setOnClickListener(v -> {//堂食订单
                    Intent intent = new Intent(this, OrderActivity.class);
                    intent.putExtra("shopId", shopId);
                    startActivity(intent);
                });
            }

        }

    }

}
