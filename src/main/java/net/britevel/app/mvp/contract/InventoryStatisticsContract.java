/*
 * Declares a view with a single inventory setup call and a model that returns the warehouse list
 * as an Observable from a parameter map.
 */
package net.britevel.app.mvp.contract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import net.britevel.app.mvp.model.entity.WarehouseEntity;
import net.britevel.arms.mvp.IModel;
import net.britevel.arms.mvp.IView;

public interface InventoryStatisticsContract {
    interface View extends IView {

        void initInventory();
    }

    interface Model extends IModel {

        Observable<List<WarehouseEntity>> getWarehouseList(HashMap<String, String> map);
    }
}
