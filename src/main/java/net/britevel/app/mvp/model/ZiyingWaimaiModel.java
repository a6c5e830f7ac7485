/*
 * Requests takeout orders filtered by a time type: caller-built parameters go to
 * CommonService.getOrderByTimeType through the repository manager's Retrofit service, and the
 * results come back as WaimaiOrderEntity. The response flows through an ErrorFunctionHandle
 * flatMap whose onNext hands the observable back unchanged. Gson and Application are
 * field-injected after construction, are not used by the query, and are set to null in onDestroy.
 */
package net.britevel.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.Map;

import javax.inject.Inject;

import net.britevel.app.app.errorhandle.ErrorFunctionHandle;
import net.britevel.app.mvp.contract.ZiyingWaimaiContract;
import net.britevel.app.mvp.model.api.service.CommonService;
import net.britevel.app.mvp.model.entity.WaimaiOrderEntity;
import net.britevel.arms.di.scope.ActivityScope;
import net.britevel.arms.integration.IRepositoryManager;
import net.britevel.arms.mvp.BaseModel;

@ActivityScope
public class ZiyingWaimaiModel extends BaseModel implements ZiyingWaimaiContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ZiyingWaimaiModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<WaimaiOrderEntity> getOrderByTimeType(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getOrderByTimeType(params)
                .flatMap(new ErrorFunctionHandle<WaimaiOrderEntity>() {
                    @Override
                    public ObservableSource<WaimaiOrderEntity> onNext(Observable<WaimaiOrderEntity> dataObservable) {
                        return dataObservable;
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After onDestroy, reads of either field return null, so nothing should use them once the
        // model is destroyed.
        mGson = null;
        mApplication = null;
    }
}
