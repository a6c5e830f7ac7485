/*
 * Declares a view that shows a preformatted discount price and a model that returns discount data
 * as an Observable from a parameter map.
 */
package net.britevel.app.mvp.contract;

import io.reactivex.Observable;

import java.util.HashMap;

import net.britevel.app.v8.discount.entity.DiscountEntity;
import net.britevel.arms.mvp.IModel;
import net.britevel.arms.mvp.IView;

public interface StoreDiscountContract {

    interface View extends IView {
        void setPrice(String discountPrice);
    }

    interface Model extends IModel {

        Observable<DiscountEntity> getNewDiscountData(HashMap<String, String> map);
    }
}
