/*
 * Gives the store-selection screen an empty view and a model with three Observable queries. These
 * are an app update check from a parameter map, the business menu for a shop id, and the
 * weighted-goods configuration list.
 */
package net.britevel.app.mvp.contract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import net.britevel.app.mvp.model.entity.MenuInfoEntity;
import net.britevel.app.mvp.model.entity.WeightGoodsConfig;
import net.britevel.app.v0.update.UpdateInfo;
import net.britevel.arms.mvp.IModel;
import net.britevel.arms.mvp.IView;

public interface ChooseStoreContract {
    interface View extends IView {

    }

    interface Model extends IModel {

        Observable<UpdateInfo> checkApp(Map<String, String> params);

        Observable<List<MenuInfoEntity>> getBusinessMenu(String shopId, boolean appendMenu);

        /**
         * Takes no arguments, unlike the other two queries, so the request depends on no caller
         * input.
         */
        Observable<List<WeightGoodsConfig>> getWeightGoodConfigList();
    }
}
