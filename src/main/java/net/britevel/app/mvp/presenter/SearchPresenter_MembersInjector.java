/*
 * Fills SearchPresenter's injectable fields after the object has been constructed. An instance
 * holds ten providers, one per field. injectMembers() calls each provider once and passes the
 * result to a static setter that writes the field directly. SearchPresenter_Factory.get() calls
 * the same static setters, so this class is where each field assignment is defined. Writing the
 * fields directly requires them to be non-private, and it requires this class to stay in
 * SearchPresenter's package.
 */
package net.britevel.app.mvp.presenter;

import android.app.Application;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.model.entity.ShopArea;
import net.britevel.app.mvp.ui.adapter.AreaAdapter;
import net.britevel.app.mvp.ui.adapter.HistoryAdapter;
import net.britevel.app.v3.home.BrandShopAdapter;
import net.britevel.app.v9.turnover.entity.BrandShopNewEntity;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.http.imageloader.ImageLoader;
import net.britevel.arms.integration.AppManager;

public final class SearchPresenter_MembersInjector implements MembersInjector<SearchPresenter> {
  /**
   * Holds one provider per injected field. There are no model or view providers, because building
   * the presenter is left to the caller.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<List<ShopArea>> shopAreaListProvider;

  private final Provider<AreaAdapter> areaAdapterProvider;

  private final Provider<List<BrandShopNewEntity>> brandShopInfoListProvider;

  private final Provider<BrandShopAdapter> mBrandShopAdapterProvider;

  private final Provider<HistoryAdapter> mHistoryAdapterProvider;

  private final Provider<List<String>> historyListProvider;

  /**
   * Keeps the providers without calling them, so dependency lookups wait until injectMembers runs.
   */
  public SearchPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<ShopArea>> shopAreaListProvider,
      Provider<AreaAdapter> areaAdapterProvider,
      Provider<List<BrandShopNewEntity>> brandShopInfoListProvider,
      Provider<BrandShopAdapter> mBrandShopAdapterProvider,
      Provider<HistoryAdapter> mHistoryAdapterProvider,
      Provider<List<String>> historyListProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.shopAreaListProvider = shopAreaListProvider;
    this.areaAdapterProvider = areaAdapterProvider;
    this.brandShopInfoListProvider = brandShopInfoListProvider;
    this.mBrandShopAdapterProvider = mBrandShopAdapterProvider;
    this.mHistoryAdapterProvider = mHistoryAdapterProvider;
    this.historyListProvider = historyListProvider;
  }

  /**
   * Returns the injector through its MembersInjector interface. The arguments go straight to the
   * constructor in the same order.
   */
  public static MembersInjector<SearchPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<ShopArea>> shopAreaListProvider,
      Provider<AreaAdapter> areaAdapterProvider,
      Provider<List<BrandShopNewEntity>> brandShopInfoListProvider,
      Provider<BrandShopAdapter> mBrandShopAdapterProvider,
      Provider<HistoryAdapter> mHistoryAdapterProvider,
      Provider<List<String>> historyListProvider) {
    return new SearchPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, shopAreaListProvider, areaAdapterProvider, brandShopInfoListProvider, mBrandShopAdapterProvider, mHistoryAdapterProvider, historyListProvider);
  }

  /**
   * Fills every field of an already built presenter in declaration order. Calling it again asks
   * every provider again and overwrites the earlier values. If a provider throws, the fields after
   * it keep their previous values.
   */
  @Override
  public void injectMembers(SearchPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectShopAreaList(instance, shopAreaListProvider.get());
    injectAreaAdapter(instance, areaAdapterProvider.get());
    injectBrandShopInfoList(instance, brandShopInfoListProvider.get());
    injectMBrandShopAdapter(instance, mBrandShopAdapterProvider.get());
    injectMHistoryAdapter(instance, mHistoryAdapterProvider.get());
    injectHistoryList(instance, historyListProvider.get());
  }

  /**
   * Each static setter writes a single field without any checks, so a null argument leaves that
   * field null.
   */
  public static void injectMErrorHandler(SearchPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(SearchPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(SearchPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(SearchPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * The list reference itself is stored, not a copy, so changes made through any other holder of
   * the same list are visible to the presenter.
   */
  public static void injectShopAreaList(SearchPresenter instance, List<ShopArea> shopAreaList) {
    instance.shopAreaList = shopAreaList;
  }

  /**
   * The adapter is stored as given. Whether it is the same adapter the view displays depends on
   * the provider.
   */
  public static void injectAreaAdapter(SearchPresenter instance, AreaAdapter areaAdapter) {
    instance.areaAdapter = areaAdapter;
  }

  public static void injectBrandShopInfoList(SearchPresenter instance,
      List<BrandShopNewEntity> brandShopInfoList) {
    instance.brandShopInfoList = brandShopInfoList;
  }

  public static void injectMBrandShopAdapter(SearchPresenter instance,
      BrandShopAdapter mBrandShopAdapter) {
    instance.mBrandShopAdapter = mBrandShopAdapter;
  }

  public static void injectMHistoryAdapter(SearchPresenter instance,
      HistoryAdapter mHistoryAdapter) {
    instance.mHistoryAdapter = mHistoryAdapter;
  }

  /**
   * Like the other list setters, this stores the reference, so the presenter and any other holder
   * work on one list.
   */
  public static void injectHistoryList(SearchPresenter instance, List<String> historyList) {
    instance.historyList = historyList;
  }
}
