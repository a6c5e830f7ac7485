/*
 * Pairs an empty view interface with a model that fetches a batch detail as an RxJava Observable
 * from a map of string request parameters.
 */
package net.britevel.app.mvp.contract;

import io.reactivex.Observable;

import java.util.HashMap;

import net.britevel.app.mvp.model.entity.BatchDetailEntity;
import net.britevel.arms.mvp.IModel;
import net.britevel.arms.mvp.IView;

/**
 * 批次详情
 */

public interface BatchDetailContract {
    interface View extends IView {

    }

    interface Model extends IModel {

        Observable<BatchDetailEntity> getBatchDetail(HashMap<String, String> map);
    }
}
