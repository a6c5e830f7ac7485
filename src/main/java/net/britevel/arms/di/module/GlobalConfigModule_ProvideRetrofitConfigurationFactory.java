package net.britevel.arms.di.module;

import dagger.internal.Factory;

/**
 * Supplies the Retrofit configuration set on the given GlobalConfigModule, or null.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class GlobalConfigModule_ProvideRetrofitConfigurationFactory implements Factory<ClientModule.RetrofitConfiguration> {
  private final GlobalConfigModule module;

  public GlobalConfigModule_ProvideRetrofitConfigurationFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  public ClientModule.RetrofitConfiguration get() {
    // @Nullable: a null result is passed on as it is.
    return module.provideRetrofitConfiguration();
  }

  public static GlobalConfigModule_ProvideRetrofitConfigurationFactory create(GlobalConfigModule module) {
    return new GlobalConfigModule_ProvideRetrofitConfigurationFactory(module);
  }

  public static ClientModule.RetrofitConfiguration proxyProvideRetrofitConfiguration(GlobalConfigModule instance) {
    return instance.provideRetrofitConfiguration();
  }
}
