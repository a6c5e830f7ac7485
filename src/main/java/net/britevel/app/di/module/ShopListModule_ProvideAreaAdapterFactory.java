/*
 * Builds a ShopAreaAdapter by fetching the List<ShopArea> from its provider and passing it to
 * ShopListModule.provideAreaAdapter; the static proxy does the same with a list the caller already
 * has.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.model.entity.ShopArea;
import net.britevel.app.mvp.ui.adapter.ShopAreaAdapter;

public final class ShopListModule_ProvideAreaAdapterFactory implements Factory<ShopAreaAdapter> {
  private final ShopListModule module;

  /**
   * Source of the area list, read on each get(), so whether the adapter shares a list with other
   * users depends on what this provider returns.
   */
  private final Provider<List<ShopArea>> listProvider;

  public ShopListModule_ProvideAreaAdapterFactory(ShopListModule module,
      Provider<List<ShopArea>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public ShopAreaAdapter get() {
    return Preconditions.checkNotNull(module.provideAreaAdapter(listProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShopListModule_ProvideAreaAdapterFactory create(ShopListModule module,
      Provider<List<ShopArea>> listProvider) {
    return new ShopListModule_ProvideAreaAdapterFactory(module, listProvider);
  }

  public static ShopAreaAdapter proxyProvideAreaAdapter(ShopListModule instance,
      List<ShopArea> list) {
    return Preconditions.checkNotNull(instance.provideAreaAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
