/*
 * Supplies the List<BrandShopNewEntity> binding from SearchModule.provideBrandShopNewEntityList,
 * via get() on an instance from create() or via the static proxy.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import net.britevel.app.v9.turnover.entity.BrandShopNewEntity;

public final class SearchModule_ProvideBrandShopNewEntityListFactory implements Factory<List<BrandShopNewEntity>> {
  private final SearchModule module;

  public SearchModule_ProvideBrandShopNewEntityListFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public List<BrandShopNewEntity> get() {
    // The module returns a fresh empty ArrayList on each call, so this factory alone yields a new
    // list per get(). Sharing one list with BrandShopAdapter relies on the binding's
    // @ActivityScope caching.
    return Preconditions.checkNotNull(module.provideBrandShopNewEntityList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchModule_ProvideBrandShopNewEntityListFactory create(SearchModule module) {
    return new SearchModule_ProvideBrandShopNewEntityListFactory(module);
  }

  public static List<BrandShopNewEntity> proxyProvideBrandShopNewEntityList(SearchModule instance) {
    return Preconditions.checkNotNull(instance.provideBrandShopNewEntityList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
