/*
 * Loads pay-channel statistics through CommonService.getNewPayStatistic and sends the result
 * through flatMap with an ErrorFunctionHandle that returns its upstream unchanged. Gson and
 * Application are field-injected after construction and set to null in onDestroy.
 */
package net.britevel.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.Map;

import javax.inject.Inject;

import net.britevel.app.app.errorhandle.ErrorFunctionHandle;
import net.britevel.app.mvp.contract.PayChannelContract;
import net.britevel.app.mvp.model.api.service.CommonService;
import net.britevel.app.mvp.model.entity.PayTypeEntity;
import net.britevel.arms.di.scope.ActivityScope;
import net.britevel.arms.integration.IRepositoryManager;
import net.britevel.arms.mvp.BaseModel;

@ActivityScope
public class PayChannelModel extends BaseModel implements PayChannelContract.Model {

    /**
     * Package-private so that PayChannelModel_MembersInjector in this package can assign it
     * without reflection.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PayChannelModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        // The parent cleanup runs before the injected references are set to null, so after this
        // call the model holds no Gson or Application.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<PayTypeEntity> getNewPayStatistic(Map<String, String> map) {
        // The request uses only the repository manager and the caller's map; the injected fields
        // are not read here.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getNewPayStatistic(map)
                .flatMap(new ErrorFunctionHandle<PayTypeEntity>(){
                    @Override
                    public ObservableSource<PayTypeEntity> onNext(Observable<PayTypeEntity> upstream) {
                        return upstream;
                    }
                });
    }
}
