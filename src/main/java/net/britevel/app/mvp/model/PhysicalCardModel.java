/*
 * Loads physical cards and their types from CommonService. getPhysicalCardList sends the caller's
 * map as query parameters. getPhysicalCardTypeList takes no arguments. Both send the result
 * through flatMap with an ErrorFunctionHandle whose onNext returns the upstream unchanged.
 */
package net.britevel.app.mvp.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.britevel.app.app.errorhandle.ErrorFunctionHandle;
import net.britevel.app.mvp.contract.PhysicalCardContract;
import net.britevel.app.mvp.model.api.service.CommonService;
import net.britevel.app.mvp.model.entity.PhysicalCardBean;
import net.britevel.app.mvp.model.entity.PhysicalCardType;
import net.britevel.arms.di.scope.ActivityScope;
import net.britevel.arms.integration.IRepositoryManager;
import net.britevel.arms.mvp.BaseModel;

@ActivityScope
public class PhysicalCardModel extends BaseModel implements PhysicalCardContract.Model {

    @Inject
    public PhysicalCardModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<PhysicalCardBean> getPhysicalCardList(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getPhysicalCardList(map)
                .flatMap(new ErrorFunctionHandle<PhysicalCardBean>(){
                    @Override
                    public ObservableSource<PhysicalCardBean> onNext(Observable<PhysicalCardBean> upstream) {
                        return upstream;
                    }
                });
    }

    @Override
    public Observable<List<PhysicalCardType>> getPhysicalCardTypeList() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getPhysicalCardTypeList()
                .flatMap(new ErrorFunctionHandle<List<PhysicalCardType>>(){
                    @Override
                    public ObservableSource<List<PhysicalCardType>> onNext(Observable<List<PhysicalCardType>> upstream) {
                        return upstream;
                    }
                });
    }
}
