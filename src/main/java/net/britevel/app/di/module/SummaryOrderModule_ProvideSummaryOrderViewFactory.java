/*
 * Returns the View held by SummaryOrderModule as the SummaryOrderContract.View binding, reading it
 * from the module on each get(). A module constructed with a null view is accepted, but get() then
 * throws a NullPointerException carrying the non-@Nullable message.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.britevel.app.mvp.contract.SummaryOrderContract;

public final class SummaryOrderModule_ProvideSummaryOrderViewFactory implements Factory<SummaryOrderContract.View> {
  private final SummaryOrderModule module;

  public SummaryOrderModule_ProvideSummaryOrderViewFactory(SummaryOrderModule module) {
    this.module = module;
  }

  @Override
  public SummaryOrderContract.View get() {
    return Preconditions.checkNotNull(
        module.provideSummaryOrderView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SummaryOrderModule_ProvideSummaryOrderViewFactory create(
      SummaryOrderModule module) {
    return new SummaryOrderModule_ProvideSummaryOrderViewFactory(module);
  }

  /**
   * Does the same read and check for callers holding only the module.
   */
  public static SummaryOrderContract.View proxyProvideSummaryOrderView(SummaryOrderModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSummaryOrderView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
