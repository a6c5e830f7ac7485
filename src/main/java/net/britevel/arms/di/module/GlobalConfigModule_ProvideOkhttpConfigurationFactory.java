package net.britevel.arms.di.module;

import dagger.internal.Factory;

/**
 * Supplies the Okhttp configuration set on the given GlobalConfigModule, or null.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class GlobalConfigModule_ProvideOkhttpConfigurationFactory implements Factory<ClientModule.OkhttpConfiguration> {
  private final GlobalConfigModule module;

  public GlobalConfigModule_ProvideOkhttpConfigurationFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  public ClientModule.OkhttpConfiguration get() {
    // @Nullable: a null result is passed on as it is.
    return module.provideOkhttpConfiguration();
  }

  public static GlobalConfigModule_ProvideOkhttpConfigurationFactory create(GlobalConfigModule module) {
    return new GlobalConfigModule_ProvideOkhttpConfigurationFactory(module);
  }

  public static ClientModule.OkhttpConfiguration proxyProvideOkhttpConfiguration(GlobalConfigModule instance) {
    return instance.provideOkhttpConfiguration();
  }
}
