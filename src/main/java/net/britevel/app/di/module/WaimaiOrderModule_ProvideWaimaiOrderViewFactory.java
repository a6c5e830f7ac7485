/*
 * Returns the WaimaiOrderContract.View passed into WaimaiOrderModule's constructor, through get or
 * the static proxy, and throws NullPointerException if that view was null. The check runs at get
 * time, so a null view shows up when the binding is first requested, not when the module is built.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.britevel.app.mvp.contract.WaimaiOrderContract;

public final class WaimaiOrderModule_ProvideWaimaiOrderViewFactory implements Factory<WaimaiOrderContract.View> {
  private final WaimaiOrderModule module;

  public WaimaiOrderModule_ProvideWaimaiOrderViewFactory(WaimaiOrderModule module) {
    this.module = module;
  }

  @Override
  public WaimaiOrderContract.View get() {
    return Preconditions.checkNotNull(
        module.provideWaimaiOrderView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WaimaiOrderModule_ProvideWaimaiOrderViewFactory create(WaimaiOrderModule module) {
    return new WaimaiOrderModule_ProvideWaimaiOrderViewFactory(module);
  }

  public static WaimaiOrderContract.View proxyProvideWaimaiOrderView(WaimaiOrderModule instance) {
    return Preconditions.checkNotNull(
        instance.provideWaimaiOrderView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
