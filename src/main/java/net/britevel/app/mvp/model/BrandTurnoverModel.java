/*
 * Fetches brand turnover statistics from CommonService and returns them as an Observable. The
 * given map is passed straight to getBrandTurnoverStat.
 */
package net.britevel.app.mvp.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.HashMap;

import javax.inject.Inject;

import net.britevel.app.app.errorhandle.ErrorFunctionHandle;
import net.britevel.app.mvp.contract.BrandTurnoverContract;
import net.britevel.app.mvp.model.api.service.CommonService;
import net.britevel.app.mvp.model.entity.BrandTurnoverStatEntity;
import net.britevel.arms.di.scope.ActivityScope;
import net.britevel.arms.integration.IRepositoryManager;
import net.britevel.arms.mvp.BaseModel;

@ActivityScope
public class BrandTurnoverModel extends BaseModel implements BrandTurnoverContract.Model {

    @Inject
    public BrandTurnoverModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BrandTurnoverStatEntity> getBrandTurnoverStat(HashMap<String, String> hashMap) {
        // The reply goes through ErrorFunctionHandle with flatMap, and the onNext override hands
        // back the Observable unchanged, so callers get that handler's output.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getBrandTurnoverStat(hashMap).flatMap(new ErrorFunctionHandle<BrandTurnoverStatEntity>() {
            @Override
            public ObservableSource<BrandTurnoverStatEntity> onNext(Observable<BrandTurnoverStatEntity> observable) {
                return observable;
            }
        });
    }
}
