/*
 * Declares a view that shows the goods list from a WaimaiOrderEntity and a model that fetches that
 * order detail as an Observable.
 */
package net.britevel.app.mvp.contract;

import io.reactivex.Observable;

import java.util.Map;

import net.britevel.app.mvp.model.entity.WaimaiOrderEntity;
import net.britevel.arms.mvp.IModel;
import net.britevel.arms.mvp.IView;

public interface OrderDetailMoreContract {
    interface View extends IView {

        void showGoodlist(WaimaiOrderEntity data);
    }

    interface Model extends IModel {

        Observable<WaimaiOrderEntity> getOrderDetail(Map<String, String> map);
    }
}
