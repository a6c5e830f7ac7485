/*
 * Supplies takeout and platform turnover, turnover, equity and brand takeout statistics as RxJava
 * streams. Each method forwards the caller's map to a different CommonService endpoint and unwraps
 * that endpoint's BaseResponse with ErrorFunctionHandle. The methods share no state, so any of
 * them can be subscribed independently.
 */
package net.britevel.app.mvp.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import net.britevel.app.app.errorhandle.ErrorFunctionHandle;
import net.britevel.app.mvp.contract.TakeoutContract;
import net.britevel.app.mvp.model.api.service.CommonService;
import net.britevel.app.mvp.model.entity.TakeoutEntity;
import net.britevel.app.v9.turnover.entity.TurnOverItem;
import net.britevel.arms.di.scope.ActivityScope;
import net.britevel.arms.integration.IRepositoryManager;
import net.britevel.arms.mvp.BaseModel;

@ActivityScope
public class TakeoutModel extends BaseModel implements TakeoutContract.Model {

    @Inject
    public TakeoutModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<TurnOverItem>> getTakeoutPlatformTurnoverStat(HashMap<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getTakeoutPlatformTurnoverStat(map)
                .flatMap(new ErrorFunctionHandle<List<TurnOverItem>>() {
                    @Override
                    public ObservableSource<List<TurnOverItem>> onNext(Observable<List<TurnOverItem>> observable) {
                        return observable;
                    }
                });
    }

    @Override
    public Observable<List<TurnOverItem>> getPlatformTurnoverStat(HashMap<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPlatformTurnoverStat(map)
                .flatMap(new ErrorFunctionHandle<List<TurnOverItem>>() {
                    @Override
                    public ObservableSource<List<TurnOverItem>> onNext(Observable<List<TurnOverItem>> observable) {
                        return observable;
                    }
                });
    }

    @Override
    public Observable<TakeoutEntity> getBrandPlatTurnStat(HashMap<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getBrandPlatTurnStat(map)
                .flatMap(new ErrorFunctionHandle<TakeoutEntity>() {
                    @Override
                    public ObservableSource<TakeoutEntity> onNext(Observable<TakeoutEntity> observable) {
                        return observable;
                    }
                });
    }

    @Override
    public Observable<List<TurnOverItem>> getTurnoverStat(HashMap<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getTurnoverStat(map)
                .flatMap(new ErrorFunctionHandle<List<TurnOverItem>>() {
                    @Override
                    public ObservableSource<List<TurnOverItem>> onNext(Observable<List<TurnOverItem>> observable) {
                        return observable;
                    }
                });
    }

    @Override
    public Observable<List<TurnOverItem>> getEquityStat(HashMap<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getEquityStat(map)
                .flatMap(new ErrorFunctionHandle<List<TurnOverItem>>() {
                    @Override
                    public ObservableSource<List<TurnOverItem>> onNext(Observable<List<TurnOverItem>> observable) {
                        return observable;
                    }
                });
    }

    @Override
    public Observable<TakeoutEntity> getBrandTakeoutData(HashMap<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getBrandTakeoutData(map)
                .flatMap(new ErrorFunctionHandle<TakeoutEntity>() {
                    @Override
                    public ObservableSource<TakeoutEntity> onNext(Observable<TakeoutEntity> observable) {
                        return observable;
                    }
                });
    }
}
