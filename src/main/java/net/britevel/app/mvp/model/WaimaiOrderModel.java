/*
 * Loads the takeout order list by sending caller-supplied parameters to
 * CommonService.getTakeOutOrderList through the repository manager's Retrofit service. Gson and
 * Application are field-injected after construction and cleared in onDestroy, and getOrderList
 * uses neither of them. The result passes through an ErrorFunctionHandle flatMap whose onNext
 * returns the observable untouched.
 */
package net.britevel.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.Map;

import javax.inject.Inject;

import net.britevel.app.app.errorhandle.ErrorFunctionHandle;
import net.britevel.app.mvp.contract.WaimaiOrderContract;
import net.britevel.app.mvp.model.api.service.CommonService;
import net.britevel.app.mvp.model.entity.WaimaiOrder;
import net.britevel.arms.di.scope.ActivityScope;
import net.britevel.arms.integration.IRepositoryManager;
import net.britevel.arms.mvp.BaseModel;

@ActivityScope
public class WaimaiOrderModel extends BaseModel implements WaimaiOrderContract.Model {
   @Inject
   Gson mGson;
   @Inject
   Application mApplication;

   @Inject
   public WaimaiOrderModel(IRepositoryManager repositoryManager) {
      super(repositoryManager);
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Once these references are dropped, any later read of mGson or mApplication gets null.
      mGson = null;
      mApplication = null;
   }

   @Override
   public Observable<WaimaiOrder> getOrderList(Map<String, String> params) {
      return mRepositoryManager.obtainRetrofitService(CommonService.class)
              .getTakeOutOrderList(params)
              .flatMap(new ErrorFunctionHandle<WaimaiOrder>() {
                 @Override
                 public ObservableSource<WaimaiOrder> onNext(Observable<WaimaiOrder> dataObservable) {
                    return dataObservable;
                 }
              });
   }
}
