/*
 * Supplies the turnover list from TakeoutStatisticsModule.provideTurnoverList through get or the
 * static proxy, and throws NullPointerException on a null list. get calls the module every time,
 * so whether callers share one list depends on the module and on any cache around this factory.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import net.britevel.app.mvp.model.entity.TurnoverEntity;

public final class TakeoutStatisticsModule_ProvideTurnoverListFactory implements Factory<List<TurnoverEntity>> {
  private final TakeoutStatisticsModule module;

  public TakeoutStatisticsModule_ProvideTurnoverListFactory(TakeoutStatisticsModule module) {
    this.module = module;
  }

  @Override
  public List<TurnoverEntity> get() {
    return Preconditions.checkNotNull(
        module.provideTurnoverList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TakeoutStatisticsModule_ProvideTurnoverListFactory create(TakeoutStatisticsModule module) {
    return new TakeoutStatisticsModule_ProvideTurnoverListFactory(module);
  }

  public static List<TurnoverEntity> proxyProvideTurnoverList(TakeoutStatisticsModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTurnoverList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
