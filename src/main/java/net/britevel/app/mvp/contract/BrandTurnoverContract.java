/*
 * Declares a view that shows four preformatted text figures and a model that returns brand
 * turnover statistics as an Observable from a parameter map.
 */
package net.britevel.app.mvp.contract;

import io.reactivex.Observable;

import java.util.HashMap;

import net.britevel.app.mvp.model.entity.BrandTurnoverStatEntity;
import net.britevel.arms.mvp.IModel;
import net.britevel.arms.mvp.IView;

public interface BrandTurnoverContract {

    interface View extends IView {

        void setDetailData(String salernum, String turnover, String expense, String stremunit);
    }

    interface Model extends IModel {

        Observable<BrandTurnoverStatEntity> getBrandTurnoverStat(HashMap<String, String> params);
    }
}
