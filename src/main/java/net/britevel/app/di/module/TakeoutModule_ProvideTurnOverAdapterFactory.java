/*
 * Builds the TurnOverAdapter. get() pulls a List<TurnOverItem> from listProvider, hands it to
 * TakeoutModule.provideTurnOverAdapter, and throws a NullPointerException on a null adapter. The
 * list is resolved anew on each get(), so the adapter sees the scoped list only if the provider
 * passed to create returns one instance.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.ui.adapter.TurnOverAdapter;
import net.britevel.app.v9.turnover.entity.TurnOverItem;

public final class TakeoutModule_ProvideTurnOverAdapterFactory implements Factory<TurnOverAdapter> {
  private final TakeoutModule module;

  /**
   * Queried once per get(), before the module is called.
   */
  private final Provider<List<TurnOverItem>> listProvider;

  public TakeoutModule_ProvideTurnOverAdapterFactory(
      TakeoutModule module, Provider<List<TurnOverItem>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public TurnOverAdapter get() {
    return Preconditions.checkNotNull(
        module.provideTurnOverAdapter(listProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TakeoutModule_ProvideTurnOverAdapterFactory create(
      TakeoutModule module, Provider<List<TurnOverItem>> listProvider) {
    return new TakeoutModule_ProvideTurnOverAdapterFactory(module, listProvider);
  }

  /**
   * Static form that takes an already resolved list.
   */
  public static TurnOverAdapter proxyProvideTurnOverAdapter(
      TakeoutModule instance, List<TurnOverItem> list) {
    return Preconditions.checkNotNull(
        instance.provideTurnOverAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
