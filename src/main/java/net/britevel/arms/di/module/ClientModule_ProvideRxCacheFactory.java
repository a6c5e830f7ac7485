/*
 * Builds the RxCache instance for injection. It resolves three dependencies (the Application, a
 * ClientModule.RxCacheConfiguration and the cache directory) and hands them to
 * ClientModule.provideRxCache. create wires the three providers into a factory, and the static
 * proxy method performs the same construction for callers that already hold the values.
 */
package net.britevel.arms.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.rx_cache2.internal.RxCache;

import java.io.File;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ClientModule_ProvideRxCacheFactory implements Factory<RxCache> {
  private final Provider<Application> applicationProvider;

  private final Provider<ClientModule.RxCacheConfiguration> configurationProvider;

  private final Provider<File> cacheDirectoryProvider;

  public ClientModule_ProvideRxCacheFactory(
      Provider<Application> applicationProvider,
      Provider<ClientModule.RxCacheConfiguration> configurationProvider,
      Provider<File> cacheDirectoryProvider) {
    this.applicationProvider = applicationProvider;
    this.configurationProvider = configurationProvider;
    this.cacheDirectoryProvider = cacheDirectoryProvider;
  }

  // Each call asks all three providers again and calls provideRxCache again. Whether the same
  // RxCache comes back depends on those providers and any scoping around this factory. A null
  // result throws NullPointerException with the message shown.
  @Override
  public RxCache get() {
    return Preconditions.checkNotNull(
        ClientModule.provideRxCache(applicationProvider.get(), configurationProvider.get(), cacheDirectoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ClientModule_ProvideRxCacheFactory create(
      Provider<Application> applicationProvider,
      Provider<ClientModule.RxCacheConfiguration> configurationProvider,
      Provider<File> cacheDirectoryProvider) {
    return new ClientModule_ProvideRxCacheFactory(applicationProvider, configurationProvider, cacheDirectoryProvider);
  }

  public static RxCache proxyProvideRxCache(Application application,
      ClientModule.RxCacheConfiguration configuration, File cacheDirectory) {
    return Preconditions.checkNotNull(
        ClientModule.provideRxCache(application, configuration, cacheDirectory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
