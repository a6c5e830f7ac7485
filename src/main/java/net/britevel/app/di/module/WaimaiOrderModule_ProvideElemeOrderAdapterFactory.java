/*
 * Builds an ElemeOrderAdapter. get pulls the order list from listProvider and hands it to
 * WaimaiOrderModule.provideElemeOrderAdapter, which wraps it in a new adapter, and a null result
 * throws NullPointerException. Because the list comes from the provider, the adapter holds the
 * same list object as other users only when that provider caches.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.model.entity.ElemeOrder;
import net.britevel.app.mvp.ui.adapter.ElemeOrderAdapter;

public final class WaimaiOrderModule_ProvideElemeOrderAdapterFactory implements Factory<ElemeOrderAdapter> {
  private final WaimaiOrderModule module;

  private final Provider<List<ElemeOrder.ElemeOrderDetail>> listProvider;

  public WaimaiOrderModule_ProvideElemeOrderAdapterFactory(WaimaiOrderModule module, Provider<List<ElemeOrder.ElemeOrderDetail>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public ElemeOrderAdapter get() {
    // The list is fetched first, so if listProvider throws, the module is never called.
    return Preconditions.checkNotNull(
        module.provideElemeOrderAdapter(listProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WaimaiOrderModule_ProvideElemeOrderAdapterFactory create(WaimaiOrderModule module, Provider<List<ElemeOrder.ElemeOrderDetail>> listProvider) {
    return new WaimaiOrderModule_ProvideElemeOrderAdapterFactory(module, listProvider);
  }

  public static ElemeOrderAdapter proxyProvideElemeOrderAdapter(WaimaiOrderModule instance, List<ElemeOrder.ElemeOrderDetail> list) {
    return Preconditions.checkNotNull(
        instance.provideElemeOrderAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
