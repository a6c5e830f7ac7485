/*
 * Fetches takeout turnover statistics by passing a caller-built parameter map to the Retrofit
 * CommonService obtained from the repository manager. The response goes through flatMap with an
 * ErrorFunctionHandle whose onNext returns its input unchanged, so this class adds no mapping of
 * its own beyond whatever that handler applies.
 */
package net.britevel.app.mvp.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.HashMap;

import javax.inject.Inject;

import net.britevel.app.app.errorhandle.ErrorFunctionHandle;
import net.britevel.app.mvp.contract.TakeoutStatisticsContract;
import net.britevel.app.mvp.model.api.service.CommonService;
import net.britevel.app.mvp.model.entity.TakeoutEntity;
import net.britevel.arms.di.scope.ActivityScope;
import net.britevel.arms.integration.IRepositoryManager;
import net.britevel.arms.mvp.BaseModel;

@ActivityScope
public class TakeoutStatisticsModel extends BaseModel implements TakeoutStatisticsContract.Model {

    @Inject
    public TakeoutStatisticsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<TakeoutEntity> getTakeoutTurnoverStat(HashMap<String, String> map) {
        // The service is looked up from the repository manager on every call rather than held in a
        // field.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getTakeoutTurnoverStat(map)
                .flatMap(new ErrorFunctionHandle<TakeoutEntity>() {
                    @Override
                    public ObservableSource<TakeoutEntity> onNext(Observable<TakeoutEntity> dataObservable) {
                        return dataObservable;
                    }
                });

    }
}
