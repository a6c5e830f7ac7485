/*
 * Fetches turnover statistics as one RxJava stream. It sends the caller's map as request
 * parameters through CommonService and unwraps the BaseResponse with ErrorFunctionHandle, so
 * subscribers see only the TurnoverStatEntity.
 */
package net.britevel.app.mvp.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.HashMap;

import javax.inject.Inject;

import net.britevel.app.app.errorhandle.ErrorFunctionHandle;
import net.britevel.app.mvp.contract.StoreBusinessContract;
import net.britevel.app.mvp.model.api.service.CommonService;
import net.britevel.app.mvp.model.entity.TurnoverStatEntity;
import net.britevel.arms.di.scope.ActivityScope;
import net.britevel.arms.integration.IRepositoryManager;
import net.britevel.arms.mvp.BaseModel;

@ActivityScope
public class StoreBusinessModel extends BaseModel implements StoreBusinessContract.Model {


    @Inject
    public StoreBusinessModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<TurnoverStatEntity> getNewTurnoverStat(HashMap<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getNewTurnoverStat(map)
                .flatMap(new ErrorFunctionHandle<TurnoverStatEntity>() {
                    @Override
                    public ObservableSource<TurnoverStatEntity> onNext(Observable<TurnoverStatEntity> observable) {
                        return observable;
                    }
                });
    }
}
