/*
 * Declares an empty view and a model whose login request, from a string map, returns a
 * PrimaryInfoEntity as an Observable.
 */
package net.britevel.app.mvp.contract;

import io.reactivex.Observable;

import java.util.HashMap;

import net.britevel.app.mvp.model.entity.PrimaryInfoEntity;
import net.britevel.arms.mvp.IModel;
import net.britevel.arms.mvp.IView;

public interface LoginContract {
    interface View extends IView {

    }

    interface Model extends IModel {

        Observable<PrimaryInfoEntity> startLogin(HashMap<String, String> map);
    }
}
