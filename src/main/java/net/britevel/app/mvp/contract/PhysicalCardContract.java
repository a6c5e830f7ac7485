/*
 * Declares an empty view and a model with two Observable queries: a list of physical card types
 * and a page of physical cards.
 */
package net.britevel.app.mvp.contract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import net.britevel.app.mvp.model.entity.PhysicalCardBean;
import net.britevel.app.mvp.model.entity.PhysicalCardType;
import net.britevel.arms.mvp.IModel;
import net.britevel.arms.mvp.IView;

public interface PhysicalCardContract {

    interface View extends IView {

    }

    interface Model extends IModel {

        /**
         * Takes no parameters, while the card list query is shaped by its request map.
         */
        Observable<List<PhysicalCardType>> getPhysicalCardTypeList();

        Observable<PhysicalCardBean> getPhysicalCardList(Map<String, String> map);
    }
}
