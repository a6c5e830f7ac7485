/*
 * Declares a view that shows a PayTypeEntity and a model that fetches pay statistics as an
 * Observable from a parameter map.
 */
package net.britevel.app.mvp.contract;

import io.reactivex.Observable;

import java.util.Map;

import net.britevel.app.mvp.model.entity.PayTypeEntity;
import net.britevel.arms.mvp.IModel;
import net.britevel.arms.mvp.IView;

public interface PayChannelContract {

    interface View extends IView {

        void showPayChannelInfo(PayTypeEntity data);
    }

    interface Model extends IModel {

        Observable<PayTypeEntity> getNewPayStatistic(Map<String, String> map);
    }
}
