/*
 * Returns the ShopListContract.View held by a ShopListModule, via get() or the static proxy,
 * checking that it is not null.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.britevel.app.mvp.contract.ShopListContract;

public final class ShopListModule_ProvideShopListViewFactory implements Factory<ShopListContract.View> {
  private final ShopListModule module;

  public ShopListModule_ProvideShopListViewFactory(ShopListModule module) {
    this.module = module;
  }

  @Override
  public ShopListContract.View get() {
    // A null view from the module fails here with a NullPointerException at injection time rather
    // than later when the view is first used.
    return Preconditions.checkNotNull(module.provideShopListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShopListModule_ProvideShopListViewFactory create(ShopListModule module) {
    return new ShopListModule_ProvideShopListViewFactory(module);
  }

  public static ShopListContract.View proxyProvideShopListView(ShopListModule instance) {
    return Preconditions.checkNotNull(instance.provideShopListView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
