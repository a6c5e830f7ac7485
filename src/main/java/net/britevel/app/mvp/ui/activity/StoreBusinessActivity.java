/*
 * Store business screen. A date picker drives requests for turnover statistics, three tabs switch
 * between received amount, order count and consumption amount, and a list of order types opens
 * detail screens. The shop id starts as the logged-in user's and an intent extra can replace it.
 * Every statistics request and every launched screen uses it. The picker's listener stores the
 * chosen time type and calls the presenter. Tab clicks pass showType to both the presenter and the
 * adapter so the two stay on the same tab. setData and showOrderPieInfo are the view callbacks
 * that fill in the figures and the pie chart.
 */
package net.britevel.app.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import javax.inject.Inject;

import net.britevel.app.R;
import net.britevel.app.chartmanager.PieManager;
import net.britevel.app.di.component.DaggerStoreBusinessComponent;
import net.britevel.app.di.module.StoreBusinessModule;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.mvp.contract.StoreBusinessContract;
import net.britevel.app.mvp.presenter.StoreBusinessPresenter;
import net.britevel.app.mvp.ui.adapter.TurnoverStatAdapter;
import net.britevel.app.mvp.ui.widget.TimePickerSelectEndView;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.utils.TimeUtil;
import net.britevel.app.utils.ToastEx;
import net.britevel.app.v15.quickpay.StoreQuickPayActivity;
import net.britevel.app.widget.AdaptionSizeTextView;
import net.britevel.app.widget.DateChooseView;
import net.britevel.arms.base.BaseActivity;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.utils.ArmsUtils;
import net.britevel.arms.utils.PrefUtils;

/**
 * 店务
 *
 */
public class StoreBusinessActivity extends BaseActivity<StoreBusinessPresenter> implements StoreBusinessContract.View {
    @BindView(R.id.date_choose_view)
    DateChooseView dateChooseView;
    @BindView(R.id.rl_turnover)
    RelativeLayout rlTurnover;
    @BindView(R.id.vip_money_view)
    View vipMoneyView;
    @BindView(R.id.vip_num_tv)
    TextView vipNumTv;
    @BindView(R.id.vip_num_view)
    View vipNumView;
    @BindView(R.id.ll_switchover)
    LinearLayout llSwitchover;
    @BindView(R.id.pieChartView)
    PieChart pieChartView;
    @BindView(R.id.turnover_real_title)
    TextView turnoverRealTitle;
    @BindView(R.id.turnover_real)
    AdaptionSizeTextView turnoverReal;
    @BindView(R.id.turnover_textview_turnover)
    TextView turnoverTextviewTurnover;
    @BindView(R.id.turnover_textview_turnovermoney)
    AdaptionSizeTextView turnoverTextviewTurnovermoney;
    @BindView(R.id.vip_money_tv)
    TextView vipMoneyTv;
    @BindView(R.id.ll_order_money)
    RelativeLayout llOrderMoney;
    @BindView(R.id.turnover_textview_ordernum)
    AdaptionSizeTextView turnoverTextviewOrdernum;
    @BindView(R.id.turnover_ordernum)
    TextView turnoverOrdernum;
    @BindView(R.id.ll_order_num)
    RelativeLayout llOrderNum;
    @BindView(R.id.turnover_textview_eachturnover)
    AdaptionSizeTextView turnoverTextviewEachturnover;
    @BindView(R.id.turnover_eachturnover)
    TextView turnoverEachturnover;
    @BindView(R.id.rv_order_type)
    RecyclerView rvOrderType;
    @BindView(R.id.tv_turnover)
    TextView tvTurnover;
    @BindView(R.id.view_turnover)
    View viewTurnover;
    @BindView(R.id.txv_order_num_money_title)
    TextView txvOrderNumMoneyTitle;
    @BindView(R.id.txv_select_time)
    TextView txvSelectTime;

    @Inject
    TurnoverStatAdapter turnoverStatAdapter;

