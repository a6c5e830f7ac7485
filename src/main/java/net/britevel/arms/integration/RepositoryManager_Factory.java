/*
 * Dagger factory for RepositoryManager. Each get() builds a new manager around lazy wrappers of
 * the Retrofit and RxCache providers, and the factory itself keeps no manager.
 */
package net.britevel.arms.integration;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import io.rx_cache2.internal.RxCache;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RepositoryManager_Factory implements Factory<RepositoryManager> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<RxCache> rxCacheProvider;

  public RepositoryManager_Factory(
      Provider<Retrofit> retrofitProvider, Provider<RxCache> rxCacheProvider) {
    this.retrofitProvider = retrofitProvider;
    this.rxCacheProvider = rxCacheProvider;
  }

  /**
   * Both are wrapped in Lazy, so neither provider is asked until the manager first needs it.
   */
  @Override
  public RepositoryManager get() {
    // DoubleCheck.lazy keeps the first value it obtains, so each manager asks each provider at
    // most once, even across threads.
    return new RepositoryManager(DoubleCheck.lazy(retrofitProvider), DoubleCheck.lazy(rxCacheProvider));
  }

  public static RepositoryManager_Factory create(
      Provider<Retrofit> retrofitProvider, Provider<RxCache> rxCacheProvider) {
    return new RepositoryManager_Factory(retrofitProvider, rxCacheProvider);
  }
}
