package net.britevel.arms.di.module;

import dagger.internal.Factory;

import net.britevel.arms.http.GlobalHttpHandler;

/**
 * Supplies the GlobalHttpHandler set on the given GlobalConfigModule, or null.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class GlobalConfigModule_ProvideGlobalHttpHandlerFactory implements Factory<GlobalHttpHandler> {
  private final GlobalConfigModule module;

  public GlobalConfigModule_ProvideGlobalHttpHandlerFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  public GlobalHttpHandler get() {
    // @Nullable: a null result is passed on as it is.
    return module.provideGlobalHttpHandler();
  }

  public static GlobalConfigModule_ProvideGlobalHttpHandlerFactory create(GlobalConfigModule module) {
    return new GlobalConfigModule_ProvideGlobalHttpHandlerFactory(module);
  }

  public static GlobalHttpHandler proxyProvideGlobalHttpHandler(GlobalConfigModule instance) {
    return instance.provideGlobalHttpHandler();
  }
}
