/*
 * Shows inventory statistics of one of four kinds, chosen by the "statisticsType" intent extra,
 * each kind as a set of InventoryMaterielFragment tabs. A filter panel (rlSearch) collects a date
 * range, material name, barcode, shop and warehouses, and the activity keeps these in fields.
 * initInventory copies the fields, the presenter's selected warehouse ids and the current tab
 * index into searchMap, then posts that map on EventBus under the tag "INVENTORY_SEARCH". It runs
 * on filter confirm and on every tab change. initData sets up fragments, default dates, the shop
 * picker and click handlers before the first warehouse load, so that load sees the shop id set by
 * initOptions.
 */
package net.britevel.app.mvp.ui.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import net.britevel.app.R;
import net.britevel.app.di.component.DaggerInventoryStatisticsComponent;
import net.britevel.app.di.module.InventoryStatisticsModule;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.mvp.contract.InventoryStatisticsContract;
import net.britevel.app.mvp.presenter.InventoryStatisticsPresenter;
import net.britevel.app.mvp.ui.adapter.WarehouseSelectAdapter;
import net.britevel.app.mvp.ui.fragment.InventoryMaterielFragment;
import net.britevel.app.mvp.ui.widget.CustViewPager;
import net.britevel.app.mvp.ui.widget.SearchEditView;
import net.britevel.app.mvp.ui.widget.TimeSelectDialog;
import net.britevel.app.mvp.ui.widget.TitleView;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.v2.selectshop.entity.ShopInfo;
import net.britevel.arms.base.BaseActivity;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.utils.ArmsUtils;

import org.simple.eventbus.EventBus;

/**
 * 统计
 */
