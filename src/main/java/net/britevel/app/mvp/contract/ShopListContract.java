/*
 * Gives the shop list screen an empty view and a model with three Observable queries. These are
 * the business menu for a shop id, areas filtered by a parameter map, and the weighted-goods
 * configuration list.
 */
package net.britevel.app.mvp.contract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import net.britevel.app.mvp.model.entity.MenuInfoEntity;
import net.britevel.app.mvp.model.entity.ShopArea;
import net.britevel.app.mvp.model.entity.WeightGoodsConfig;
import net.britevel.arms.mvp.IModel;
import net.britevel.arms.mvp.IView;

public interface ShopListContract {
    interface View extends IView {

    }

    interface Model extends IModel {

        Observable<List<MenuInfoEntity>> getBusinessMenu(String shopId, boolean appendMenu);

        Observable<List<ShopArea>> getAllArea(Map<String, String> map);

        Observable<List<WeightGoodsConfig>> getWeightGoodConfigList();
    }
}
