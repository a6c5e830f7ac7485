/*
 * Declares the shop search screen. The model returns brand statistics for shop ids and all areas
 * as Observables, and the view shows the shop list or a pop-up window.
 */
package net.britevel.app.mvp.contract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import net.britevel.app.mvp.model.entity.ShopArea;
import net.britevel.app.v9.turnover.entity.BrandShopNewEntity;
import net.britevel.arms.mvp.IModel;
import net.britevel.arms.mvp.IView;

public interface SearchContract {

    interface View extends IView {

        void showShopList();

        void showPopWindow();
    }

    interface Model extends IModel {

        Observable<List<BrandShopNewEntity>> getBrandStatByShopIds(Map<String, String> requestBody);

        /**
         * Takes no parameters, unlike the map-based getAllArea in ShopListContract.
         */
        Observable<List<ShopArea>> getAllArea();
    }
}
