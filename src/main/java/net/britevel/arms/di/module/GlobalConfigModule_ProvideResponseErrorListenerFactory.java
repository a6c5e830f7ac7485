/*
 * Exposes GlobalConfigModule.provideResponseErrorListener as a Dagger Factory. Each get() asks the
 * module again and returns either the configured listener or ResponseErrorListener.EMPTY.
 */
package net.britevel.arms.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.britevel.arms.errorhandler.handler.listener.ResponseErrorListener;

/**
 * Supplies the ResponseErrorListener chosen by the given GlobalConfigModule.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class GlobalConfigModule_ProvideResponseErrorListenerFactory implements Factory<ResponseErrorListener> {
  private final GlobalConfigModule module;

  public GlobalConfigModule_ProvideResponseErrorListenerFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  public ResponseErrorListener get() {
    // The module swaps in EMPTY for an unset listener, so this check does not fail.
    return Preconditions.checkNotNull(
        module.provideResponseErrorListener(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GlobalConfigModule_ProvideResponseErrorListenerFactory create(GlobalConfigModule module) {
    return new GlobalConfigModule_ProvideResponseErrorListenerFactory(module);
  }

  // Same call and check as get(), against a module the caller passes in.
  public static ResponseErrorListener proxyProvideResponseErrorListener(GlobalConfigModule instance) {
    return Preconditions.checkNotNull(
        instance.provideResponseErrorListener(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
