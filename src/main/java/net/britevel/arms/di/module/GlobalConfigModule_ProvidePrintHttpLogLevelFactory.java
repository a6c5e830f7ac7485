/*
 * Exposes the RequestInterceptor logging Level configured in a GlobalConfigModule to injection.
 * The module passed to create or the constructor is kept, and each get() asks it for the level
 * again.
 */
package net.britevel.arms.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.britevel.arms.http.log.RequestInterceptor.Level;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class GlobalConfigModule_ProvidePrintHttpLogLevelFactory implements Factory<Level> {
  private final GlobalConfigModule module;

  public GlobalConfigModule_ProvidePrintHttpLogLevelFactory(GlobalConfigModule module) {
    this.module = module;
  }

  // A null level is rejected with NullPointerException rather than passed on to the interceptor;
  // the static proxy below applies the same check to a given module.
  @Override
  public Level get() {
    return Preconditions.checkNotNull(
        module.providePrintHttpLogLevel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GlobalConfigModule_ProvidePrintHttpLogLevelFactory create(GlobalConfigModule module) {
    return new GlobalConfigModule_ProvidePrintHttpLogLevelFactory(module);
  }

  public static Level proxyProvidePrintHttpLogLevel(GlobalConfigModule instance) {
    return Preconditions.checkNotNull(
        instance.providePrintHttpLogLevel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
