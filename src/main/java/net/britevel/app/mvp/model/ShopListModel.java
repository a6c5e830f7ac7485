/*
 * Supplies WeightGoodsConfig lists, shop areas and a business menu as RxJava streams. Each is
 * built from a CommonService Retrofit call whose BaseResponse wrapper is unwrapped by flatMap with
 * ErrorFunctionHandle. getBusinessMenu also sends the unwrapped network stream through the
 * CommonCache RxCache provider, keyed by the caller's key. It then strips RxCache's Reply wrapper
 * before emitting.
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
import net.britevel.app.mvp.contract.ShopListContract;
import net.britevel.app.mvp.model.api.cache.CommonCache;
import net.britevel.app.mvp.model.api.service.CommonService;
import net.britevel.app.mvp.model.entity.BaseResponse;
import net.britevel.app.mvp.model.entity.MenuInfoEntity;
import net.britevel.app.mvp.model.entity.ShopArea;
import net.britevel.app.mvp.model.entity.WeightGoodsConfig;
import net.britevel.app.utils.CommonUtil;
import net.britevel.arms.di.scope.FragmentScope;
import net.britevel.arms.integration.IRepositoryManager;
import net.britevel.arms.mvp.BaseModel;

@FragmentScope
public class ShopListModel extends BaseModel implements ShopListContract.Model {

    @Inject
    public ShopListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<WeightGoodsConfig>> getWeightGoodConfigList() {
        // Sends an empty map, so the request carries no parameters from the caller.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getWeightGoodsConfigList(new HashMap<String, String>())
                .flatMap(new ErrorFunctionHandle<List<WeightGoodsConfig>>() {
                    @Override
                    public ObservableSource<List<WeightGoodsConfig>> onNext(Observable<List<WeightGoodsConfig>> observable) {
                        return observable;
                    }
                });
    }

    @Override
    public Observable<List<ShopArea>> getAllArea(Map<String, String> map) {
        Observable<BaseResponse<List<ShopArea>>> allArea = mRepositoryManager.obtainRetrofitService(CommonService.class).getAllArea(map);
        return allArea.flatMap(new ErrorFunctionHandle<List<ShopArea>>() {
            @Override
            public ObservableSource<List<ShopArea>> onNext(Observable<List<ShopArea>> observable) {
                return observable;
            }
        });
    }

    /**
     * RxCache decides whether to emit the list stored under key or to subscribe to the network
     * stream built here. Different keys therefore keep separate menu entries.
     */
    @Override
    public Observable<List<MenuInfoEntity>> getBusinessMenu(String key, boolean refresh) {
        Observable<BaseResponse<List<MenuInfoEntity>>> businessMenu = mRepositoryManager.obtainRetrofitService(CommonService.class).getBusinessMenu();
        // Eviction is requested only when refresh is true and CommonUtil reports a network. For
        // example, refresh=true with no network gives EvictDynamicKey(false), so RxCache may serve
        // the stored list instead of being forced to fetch. refresh=false also gives false,
        // whatever the network state.
        return mRepositoryManager.obtainCacheService(CommonCache.class).getMenuList(businessMenu.flatMap(new ErrorFunctionHandle<List<MenuInfoEntity>>() {
                    @Override
                    public ObservableSource<List<MenuInfoEntity>> onNext(Observable<List<MenuInfoEntity>> observable) {
                        return observable;
                    }
                })
                , new DynamicKey(key), new EvictDynamicKey((refresh && CommonUtil.isNetworkAvailable())))
                .flatMap(new Function<Reply<List<MenuInfoEntity>>, ObservableSource<List<MenuInfoEntity>>>() {
                    @Override
                    public ObservableSource<List<MenuInfoEntity>> apply(Reply<List<MenuInfoEntity>> listReply) throws Exception {
                        return Observable.just(listReply.getData());
                    }
                });
    }
}
