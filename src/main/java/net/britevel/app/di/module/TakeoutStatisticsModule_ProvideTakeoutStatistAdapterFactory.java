/*
 * Builds the TakeoutStatistAdapter. get() first resolves a List<TurnoverEntity> from listProvider,
 * passes it to TakeoutStatisticsModule.provideTakeoutStatistAdapter, and then throws a
 * NullPointerException if the module returns null. This factory caches nothing, so each get()
 * calls the module and builds a new adapter.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.model.entity.TurnoverEntity;
import net.britevel.app.mvp.ui.adapter.TakeoutStatistAdapter;

public final class TakeoutStatisticsModule_ProvideTakeoutStatistAdapterFactory implements Factory<TakeoutStatistAdapter> {
  private final TakeoutStatisticsModule module;

  /**
   * Resolved on every get(); the adapter shares its list with other injectees only when this
   * provider returns one instance.
   */
  private final Provider<List<TurnoverEntity>> listProvider;

  public TakeoutStatisticsModule_ProvideTakeoutStatistAdapterFactory(
      TakeoutStatisticsModule module,
      Provider<List<TurnoverEntity>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public TakeoutStatistAdapter get() {
    return Preconditions.checkNotNull(
        module.provideTakeoutStatistAdapter(listProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TakeoutStatisticsModule_ProvideTakeoutStatistAdapterFactory create(
      TakeoutStatisticsModule module,
      Provider<List<TurnoverEntity>> listProvider) {
    return new TakeoutStatisticsModule_ProvideTakeoutStatistAdapterFactory(module, listProvider);
  }

  /**
   * Static form that takes a ready list instead of a provider.
   */
  public static TakeoutStatistAdapter proxyProvideTakeoutStatistAdapter(
      TakeoutStatisticsModule instance, List<TurnoverEntity> list) {
    return Preconditions.checkNotNull(
        instance.provideTakeoutStatistAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
