/*
 * Supplies batch detail data as an RxJava Observable by calling getLogBatchDetail on the Retrofit
 * CommonService. The repository manager given to the constructor goes to BaseModel, and
 * mRepositoryManager then yields that service on each call.
 */
package net.britevel.app.mvp.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.HashMap;

import javax.inject.Inject;

import net.britevel.app.app.errorhandle.ErrorFunctionHandle;
import net.britevel.app.mvp.contract.BatchDetailContract;
import net.britevel.app.mvp.model.api.service.CommonService;
import net.britevel.app.mvp.model.entity.BatchDetailEntity;
import net.britevel.arms.di.scope.ActivityScope;
import net.britevel.arms.integration.IRepositoryManager;
import net.britevel.arms.mvp.BaseModel;

@ActivityScope
public class BatchDetailModel extends BaseModel implements BatchDetailContract.Model {

    @Inject
    public BatchDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BatchDetailEntity> getBatchDetail(HashMap<String, String> params) {
        // The params map goes to getLogBatchDetail unchanged. The reply is passed through
        // ErrorFunctionHandle with flatMap, and onNext returns the Observable it receives as is,
        // so callers get the stream that handler produces.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getLogBatchDetail(params).flatMap(new ErrorFunctionHandle<BatchDetailEntity>() {
            @Override
            public ObservableSource<BatchDetailEntity> onNext(Observable<BatchDetailEntity> observable) {
                return observable;
            }
        });
    }
}
