/*
 * Fills the four @Inject fields of BrandSelfSellingPresenter from providers. injectMembers calls
 * the static inject methods in a fixed order: error handler, app manager, adapter, then shop list.
 * Each static method assigns one field directly, which requires those fields to be visible within
 * the package. The factory calls the same static methods right after constructing a presenter.
 */
package net.britevel.app.mvp.presenter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.model.entity.TakeoutShopIdsEntity;
import net.britevel.app.mvp.ui.adapter.BrandSelfSellingAdapter;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.integration.AppManager;

public final class BrandSelfSellingPresenter_MembersInjector
    implements MembersInjector<BrandSelfSellingPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<BrandSelfSellingAdapter> adapterProvider;

  private final Provider<List<TakeoutShopIdsEntity>> takeoutShopIdsProvider;

  public BrandSelfSellingPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<BrandSelfSellingAdapter> adapterProvider,
      Provider<List<TakeoutShopIdsEntity>> takeoutShopIdsProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.adapterProvider = adapterProvider;
    this.takeoutShopIdsProvider = takeoutShopIdsProvider;
  }

  public static MembersInjector<BrandSelfSellingPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<BrandSelfSellingAdapter> adapterProvider,
      Provider<List<TakeoutShopIdsEntity>> takeoutShopIdsProvider) {
    return new BrandSelfSellingPresenter_MembersInjector(
        mErrorHandlerProvider, mAppManagerProvider, adapterProvider, takeoutShopIdsProvider);
  }

  @Override
  public void injectMembers(BrandSelfSellingPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectTakeoutShopIds(instance, takeoutShopIdsProvider.get());
  }

  public static void injectMErrorHandler(
      BrandSelfSellingPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(
      BrandSelfSellingPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectAdapter(
      BrandSelfSellingPresenter instance, BrandSelfSellingAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectTakeoutShopIds(
      BrandSelfSellingPresenter instance, List<TakeoutShopIdsEntity> takeoutShopIds) {
    // The list assigned here is the one the presenter clears, fills and sorts in place, so any
    // other holder of the same list sees those changes.
    instance.takeoutShopIds = takeoutShopIds;
  }
}
