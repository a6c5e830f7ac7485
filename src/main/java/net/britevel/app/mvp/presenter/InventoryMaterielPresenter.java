/*
 * Loads paged stock statistics for materials under a set of filters, shows them in the adapter,
 * toggles an empty view, and opens a detail screen for a tapped material. getMaterialList
 * translates the filter map into request parameters and runs the request on an IO thread. It
 * delivers results on the main thread and appends each page to stockStatList, while currentPage
 * holds the paging position between calls. launchDetail reads rows from that same list by position
 * and forwards the filters as intent extras to InventoryDetailActivity.
 */
package net.britevel.app.mvp.presenter;

import android.content.Intent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.britevel.app.app.errorhandle.ErrorSubscriber;
import net.britevel.app.mvp.contract.InventoryMaterielContract;
import net.britevel.app.mvp.model.entity.StockStatEntity;
import net.britevel.app.mvp.ui.activity.InventoryDetailActivity;
import net.britevel.app.mvp.ui.adapter.InventoryMaterielAdapter;
import net.britevel.app.utils.TextUtils;
import net.britevel.arms.di.scope.FragmentScope;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.mvp.BasePresenter;
import net.britevel.arms.utils.RxLifecycleUtils;

@FragmentScope
public class InventoryMaterielPresenter extends BasePresenter<InventoryMaterielContract.Model, InventoryMaterielContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    List<StockStatEntity.ListBean> stockStatList;
    @Inject
    InventoryMaterielAdapter mAdapter;
    /**
     * Next page to request. It is 0 until the first refresh sets it to 1, then rises by one after
     * each successful response.
     */
    private int currentPage;

    @Inject
    public InventoryMaterielPresenter(InventoryMaterielContract.Model model, InventoryMaterielContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
    }

    public void getMaterialList(boolean pullToRefresh, int type, Map<String, String> filters) {
        // A null filter map ends the call before anything changes, so neither the page counter nor
        // the refresh indicator is touched.
        if (filters == null) return;
        if (pullToRefresh) currentPage = 1;
        Map<String, String> params = new HashMap<>();
        // Filter keys are renamed for the request: shopId becomes chooseShopId, starTime becomes
        // begin, endTime becomes end, materielName becomes name, materielBarcode becomes barCode
        // and warehouseId becomes wids. statisticsType goes to the model as a separate argument.
        params.put("page", String.valueOf(currentPage));
        params.put("num", "10");
        params.put("type", String.valueOf(type));
        params.put("chooseShopId", TextUtils.valueOfNoNull(filters.get("shopId")));
        params.put("begin", TextUtils.valueOfNoNull(filters.get("starTime")));
        params.put("end", TextUtils.valueOfNoNull(filters.get("endTime")));
        params.put("name", TextUtils.valueOfNoNull(filters.get("materielName")));
        params.put("barCode", TextUtils.valueOfNoNull(filters.get("materielBarcode")));
        params.put("wids", TextUtils.valueOfNoNull(filters.get("warehouseId")));
        mModel.getStockStat(params, filters.get("statisticsType"))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // The later subscribeOn on the main thread makes this callback run there,
                    // while the request subscribes on the IO scheduler nearest the source.
                    if (pullToRefresh) mRootView.showRefresh();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after success, error or lifecycle disposal, so a refresh
                    // indicator shown on subscribe is hidden however the request ends.
                    if (pullToRefresh) mRootView.hideRefresh();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<StockStatEntity>(mErrorHandler) {
                    @Override
                    public void toNext(StockStatEntity statEntity) {
                        currentPage++;
                        if (pullToRefresh) {
                            // A refresh clears the list here without notifying the adapter; the
                            // adapter next hears about the list through setNewData.
                            stockStatList.clear();
                        }
                        if (statEntity.getList() != null
                                && !statEntity.getList().isEmpty()) {
                            stockStatList.addAll(statEntity.getList());
                            mAdapter.setNewData(stockStatList);
                            // With a total of 5, loading page 5 moves currentPage to 6, and 5 < 6
                            // ends load-more. The total must parse as an integer, or parseInt
                            // throws inside toNext.
                            if (Integer.parseInt(statEntity.getTotal()) < currentPage) {
                                mAdapter.loadMoreEnd(); //数据全部加载完毕
                            }
                            mRootView.hideEmpty();
                        } else {
                            // Any response without rows shows the empty view, whether it came from
                            // a refresh or a load-more.
                            mRootView.showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A failed request also shows the empty view, after the error handler has
                        // processed the error.
                        mRootView.showEmpty();
                    }
                });
    }


    /**
     * Opens InventoryDetailActivity only when the tapped row has unit data; a tap on any other row
     * does nothing. filters must be non-null and position must be a valid index into
     * stockStatList. Filter keys that are missing are passed on as null extras.
     */
    public void launchDetail(int position, Map<String, String> filters) {
        String starTime = filters.get("starTime");
        String endTime = filters.get("endTime");
        String shopId = filters.get("shopId");
        String warehouseId = filters.get("warehouseId");
        String statisticsType = filters.get("statisticsType");// 统计的种类
        String page_type = filters.get("page_type");// 标记是进货还是出货
        if (stockStatList.get(position).getUnitData() != null
                && !stockStatList.get(position).getUnitData().isEmpty()){
            Intent intent = new Intent(mRootView.getActivity(),InventoryDetailActivity.class);
            intent.putExtra("materielId", stockStatList.get(position).getId());
            intent.putExtra("starTime", starTime);
            intent.putExtra("endTime", endTime);
            intent.putExtra("shopId", shopId);
            intent.putExtra("warehouseId", warehouseId);
            intent.putExtra("statisticsType", statisticsType);
            intent.putExtra("page_type", page_type);

            mRootView.launchActivity(intent);
        }
    }

}
