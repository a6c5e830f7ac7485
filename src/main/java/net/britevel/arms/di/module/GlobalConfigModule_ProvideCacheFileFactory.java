/*
 * Exposes GlobalConfigModule.provideCacheFile as a Dagger Factory for File. Each get() reads the
 * Application provider and asks the module for that application's cache directory again.
 */
package net.britevel.arms.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

/**
 * Supplies the cache directory chosen by the given GlobalConfigModule.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class GlobalConfigModule_ProvideCacheFileFactory implements Factory<File> {
  private final GlobalConfigModule module;

  // Read on every get(); the Application it gives decides which cache directory is returned.
  private final Provider<Application> applicationProvider;

  public GlobalConfigModule_ProvideCacheFileFactory(GlobalConfigModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public File get() {
    // The directory from getCacheDir is null-checked because the provider is not @Nullable; a null
    // result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideCacheFile(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GlobalConfigModule_ProvideCacheFileFactory create(GlobalConfigModule module,
      Provider<Application> applicationProvider) {
    return new GlobalConfigModule_ProvideCacheFileFactory(module, applicationProvider);
  }

  // Same call and check as get(), with a module and application the caller passes in.
  public static File proxyProvideCacheFile(GlobalConfigModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.provideCacheFile(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
