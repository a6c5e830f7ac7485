/*
 * Backs the employee fast payment flow with four CommonService calls: a staff code list, starting
 * a scan-pay query, a task status query and the scan-pay order for given codes. Each call forwards
 * its parameter map unchanged and sends the reply through ErrorFunctionHandle, whose onNext
 * override returns the Observable as is. Gson and Application arrive by field injection after
 * construction and are cleared in onDestroy.
 */
package net.britevel.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.britevel.app.app.errorhandle.ErrorFunctionHandle;
import net.britevel.app.mvp.contract.EmployeeFastPaymentContract;
import net.britevel.app.mvp.model.api.service.CommonService;
import net.britevel.app.mvp.model.entity.FastPayInfo;
import net.britevel.app.v13.employeelist.entity.Staff;
import net.britevel.arms.di.scope.ActivityScope;
import net.britevel.arms.integration.IRepositoryManager;
import net.britevel.arms.mvp.BaseModel;

@ActivityScope
public class EmployeeFastPaymentModel extends BaseModel implements EmployeeFastPaymentContract.Model {

    /**
     * The field is package-private so EmployeeFastPaymentModel_MembersInjector can assign it after
     * the constructor runs.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public EmployeeFastPaymentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields are nulled after the base teardown, so the model keeps no Application
        // reference once destroyed.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<List<Staff>> getAllCodeList(Map<String, String> params) {

        // params is forwarded untouched, and the staff list comes back through
        // ErrorFunctionHandle.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAllCodeList(params)
                .flatMap(new ErrorFunctionHandle<List<Staff>>() {
                    @Override
                    public ObservableSource<List<Staff>> onNext(Observable<List<Staff>> observable) {
                        return observable;
                    }
                });
    }

    @Override
    public Observable<String> startScanPayQuery(Map<String, String> params) {
        // The emitted String is whatever ErrorFunctionHandle yields from the service reply, and
        // this model does not inspect it.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .startScanPayQuery(params)
                .flatMap(new ErrorFunctionHandle<String>() {
                    @Override
                    public ObservableSource<String> onNext(Observable<String> observable) {
                        return observable;
                    }
                });
    }


    @Override
    public Observable<Boolean> queryGetTaskStatus(Map<String, String> params) {
        // Each subscription makes one request and emits one Boolean from it. Any repeated querying
        // has to be driven by the caller.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .queryGetTaskStatus(params)
                .flatMap(new ErrorFunctionHandle<Boolean>() {
                    @Override
                    public ObservableSource<Boolean> onNext(Observable<Boolean> observable) {
                        return observable;
                    }
                });
    }

    @Override
    public Observable<FastPayInfo> getScanPayOrderByCodes(Map<String, String> params) {
        // The same pass-through pattern applies here, yielding a FastPayInfo for the codes given
        // in params.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getScanPayOrderByCodes(params)
                .flatMap(new ErrorFunctionHandle<FastPayInfo>() {
                    @Override
                    public ObservableSource<FastPayInfo> onNext(Observable<FastPayInfo> observable) {
                        return observable;
                    }
                });
    }

}