public class InventoryStatisticsActivity extends BaseActivity<InventoryStatisticsPresenter> implements InventoryStatisticsContract.View {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tab_smart)
    SmartTabLayout tabSmart;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rl_search_title)
    AutoRelativeLayout rlSearchTitle;
    @BindView(R.id.view_pager)
    CustViewPager viewPager;
    @BindView(R.id.search_date)
    SearchEditView searchDate;
    @BindView(R.id.search_title)
    TextView searchTitle;
    @BindView(R.id.search_materiel_name)
    SearchEditView searchMaterielName;
    @BindView(R.id.search_materiel_barcode)
    SearchEditView searchMaterielBarcode;
    @BindView(R.id.rv_warehouse)
    RecyclerView rvWarehouse;
    @BindView(R.id.ll_foot)
    AutoLinearLayout llFoot;
    @BindView(R.id.filter_canel)
    TextView filterCanel;
    @BindView(R.id.filter_confrim)
    TextView filterConfrim;
    @BindView(R.id.rl_search)
    AutoRelativeLayout rlSearch;
    @BindView(R.id.view_point)
    View viewPoint;
    @BindView(R.id.search_select_shop)
    SearchEditView searchSelectShop;

    /**
     * Reused for every search post, with keys overwritten each time. The filter cancel handler
     * replaces it with a new, empty map.
     */
    @Inject
    HashMap<String, String> searchMap;
    @Inject
    WarehouseSelectAdapter mAdapter;

    /**
     * Read from the intent in initFragment; the values 0 to 3 select a tab set, and the same
     * number is sent in each search.
     */
    private int statisticsType;
    /**
     * Index of the previously selected tab, kept so its colour can be reset when another tab is
     * chosen.
     */
    int oldPoistion = 0;

    OptionsPickerView pvOptions;
    /**
     * Filter range bounds. setSelectedDateRange replaces these references outright, so the
     * calendars built in the date dialog become these fields.
     */
    private Calendar mStartSelectedDate;
    private Calendar mEndSelectedDate;

    /**
     * Starts empty, but initOptions sets it to the current shop before the first warehouse load,
     * and the shop picker changes it later.
     */
    private String shopId = "";
    String materielName = "";
    String materielBarCode = "";

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerInventoryStatisticsComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .inventoryStatisticsModule(new InventoryStatisticsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initLayout(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_inventory_statistics;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The back icon goes through killMyself, which first closes an open filter panel instead
        // of finishing.
        titleView.getToolbarBack().setOnClickListener(v -> {
            killMyself();
        });
        // The right toolbar text toggles the filter panel open and closed.
        titleView.getToobarRightText().setOnClickListener(v -> {
            if (rlSearch.getVisibility() == View.VISIBLE) {
                rlSearch.setVisibility(View.GONE);
            } else {
                rlSearch.setVisibility(View.VISIBLE);
            }
        });

        ArmsUtils.configRecyclerView(rvWarehouse, new GridLayoutManager(getActivity(), 3));
        rvWarehouse.setAdapter(mAdapter);
        // Hands the tapped position to the presenter, whose getWids is later read as the warehouse
        // filter.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mPresenter.selectWarehouse(position);
        });

        initFragment();
        initDate();
        initOptions();
        initClick();
        // Passes true here; the shop picker calls the same method with false.
        mPresenter.getWarehouseList(shopId, true);
    }

    private void initClick() {
        // Opens the start picker only. Choosing a start opens the end picker on its own.
        searchDate.setOnClickListener(v -> {
            showTimerDialog(true);
        });

        searchSelectShop.setOnClickListener(v -> {
            pvOptions.show();
        });

        filterCanel.setOnClickListener(v -> {
            // Drops the injected map for a fresh one. materielName and materielBarCode are cleared
            // along with their fields.
            searchMap = new HashMap<>();
            materielName = "";
            materielBarCode = "";
            searchMaterielName.getEtSearchContent().setText("");
            searchMaterielBarcode.getEtSearchContent().setText("");
            // Restores the defaults: the last 30 days through today, with the title date
            // rewritten, and the user's own shop as shopId.
            initDate();
            initOptions();
            mPresenter.filterCanel();
        });

        filterConfrim.setOnClickListener(v -> {
            rlSearch.setVisibility(View.GONE);
            // Name and barcode are saved before the warehouse check below, so they stay in effect
            // even when that check stops the search.
            materielName = searchMaterielName.getEtSearchContent().getText().toString();
            materielBarCode = searchMaterielBarcode.getEtSearchContent().getText().toString();
            // Passing true copies the range chosen in the dialog into the title date, which the
            // dialog itself leaves alone.
            setSelectedDateRange(true, mStartSelectedDate, mEndSelectedDate);
            // No search is posted unless at least one warehouse is selected.
            if (TextUtils.isEmpty(mPresenter.getWids())) {
                showMessage("请选择仓库");
                return;
            }
            initInventory();
        });
    }

    /**
     * Builds the default range from 00:00:00 of the day 30 days ago to 23:59:59 of today. For
     * example, on the 31st of a 31-day month the range starts on the 1st.
     */
    private void initDate() {
        mStartSelectedDate = Calendar.getInstance();
        mEndSelectedDate = Calendar.getInstance();
        mStartSelectedDate.add(Calendar.DAY_OF_YEAR, -30);
        mStartSelectedDate.set(Calendar.HOUR_OF_DAY, 0);
        mStartSelectedDate.set(Calendar.MILLISECOND, 0);
        mStartSelectedDate.set(Calendar.MINUTE, 0);
        mStartSelectedDate.set(Calendar.SECOND, 0);

        mEndSelectedDate.set(Calendar.HOUR_OF_DAY, 23);
        mEndSelectedDate.set(Calendar.MILLISECOND, 59);
        mEndSelectedDate.set(Calendar.MINUTE, 59);
        mEndSelectedDate.set(Calendar.SECOND, 59);
        // true, so both the filter field and the title date show the range.
        setSelectedDateRange(true, mStartSelectedDate, mEndSelectedDate);
    }

    /**
     * One step of a two-step date pick. For the start, the picker allows dates from 50 months
     * before the current start up to now. For the end, it allows dates from the current start up
     * to three months after it. Picking a start moves it to midnight, stores it and opens the end
     * picker half a second later. Picking an end moves it to 23:59:59. Neither step updates the
     * title; the confirm button does that.
     */
    final void showTimerDialog(boolean isStart) {
        Calendar minDate = Calendar.getInstance();
        Calendar maxDate = Calendar.getInstance();

        if (isStart) {
            minDate = (Calendar) mStartSelectedDate.clone();
            minDate.add(Calendar.MONTH, -50);

            maxDate = Calendar.getInstance();

            // Taken only when the lower bound lies after now. The range then moves one month
            // further on, and min and max become the same object.
            if (maxDate.before(minDate)) {
                minDate.add(Calendar.MONTH, 1);
                maxDate = minDate;
            }
        } else {
            // Both bounds are measured from the stored start, so a start just picked in step one
            // limits the end to at most three months after it.
            minDate = (Calendar) mStartSelectedDate.clone();
            maxDate = (Calendar) mStartSelectedDate.clone();
            maxDate.add(Calendar.MONTH, 3);
        }
        final String title = isStart ? "请选择开始时间" : "请选择结束时间";

        Calendar selectedDate = isStart ? mStartSelectedDate : mEndSelectedDate;
        // Effectively-final copies for the lambda. In the start branch, the picked date is written
        // into finalMinDate and stored as the start. The upper bound finalMaxDate becomes the end
        // until the end picker runs.
        Calendar finalMinDate = minDate;
        Calendar finalMaxDate = maxDate;
        TimeSelectDialog.show(InventoryStatisticsActivity.this, title, minDate, maxDate, selectedDate, date -> {
            if (isStart) {
                finalMinDate.setTimeInMillis(date.getTime());
                finalMinDate.set(Calendar.HOUR_OF_DAY, 0);
                finalMinDate.set(Calendar.MILLISECOND, 0);
                finalMinDate.set(Calendar.MINUTE, 0);
                finalMinDate.set(Calendar.SECOND, 0);
                setSelectedDateRange(false, finalMinDate, finalMaxDate);
                // After the start date is picked, open the end date picker
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showTimerDialog(false);
                    }
                }, 500);

            } else {
                // finalMaxDate is a clone made for this dialog, so overwriting it with the picked
                // date leaves the stored start untouched.
                finalMaxDate.setTimeInMillis(date.getTime());
                finalMaxDate.set(Calendar.HOUR_OF_DAY, 23);
                finalMaxDate.set(Calendar.MILLISECOND, 59);
                finalMaxDate.set(Calendar.MINUTE, 59);
                finalMaxDate.set(Calendar.SECOND, 59);
                setSelectedDateRange(false, finalMinDate, finalMaxDate);
            }
        });
    }

    /**
     * Stores the given calendars themselves, so later changes to those objects change the range.
     * The filter field always shows "start - end", while the title line with 至 is rewritten only
     * when isUpdateTitle is true.
     */
    private void setSelectedDateRange(boolean isUpdateTitle, Calendar startSelectedDate, Calendar endSelectedDate) {
        this.mEndSelectedDate = endSelectedDate;
        this.mStartSelectedDate = startSelectedDate;
        String start_time = CommonUtil.millisToDateString(startSelectedDate.getTimeInMillis());
        String end_time = CommonUtil.millisToDateString(endSelectedDate.getTimeInMillis());
        searchDate.getTvSearchText().setText(start_time + " - " + end_time);
        if (isUpdateTitle) {
            this.tvDate.setText(start_time + " 至 " + end_time);
        }
    }

    /**
     * The first back press closes an open filter panel; the activity finishes only when the panel
     * is already hidden.
     */
    @Override
    public void killMyself() {
        if (rlSearch.getVisibility() == View.VISIBLE) {
            rlSearch.setVisibility(View.GONE);
        } else {
            super.killMyself();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is consumed the same way while the panel is visible.
        if (keyCode == KeyEvent.KEYCODE_BACK && rlSearch.getVisibility() == View.VISIBLE) {
            rlSearch.setVisibility(View.GONE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sets shopId to the current shop. Non-brand users get no shop selector. Brand users get a
     * two-level picker whose first column is brand, franchise or direct, and whose second column
     * lists the shops under that choice. In the callback, options1 0 keeps the own shop, while 1
     * and 2 index getFranchise and getDirect with option2; for example, (2, 0) picks the first
     * direct shop. Each pick reloads the warehouse list for the new shop.
     */
    private void initOptions() {
        ShopInfo shopInfo = UserInfoManager.getInstance().getCurrentShopInfo(this);
        shopId = shopInfo.getShopId();
        if (!UserInfoManager.checkIsBrand(getActivity())) {
            searchSelectShop.setVisibility(View.GONE);
        } else {
            searchSelectShop.getTvSearchText().setText(shopInfo.getName());
            pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                String name = "";
                if (options1 == 0) {
                    shopId = shopInfo.getShopId();
                    name = shopInfo.getName();
                }
                if (options1 == 1) {
                    shopId = shopInfo.getFranchise().get(option2).getId();
                    name = shopInfo.getFranchise().get(option2).getShopName();
                }
                if (options1 == 2) {
                    shopId = shopInfo.getDirect().get(option2).getId();
                    name = shopInfo.getDirect().get(option2).getShopName();
                }

                searchSelectShop.getTvSearchText().setText(name);
                mPresenter.getWarehouseList(shopId, false);
            }).setTitleText("请选择店铺").setTitleColor(getResources().getColor(R.color.color_3B424C)).setCancelText("返回").setCancelColor(getResources().getColor(R.color.color_999999)).setSubmitText("确定").setSubmitColor(getResources().getColor(R.color.color_FFB118)).setContentTextSize(18).setDividerColor(Color.parseColor("#DDDDDD")).isCenterLabel(false).setLineSpacingMultiplier(2.5f).build();

            List<String> options1Items = new ArrayList<>();
            List<List<String>> option2Items = new ArrayList<>();

            // The second-level lists are added in the same order as the first-level labels, so
            // picker index 0, 1 and 2 line up with the callback's branches.
            List<String> benbenList = new ArrayList<>();
            benbenList.add(shopInfo.getName());
            option2Items.add(benbenList);
            options1Items.add("品牌");

            List<String> jmdList = new ArrayList<>();
            for (ShopInfo shop : shopInfo.getFranchise()) {
                jmdList.add(shop.getName());
            }
            option2Items.add(jmdList);
            options1Items.add("加盟店");

            List<String> zyList = new ArrayList<>();
            for (ShopInfo shop : shopInfo.getDirect()) {
                zyList.add(shop.getName());
            }
            option2Items.add(zyList);
            options1Items.add("直营店");

            pvOptions.setPicker(options1Items, option2Items);
            // Preselects the brand's own shop, which matches the shopId set above.
            pvOptions.setSelectOptions(0, 0);
        }
    }

    /**
     * Builds the tabs for statisticsType. Type 0 is inbound with five tabs, 1 a single loss tab
     * with no arguments, 2 stocktaking with four tabs, and 3 transfer with three. In types 0, 2
     * and 3, each fragment's page_type equals its tab position, the same value initInventory sends
     * from getCurrentItem.
     */
    public void initFragment() {
        FragmentPagerItems.Creator creater = null;
        statisticsType = getIntent().getIntExtra("statisticsType", 0);
        Bundle allInventory = new Bundle();
        allInventory.putInt("page_type", 0);
        Bundle ordinaryStorage = new Bundle();
        ordinaryStorage.putInt("page_type", 1);
        Bundle procureBill = new Bundle();
        procureBill.putInt("page_type", 2);
        Bundle producType = new Bundle();
        producType.putInt("page_type", 3);
        Bundle procureStorage = new Bundle();
        procureStorage.putInt("page_type", 4);
        switch (statisticsType) {
            case 0:
                creater = FragmentPagerItems.with(this)
                        .add("全部入库", InventoryMaterielFragment.class, allInventory)
                        .add("普通入库", InventoryMaterielFragment.class, ordinaryStorage)
                        .add("导入入库", InventoryMaterielFragment.class, procureBill)
                        .add("采购单入库", InventoryMaterielFragment.class, producType)
                        .add("加工入库", InventoryMaterielFragment.class, procureStorage);
                searchTitle.setText("全部入库");
                titleView.setToobarTitle("入库统计");
                break;
            case 1:
                creater = FragmentPagerItems.with(this)
                        .add("耗损", InventoryMaterielFragment.class);
                searchTitle.setText("全部耗损");
                titleView.setToobarTitle("耗损统计");
                break;
            case 2:
                creater = FragmentPagerItems.with(this)
                        .add("全部盘库", InventoryMaterielFragment.class, allInventory)
                        .add("盘盈", InventoryMaterielFragment.class, ordinaryStorage)
                        .add("盘亏", InventoryMaterielFragment.class, procureBill)
                        .add("盘平", InventoryMaterielFragment.class, producType);
                searchTitle.setText("盘库");
                titleView.setToobarTitle("盘库统计");
                break;
            case 3:
                creater = FragmentPagerItems.with(this)
                        .add("全部调度", InventoryMaterielFragment.class, allInventory)
                        .add("调入", InventoryMaterielFragment.class, ordinaryStorage)
                        .add("调出", InventoryMaterielFragment.class, procureBill);
                searchTitle.setText("全部调度");
                titleView.setToobarTitle("调度统计");
                break;
        }
        // creater.create() runs only after the switch has picked a tab set for statisticsType.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), creater.create());
        viewPager.setScanScroll(true);
        viewPager.setAdapter(adapter);
        tabSmart.setViewPager(viewPager);
        // Gives every tab title a normal typeface once the tabs exist.
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tabTitle = (TextView) tabSmart.getTabAt(i);
            tabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        tabSmart.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                TextView tabTitle = (TextView) tabSmart.getTabAt(position);
                tabTitle.setTextColor(getResources().getColor(R.color.color_FFB118));
                searchTitle.setText(tabTitle.getText());

                TextView olderTabTitle = (TextView) tabSmart.getTabAt(oldPoistion);
                olderTabTitle.setTextColor(getResources().getColor(R.color.color_999999));
                oldPoistion = position;
                initInventory();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void initInventory() {
        searchMap.put("materielName", materielName);
        searchMap.put("materielBarcode", materielBarCode);
        searchMap.put("starTime", String.valueOf(mStartSelectedDate.getTimeInMillis() / 1000));
        searchMap.put("endTime", String.valueOf(mEndSelectedDate.getTimeInMillis() / 1000));
        searchMap.put("shopId", shopId);
        searchMap.put("statisticsType", String.valueOf(statisticsType));
        searchMap.put("warehouseId", mPresenter.getWids());
        searchMap.put("page_type", String.valueOf(viewPager.getCurrentItem()));
        EventBus.getDefault().post(searchMap, "INVENTORY_SEARCH");
    }
}
