/*
 * Fetches one order's detail through CommonService.getOrderDetail and sends it through flatMap
 * with an ErrorFunctionHandle that returns its upstream unchanged. Gson and Application are filled
 * into fields by Dagger after construction, and onDestroy clears them again.
 */
package net.britevel.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.Map;

import javax.inject.Inject;

import net.britevel.app.app.errorhandle.ErrorFunctionHandle;
import net.britevel.app.mvp.contract.OrderDetailMoreContract;
import net.britevel.app.mvp.model.api.service.CommonService;
import net.britevel.app.mvp.model.entity.WaimaiOrderEntity;
import net.britevel.arms.di.scope.ActivityScope;
import net.britevel.arms.integration.IRepositoryManager;
import net.britevel.arms.mvp.BaseModel;

@ActivityScope
public class OrderDetailMoreModel extends BaseModel implements OrderDetailMoreContract.Model {

    /**
     * This field is package-private rather than private so that Dagger's members injector in the
     * same package can assign it directly.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public OrderDetailMoreModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<WaimaiOrderEntity> getOrderDetail(Map<String, String> params) {
        // Only the repository manager is used to build this request; neither of the injected
        // fields is touched.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getOrderDetail(params)
                .flatMap(new ErrorFunctionHandle<WaimaiOrderEntity>(){
                    @Override
                    public ObservableSource<WaimaiOrderEntity> onNext(Observable<WaimaiOrderEntity> upstream) {
                        return upstream;
                    }
                });
    }
}
