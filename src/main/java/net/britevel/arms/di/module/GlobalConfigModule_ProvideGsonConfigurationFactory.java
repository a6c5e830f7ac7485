package net.britevel.arms.di.module;

import dagger.internal.Factory;

/**
 * Supplies the Gson configuration set on the given GlobalConfigModule, or null.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class GlobalConfigModule_ProvideGsonConfigurationFactory implements Factory<ClientModule.GsonConfiguration> {
  private final GlobalConfigModule module;

  public GlobalConfigModule_ProvideGsonConfigurationFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  public ClientModule.GsonConfiguration get() {
    // @Nullable: a null result is passed on as it is.
    return module.provideGsonConfiguration();
  }

  public static GlobalConfigModule_ProvideGsonConfigurationFactory create(GlobalConfigModule module) {
    return new GlobalConfigModule_ProvideGsonConfigurationFactory(module);
  }

  public static ClientModule.GsonConfiguration proxyProvideGsonConfiguration(GlobalConfigModule instance) {
    return instance.provideGsonConfiguration();
  }
}
