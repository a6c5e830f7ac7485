/*
 * Fills the six @Inject fields of a SearchModule. The constructor or create() stores one Provider
 * per field. injectMembers then calls each provider's get() and writes the result through a static
 * inject method, and callers can also use those methods to set a single field. Nothing here checks
 * for null, so whatever a provider returns is stored.
 */
package net.britevel.app.di.module;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.model.entity.ShopArea;
import net.britevel.app.mvp.ui.adapter.AreaAdapter;
import net.britevel.app.mvp.ui.adapter.HistoryAdapter;
import net.britevel.app.v3.home.BrandShopAdapter;
import net.britevel.app.v9.turnover.entity.BrandShopNewEntity;

public final class SearchModule_MembersInjector implements MembersInjector<SearchModule> {
  private final Provider<List<ShopArea>> shopAreaListProvider;

  private final Provider<AreaAdapter> areaAdapterProvider;

  private final Provider<List<BrandShopNewEntity>> brandShopInfoListProvider;

  private final Provider<BrandShopAdapter> mBrandShopAdapterProvider;

  private final Provider<HistoryAdapter> mHistoryAdapterProvider;

  private final Provider<List<String>> historyListProvider;

  /**
   * Parameters are taken in the same order as the fields are declared in SearchModule and as
   * injectMembers assigns them.
   */
  public SearchModule_MembersInjector(Provider<List<ShopArea>> shopAreaListProvider,
      Provider<AreaAdapter> areaAdapterProvider,
      Provider<List<BrandShopNewEntity>> brandShopInfoListProvider,
      Provider<BrandShopAdapter> mBrandShopAdapterProvider,
      Provider<HistoryAdapter> mHistoryAdapterProvider, Provider<List<String>> historyListProvider) {
    this.shopAreaListProvider = shopAreaListProvider;
    this.areaAdapterProvider = areaAdapterProvider;
    this.brandShopInfoListProvider = brandShopInfoListProvider;
    this.mBrandShopAdapterProvider = mBrandShopAdapterProvider;
    this.mHistoryAdapterProvider = mHistoryAdapterProvider;
    this.historyListProvider = historyListProvider;
  }

  public static MembersInjector<SearchModule> create(
      Provider<List<ShopArea>> shopAreaListProvider, Provider<AreaAdapter> areaAdapterProvider,
      Provider<List<BrandShopNewEntity>> brandShopInfoListProvider,
      Provider<BrandShopAdapter> mBrandShopAdapterProvider,
      Provider<HistoryAdapter> mHistoryAdapterProvider, Provider<List<String>> historyListProvider) {
    return new SearchModule_MembersInjector(shopAreaListProvider, areaAdapterProvider, brandShopInfoListProvider, mBrandShopAdapterProvider, mHistoryAdapterProvider, historyListProvider);
  }

  @Override
  public void injectMembers(SearchModule instance) {
    // Each get() is evaluated just before its field is assigned. If a provider throws, fields
    // assigned earlier keep their new values and later ones stay unset.
    injectShopAreaList(instance, shopAreaListProvider.get());
    injectAreaAdapter(instance, areaAdapterProvider.get());
    injectBrandShopInfoList(instance, brandShopInfoListProvider.get());
    injectMBrandShopAdapter(instance, mBrandShopAdapterProvider.get());
    injectMHistoryAdapter(instance, mHistoryAdapterProvider.get());
    injectHistoryList(instance, historyListProvider.get());
  }

  public static void injectShopAreaList(SearchModule instance, List<ShopArea> shopAreaList) {
    // Each static writer assigns the field directly. This requires shopAreaList and the other
    // injected fields of SearchModule to be non-private and visible from this package.
    instance.shopAreaList = shopAreaList;
  }

  public static void injectAreaAdapter(SearchModule instance, AreaAdapter areaAdapter) {
    instance.areaAdapter = areaAdapter;
  }

  public static void injectBrandShopInfoList(SearchModule instance,
      List<BrandShopNewEntity> brandShopInfoList) {
    instance.brandShopInfoList = brandShopInfoList;
  }

  public static void injectMBrandShopAdapter(SearchModule instance,
      BrandShopAdapter mBrandShopAdapter) {
    instance.mBrandShopAdapter = mBrandShopAdapter;
  }

  public static void injectMHistoryAdapter(SearchModule instance,
      HistoryAdapter mHistoryAdapter) {
    instance.mHistoryAdapter = mHistoryAdapter;
  }

  public static void injectHistoryList(SearchModule instance, List<String> historyList) {
    // historyList receives exactly what the List<String> provider gave, with no null check at this
    // point.
    instance.historyList = historyList;
  }
}
