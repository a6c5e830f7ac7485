/*
 * Shows the batch-level detail list for one material, using three intent extras: "statisticsType"
 * picks the toolbar title, "materielName" supplies the material entity, and "bacthId" names the
 * batch the presenter loads. initData relies on mAdapter and mPresenter having been injected by
 * setupActivityComponent. Pull-to-refresh repeats the same presenter request, and hideLoading
 * stops the swipe spinner when loading ends.
 */
package net.britevel.app.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import javax.inject.Inject;

import net.britevel.app.R;
import net.britevel.app.di.component.DaggerBatchDetailComponent;
import net.britevel.app.di.module.BatchDetailModule;
import net.britevel.app.mvp.contract.BatchDetailContract;
import net.britevel.app.mvp.model.entity.MaterialDetailEntity;
import net.britevel.app.mvp.presenter.BatchDetailPresenter;
import net.britevel.app.mvp.ui.adapter.BatchDetailAdapter;
import net.britevel.app.mvp.ui.widget.TitleView;
import net.britevel.arms.base.BaseActivity;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.utils.ArmsUtils;

public class BatchDetailActivity extends BaseActivity<BatchDetailPresenter> implements BatchDetailContract.View {

    @BindView(R.id.tv_batch_title)
    TitleView tvBatchTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Supplied by the component built in setupActivityComponent; it stays null until that
     * injection has run.
     */
    @Inject
    BatchDetailAdapter mAdapter;
    @Override
    public int initLayout(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_batch_detail;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBatchDetailComponent.builder().appComponent(appComponent)
                .batchDetailModule(new BatchDetailModule(this))
                .build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The key is spelled "bacthId" and must match the key the launching screen uses; this
        // value is captured by the refresh listener below and reused for every reload.
        String bacthId = getIntent().getStringExtra("bacthId");
        // Codes "0" to "3" give the stock-in, loss, stocktake and dispatch batch-detail titles;
        // any other code leaves the toolbar title as it was.
        switch (getIntent().getStringExtra("statisticsType")){
            case "0":
                tvBatchTitle.setToobarTitle("入库批次明细");
                break;
            case "1":
                tvBatchTitle.setToobarTitle("耗损批次明细");
                break;
            case "2":
                tvBatchTitle.setToobarTitle("盘库批次明细");
                break;
            case "3":
                tvBatchTitle.setToobarTitle("调度批次明细");
                break;
        }

        MaterialDetailEntity materialDetailEntity = (MaterialDetailEntity)getIntent().getSerializableExtra("materielName");
        // Without the material entity the method returns before the list, adapter, refresh
        // listener and first request are set up, so the screen stays empty and swiping does not
        // reload.
        if (materialDetailEntity == null)return;
        tvBatchTitle.setToobarChildTitle(materialDetailEntity.getName());
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.color_1B88EE));
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(getActivity()));
        // Inflated against recyclerView with attachToRoot false, so it gets RecyclerView layout
        // params while the adapter, not the list, holds the view.
        View empty = LayoutInflater.from(this).inflate(R.layout.view_empty, recyclerView, false);
        TextView emptyTextView = empty.findViewById(R.id.txvNoDataInfo);
        emptyTextView.setText("暂无数据~");
        mAdapter.setEmptyView(empty);
        recyclerView.setAdapter(mAdapter);
        // The material's unit is handed to the adapter before any request is made, so it is in
        // place when rows arrive.
        mAdapter.setUnitBean(materialDetailEntity.getUnit());
        // Refresh reloads the same batch id read at the top; the spinner is cleared in
        // hideLoading, not here.
        swipeLayout.setOnRefreshListener(()-> mPresenter.getBatchDetail(bacthId));

        //request data
        mPresenter.getBatchDetail(bacthId);


    }


    /**
     * Calls the base behaviour first, then clears the swipe indicator, so both the first load and
     * a pull-to-refresh end with the spinner stopped.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        swipeLayout.setRefreshing(false);
    }
}
