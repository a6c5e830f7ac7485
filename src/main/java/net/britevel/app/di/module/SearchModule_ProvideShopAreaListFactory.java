/*
 * Supplies the List<ShopArea> binding from SearchModule.provideShopAreaList, through get() on a
 * factory from create() or through the static proxy.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import net.britevel.app.mvp.model.entity.ShopArea;

public final class SearchModule_ProvideShopAreaListFactory implements Factory<List<ShopArea>> {
  private final SearchModule module;

  public SearchModule_ProvideShopAreaListFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public List<ShopArea> get() {
    // The module returns a new empty ArrayList per call, so the null check never fails, and this
    // factory alone gives a separate list on each get().
    return Preconditions.checkNotNull(module.provideShopAreaList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchModule_ProvideShopAreaListFactory create(SearchModule module) {
    return new SearchModule_ProvideShopAreaListFactory(module);
  }

  public static List<ShopArea> proxyProvideShopAreaList(SearchModule instance) {
    return Preconditions.checkNotNull(instance.provideShopAreaList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