    /**
     * 1 is received amount, 2 is order count and 3 is consumption amount. onViewClicked is the
     * only place that changes it, and each time it does it passes the value to both the presenter
     * and the adapter.
     */
    private int showType = 1;//切换tab状态值
    /**
     * Overwritten in initData from preferences and again each time the picker reports a choice.
     */
    private int timeType = 1;//时间选择类型

    /**
     * Read from the user info singleton when the activity object is created, before initData runs.
     * initData may replace it.
     */
    private String shopId = UserInfoManager.getInstance().getShopId();

    @Override
    public int initLayout(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_store_business;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerStoreBusinessComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .storeBusinessModule(new StoreBusinessModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            // An extra that is blank or holds only whitespace leaves the user's own shop id in
            // place. This local variable shadows the field, hence the this.shopId assignment.
            String shopId = TextUtils.valueOfNoNull(intent.getStringExtra("shopId"));
            if (!TextUtils.isEmptyOrOnlyWhiteSpace(shopId))
                this.shopId = shopId;
        }

        // The stored date type under "date_type" is used, or 8 if none is saved, and is given to
        // the picker below.
        timeType = PrefUtils.getInt(getActivity(), "date_type", 8);

        //设置adapter
        ArmsUtils.configRecyclerView(rvOrderType, new LinearLayoutManager(this));
        rvOrderType.setAdapter(turnoverStatAdapter);
        // Routing depends on the row position, so the adapter's row order must match these cases.
        // Rows 0 and 2 both open TakeoutActivity with takeoutType 4 but differ in platform (1 and
        // 4). Row 1 opens takeout statistics and row 3 opens quick pay with only the shop id. Any
        // higher row, for example 5, opens quick pay with takeoutType 4, platform 1 and quanyi 1.
        turnoverStatAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent1 = new Intent();
            switch (position) {
                case 0:
                    intent1.setClass(StoreBusinessActivity.this, TakeoutActivity.class);
                    intent1.putExtra("shopId", shopId);
                    intent1.putExtra("takeoutType", 4);
                    intent1.putExtra("platform", 1);
                    break;
                case 1:
                    intent1.setClass(StoreBusinessActivity.this, TakeoutStatisticsActivity.class);
                    intent1.putExtra("shopId", shopId);
                    break;
                case 2:
                    intent1.setClass(StoreBusinessActivity.this, TakeoutActivity.class);
                    intent1.putExtra("shopId", shopId);
                    intent1.putExtra("takeoutType", 4);
                    intent1.putExtra("platform", 4);
                    break;
                case 3:
                    intent1.setClass(StoreBusinessActivity.this, StoreQuickPayActivity.class);
                    intent1.putExtra("shopId", shopId);
                    break;
                default:
                    intent1.setClass(StoreBusinessActivity.this, StoreQuickPayActivity.class);
                    intent1.putExtra("shopId", shopId);
                    intent1.putExtra("takeoutType", 4);
                    intent1.putExtra("platform", 1);
                    intent1.putExtra("quanyi", 1);
                    break;
            }
            startActivity(intent1);
        });


        // The picker's initial range comes from TimeUtil. The custom-range button is shown and the
        // week button is hidden.
        long beginTimestamp = TimeUtil.getBeginTimestamp(this);
        long endTimestamp = TimeUtil.getEndTimestamp(this);

        dateChooseView.getButCustom().setVisibility(View.VISIBLE);
        dateChooseView.getButWeek().setVisibility(View.GONE);

        TimePickerSelectEndView selectView = new TimePickerSelectEndView.Builder(this, dateChooseView)
                .setBeginTimestamp(beginTimestamp)
                .setEndTimestamp(endTimestamp)
                .setListener((timeType, beginTimestampInside, endTimestampInside, dateTreated) -> {
                    StoreBusinessActivity.this.timeType = timeType;
                    mPresenter.getTurnoverStat(timeType, beginTimestampInside, endTimestampInside, shopId);
                    txvSelectTime.setText(dateTreated);
                })
                .build();
        // The saved type is applied after build and the buttons are then refreshed, so the picker
        // opens on the last used range type.
        selectView.setTimeType(timeType);
        selectView.changBtnStatu();

        // The toast says the average spend per order does not include equity cards.
        turnoverEachturnover.setOnClickListener(e -> ToastEx.show("单均消费不包括权益卡在内"));
    }


    /**
     * Three of the cases switch tabs and one opens a new screen. Each tab case sets all six
     * indicator colours, so no highlight remains from the previous tab. The active tab is #FFB118,
     * inactive text is #999999 and inactive underlines are white.
     */
    @OnClick({R.id.ll_order_money, R.id.ll_order_num, R.id.rl_turnover, R.id.turnover_ordernum})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_order_money:
                showType = 1;
                mPresenter.switchTab(showType);
                vipMoneyTv.setTextColor(Color.parseColor("#FFB118"));
                vipNumTv.setTextColor(Color.parseColor("#999999"));
                vipNumView.setBackgroundColor(Color.parseColor("#ffffff"));
                vipMoneyView.setBackgroundColor(Color.parseColor("#FFB118"));
                tvTurnover.setTextColor(Color.parseColor("#999999"));
                viewTurnover.setBackgroundColor(Color.parseColor("#ffffff"));
                // The title becomes "received amount". This tab matches showType's starting value
                // of 1.
                txvOrderNumMoneyTitle.setText("实收金额");

                turnoverStatAdapter.setShowType(showType);

                break;
            case R.id.ll_order_num:
                showType = 2;
                mPresenter.switchTab(showType);
                vipNumTv.setTextColor(Color.parseColor("#FFB118"));
                vipMoneyTv.setTextColor(Color.parseColor("#999999"));
                vipNumView.setBackgroundColor(Color.parseColor("#FFB118"));
                vipMoneyView.setBackgroundColor(Color.parseColor("#ffffff"));
                tvTurnover.setTextColor(Color.parseColor("#999999"));
                viewTurnover.setBackgroundColor(Color.parseColor("#ffffff"));
                // The title becomes "order volume".
                txvOrderNumMoneyTitle.setText("订单量");
                turnoverStatAdapter.setShowType(showType);
                break;
            case R.id.rl_turnover:
                showType = 3;
                mPresenter.switchTab(showType);
                vipMoneyTv.setTextColor(Color.parseColor("#999999"));
                vipNumTv.setTextColor(Color.parseColor("#999999"));
                vipNumView.setBackgroundColor(Color.parseColor("#ffffff"));
                vipMoneyView.setBackgroundColor(Color.parseColor("#ffffff"));
                tvTurnover.setTextColor(Color.parseColor("#FFB118"));
                viewTurnover.setBackgroundColor(Color.parseColor("#FFB118"));
                // The title becomes "consumption amount". The adapter receives the same showType
                // as the presenter, so the rows match the tab.
                txvOrderNumMoneyTitle.setText("消费金额");
                turnoverStatAdapter.setShowType(showType);
                break;
            case R.id.turnover_ordernum:
                // The order-number label does not change tabs. It opens the order summary for the
                // current shop id.
                Intent intent = new Intent(getActivity(), SummaryOrderActivity.class);
                intent.putExtra("shopId", shopId);
                launchActivity(intent);

                break;
        }
    }

    @Override
    public void showOrderPieInfo(String s, PieData pieData, PieDataSet pieDataSet) {
        // The data set is applied to the chart's styling before setData, and the center text is
        // built from s.
        PieManager.initPieChart(pieChartView, pieDataSet);
        pieChartView.setCenterText(PieManager.generateCenterSpannableText(s, 4));
        pieChartView.setData(pieData);
    }


    @Override
    public void setData(String receivedMoney, String turnover,
                        String curTurnoverOrderCount, String pri) {
        // The four strings are shown exactly as they are passed in, with no formatting here.
        turnoverReal.setText(receivedMoney);
        turnoverTextviewTurnovermoney.setText(turnover);
        turnoverTextviewOrdernum.setText(curTurnoverOrderCount);
        turnoverTextviewEachturnover.setText(pri);
    }
}
