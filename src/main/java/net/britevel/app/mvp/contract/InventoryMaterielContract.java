/*
 * Declares a view that toggles empty and refreshing states and a model that returns stock
 * statistics as an Observable.
 */
package net.britevel.app.mvp.contract;

import io.reactivex.Observable;

import java.util.Map;

import net.britevel.app.mvp.model.entity.StockStatEntity;
import net.britevel.arms.mvp.IModel;
import net.britevel.arms.mvp.IView;

public interface InventoryMaterielContract {
    interface View extends IView {
        void showEmpty();

        void hideEmpty();

        void showRefresh();

        void hideRefresh();
    }

    interface Model extends IModel {

        /**
         * The caller passes the endpoint as url next to the parameters, so it picks the source for
         * each request.
         */
        Observable<StockStatEntity> getStockStat(Map<String, String> map, String url);
    }
}
