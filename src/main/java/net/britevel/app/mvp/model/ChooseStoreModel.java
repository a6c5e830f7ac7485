/*
 * Serves the store-choice screen with three remote reads: the weight goods config list, the
 * business menu and an app update check. Only the menu read goes through RxCache. Its Retrofit
 * Observable is handed to CommonCache, which decides on each call whether to return stored data or
 * run the request. The config and menu requests pass through ErrorFunctionHandle, while the update
 * check returns the raw service Observable.
 */
package net.britevel.app.mvp.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.Reply;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.britevel.app.app.errorhandle.ErrorFunctionHandle;
import net.britevel.app.mvp.contract.ChooseStoreContract;
import net.britevel.app.mvp.model.api.cache.CommonCache;
import net.britevel.app.mvp.model.api.service.CommonService;
import net.britevel.app.mvp.model.entity.MenuInfoEntity;
import net.britevel.app.mvp.model.entity.WeightGoodsConfig;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.v0.update.UpdateInfo;
import net.britevel.arms.di.scope.ActivityScope;
import net.britevel.arms.integration.IRepositoryManager;
import net.britevel.arms.mvp.BaseModel;

@ActivityScope
public class ChooseStoreModel extends BaseModel implements ChooseStoreContract.Model {

    @Inject
    public ChooseStoreModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<WeightGoodsConfig>> getWeightGoodConfigList() {
        // The endpoint receives an empty parameter map, so this method takes no input from
        // callers.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getWeightGoodsConfigList(new HashMap<>())
                .flatMap(new ErrorFunctionHandle<List<WeightGoodsConfig>>() {
                    @Override
                    public ObservableSource<List<WeightGoodsConfig>> onNext(Observable<List<WeightGoodsConfig>> observable) {
                        return observable;
                    }
                });
    }

    @Override
    public Observable<List<MenuInfoEntity>> getBusinessMenu(String odooType, boolean updateCache) {

        // This Observable is not subscribed here. It only serves as the source that CommonCache
        // runs when it needs fresh data.
        Observable<List<MenuInfoEntity>> observable = mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getBusinessMenu()
                .flatMap(new ErrorFunctionHandle<List<MenuInfoEntity>>() {
                    @Override
                    public ObservableSource<List<MenuInfoEntity>> onNext(Observable<List<MenuInfoEntity>> observable) {
                        return observable;
                    }
                });

        // DynamicKey(odooType) keeps a separate cached menu for each odooType. Eviction is
        // requested only when updateCache is true and CommonUtil.isNetworkAvailable() is true. For
        // example, updateCache true while offline gives false, so the stored menu is kept rather
        // than dropped before a request that cannot reach the server.
        return mRepositoryManager.obtainCacheService(CommonCache.class)
                .getMenuList(observable, new DynamicKey(odooType), new EvictDynamicKey(updateCache && CommonUtil.isNetworkAvailable()))
                .flatMap(new Function<Reply<List<MenuInfoEntity>>, ObservableSource<List<MenuInfoEntity>>>() {
                    @Override
                    public ObservableSource<List<MenuInfoEntity>> apply(Reply<List<MenuInfoEntity>> listReply) throws Exception {
                        // The RxCache Reply wraps the data, and only the list inside it is passed
                        // on to the caller.
                        return Observable.just(listReply.getData());
                    }
                });
    }

    @Override
    public Observable<UpdateInfo> checkApp(Map<String, String> params) {
        // There is no ErrorFunctionHandle step here, so the UpdateInfo reply reaches the caller
        // exactly as the service emits it.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).checkApp(params);
    }
}
