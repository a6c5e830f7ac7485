/*
 * Creates the TurnoverStatAdapter. get() first takes a List<TurnoverEntity> from listProvider,
 * passes it to SummaryOrderModule.provideTurnoverStatAdapter, and then rejects a null result with
 * a NullPointerException. The list is fetched before the module call on every get(), so the
 * adapter's list instance is whatever the provider hands out at that moment.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.model.entity.TurnoverEntity;
import net.britevel.app.mvp.ui.adapter.TurnoverStatAdapter;

public final class SummaryOrderModule_ProvideTurnoverStatAdapterFactory implements Factory<TurnoverStatAdapter> {
  private final SummaryOrderModule module;

  /**
   * Nothing is cached here, so the adapter shares a list with other injectees only when this
   * provider returns one instance.
   */
  private final Provider<List<TurnoverEntity>> listProvider;

  public SummaryOrderModule_ProvideTurnoverStatAdapterFactory(
      SummaryOrderModule module, Provider<List<TurnoverEntity>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public TurnoverStatAdapter get() {
    return Preconditions.checkNotNull(
        module.provideTurnoverStatAdapter(listProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SummaryOrderModule_ProvideTurnoverStatAdapterFactory create(
      SummaryOrderModule module, Provider<List<TurnoverEntity>> listProvider) {
    return new SummaryOrderModule_ProvideTurnoverStatAdapterFactory(module, listProvider);
  }

  public static TurnoverStatAdapter proxyProvideTurnoverStatAdapter(
      SummaryOrderModule instance, List<TurnoverEntity> list) {
    return Preconditions.checkNotNull(
        instance.provideTurnoverStatAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
