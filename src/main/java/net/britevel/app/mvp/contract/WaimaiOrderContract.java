/*
 * Declares a view that shows only the nested TotalStatBean of a WaimaiOrder and a model that
 * fetches that order list as an Observable.
 */
package net.britevel.app.mvp.contract;

import io.reactivex.Observable;

import java.util.Map;

import net.britevel.app.mvp.model.entity.WaimaiOrder;
import net.britevel.arms.mvp.IModel;
import net.britevel.arms.mvp.IView;

public interface WaimaiOrderContract {

    interface View extends IView {

        void showOrderInfo(WaimaiOrder.TotalStatBean totalStat);
    }

    interface Model extends IModel {

        Observable<WaimaiOrder> getOrderList(Map<String, String> map);
    }
}
