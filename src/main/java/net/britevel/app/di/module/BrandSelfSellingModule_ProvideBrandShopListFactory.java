/*
 * Dagger factory for the list of TakeoutShopIdsEntity. Every get() runs the module method, which
 * returns a fresh empty ArrayList, so sharing one list relies on the binding's scope.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import net.britevel.app.mvp.model.entity.TakeoutShopIdsEntity;

public final class BrandSelfSellingModule_ProvideBrandShopListFactory
    implements Factory<List<TakeoutShopIdsEntity>> {
  private final BrandSelfSellingModule module;

  public BrandSelfSellingModule_ProvideBrandShopListFactory(
      BrandSelfSellingModule module) {
    this.module = module;
  }

  @Override
  public List<TakeoutShopIdsEntity> get() {
    // Throws NullPointerException with this message if the module ever returns null.
    return Preconditions.checkNotNull(
        module.provideBrandShopList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BrandSelfSellingModule_ProvideBrandShopListFactory create(
      BrandSelfSellingModule module) {
    return new BrandSelfSellingModule_ProvideBrandShopListFactory(module);
  }

  /**
   * Same as get(), but called on the given module without a factory object.
   */
  public static List<TakeoutShopIdsEntity> proxyProvideBrandShopList(
      BrandSelfSellingModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBrandShopList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
