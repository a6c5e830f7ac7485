/*
 * Declares an RxCache provider that caches menu lists loaded by the observable passed in.
 */
package net.britevel.app.mvp.model.api.cache;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import java.util.List;
import java.util.concurrent.TimeUnit;

import net.britevel.app.mvp.model.entity.MenuInfoEntity;

public interface CommonCache {

    /**
     * Cached entries expire one day after they are stored. The DynamicKey keeps a separate entry
     * per key, and the EvictProvider lets callers force a reload from the source observable.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<Reply<List<MenuInfoEntity>>> getMenuList(Observable<List<MenuInfoEntity>> list, DynamicKey idLastUserQueried, EvictProvider evictProvider);

}
