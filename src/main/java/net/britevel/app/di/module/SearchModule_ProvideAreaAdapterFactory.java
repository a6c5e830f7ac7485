/*
 * Supplies AreaAdapter by fetching the List<ShopArea> from listProvider and passing it to
 * SearchModule.provideAreaAdapter, which wraps it in a new AreaAdapter. create() builds the
 * factory, and proxyProvideAreaAdapter makes the same call with a list already in hand.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.model.entity.ShopArea;
import net.britevel.app.mvp.ui.adapter.AreaAdapter;

public final class SearchModule_ProvideAreaAdapterFactory implements Factory<AreaAdapter> {
  private final SearchModule module;

  private final Provider<List<ShopArea>> listProvider;

  public SearchModule_ProvideAreaAdapterFactory(SearchModule module,
      Provider<List<ShopArea>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public AreaAdapter get() {
    // provideAreaAdapter always constructs with new, so the null check cannot fail on a normal
    // return; it keeps the rule that @Provides results are non-null.
    return Preconditions.checkNotNull(module.provideAreaAdapter(listProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchModule_ProvideAreaAdapterFactory create(SearchModule module,
      Provider<List<ShopArea>> listProvider) {
    return new SearchModule_ProvideAreaAdapterFactory(module, listProvider);
  }

  public static AreaAdapter proxyProvideAreaAdapter(SearchModule instance,
      List<ShopArea> shopAreaList) {
    return Preconditions.checkNotNull(instance.provideAreaAdapter(shopAreaList), "Cannot return null from a non-@Nullable @Provides method");
  }
}
