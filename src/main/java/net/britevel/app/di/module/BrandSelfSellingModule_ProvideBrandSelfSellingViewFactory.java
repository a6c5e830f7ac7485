/*
 * Dagger factory that returns the view held by a BrandSelfSellingModule and rejects null.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.britevel.app.mvp.contract.BrandSelfSellingContract;

public final class BrandSelfSellingModule_ProvideBrandSelfSellingViewFactory
    implements Factory<BrandSelfSellingContract.View> {
  private final BrandSelfSellingModule module;

  public BrandSelfSellingModule_ProvideBrandSelfSellingViewFactory(
      BrandSelfSellingModule module) {
    this.module = module;
  }

  @Override
  public BrandSelfSellingContract.View get() {
    // A module built with a null view fails here with NullPointerException instead of passing null
    // to whatever needs the view.
    return Preconditions.checkNotNull(
        module.provideBrandSelfSellingView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator, the same as calling the constructor.
   */
  public static BrandSelfSellingModule_ProvideBrandSelfSellingViewFactory create(
      BrandSelfSellingModule module) {
    return new BrandSelfSellingModule_ProvideBrandSelfSellingViewFactory(module);
  }

  /**
   * Static version of get() for callers that hold the module instance.
   */
  public static BrandSelfSellingContract.View proxyProvideBrandSelfSellingView(
      BrandSelfSellingModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBrandSelfSellingView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
