package net.britevel.arms.di.module;

import dagger.internal.Factory;

/**
 * Supplies the RxCache configuration set on the given GlobalConfigModule, or null.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class GlobalConfigModule_ProvideRxCacheConfigurationFactory implements Factory<ClientModule.RxCacheConfiguration> {
  private final GlobalConfigModule module;

  public GlobalConfigModule_ProvideRxCacheConfigurationFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  public ClientModule.RxCacheConfiguration get() {
    // @Nullable: a null result is passed on as it is.
    return module.provideRxCacheConfiguration();
  }

  public static GlobalConfigModule_ProvideRxCacheConfigurationFactory create(GlobalConfigModule module) {
    return new GlobalConfigModule_ProvideRxCacheConfigurationFactory(module);
  }

  public static ClientModule.RxCacheConfiguration proxyProvideRxCacheConfiguration(GlobalConfigModule instance) {
    return instance.provideRxCacheConfiguration();
  }
}
