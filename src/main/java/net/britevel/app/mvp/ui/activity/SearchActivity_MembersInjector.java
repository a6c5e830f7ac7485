/*
 * Fills a search activity's injected fields from providers: each injectMembers call asks every
 * provider for a value and writes it directly into the matching package-visible field. The
 * presenter goes through the base activity's injector, and the other six fields go through static
 * helpers here, which can also be called alone to set one field. Whether get() returns a new or a
 * shared object depends on how each provider is bound.
 */
package net.britevel.app.mvp.ui.activity;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.model.entity.ShopArea;
import net.britevel.app.mvp.presenter.SearchPresenter;
import net.britevel.app.mvp.ui.adapter.AreaAdapter;
import net.britevel.app.mvp.ui.adapter.HistoryAdapter;
import net.britevel.app.v3.home.BrandShopAdapter;
import net.britevel.app.v9.turnover.entity.BrandShopNewEntity;
import net.britevel.arms.base.BaseActivity_MembersInjector;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  /**
   * Providers are held rather than values, so nothing is obtained until injectMembers runs.
   */
  private final Provider<SearchPresenter> mPresenterProvider;

  private final Provider<List<ShopArea>> shopAreaListProvider;

  private final Provider<AreaAdapter> areaAdapterProvider;

  private final Provider<List<BrandShopNewEntity>> brandShopInfoListProvider;

  private final Provider<BrandShopAdapter> mBrandShopAdapterProvider;

  private final Provider<HistoryAdapter> mHistoryAdapterProvider;

  private final Provider<List<String>> historyListProvider;

  public SearchActivity_MembersInjector(Provider<SearchPresenter> mPresenterProvider,
      Provider<List<ShopArea>> shopAreaListProvider, Provider<AreaAdapter> areaAdapterProvider,
      Provider<List<BrandShopNewEntity>> brandShopInfoListProvider,
      Provider<BrandShopAdapter> mBrandShopAdapterProvider,
      Provider<HistoryAdapter> mHistoryAdapterProvider,
      Provider<List<String>> historyListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.shopAreaListProvider = shopAreaListProvider;
    this.areaAdapterProvider = areaAdapterProvider;
    this.brandShopInfoListProvider = brandShopInfoListProvider;
    this.mBrandShopAdapterProvider = mBrandShopAdapterProvider;
    this.mHistoryAdapterProvider = mHistoryAdapterProvider;
    this.historyListProvider = historyListProvider;
  }

  /**
   * Static factory that only forwards to the constructor; the arguments must keep the
   * constructor's order.
   */
  public static MembersInjector<SearchActivity> create(
      Provider<SearchPresenter> mPresenterProvider,
      Provider<List<ShopArea>> shopAreaListProvider,
      Provider<AreaAdapter> areaAdapterProvider,
      Provider<List<BrandShopNewEntity>> brandShopInfoListProvider,
      Provider<BrandShopAdapter> mBrandShopAdapterProvider,
      Provider<HistoryAdapter> mHistoryAdapterProvider,
      Provider<List<String>> historyListProvider) {
    return new SearchActivity_MembersInjector(
        mPresenterProvider,
        shopAreaListProvider,
        areaAdapterProvider,
        brandShopInfoListProvider,
        mBrandShopAdapterProvider,
        mHistoryAdapterProvider,
        historyListProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // The presenter is set first, then the remaining fields in fixed order; no setter checks for
    // null, so a provider returning null leaves that field null.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectShopAreaList(instance, shopAreaListProvider.get());
    injectAreaAdapter(instance, areaAdapterProvider.get());
    // The lists are handed over as objects, and the activity later builds its adapters over these
    // same lists, so they must be mutable.
    injectBrandShopInfoList(instance, brandShopInfoListProvider.get());
    injectMBrandShopAdapter(instance, mBrandShopAdapterProvider.get());
    injectMHistoryAdapter(instance, mHistoryAdapterProvider.get());
    injectHistoryList(instance, historyListProvider.get());
  }

  /**
   * A plain field write: calling it again overwrites the earlier value.
   */
  public static void injectShopAreaList(SearchActivity instance, List<ShopArea> shopAreaList) {
    instance.shopAreaList = shopAreaList;
  }

  public static void injectAreaAdapter(SearchActivity instance, AreaAdapter areaAdapter) {
    instance.areaAdapter = areaAdapter;
  }

  public static void injectBrandShopInfoList(SearchActivity instance,
      List<BrandShopNewEntity> brandShopInfoList) {
    instance.brandShopInfoList = brandShopInfoList;
  }

  public static void injectMBrandShopAdapter(SearchActivity instance,
      BrandShopAdapter mBrandShopAdapter) {
    instance.mBrandShopAdapter = mBrandShopAdapter;
  }

  public static void injectMHistoryAdapter(SearchActivity instance, HistoryAdapter mHistoryAdapter) {
    instance.mHistoryAdapter = mHistoryAdapter;
  }

  public static void injectHistoryList(SearchActivity instance, List<String> historyList) {
    instance.historyList = historyList;
  }
}
