/*
 * Wraps provideOrderDetailAdapter as a Factory: get() first resolves a list of
 * WaimaiOrderEntity.GoodsBean through the stored provider, then hands it to the module and
 * null-checks the adapter returned. The static create pairs a module with a provider, and the
 * static proxy takes a ready list instead, so callers that already hold the list skip the
 * provider.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.model.entity.WaimaiOrderEntity;
import net.britevel.app.mvp.ui.adapter.OrderDetailAdapter;

public final class OrderDetailMoreModule_ProvideOrderDetailAdapterFactory implements Factory<OrderDetailAdapter> {
  private final OrderDetailMoreModule module;

  private final Provider<List<WaimaiOrderEntity.GoodsBean>> listProvider;

  public OrderDetailMoreModule_ProvideOrderDetailAdapterFactory(
      OrderDetailMoreModule module, Provider<List<WaimaiOrderEntity.GoodsBean>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public OrderDetailAdapter get() {
    // listProvider.get() runs once per call, before the module method, so a provider failure
    // surfaces before any adapter is constructed.
    return Preconditions.checkNotNull(
        module.provideOrderDetailAdapter(listProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OrderDetailMoreModule_ProvideOrderDetailAdapterFactory create(
      OrderDetailMoreModule module, Provider<List<WaimaiOrderEntity.GoodsBean>> listProvider) {
    return new OrderDetailMoreModule_ProvideOrderDetailAdapterFactory(module, listProvider);
  }

  public static OrderDetailAdapter proxyProvideOrderDetailAdapter(
      OrderDetailMoreModule instance, List<WaimaiOrderEntity.GoodsBean> list) {
    return Preconditions.checkNotNull(
        instance.provideOrderDetailAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
