/*
 * Shows the stock log entries of one material over a date range, together with that material's
 * details, with pull-to-refresh, load-more and a two-step date picker. initData reads the
 * material, start and end time (epoch seconds as strings), shop, warehouse, statistics type and
 * page type from the intent. It derives a request type through the presenter, then asks for the
 * first page of logs and for the material detail. The presenter answers through showRefresh,
 * hideRefresh, setMaterialDetail and setToobarTitle. Tapping the title opens a start-date dialog,
 * which leads to an end-date dialog; choosing the end date stores the new range and reloads the
 * first page of logs.
 */
package net.britevel.app.mvp.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

import net.britevel.app.R;
import net.britevel.app.di.component.DaggerInventoryDetailComponent;
import net.britevel.app.di.module.InventoryDetailModule;
import net.britevel.app.mvp.contract.InventoryDetailContract;
import net.britevel.app.mvp.model.entity.MaterialDetailEntity;
import net.britevel.app.mvp.presenter.InventoryDetailPresenter;
import net.britevel.app.mvp.ui.adapter.InventoryDetailAdapter;
import net.britevel.app.mvp.ui.utils.MaterialUnitUtils;
import net.britevel.app.mvp.ui.widget.CommonListDialog;
import net.britevel.app.mvp.ui.widget.TimeSelectDialog;
import net.britevel.app.mvp.ui.widget.TitleView;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.TextUtils;
import net.britevel.arms.base.BaseActivity;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.utils.ArmsUtils;

public class InventoryDetailActivity extends BaseActivity<InventoryDetailPresenter> implements InventoryDetailContract.View {

