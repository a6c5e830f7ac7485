/*
 * Builds fully wired SearchPresenter instances for Dagger. The constructor only stores twelve
 * providers and calls none of them. get() asks the model and view providers for the constructor
 * arguments, then reads each of the other ten providers once and hands each value to the matching
 * static setter in SearchPresenter_MembersInjector, so the two classes must agree on which fields
 * exist. create() is a static wrapper around the constructor, while newSearchPresenter() skips
 * field injection entirely.
 */
package net.britevel.app.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.contract.SearchContract;
import net.britevel.app.mvp.model.entity.ShopArea;
import net.britevel.app.mvp.ui.adapter.AreaAdapter;
import net.britevel.app.mvp.ui.adapter.HistoryAdapter;
import net.britevel.app.v3.home.BrandShopAdapter;
import net.britevel.app.v9.turnover.entity.BrandShopNewEntity;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.http.imageloader.ImageLoader;
import net.britevel.arms.integration.AppManager;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  /**
   * modelProvider and rootViewProvider are the only providers whose values go to the
   * SearchPresenter constructor; the other ten feed field setters after construction.
   */
  private final Provider<SearchContract.Model> modelProvider;

  private final Provider<SearchContract.View> rootViewProvider;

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
   * Only stores the providers. Because none is called here, a provider that throws or returns null
   * is first noticed when get() runs.
   */
  public SearchPresenter_Factory(Provider<SearchContract.Model> modelProvider,
      Provider<SearchContract.View> rootViewProvider,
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
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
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
   * Construction comes first and field assignment second, so the SearchPresenter constructor
   * always sees its ten injected fields still unset. Each call creates a new presenter and calls
   * every provider's get() exactly once. Whether two presenters share the same lists or adapters
   * depends on how each provider is scoped.
   */
  @Override
  public SearchPresenter get() {
    SearchPresenter instance = new SearchPresenter(modelProvider.get(), rootViewProvider.get());
    SearchPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    SearchPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    SearchPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    SearchPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    SearchPresenter_MembersInjector.injectShopAreaList(instance, shopAreaListProvider.get());
    SearchPresenter_MembersInjector.injectAreaAdapter(instance, areaAdapterProvider.get());
    SearchPresenter_MembersInjector.injectBrandShopInfoList(instance, brandShopInfoListProvider.get());
    SearchPresenter_MembersInjector.injectMBrandShopAdapter(instance, mBrandShopAdapterProvider.get());
    SearchPresenter_MembersInjector.injectMHistoryAdapter(instance, mHistoryAdapterProvider.get());
    SearchPresenter_MembersInjector.injectHistoryList(instance, historyListProvider.get());
    return instance;
  }

  /**
   * Takes its parameters in the same order as the constructor and passes each one through
   * unchanged.
   */
  public static SearchPresenter_Factory create(
      Provider<SearchContract.Model> modelProvider,
      Provider<SearchContract.View> rootViewProvider,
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
    return new SearchPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, shopAreaListProvider, areaAdapterProvider, brandShopInfoListProvider, mBrandShopAdapterProvider, mHistoryAdapterProvider, historyListProvider);
  }

  /**
   * Builds a presenter from the model and view alone. None of the ten injected fields are set, so
   * the caller must run SearchPresenter_MembersInjector.injectMembers, or the individual setters,
   * before the presenter uses them.
   */
  public static SearchPresenter newSearchPresenter(SearchContract.Model model,
      SearchContract.View rootView) {
    return new SearchPresenter(model, rootView);
  }
}
