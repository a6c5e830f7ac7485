/*
 * Loads brand takeout statistics, both overall and per set of shop ids, through CommonService.
 * Both methods choose between two endpoints with the same rule on the int type: 1, 3 or 4 selects
 * the platform turnover endpoints, and every other value selects the takeout endpoints. Each reply
 * goes through ErrorFunctionHandle, whose onNext override returns the given Observable unchanged.
 */
package net.britevel.app.mvp.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import net.britevel.app.app.errorhandle.ErrorFunctionHandle;
import net.britevel.app.mvp.contract.BrandSelfSellingContract;
import net.britevel.app.mvp.model.api.service.CommonService;
import net.britevel.app.mvp.model.entity.TakeoutEntity;
import net.britevel.app.mvp.model.entity.TakeoutShopIdsEntity;
import net.britevel.arms.di.scope.ActivityScope;
import net.britevel.arms.integration.IRepositoryManager;
import net.britevel.arms.mvp.BaseModel;

@ActivityScope
public class BrandSelfSellingModel extends BaseModel implements BrandSelfSellingContract.Model {

    @Inject
    public BrandSelfSellingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<TakeoutEntity> getBrandTakeoutData(HashMap<String, String> hashMap, int type) {
        Observable<TakeoutEntity> observable;
        // Cases 3, 4 and 1 fall through to one branch, so their order has no effect. For example,
        // type 4 calls getBrandPlatTurnStat, while type 2 or 0 reaches default and calls
        // getBrandTakeoutData.
        switch (type) {
            case 3:
            case 4:
            case 1:
                observable = mRepositoryManager.obtainRetrofitService(CommonService.class).getBrandPlatTurnStat(hashMap).flatMap(new ErrorFunctionHandle<TakeoutEntity>() {
                    @Override
                    public ObservableSource<TakeoutEntity> onNext(Observable<TakeoutEntity> observable) {
                        return observable;
                    }
                });
                break;
            default:
                observable =  mRepositoryManager.obtainRetrofitService(CommonService.class).getBrandTakeoutData(hashMap).flatMap(new ErrorFunctionHandle<TakeoutEntity>() {
                    @Override
                    public ObservableSource<TakeoutEntity> onNext(Observable<TakeoutEntity> observable) {
                        return observable;
                    }
                });
                break;
        }

     // observable is assigned on every path because default catches any type the cases miss.
     return observable;
    }

    @Override
    public Observable<List<TakeoutShopIdsEntity>> getTakeoutStatByShopIds(HashMap<String, String> hashMap, int type) {
        Observable<List<TakeoutShopIdsEntity>> observable;
        // This switch uses the same case set as getBrandTakeoutData. Types 1, 3 and 4 go to
        // getBrandPlatTurnStatByShopIds, and anything else, such as 2, goes to
        // getTakeoutStatByShopIds.
        switch (type) {
            case 3:
            case 4:
            case 1:
                observable = mRepositoryManager.obtainRetrofitService(CommonService.class).getBrandPlatTurnStatByShopIds(hashMap).flatMap(new ErrorFunctionHandle<List<TakeoutShopIdsEntity>>() {
                    @Override
                    public ObservableSource<List<TakeoutShopIdsEntity>> onNext(Observable<List<TakeoutShopIdsEntity>> observable) {
                        return observable;
                    }
                });
                break;
            default:
                observable =  mRepositoryManager.obtainRetrofitService(CommonService.class).getTakeoutStatByShopIds(hashMap).flatMap(new ErrorFunctionHandle<List<TakeoutShopIdsEntity>>() {
                    @Override
                    public ObservableSource<List<TakeoutShopIdsEntity>> onNext(Observable<List<TakeoutShopIdsEntity>> observable) {
                        return observable;
                    }
                });
                break;
        }

        return observable;
    }
}
