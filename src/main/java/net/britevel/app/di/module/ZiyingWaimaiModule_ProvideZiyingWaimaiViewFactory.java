/*
 * Hands the ZiyingWaimaiContract.View held by ZiyingWaimaiModule to Dagger. Both get() and
 * proxyProvideZiyingWaimaiView read provideZiyingWaimaiView() and throw a NullPointerException
 * with the given message when it returns null. The module must therefore return a non-null view
 * whenever the graph asks for one.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.britevel.app.mvp.contract.ZiyingWaimaiContract;

public final class ZiyingWaimaiModule_ProvideZiyingWaimaiViewFactory implements Factory<ZiyingWaimaiContract.View> {
  private final ZiyingWaimaiModule module;

  public ZiyingWaimaiModule_ProvideZiyingWaimaiViewFactory(ZiyingWaimaiModule module) {
    this.module = module;
  }

  @Override
  public ZiyingWaimaiContract.View get() {
    return Preconditions.checkNotNull(
        module.provideZiyingWaimaiView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ZiyingWaimaiModule_ProvideZiyingWaimaiViewFactory create(ZiyingWaimaiModule module) {
    return new ZiyingWaimaiModule_ProvideZiyingWaimaiViewFactory(module);
  }

  public static ZiyingWaimaiContract.View proxyProvideZiyingWaimaiView(ZiyingWaimaiModule instance) {
    return Preconditions.checkNotNull(
        instance.provideZiyingWaimaiView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
