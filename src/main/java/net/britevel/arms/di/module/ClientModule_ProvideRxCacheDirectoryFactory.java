/*
 * Supplies the RxCache directory File for injection. get() fetches the base cache directory from
 * its provider, passes it to ClientModule.provideRxCacheDirectory and rejects a null result with
 * NullPointerException. create builds the factory for a component, and the static proxy applies
 * the same call to a directory the caller already holds.
 */
package net.britevel.arms.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ClientModule_ProvideRxCacheDirectoryFactory implements Factory<File> {
  private final Provider<File> cacheDirProvider;

  public ClientModule_ProvideRxCacheDirectoryFactory(Provider<File> cacheDirProvider) {
    this.cacheDirProvider = cacheDirProvider;
  }

  @Override
  public File get() {
    return Preconditions.checkNotNull(
        ClientModule.provideRxCacheDirectory(cacheDirProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ClientModule_ProvideRxCacheDirectoryFactory create(
      Provider<File> cacheDirProvider) {
    return new ClientModule_ProvideRxCacheDirectoryFactory(cacheDirProvider);
  }

  public static File proxyProvideRxCacheDirectory(File cacheDir) {
    return Preconditions.checkNotNull(
        ClientModule.provideRxCacheDirectory(cacheDir),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
