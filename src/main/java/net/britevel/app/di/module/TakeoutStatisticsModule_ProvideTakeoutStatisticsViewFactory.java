/*
 * Exposes TakeoutStatisticsModule's view binding. Both get and the static proxy call
 * provideTakeoutStatisticsView and throw NullPointerException if it returns null. The factory
 * keeps only the module, so the view is read when get is called, not when create runs.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.britevel.app.mvp.contract.TakeoutStatisticsContract;

public final class TakeoutStatisticsModule_ProvideTakeoutStatisticsViewFactory implements Factory<TakeoutStatisticsContract.View> {
  private final TakeoutStatisticsModule module;

  public TakeoutStatisticsModule_ProvideTakeoutStatisticsViewFactory(TakeoutStatisticsModule module) {
    this.module = module;
  }

  @Override
  public TakeoutStatisticsContract.View get() {
    return Preconditions.checkNotNull(
        module.provideTakeoutStatisticsView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TakeoutStatisticsModule_ProvideTakeoutStatisticsViewFactory create(TakeoutStatisticsModule module) {
    return new TakeoutStatisticsModule_ProvideTakeoutStatisticsViewFactory(module);
  }

  public static TakeoutStatisticsContract.View proxyProvideTakeoutStatisticsView(TakeoutStatisticsModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTakeoutStatisticsView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
