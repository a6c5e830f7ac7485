/*
 * Loads a shop's warehouses into an injected list shown through an adapter, lets the user toggle
 * each warehouse's selection, and turns the selection into a comma-separated id string.
 * getWarehouseList replaces the contents of warehouseList and refreshes mAdapter, and
 * selectWarehouse changes one entry of that same list. getWids and filterCanel instead walk the
 * adapter's own data. All four fields are set by injection after the constructor runs, so none of
 * them is usable inside the constructor.
 */
package net.britevel.app.mvp.presenter;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import net.britevel.app.app.errorhandle.ErrorSubscriber;
import net.britevel.app.app.utils.RxUtils;
import net.britevel.app.mvp.contract.InventoryStatisticsContract;
import net.britevel.app.mvp.model.entity.WarehouseEntity;
import net.britevel.app.mvp.ui.adapter.WarehouseSelectAdapter;
import net.britevel.app.utils.TextUtils;
import net.britevel.arms.di.scope.ActivityScope;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.mvp.BasePresenter;

@ActivityScope
public class InventoryStatisticsPresenter extends BasePresenter<InventoryStatisticsContract.Model, InventoryStatisticsContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    HashMap<String, String> searchMap;
    @Inject
    WarehouseSelectAdapter mAdapter;
    @Inject
    List<WarehouseEntity> warehouseList;

    @Inject
    public InventoryStatisticsPresenter(InventoryStatisticsContract.Model model, InventoryStatisticsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The list is replaced only when the response holds at least one warehouse. A null or empty
     * result keeps the previous list and selection and skips initInventory. With refresh true, the
     * view rebuilds its inventory only after the new entries are in place.
     */
    public void getWarehouseList(String shopId, final boolean refresh) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("shopId", shopId);
        mModel.getWarehouseList(hashMap).compose(RxUtils.applySchedulersLoading(mRootView)).subscribe(new ErrorSubscriber<List<WarehouseEntity>>(mErrorHandler) {
            @Override
            public void toNext(List<WarehouseEntity> warehouseEntities) {
                if (warehouseEntities != null && !warehouseEntities.isEmpty()) {
                    // Clearing and refilling keeps the same injected list object in place, so
                    // anything else holding that reference sees the new contents.
                    warehouseList.clear();
                    warehouseList.addAll(warehouseEntities);
                    mAdapter.notifyDataSetChanged();
                    if (refresh) {
                        mRootView.initInventory();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler is dropped after the base teardown, so the presenter no longer holds it once
        // destroyed.
        this.mErrorHandler = null;
    }

    /**
     * Flips the flag of the entry at position and redraws only that row. position must be a valid
     * index into warehouseList, or get throws.
     */
    public void selectWarehouse(int position) {
        boolean isSelect = warehouseList.get(position).isSelect();
        warehouseList.get(position).setSelect(!isSelect);
        mAdapter.notifyItemChanged(position);
    }

    /**
     * Joins the ids of selected entries with commas. For example, selected ids 3 and 7 build
     * "3,7,", and cutting the last character gives "3,7". Empty data or no selected entry returns
     * "".
     */
    public String getWids() {
        List<WarehouseEntity> data = mAdapter.getData();
        if (!data.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (WarehouseEntity entity : data) {
                if (entity.isSelect()) {
                    builder.append(entity.getId()).append(",");
                }
            }
            if (TextUtils.isEmpty(builder)) {
                return "";
            }
            return builder.substring(0, builder.length() - 1);
        }
        return "";
    }

    /**
     * Marks every entry in the adapter's data as selected and redraws the whole list. When the
     * data is empty, nothing is changed or redrawn.
     */
    public void filterCanel() {
        List<WarehouseEntity> data = mAdapter.getData();
        if (!data.isEmpty()) {
            for (WarehouseEntity entity : data) {
                entity.setSelect(true);
            }
            mAdapter.notifyDataSetChanged();
        }
    }
}
