/*
 * Builds a TurnoverStatAdapter by reading the List<TurnoverEntity> from listProvider and passing
 * it to StoreBusinessModule.provideTurnoverStatAdapter, which constructs a new adapter over it.
 * The static proxy does the same with a list the caller supplies, skipping the provider.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.model.entity.TurnoverEntity;
import net.britevel.app.mvp.ui.adapter.TurnoverStatAdapter;

public final class StoreBusinessModule_ProvideTurnoverStatAdapterFactory implements Factory<TurnoverStatAdapter> {
  private final StoreBusinessModule module;

  /**
   * Supplies the list the adapter is built over; the module's own binding for this type starts as
   * an empty ArrayList.
   */
  private final Provider<List<TurnoverEntity>> listProvider;

  public StoreBusinessModule_ProvideTurnoverStatAdapterFactory(StoreBusinessModule module,
      Provider<List<TurnoverEntity>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public TurnoverStatAdapter get() {
    // A new adapter is constructed on each call, so repeated get() calls never return the same
    // adapter.
    return Preconditions.checkNotNull(module.provideTurnoverStatAdapter(listProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StoreBusinessModule_ProvideTurnoverStatAdapterFactory create(
      StoreBusinessModule module, Provider<List<TurnoverEntity>> listProvider) {
    return new StoreBusinessModule_ProvideTurnoverStatAdapterFactory(module, listProvider);
  }

  public static TurnoverStatAdapter proxyProvideTurnoverStatAdapter(StoreBusinessModule instance,
      List<TurnoverEntity> list) {
    return Preconditions.checkNotNull(instance.provideTurnoverStatAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
