/*
 * Shows per-shop statistics for one of four channels chosen by the "isSelf" extra, with summary
 * figures, a date-range picker and a toggle between order-count and received-amount share. The
 * picker listener and pull-to-refresh both call getBrandTakeoutData with the stored time type and
 * timestamps; the presenter calls back through setDetailData, showRefresh and hideRefresh. Tapping
 * a shop row opens a channel-specific screen with the shop id and current time type. Each chart
 * toggle writes chartType into the adapter before asking the presenter to redraw through
 * showDiscountPieInfo.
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import javax.inject.Inject;

import net.britevel.app.R;
import net.britevel.app.di.component.DaggerBrandSelfSellingComponent;
import net.britevel.app.di.module.BrandSelfSellingModule;
import net.britevel.app.mvp.contract.BrandSelfSellingContract;
import net.britevel.app.mvp.model.entity.TakeoutShopIdsEntity;
import net.britevel.app.mvp.presenter.BrandSelfSellingPresenter;
import net.britevel.app.mvp.ui.adapter.BrandSelfSellingAdapter;
import net.britevel.app.mvp.ui.widget.TimePickerSelectEndView;
import net.britevel.app.mvp.ui.widget.TitleView;
import net.britevel.app.utils.TimeUtil;
import net.britevel.app.v15.quickpay.StoreQuickPayActivity;
import net.britevel.app.widget.AdaptionSizeTextView;
import net.britevel.app.widget.DateChooseView;
import net.britevel.arms.base.BaseActivity;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.utils.ArmsUtils;
import net.britevel.arms.utils.PrefUtils;

public class BrandSelfSellingActivity extends BaseActivity<BrandSelfSellingPresenter> implements BrandSelfSellingContract.View, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.tv_selling_title)
    TitleView tvSellingTitle;
    @BindView(R.id.tv_personnum)
    TextView tvPersonnum;
    @BindView(R.id.txv_select_time)
    TextView txvSelectTime;
    @BindView(R.id.categroy_originalpriceyuan)
    TextView categroyOriginalpriceyuan;
    @BindView(R.id.turnover_textview_ordernum)
    AdaptionSizeTextView turnoverTextviewOrdernum;
    @BindView(R.id.turnover_ordernum)
    TextView turnoverOrdernum;
    @BindView(R.id.tv_turnover_eachturnover)
    TextView tvTurnoverEachturnover;
    @BindView(R.id.datachooseview)
    DateChooseView datachooseview;
    @BindView(R.id.txv_area)
    TextView txvArea;
    @BindView(R.id.ll_item_title)
    LinearLayout llItemTitle;
    @BindView(R.id.ll_switchover)
    LinearLayout llSwitchover;
    @BindView(R.id.txv_num)
    TextView txvNum;
    @BindView(R.id.txv_type) TextView txvType;
    @BindView(R.id.txv_money)
    TextView txvMoney;
    @BindView(R.id.ll_order_num)
    RelativeLayout llOrderNum;
    @BindView(R.id.ll_order_money)
    RelativeLayout llOrderMoney;
    @BindView(R.id.txv_number)
    TextView txvNumber;
    @BindView(R.id.view_number)
    View viewNumber;
    @BindView(R.id.view_money)
    View viewMoney;
    @BindView(R.id.rl_order)
    RelativeLayout rlOrder;
    @BindView(R.id.rv_brand_turnover)
    RecyclerView rvBrandTurnover;
    @BindView(R.id.srl_discount_analysis)
    SwipeRefreshLayout srlDiscountAnalysis;
    @BindView(R.id.tv_original)
    AdaptionSizeTextView tvOriginal;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_ordernum)
    AdaptionSizeTextView tvOrdernum;
    @BindView(R.id.tv_region_consumption)
    AdaptionSizeTextView tvRegionConsumption;
    @Inject
    BrandSelfSellingAdapter brandSelfSellingAdapter;
    /**
     * Channel code: 1 dine-in, 2 takeout, 3 quick pay, 4 the self_selling title; returned by
     * isSelf() so the contract's other side can read it.
     */
    private int isSelf;

    private int chartType = 2;  //界面饼状图类型，默认为实收金额
    public static final int CHART_TYPE_ORDER = 1;  //饼状图显示订单数占比
    public static final int CHART_TYPE_MONEY = 2;   //饼状图显示实收金额占比
    /**
     * Starts at 1, is replaced in initData by the stored "date_type" preference, and is then
     * overwritten by each picker selection; row taps forward the current value.
     */
    private int timeType = 1;
    /**
     * The range sent on refresh, first taken from TimeUtil and then replaced by each picker
     * selection.
     */
    long beginTimestamp, endTimestamp;

    @Override
    public int initLayout(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_brand_self_selling;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBrandSelfSellingComponent.builder().appComponent(appComponent)
                .brandSelfSellingModule(new BrandSelfSellingModule(this))
                .build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing extra falls back to 1, the dine-in channel.
        isSelf = getIntent().getIntExtra("isSelf", 1);
        timeType = PrefUtils.getInt(BrandSelfSellingActivity.this, "date_type", 1);
        // The "more" link, which opens the presenter's detail dialog, is shown only for takeout
        // (2).
        tvMore.setVisibility(isSelf == 2 ? View.VISIBLE : View.GONE);
        switch (isSelf) {
            case 1:
                tvSellingTitle.setToobarTitle("堂食统计");
                break;
            case 2:
                // For takeout the order-number and amount headings are relabelled with amount
                // strings; the money toggle below keeps this labelling for channel 2.
                turnoverOrdernum.setText(getString(R.string.amount_element));
                txvMoney.setText(getString(R.string.amount));
                txvNum.setText(getString(R.string.amount));
                tvSellingTitle.setToobarTitle("外卖统计");
                break;
            case 3:
                tvSellingTitle.setToobarTitle("快捷支付");
                break;
            case 4:
                tvSellingTitle.setToobarTitle(getResources().getString(R.string.self_selling));
                break;
            default:
                break;
        }
        srlDiscountAnalysis.setColorSchemeResources(R.color.color_1B88EE);
        srlDiscountAnalysis.setOnRefreshListener(this);
        ArmsUtils.configRecyclerView(rvBrandTurnover, new LinearLayoutManager(this));
        View empty = LayoutInflater.from(this).inflate(R.layout.view_empty, rvBrandTurnover, false);
        TextView emptyTextView = empty.findViewById(R.id.txvNoDataInfo);
        emptyTextView.setText(getString(R.string.msg_no_data));
        brandSelfSellingAdapter.setEmptyView(empty);
        rvBrandTurnover.setAdapter(brandSelfSellingAdapter);

        tvMore.setOnClickListener(v -> {
            mPresenter.showDetailDialog();
        });
        brandSelfSellingAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Returns on an empty list; otherwise the item at the tapped position is cast to
            // TakeoutShopIdsEntity, so the adapter's data must hold that type.
            if (adapter.getData().isEmpty()) return;
            TakeoutShopIdsEntity takeoutShopIdsEntity = (TakeoutShopIdsEntity) adapter.getData().get(position);
            // Routing by channel: 1 opens TakeoutActivity with takeoutType 4 and platform 1; 2
            // opens TakeoutStatisticsActivity; 3 opens StoreQuickPayActivity; 4 opens
            // TakeoutActivity with takeoutType 4 and platform 4. Each carries the shop id and
            // timeType, and any other code does nothing.
            switch (isSelf) {
                case 1:
                    Intent intent = new Intent(BrandSelfSellingActivity.this, TakeoutActivity.class);
                    intent.putExtra("shopId", takeoutShopIdsEntity.getShopId());
                    intent.putExtra("timeType",timeType);
                    intent.putExtra("takeoutType", 4);
                    intent.putExtra("platform", 1);
                    launchActivity(intent);
                    break;
                case 2:
                    Intent intent1 = new Intent(BrandSelfSellingActivity.this, TakeoutStatisticsActivity.class);
                    intent1.putExtra("shopId", takeoutShopIdsEntity.getShopId());
                    intent1.putExtra("timeType",timeType);
                    launchActivity(intent1);
                    break;
                case 3:

                    Intent intent2=new Intent(BrandSelfSellingActivity.this,StoreQuickPayActivity.class);
                    intent2.putExtra("shopId", takeoutShopIdsEntity.getShopId());
                    intent2.putExtra("timeType",timeType);
                    launchActivity(intent2);


                    break;
                case 4:
                    Intent intent3 = new Intent(BrandSelfSellingActivity.this, TakeoutActivity.class);
                    intent3.putExtra("shopId", takeoutShopIdsEntity.getShopId());
                    intent3.putExtra("takeoutType",4);
                    intent3.putExtra("platform", 4);
                    intent3.putExtra("timeType",timeType);
                    launchActivity(intent3);
                    break;
                default:
                    break;
            }

        });

        // The starting range is read before the picker is built, so the picker and onRefresh start
        // from the same timestamps.
        beginTimestamp = TimeUtil.getBeginTimestamp(this);
        endTimestamp = TimeUtil.getEndTimestamp(this);
        TimePickerSelectEndView selectEndView = new TimePickerSelectEndView.Builder(this, datachooseview)
                .setBeginTimestamp(beginTimestamp)
                .setEndTimestamp(endTimestamp)
                .setListener((timeType, startTimeLong, endTimeLong, timeTitle) -> {
                    // The lambda's timeType parameter shadows the field, hence this.timeType; the
                    // fields are stored before the request, so later refreshes and row taps use
                    // the picked range.
                    txvSelectTime.setText(timeTitle);
                    this.timeType = timeType;
                    this.beginTimestamp = startTimeLong;
                    this.endTimestamp = endTimeLong;
                    // Passes false here, whereas onRefresh passes true; what the flag changes is
                    // decided by the presenter. initData itself makes no getBrandTakeoutData call.
                    mPresenter.getBrandTakeoutData(false, timeType, startTimeLong, endTimeLong);
                })
                .build();
        // Applies the stored time type to the built picker and then calls changBtnStatu, in that
        // order.
        selectEndView.setTimeType(timeType);
        selectEndView.changBtnStatu();

        // Highlights the order-count tab and dims the money tab, sets chartType to
        // CHART_TYPE_ORDER (1) in both the activity and the adapter, then asks the presenter to
        // redraw.
        llOrderNum.setOnClickListener((v) -> { //切换为按照订单数占比显示
            txvNumber.setTextColor(Color.parseColor("#FFB118"));
            txvMoney.setTextColor(Color.parseColor("#999999"));
            viewNumber.setBackgroundColor(Color.parseColor("#FFB118"));
            viewMoney.setBackgroundColor(Color.parseColor("#ffffff"));
            chartType = CHART_TYPE_ORDER;
            brandSelfSellingAdapter.setChartType(chartType);
            txvNum.setText(R.string.brand_order_number);
            mPresenter.showDiscountPieInfo();
        });
        // The mirror of the order toggle: it highlights the money tab and sets CHART_TYPE_MONEY
        // (2) before the presenter redraws.
        llOrderMoney.setOnClickListener((v) -> { //切换为按照实收金额占比显示
            txvMoney.setTextColor(Color.parseColor("#FFB118"));
            txvNumber.setTextColor(Color.parseColor("#999999"));
            viewMoney.setBackgroundColor(Color.parseColor("#FFB118"));
            viewNumber.setBackgroundColor(Color.parseColor("#ffffff"));
            chartType = CHART_TYPE_MONEY;
            brandSelfSellingAdapter.setChartType(chartType);
            // Takeout uses the amount string for this heading, and every other channel uses
            // brand_real_amount.
            if (isSelf == 2) {
                txvNum.setText(getString(R.string.amount));
            } else {
                txvNum.setText(R.string.brand_real_amount);
            }
            mPresenter.showDiscountPieInfo();
        });



    }

    /**
     * Lets the presenter read the channel code parsed in initData.
     */
    @Override
    public int isSelf() {
        return isSelf;
    }

    @Override
    public void onRefresh() {
        // Re-requests with the last stored time type and range, so a refresh after a picker change
        // reloads the picked range.
        mPresenter.getBrandTakeoutData(true, timeType, beginTimestamp, endTimestamp);
    }

    /**
     * Order count, original amount, amount and tip go to their four labels, and the spinner is
     * stopped, so arriving data also ends a refresh.
     */
    @Override
    public void setDetailData(String amount, String originalAmount, String orderCount, String tip) {

        turnoverTextviewOrdernum.setText(orderCount);
        tvOriginal.setText(originalAmount);
        tvOrdernum.setText(amount);

        tvRegionConsumption.setText(tip);
        srlDiscountAnalysis.setRefreshing(false);
    }

    /**
     * Called by the presenter to show the swipe spinner while a load runs.
     */
    @Override
    public void showRefresh() {
        srlDiscountAnalysis.setRefreshing(true);
    }

    /**
     * Stops the spinner, for example when a load ends without calling setDetailData.
     */
    @Override
    public void hideRefresh() {
        srlDiscountAnalysis.setRefreshing(false);
    }


}
