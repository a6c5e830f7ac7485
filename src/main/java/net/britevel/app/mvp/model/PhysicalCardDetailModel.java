/*
 * Looks up a physical card and its record lists. Each of the four methods sends the caller's map
 * to a matching CommonService endpoint and sends the result through flatMap with an
 * ErrorFunctionHandle whose onNext returns the upstream unchanged. Three of the methods return
 * PhysicalCardRecordList, so a caller picks the list by method rather than by response type. The
 * activity-scoped model holds only the repository manager.
 */
package net.britevel.app.mvp.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.Map;

import javax.inject.Inject;

import net.britevel.app.app.errorhandle.ErrorFunctionHandle;
import net.britevel.app.mvp.contract.PhysicalCardDetailContract;
import net.britevel.app.mvp.model.api.service.CommonService;
import net.britevel.app.mvp.model.entity.PhysicalCardDetail;
import net.britevel.app.mvp.model.entity.PhysicalCardRecordList;
import net.britevel.arms.di.scope.ActivityScope;
import net.britevel.arms.integration.IRepositoryManager;
import net.britevel.arms.mvp.BaseModel;

@ActivityScope
public class PhysicalCardDetailModel extends BaseModel implements PhysicalCardDetailContract.Model {

    @Inject
    public PhysicalCardDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<PhysicalCardDetail> getCardByCardNumber(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getCardByCardNumber(map)
                .flatMap(new ErrorFunctionHandle<PhysicalCardDetail>(){
                    @Override
                    public ObservableSource<PhysicalCardDetail> onNext(Observable<PhysicalCardDetail> upstream) {
                        return upstream;
                    }
                });
    }

    @Override
    public Observable<PhysicalCardRecordList> getCardConsumeList(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getCardConsumeList(map)
                .flatMap(new ErrorFunctionHandle<PhysicalCardRecordList>(){
                    @Override
                    public ObservableSource<PhysicalCardRecordList> onNext(Observable<PhysicalCardRecordList> upstream) {
                        return upstream;
                    }
                });
    }

    @Override
    public Observable<PhysicalCardRecordList> getCardRecordList(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getCardRecordList(map)
                .flatMap(new ErrorFunctionHandle<PhysicalCardRecordList>(){
                    @Override
                    public ObservableSource<PhysicalCardRecordList> onNext(Observable<PhysicalCardRecordList> upstream) {
                        return upstream;
                    }
                });
    }

    @Override
    public Observable<PhysicalCardRecordList> getMemberCardRecordList(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getMemberCardRecordList(map)
                .flatMap(new ErrorFunctionHandle<PhysicalCardRecordList>(){
                    @Override
                    public ObservableSource<PhysicalCardRecordList> onNext(Observable<PhysicalCardRecordList> upstream) {
                        return upstream;
                    }
                });
    }
}
