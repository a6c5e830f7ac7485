/*
 * Supplies the List<ShopArea> binding from ShopListModule.provideShopAreaList, through get() or
 * the static proxy.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import net.britevel.app.mvp.model.entity.ShopArea;

public final class ShopListModule_ProvideShopAreaListFactory implements Factory<List<ShopArea>> {
  private final ShopListModule module;

  public ShopListModule_ProvideShopAreaListFactory(ShopListModule module) {
    this.module = module;
  }

  @Override
  public List<ShopArea> get() {
    // Every call goes back to the module without remembering the result, and a null list is
    // rejected here with a NullPointerException rather than passed on to consumers of this
    // binding.
    return Preconditions.checkNotNull(module.provideShopAreaList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShopListModule_ProvideShopAreaListFactory create(ShopListModule module) {
    return new ShopListModule_ProvideShopAreaListFactory(module);
  }

  public static List<ShopArea> proxyProvideShopAreaList(ShopListModule instance) {
    return Preconditions.checkNotNull(instance.provideShopAreaList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
