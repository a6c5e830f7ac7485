/*
 * Shows a store's discount figures for a chosen time range and lets the user open a detail screen.
 * initData chooses the shop id and date type, sets the starting timestamps, and builds a time
 * picker. When a range is picked, its listener stores that range and asks the presenter for new
 * discount data. The presenter returns the resulting amount through setPrice. The presenter and
 * list adapter are injected in setupActivityComponent, and they must be in place before initData
 * uses them.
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

import javax.inject.Inject;

import net.britevel.app.R;
import net.britevel.app.di.component.DaggerStoreDiscountComponent;
import net.britevel.app.di.module.StoreDiscountModule;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.mvp.contract.StoreDiscountContract;
import net.britevel.app.mvp.presenter.StoreDiscountPresenter;
import net.britevel.app.mvp.ui.widget.DiscountDetailDialog;
import net.britevel.app.mvp.ui.widget.TimePickerSelectEndView;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.utils.TimeUtil;
import net.britevel.app.v8.discount.DiscountActivity;
import net.britevel.app.widget.AdaptionSizeTextView;
import net.britevel.app.widget.DateChooseView;
import net.britevel.arms.base.BaseActivity;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.utils.ArmsUtils;
import net.britevel.arms.utils.PrefUtils;

public class StoreDiscountActivity extends BaseActivity<StoreDiscountPresenter> implements StoreDiscountContract.View {
    @BindView(R.id.datachooseview)
    DateChooseView datachooseview;
    @BindView(R.id.txv_select_time)
    TextView txvSelectTime;
    @BindView(R.id.tv_personnum)
    TextView tvPersonnum;
    @BindView(R.id.tv_ordernum)
    AdaptionSizeTextView txvOrdernum;
    @BindView(R.id.rv_brand_turnover)
    RecyclerView rvBrandTurnover;
    private long beginTime;
    private long endTime;
    /**
     * Defaults to the logged-in user's shop when the activity is created; initData replaces it
     * when the launching intent carries a usable shop id.
     */
    private String shopId = UserInfoManager.getInstance().getShopId();
    /**
     * Starts at 1, is then read from the "date_type" preference with the same default, and is
     * updated on each picker selection.
     */
    private int timeType = 1;
    @Inject
    DiscountDetailDialog.DialogListAdapter adapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerStoreDiscountComponent
                .builder()
                .appComponent(appComponent)
                .storeDiscountModule(new StoreDiscountModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initLayout(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_store_discount;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            String shop = TextUtils.valueOfNoNull(intent.getStringExtra("shopId"));
            // An empty or whitespace-only extra keeps the default shop id, so a blank value never
            // reaches the presenter.
            if (!TextUtils.isEmptyOrOnlyWhiteSpace(shop)) shopId = shop;
        }
        timeType = PrefUtils.getInt(getActivity(), "date_type", 1);
        beginTime = TimeUtil.getBeginTimestamp(this);
        endTime = TimeUtil.getEndTimestamp(this);
        TimePickerSelectEndView view = new TimePickerSelectEndView.Builder(this, datachooseview)
                .setBeginTimestamp(beginTime)
                .setEndTimestamp(endTime)
                .setListener((timeType1, beginTime1, endTime1, text) -> {
                    txvSelectTime.setText(text);
                    timeType = timeType1;
                    beginTime = beginTime1;
                    endTime = endTime1;
                    mPresenter.getNewDiscountData(timeType, beginTime, endTime, shopId);
                })
                .build();
        // The picker is given the type read from preferences, so its initial state matches the
        // stored date type.
        view.setTimeType(timeType);
        view.changBtnStatu();

        ArmsUtils.configRecyclerView(rvBrandTurnover, new LinearLayoutManager(this));
        rvBrandTurnover.setAdapter(adapter);
        adapter.setShow(true);
        // Only the row at position 0 opens DiscountActivity, passing the current shop and the last
        // chosen time type; taps on other rows do nothing.
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            if (position == 0) {
                Intent intent1 = new Intent(StoreDiscountActivity.this, DiscountActivity.class);
                intent1.putExtra("shopId", shopId);
                intent1.putExtra("timeType", timeType);
                startActivity(intent1);
            }
        });
    }

    @Override
    public void setPrice(String price) {
        // The amount from the presenter is shown as given, in the view bound to the tv_ordernum
        // id.
        txvOrdernum.setText(price);
    }
}
