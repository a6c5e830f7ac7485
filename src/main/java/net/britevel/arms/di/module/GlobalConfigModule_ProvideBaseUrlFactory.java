/*
 * Exposes GlobalConfigModule.provideBaseUrl as a Dagger Factory for HttpUrl, asking the module
 * again on every get(). With no base url set, provideBaseUrl throws its own NullPointerException
 * before the check here is reached.
 */
package net.britevel.arms.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.HttpUrl;

/**
 * Supplies the base url the given GlobalConfigModule was built with.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class GlobalConfigModule_ProvideBaseUrlFactory implements Factory<HttpUrl> {
  private final GlobalConfigModule module;

  public GlobalConfigModule_ProvideBaseUrlFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  public HttpUrl get() {
    // Since provideBaseUrl throws instead of returning null, this check never fails in practice.
    return Preconditions.checkNotNull(
        module.provideBaseUrl(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GlobalConfigModule_ProvideBaseUrlFactory create(GlobalConfigModule module) {
    return new GlobalConfigModule_ProvideBaseUrlFactory(module);
  }

  // Same call and check as get(), against a module the caller passes in.
  public static HttpUrl proxyProvideBaseUrl(GlobalConfigModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBaseUrl(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
