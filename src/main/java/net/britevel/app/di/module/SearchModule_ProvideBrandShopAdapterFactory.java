/*
 * Supplies BrandShopAdapter. get() takes the List<BrandShopNewEntity> from listProvider and passes
 * it to SearchModule.provideBrandShopAdapter, which returns a new BrandShopAdapter over that list.
 * The static create() and proxy methods let a component wire the factory or call the module with a
 * list it holds.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.v3.home.BrandShopAdapter;
import net.britevel.app.v9.turnover.entity.BrandShopNewEntity;

public final class SearchModule_ProvideBrandShopAdapterFactory implements Factory<BrandShopAdapter> {
  private final SearchModule module;

  private final Provider<List<BrandShopNewEntity>> listProvider;

  public SearchModule_ProvideBrandShopAdapterFactory(SearchModule module,
      Provider<List<BrandShopNewEntity>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public BrandShopAdapter get() {
    // The list is fetched before the adapter is built, so the instance listProvider returns is the
    // one handed to the adapter constructor.
    return Preconditions.checkNotNull(module.provideBrandShopAdapter(listProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchModule_ProvideBrandShopAdapterFactory create(SearchModule module,
      Provider<List<BrandShopNewEntity>> listProvider) {
    return new SearchModule_ProvideBrandShopAdapterFactory(module, listProvider);
  }

  public static BrandShopAdapter proxyProvideBrandShopAdapter(SearchModule instance,
      List<BrandShopNewEntity> brandShopNewEntityList) {
    return Preconditions.checkNotNull(instance.provideBrandShopAdapter(brandShopNewEntityList), "Cannot return null from a non-@Nullable @Provides method");
  }
}
