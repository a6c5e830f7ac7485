/*
 * Declares the view and model for brand takeout figures. The model returns brand totals and
 * per-shop statistics as Observables, and the view toggles a refresh indicator and shows four
 * preformatted text values.
 */
package net.britevel.app.mvp.contract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import net.britevel.app.mvp.model.entity.TakeoutEntity;
import net.britevel.app.mvp.model.entity.TakeoutShopIdsEntity;
import net.britevel.arms.mvp.IModel;
import net.britevel.arms.mvp.IView;

public interface BrandSelfSellingContract {
    interface View extends IView {
        void hideRefresh();

        void showRefresh();

        void setDetailData(String salernum, String turnover, String expense, String stremunit);

        /**
         * The view reports this int, and both model calls take it as isSelf, so the presenter runs
         * either query in the same mode.
         */
        int isSelf();
    }

    interface Model extends IModel {

        Observable<TakeoutEntity> getBrandTakeoutData(HashMap<String, String> params, int isSelf);

        Observable<List<TakeoutShopIdsEntity>> getTakeoutStatByShopIds(HashMap<String, String> params, int isSelf);
    }

}
