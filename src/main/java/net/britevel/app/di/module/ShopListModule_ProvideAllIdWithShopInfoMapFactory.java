/*
 * Hands out the shop-id-to-ShopInfo map that ShopListModule provides, through either get() or the
 * static proxy, both of which call the same module method.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import net.britevel.app.v2.selectshop.entity.ShopInfo;

public final class ShopListModule_ProvideAllIdWithShopInfoMapFactory implements Factory<Map<String, ShopInfo>> {
  private final ShopListModule module;

  public ShopListModule_ProvideAllIdWithShopInfoMapFactory(ShopListModule module) {
    this.module = module;
  }

  @Override
  public Map<String, ShopInfo> get() {
    // There is no caching here: each get() calls the module again, and Preconditions.checkNotNull
    // throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideAllIdWithShopInfoMap(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShopListModule_ProvideAllIdWithShopInfoMapFactory create(ShopListModule module) {
    return new ShopListModule_ProvideAllIdWithShopInfoMapFactory(module);
  }

  public static Map<String, ShopInfo> proxyProvideAllIdWithShopInfoMap(ShopListModule instance) {
    return Preconditions.checkNotNull(instance.provideAllIdWithShopInfoMap(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
