/*
 * Fetches discount data as one RxJava stream. It forwards the caller's map to
 * CommonService.getNewDiscountData and unwraps the BaseResponse through ErrorFunctionHandle, so
 * subscribers receive a DiscountEntity.
 */
package net.britevel.app.mvp.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.HashMap;

import javax.inject.Inject;

import net.britevel.app.app.errorhandle.ErrorFunctionHandle;
import net.britevel.app.mvp.contract.StoreDiscountContract;
import net.britevel.app.mvp.model.api.service.CommonService;
import net.britevel.app.v8.discount.entity.DiscountEntity;
import net.britevel.arms.di.scope.ActivityScope;
import net.britevel.arms.integration.IRepositoryManager;
import net.britevel.arms.mvp.BaseModel;

@ActivityScope
public class StoreDiscountModel extends BaseModel implements StoreDiscountContract.Model {

    @Inject
    public StoreDiscountModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<DiscountEntity> getNewDiscountData(HashMap<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getNewDiscountData(map)
                .flatMap(new ErrorFunctionHandle<DiscountEntity>() {
                    @Override
                    public ObservableSource<DiscountEntity> onNext(Observable<DiscountEntity> observable) {
                        return observable;
                    }
                });
    }
}
