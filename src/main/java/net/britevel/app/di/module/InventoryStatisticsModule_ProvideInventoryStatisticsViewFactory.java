/*
 * Dagger Factory that returns the InventoryStatisticsContract.View from an
 * InventoryStatisticsModule. get() and the static proxy both call provideInventoryStatisticsView
 * and reject null with a NullPointerException. As a result, a module constructed with a null view
 * fails the first time the view is requested.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.britevel.app.mvp.contract.InventoryStatisticsContract;

public final class InventoryStatisticsModule_ProvideInventoryStatisticsViewFactory
    implements Factory<InventoryStatisticsContract.View> {
  /**
   * Only the module is stored, and the view is read from it on each request.
   */
  private final InventoryStatisticsModule module;

  public InventoryStatisticsModule_ProvideInventoryStatisticsViewFactory(
      InventoryStatisticsModule module) {
    this.module = module;
  }

  @Override
  public InventoryStatisticsContract.View get() {
    return Preconditions.checkNotNull(
        module.provideInventoryStatisticsView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InventoryStatisticsModule_ProvideInventoryStatisticsViewFactory create(
      InventoryStatisticsModule module) {
    return new InventoryStatisticsModule_ProvideInventoryStatisticsViewFactory(module);
  }

  public static InventoryStatisticsContract.View proxyProvideInventoryStatisticsView(
      InventoryStatisticsModule instance) {
    return Preconditions.checkNotNull(
        instance.provideInventoryStatisticsView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