    @BindView(R.id.statistics_title)
    TitleView statisticsTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_quality)
    TextView tvQuality;
    @BindView(R.id.tv_materiel_name)
    TextView tvMaterielName;
    @BindView(R.id.tv_batch_num)
    TextView tvBatchNum;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @Inject
    InventoryDetailAdapter mAdapter;
    /**
     * These request fields are read when each listener lambda runs, not when it is created, so
     * refresh and load-more always use the latest range picked in the dialogs.
     */
    private String materialId = "";
    private String starTime = "";
    private String endTime = "";
    private String shopId = "";//门店id
    private String wid = ""; //仓库ID
    private String type = "";


    /**
     * These calendars mirror starTime and endTime: the calendars hold milliseconds for the
     * dialogs, and the strings hold seconds for requests.
     */
    private Calendar mStartSelectedDate = Calendar.getInstance();
    private Calendar mEndSelectedDate = Calendar.getInstance();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerInventoryDetailComponent
                .builder()
                .appComponent(appComponent)
                .inventoryDetailModule(new InventoryDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initLayout(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_inventory_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_1B88EE));

        materialId = getIntent().getStringExtra("materielId");
        starTime = getIntent().getStringExtra("starTime");
        endTime = getIntent().getStringExtra("endTime");
        shopId = getIntent().getStringExtra("shopId");
        wid = getIntent().getStringExtra("warehouseId");

        // The intent times are seconds, so they are scaled to milliseconds; for example, "86400"
        // becomes 86400000. A missing or non-numeric extra throws NumberFormatException here.
        mStartSelectedDate.setTimeInMillis(Long.parseLong(starTime) * 1000);
        mEndSelectedDate.setTimeInMillis(Long.parseLong(endTime) * 1000);

        String statisticsType = getIntent().getStringExtra("statisticsType");
        String pageType = getIntent().getStringExtra("page_type");
        // The type is computed once from the intent, and every later log request reuses it.
        type = mPresenter.getType(statisticsType, pageType);

        String s = CommonUtil.toTimeString(starTime, "yyyy-MM-dd") + " 至 " + CommonUtil.toTimeString(endTime, "yyyy-MM-dd");
        statisticsTitle.setToobarChildTitle(s);
        // The title tap always starts with the start-date dialog; the end dialog is only reached
        // through it.
        statisticsTitle.getLlTitle().setOnClickListener(view -> showTimerDialog(true));
        ArmsUtils.configRecyclerView(recyclerview, new LinearLayoutManager(getActivity()));
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty, recyclerview, false);
        TextView textView = (TextView) emptyView.findViewById(R.id.txvNoDataInfo);
        textView.setText("暂无数据~");
        mAdapter.setEmptyView(emptyView);
        // Both page_type and statisticsType must be integer strings, or parseInt throws before the
        // adapter is attached.
        mAdapter.setPageType(Integer.parseInt(pageType));
        mAdapter.setStatisticsType(Integer.parseInt(statisticsType));
        recyclerview.setAdapter(mAdapter);
        // Refresh and the initial load pass true, while load-more passes false, all with the same
        // filter fields.
        swipeRefreshLayout.setOnRefreshListener(() -> mPresenter.getMaterialLogList(true, materialId, starTime, endTime, shopId, wid, type));
        mAdapter.setOnLoadMoreListener(() -> mPresenter.getMaterialLogList(false, materialId, starTime, endTime, shopId, wid, type), recyclerview);
        mPresenter.getMaterialLogList(true, materialId, starTime, endTime, shopId, wid, type);
        mPresenter.getMaterialDetail(materialId);
    }


    @Override
    public void showRefresh() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setMaterialDetail(MaterialDetailEntity materialDetail) {
        // Called with the detail the presenter fetched. The click listeners are registered here
        // rather than in initData because both of them need this materialDetail.
        tvMaterielName.setText(materialDetail.getName());
        tvBatchNum.setText(materialDetail.getBatchNum());
        // The category and minimum unit names are computed once and shared by the labels and the
        // dialog built below.
        final String cateName = MaterialUnitUtils.getCateName(materialDetail.getCate());
        tvClass.setText(cateName);
        tvQuality.setText(materialDetail.getValidity() + "日");
        final String minUnitName = MaterialUnitUtils.getMinUnitName(materialDetail.getUnit());
        tvMore.setOnClickListener(v -> {
            // A LinkedHashMap keeps insertion order, so the dialog rows appear in the order they
            // are put. The keys are all distinct, so none overwrites another.
            Map<String, String> hm = new LinkedHashMap<>();
            hm.put("物料名称：", TextUtils.valueOfNoNull(materialDetail.getName()));
            hm.put("物料编码", TextUtils.valueOfNoNull(materialDetail.getBarCode()));
            hm.put("品牌：", TextUtils.valueOfNoNull(materialDetail.getBrandName()));
            hm.put("批次数：", TextUtils.valueOfNoNull(materialDetail.getBatchNum()));
            hm.put("物料类型：", TextUtils.valueOfNoNull(materialDetail.getTypeStr()));
            hm.put("物料单位：", MaterialUnitUtils.getMaterialUnitName(materialDetail.getUnit()));
            hm.put("默认单位：", MaterialUnitUtils.getDefaultUnitName(materialDetail.getUnit()));
            hm.put("最小单位：", minUnitName);
            hm.put("单位换算：", MaterialUnitUtils.getMaterialUnit(materialDetail.getUnit(), minUnitName));
            hm.put("分类：", cateName);
            // Shows the total stock with the minimum unit name appended: a num of 12 with a
            // minimum unit name of X shows "12X".
            hm.put("库存总量：", materialDetail.getNum() + minUnitName);
            hm.put("保质期：", materialDetail.getValidity() + "日");
            new CommonListDialog.Builder(InventoryDetailActivity.this).create("查看详情", hm).show();
        });
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            // statisticsType is read from the intent again at click time, and the tapped position
            // i is passed to the presenter along with the material detail.
            mPresenter.launchBatchDetail(i, materialDetail, getIntent().getStringExtra("statisticsType"));
        });

    }

    @Override
    public void setToobarTitle(String title) {
        statisticsTitle.setToobarTitle(title);
    }

    /**
     * Opens a date dialog for either the start or the end of the range. The start branch bounds
     * the choice around the current start; the end branch allows from the current start up to one
     * day past the current end. The callback normalizes the chosen day and passes the range to
     * setSelectedDateRange.
     */
    final void showTimerDialog(final boolean isStartTime) {


        Calendar minDate = Calendar.getInstance();
        Calendar maxDate = Calendar.getInstance();

        if (isStartTime) {
            // The earliest selectable start is 50 months before the current start; the latest is today.
            minDate = (Calendar) mStartSelectedDate.clone();
            minDate.add(Calendar.MONTH, -50);
            // This guard only triggers when the current start lies more than 50 months ahead of
            // now. For example, a start 51 months ahead gives a minimum 1 month ahead; that is
            // moved to 2 months ahead, and the maximum becomes that same calendar object.
            if (maxDate.before(minDate)) {
                minDate.add(Calendar.MONTH, 1);
                maxDate = minDate;
            }


        } else {

            // For the end dialog: with a current range from day 1 to day 10, the selectable days
            // run from day 1 through day 11.
            minDate = (Calendar) mStartSelectedDate.clone();
            maxDate = (Calendar) mEndSelectedDate.clone();
            maxDate.add(Calendar.DATE, 1);

        }

        String title;
        title = isStartTime ? "请选择开始时间" : "请选择结束时间";

        // The dialog opens on the current value of whichever end of the range is being chosen.
        Calendar selectedDate = isStartTime ? mStartSelectedDate : mEndSelectedDate;
        // The callback needs effectively final references. It writes the chosen day into these
        // same bound calendars, which setSelectedDateRange then stores as the new range.
        final Calendar rangeStart = minDate;
        final Calendar rangeEnd = maxDate;
        TimeSelectDialog.show(this, title, minDate, maxDate, selectedDate,
                (date) -> {
                    if (isStartTime) {
                        // The start is normalized to 00:00:00.000 of the chosen day.
                        rangeStart.setTimeInMillis(date.getTime());
                        rangeStart.set(Calendar.HOUR_OF_DAY, 0);
                        rangeStart.set(Calendar.MILLISECOND, 0);
                        rangeStart.set(Calendar.MINUTE, 0);
                        rangeStart.set(Calendar.SECOND, 0);

                        // In the start branch, rangeEnd is still the dialog's upper bound, which
                        // is the current time, so until an end is chosen the stored end is now. No
                        // request is sent yet.
                        setSelectedDateRange(false, rangeStart, rangeEnd);

                        // Open the end time dialog shortly after the start time is chosen.
                        Handler mHandler = new Handler();
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showTimerDialog(false);
                            }
                        }, 500);

                    } else {

                        // The end is pushed to 23:59:59 of the chosen day. The millisecond field
                        // is dropped by the division to seconds in setSelectedDateRange.
                        rangeEnd.setTimeInMillis(date.getTime());
                        rangeEnd.set(Calendar.HOUR_OF_DAY, 23);
                        rangeEnd.set(Calendar.MILLISECOND, 59);
                        rangeEnd.set(Calendar.MINUTE, 59);
                        rangeEnd.set(Calendar.SECOND, 59);
                        // Only this path, after the end date is chosen, stores the range with a
                        // reload of the first log page.
                        setSelectedDateRange(true, rangeStart, rangeEnd);

                    }
                });
    }

    /**
     * Stores the calendars by reference, converts them to whole seconds by integer division
     * (86400999 ms becomes "86400"), and rewrites the subtitle. It requests logs only when
     * requestModel is true.
     */
    private void setSelectedDateRange(boolean requestModel, Calendar startSelectedDate, Calendar endSelectedDate) {
        mEndSelectedDate = endSelectedDate;
        mStartSelectedDate = startSelectedDate;
        endTime = String.valueOf(endSelectedDate.getTimeInMillis() / 1000);
        starTime = String.valueOf(startSelectedDate.getTimeInMillis() / 1000);
        String endDay = CommonUtil.millisToDateString(endSelectedDate.getTimeInMillis());
        String startDay = CommonUtil.millisToDateString(startSelectedDate.getTimeInMillis());

        // Rewrites only the subtitle text view; the click listener set in initData stays in place.
        statisticsTitle.getToobarChildTitle().setText((startDay + " 至 " + endDay));
        if (requestModel) {
            mPresenter.getMaterialLogList(true, materialId, starTime, endTime, shopId, wid, type);
        }


    }
}
