/*
 * Shows takeout order statistics for one shop as a pie chart plus a list of order types over a
 * chosen time range. Dagger first injects the presenter and the list adapter in
 * setupActivityComponent; initData then reads the shop and time type from the launching intent,
 * attaches the adapter and builds a time picker whose listener asks the presenter for data. The
 * presenter answers through showOrderPieInfo, which fills the pie chart. Tapping a list row opens
 * TakeoutActivity for the same shop with a takeout type chosen from the row position.
 */
package net.britevel.app.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import javax.inject.Inject;

import net.britevel.app.R;
import net.britevel.app.chartmanager.PieManager;
import net.britevel.app.di.component.DaggerTakeoutStatisticsComponent;
import net.britevel.app.di.module.TakeoutStatisticsModule;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.mvp.contract.TakeoutStatisticsContract;
import net.britevel.app.mvp.presenter.TakeoutStatisticsPresenter;
import net.britevel.app.mvp.ui.adapter.TakeoutStatistAdapter;
import net.britevel.app.mvp.ui.widget.TimePickerSelectEndView;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.utils.TimeUtil;
import net.britevel.app.widget.DateChooseView;
import net.britevel.arms.base.BaseActivity;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.utils.ArmsUtils;

public class TakeoutStatisticsActivity extends BaseActivity<TakeoutStatisticsPresenter> implements TakeoutStatisticsContract.View {

    @BindView(R.id.pieChartView)
    PieChart pieChartView;
    @BindView(R.id.date_choose_view)
    DateChooseView dateChooseView;
    @Inject
    TakeoutStatistAdapter turnoverStatAdapter;
    @BindView(R.id.txv_order_num_money_title)
    TextView txvOrderNumMoneyTitle;
    @BindView(R.id.rv_order_type)
    RecyclerView rvOrderType;
    @BindView(R.id.txv_select_time)
    TextView txvSelectTime;

    /**
     * Starts at 1, is replaced by the intent's "timeType" extra if present, and is updated on each
     * picker selection.
     */
    private int timeType = 1;
    /**
     * Evaluated when the activity object is created, so it defaults to the shop held by
     * UserInfoManager unless initData finds a usable intent extra.
     */
    private String shopId = UserInfoManager.getInstance().getShopId();

    @Override
    public int initLayout(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_takeout_statistics;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerTakeoutStatisticsComponent.builder()
                .appComponent(appComponent)
                .takeoutStatisticsModule(new TakeoutStatisticsModule(this))
                .build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing, empty or whitespace-only "shopId" extra leaves the default shop in place.
            String startShopId = TextUtils.valueOfNoNull(intent.getStringExtra("shopId"));
            if (!TextUtils.isEmptyOrOnlyWhiteSpace(startShopId)) {
                shopId = startShopId;
            }
            // A missing extra falls back to 1, matching the field's default.
            timeType = intent.getIntExtra("timeType", 1);
        }
        ArmsUtils.configRecyclerView(rvOrderType, new LinearLayoutManager(this));
        rvOrderType.setAdapter(turnoverStatAdapter);
        // The picker is tied to dateChooseView, and its selectable range is bounded by the begin
        // and end timestamps from TimeUtil.
        TimePickerSelectEndView timePickerSelectEndView = new TimePickerSelectEndView.Builder(this, dateChooseView)
                .setBeginTimestamp(TimeUtil.getBeginTimestamp(this))
                .setEndTimestamp(TimeUtil.getEndTimestamp(this))
                .setListener((timeType, startTime, endTime, timeLabel) -> {
                    txvSelectTime.setText(timeLabel);
                    // The lambda parameter shadows the field, hence the explicit this. to store
                    // the newly selected type.
                    this.timeType = timeType;
                    // Each selection triggers a fresh request for the current shopId; results come
                    // back asynchronously through showOrderPieInfo.
                    mPresenter.getTakeoutTurnoverStat(timeType, startTime, endTime, shopId);
                }).build();
        // The intent's time type is applied to the picker before changBtnStatu runs.
        timePickerSelectEndView.setTimeType(timeType);
        timePickerSelectEndView.changBtnStatu();
        turnoverStatAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent launchIntent = new Intent(TakeoutStatisticsActivity.this, TakeoutActivity.class);
            // Positions map to types as 0→2 and 1→1, and every later row falls to 3; for example,
            // tapping the third row (position 2) launches with takeoutType 3.
            switch (position) {
                case 0:
                    launchIntent.putExtra("takeoutType", 2);
                    break;
                case 1:
                    launchIntent.putExtra("takeoutType", 1);
                    break;
                default:
                    launchIntent.putExtra("takeoutType", 3);
                    break;
            }
            // Passing shopId keeps the detail screen on the shop shown here rather than the
            // default one.
            launchIntent.putExtra("shopId", shopId);
            launchActivity(launchIntent);
        });
    }

    @Override
    public void showOrderPieInfo(String rightTopContent, PieData categoryPieData, PieDataSet pieDataSet) {
        //设置饼状图相关信息
        PieManager.initPieChart(pieChartView, pieDataSet);
        //中间文字，用法比较自由，可以自己添加内容
        pieChartView.setCenterText(PieManager.generateCenterSpannableText(rightTopContent, 4));
        //赋值
        pieChartView.setData(categoryPieData);
    }
}
