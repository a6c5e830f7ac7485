/*
 * Fetches turnover statistics as an RxJava stream through CommonService, forwarding the caller's
 * map and unwrapping the BaseResponse with ErrorFunctionHandle. The Gson and Application fields
 * are set by field injection after construction and set back to null in onDestroy.
 */
package net.britevel.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.HashMap;

import javax.inject.Inject;

import net.britevel.app.app.errorhandle.ErrorFunctionHandle;
import net.britevel.app.mvp.contract.SummaryOrderContract;
import net.britevel.app.mvp.model.api.service.CommonService;
import net.britevel.app.mvp.model.entity.TurnoverStatEntity;
import net.britevel.arms.di.scope.ActivityScope;
import net.britevel.arms.integration.IRepositoryManager;
import net.britevel.arms.mvp.BaseModel;

@ActivityScope
public class SummaryOrderModel extends BaseModel implements SummaryOrderContract.Model {


    /**
     * Null during the constructor, because field injection runs only after the instance exists,
     * and null again once onDestroy has run.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;


    @Inject
    public SummaryOrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<TurnoverStatEntity> getNewTurnoverStat(HashMap<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getNewTurnoverStat(map)
                .flatMap(new ErrorFunctionHandle<TurnoverStatEntity>() {
                    @Override
                    public ObservableSource<TurnoverStatEntity> onNext(Observable<TurnoverStatEntity> observable) {
                        return observable;
                    }
                });
    }

    /**
     * Runs the base teardown before dropping the two injected references, so nothing read through
     * them after this call is non-null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
