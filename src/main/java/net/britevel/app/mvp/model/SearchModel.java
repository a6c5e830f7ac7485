/*
 * Supplies shop-area lists and brand statistics for given shop ids as RxJava streams. Each method
 * gets the CommonService Retrofit interface from the repository manager and makes one request. It
 * then flatMaps the BaseResponse wrapper through ErrorFunctionHandle, so subscribers get only the
 * payload type. The Gson and Application fields are set by field injection after the constructor
 * has run, and onDestroy clears them.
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
import net.britevel.app.mvp.contract.SearchContract;
import net.britevel.app.mvp.model.api.service.CommonService;
import net.britevel.app.mvp.model.entity.BaseResponse;
import net.britevel.app.mvp.model.entity.ShopArea;
import net.britevel.app.v9.turnover.entity.BrandShopNewEntity;
import net.britevel.arms.di.scope.ActivityScope;
import net.britevel.arms.integration.IRepositoryManager;
import net.britevel.arms.mvp.BaseModel;

@ActivityScope
public class SearchModel extends BaseModel implements SearchContract.Model {

    /**
     * Set after construction, so it is still null while the constructor runs; onDestroy sets it
     * back to null.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base teardown first, then drops both injected references, so any later read of
     * mGson or mApplication sees null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Asks for the area list with no query parameters. The onNext hook returns the unwrapped
     * observable as it is, so whatever ErrorFunctionHandle passes on from
     * BaseResponse<List<ShopArea>> reaches the caller unchanged.
     */
    @Override
    public Observable<List<ShopArea>> getAllArea() {
        Observable<BaseResponse<List<ShopArea>>> allArea = mRepositoryManager.obtainRetrofitService(CommonService.class).getAllArea();
        return allArea.flatMap(new ErrorFunctionHandle<List<ShopArea>>() {
            @Override
            public ObservableSource<List<ShopArea>> onNext(Observable<List<ShopArea>> observable) {
                return observable;
            }
        });
    }

    /**
     * The map goes straight to the Retrofit call as its parameters. The result is the unwrapped
     * BrandShopNewEntity list and is not cached here.
     */
    @Override
    public Observable<List<BrandShopNewEntity>> getBrandStatByShopIds(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getBrandStatByShopIds(map)
                .flatMap(new ErrorFunctionHandle<List<BrandShopNewEntity>>() {
                    @Override
                    public ObservableSource<List<BrandShopNewEntity>> onNext(Observable<List<BrandShopNewEntity>> observable) {
                        return observable;
                    }
                });
    }
}
