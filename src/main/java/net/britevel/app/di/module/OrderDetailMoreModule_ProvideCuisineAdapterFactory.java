/*
 * Turns the module's cuisine-adapter method into a Factory: get() asks the list provider for a
 * list, passes it to provideCuisineAdapter and rejects a null result with a NullPointerException.
 * The static create builds the factory from its two dependencies, while the static proxy method
 * skips the provider and calls the module method with a list the caller already has.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.model.entity.GoodsEntity;
import net.britevel.app.mvp.ui.adapter.CuisineAdapter;

public final class OrderDetailMoreModule_ProvideCuisineAdapterFactory implements Factory<CuisineAdapter> {
  private final OrderDetailMoreModule module;

  private final Provider<List<GoodsEntity.GoodsBean>> listProvider;

  public OrderDetailMoreModule_ProvideCuisineAdapterFactory(OrderDetailMoreModule module, Provider<List<GoodsEntity.GoodsBean>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public CuisineAdapter get() {
    // Nothing is kept between calls here, so each call builds a new adapter.
    return Preconditions.checkNotNull(
        module.provideCuisineAdapter(listProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OrderDetailMoreModule_ProvideCuisineAdapterFactory create(
      OrderDetailMoreModule module, Provider<List<GoodsEntity.GoodsBean>> listProvider) {
    return new OrderDetailMoreModule_ProvideCuisineAdapterFactory(module, listProvider);
  }

  public static CuisineAdapter proxyProvideCuisineAdapter(
      OrderDetailMoreModule instance, List<GoodsEntity.GoodsBean> list) {
    return Preconditions.checkNotNull(
        instance.provideCuisineAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
