/*
 * Dagger factory that builds a BrandSelfSellingAdapter by pulling the shop list from dataProvider
 * and handing it to the module's provideBrandTurnoverAdapter method. No instance is kept, so each
 * get() builds a new adapter unless the component's scoping reuses one.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.model.entity.TakeoutShopIdsEntity;
import net.britevel.app.mvp.ui.adapter.BrandSelfSellingAdapter;

public final class BrandSelfSellingModule_ProvideBrandTurnoverAdapterFactory
    implements Factory<BrandSelfSellingAdapter> {
  private final BrandSelfSellingModule module;

  private final Provider<List<TakeoutShopIdsEntity>> dataProvider;

  public BrandSelfSellingModule_ProvideBrandTurnoverAdapterFactory(
      BrandSelfSellingModule module, Provider<List<TakeoutShopIdsEntity>> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public BrandSelfSellingAdapter get() {
    // The list provider is queried on every call, and a null adapter throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideBrandTurnoverAdapter(dataProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BrandSelfSellingModule_ProvideBrandTurnoverAdapterFactory create(
      BrandSelfSellingModule module, Provider<List<TakeoutShopIdsEntity>> dataProvider) {
    return new BrandSelfSellingModule_ProvideBrandTurnoverAdapterFactory(module, dataProvider);
  }

  /**
   * For a caller that already has the list, with the same null check applied.
   */
  public static BrandSelfSellingAdapter proxyProvideBrandTurnoverAdapter(
      BrandSelfSellingModule instance, List<TakeoutShopIdsEntity> data) {
    return Preconditions.checkNotNull(
        instance.provideBrandTurnoverAdapter(data),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
