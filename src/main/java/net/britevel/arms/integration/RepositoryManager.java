/*
 * Hands models one Retrofit service and one RxCache provider per interface. Each is created on the
 * first request for its class and reused after that. Both obtain methods are synchronized on the
 * manager, which guards the two plain HashMaps.
 */
package net.britevel.arms.integration;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.Lazy;

import io.rx_cache2.internal.RxCache;

import retrofit2.Retrofit;

/**
 * Keeps the services it makes, so every model shares one instance per interface. Retrofit and
 * RxCache are built on first use.
 */
@Singleton
public class RepositoryManager implements IRepositoryManager {
    private final Lazy<Retrofit> mRetrofit;
    private final Lazy<RxCache> mRxCache;
    private final Map<Class<?>, Object> mRetrofitServiceCache = new HashMap<>();
    private final Map<Class<?>, Object> mCacheServiceCache = new HashMap<>();

    @Inject
    public RepositoryManager(Lazy<Retrofit> retrofit, Lazy<RxCache> rxCache) {
        this.mRetrofit = retrofit;
        this.mRxCache = rxCache;
    }

    @Override
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        // A null lookup means this interface has not been asked for yet. Only then is the Lazy
        // read, so Retrofit is built on the first miss.
        Object retrofitService = mRetrofitServiceCache.get(service);
        if (retrofitService == null) {
            retrofitService = mRetrofit.get().create(service);
            mRetrofitServiceCache.put(service, retrofitService);
        }
        // The cast cannot fail, because each key maps only to the object created from that same
        // class.
        return service.cast(retrofitService);
    }

    @Override
    public synchronized <T> T obtainCacheService(Class<T> cache) {
        Object cacheService = mCacheServiceCache.get(cache);
        if (cacheService == null) {
            // Follows the same steps as the Retrofit path, but uses a separate map, so one
            // interface can have both kinds without a clash.
            cacheService = mRxCache.get().using(cache);
            mCacheServiceCache.put(cache, cacheService);
        }
        return cache.cast(cacheService);
    }
}
