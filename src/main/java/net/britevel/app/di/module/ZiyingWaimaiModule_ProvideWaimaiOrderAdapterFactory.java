/*
 * Builds a WaimaiOrderAdapter for Dagger from the module and an order-list provider. On each get()
 * the list provider is asked first, its list goes to the module's provideWaimaiOrderAdapter, and
 * the adapter is checked for null. proxyProvideWaimaiOrderAdapter does the same with a list the
 * caller passes in directly, without using the provider.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.model.entity.WaimaiOrderEntity;
import net.britevel.app.mvp.ui.adapter.WaimaiOrderAdapter;

public final class ZiyingWaimaiModule_ProvideWaimaiOrderAdapterFactory implements Factory<WaimaiOrderAdapter> {
  private final ZiyingWaimaiModule module;

  private final Provider<List<WaimaiOrderEntity.WaimaiOrder>> listProvider;

  public ZiyingWaimaiModule_ProvideWaimaiOrderAdapterFactory(ZiyingWaimaiModule module, Provider<List<WaimaiOrderEntity.WaimaiOrder>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public WaimaiOrderAdapter get() {
    // listProvider.get() runs before the module call. If the list provider throws, for example on
    // a null list, the adapter is never built.
    return Preconditions.checkNotNull(
        module.provideWaimaiOrderAdapter(listProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ZiyingWaimaiModule_ProvideWaimaiOrderAdapterFactory create(ZiyingWaimaiModule module, Provider<List<WaimaiOrderEntity.WaimaiOrder>> listProvider) {
    return new ZiyingWaimaiModule_ProvideWaimaiOrderAdapterFactory(module, listProvider);
  }

  public static WaimaiOrderAdapter proxyProvideWaimaiOrderAdapter(ZiyingWaimaiModule instance, List<WaimaiOrderEntity.WaimaiOrder> list) {
    return Preconditions.checkNotNull(
        instance.provideWaimaiOrderAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
