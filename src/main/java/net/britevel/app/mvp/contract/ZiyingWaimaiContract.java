/*
 * Declares a view that shows two preformatted totals and a model that fetches orders by time type
 * as an Observable from a parameter map.
 */
package net.britevel.app.mvp.contract;

import io.reactivex.Observable;

import java.util.Map;

import net.britevel.app.mvp.model.entity.WaimaiOrderEntity;
import net.britevel.arms.mvp.IModel;
import net.britevel.arms.mvp.IView;

public interface ZiyingWaimaiContract {

    interface View extends IView {

        void showTotalInfo(String turnover, String expense);
    }

    interface Model extends IModel {

        Observable<WaimaiOrderEntity> getOrderByTimeType(Map<String, String> map);
    }
}
