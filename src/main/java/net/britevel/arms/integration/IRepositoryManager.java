package net.britevel.arms.integration;

/**
 * Hands models their Retrofit services and RxCache providers.
 */
public interface IRepositoryManager {

    /**
     * One instance per service interface, made by the app's Retrofit.
     */
    <T> T obtainRetrofitService(Class<T> service);

    /**
     * One instance per provider interface, made by the app's RxCache.
     */
    <T> T obtainCacheService(Class<T> cache);
}
