/*
 * Creates BrandSelfSellingPresenter instances for dependency injection. get() builds one through
 * the two-argument constructor from the model and view providers, then sets the error handler, app
 * manager, adapter and shop list fields through BrandSelfSellingPresenter_MembersInjector. Each
 * get() call asks all six providers again and returns a new presenter, while the providers
 * themselves are fixed at construction. create is a static shorthand for the constructor, and
 * newBrandSelfSellingPresenter builds a presenter with none of the four fields set.
 */
package net.britevel.app.mvp.presenter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.contract.BrandSelfSellingContract;
import net.britevel.app.mvp.model.entity.TakeoutShopIdsEntity;
import net.britevel.app.mvp.ui.adapter.BrandSelfSellingAdapter;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.integration.AppManager;

public final class BrandSelfSellingPresenter_Factory implements Factory<BrandSelfSellingPresenter> {
  private final Provider<BrandSelfSellingContract.Model> modelProvider;

  private final Provider<BrandSelfSellingContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<BrandSelfSellingAdapter> adapterProvider;

  private final Provider<List<TakeoutShopIdsEntity>> takeoutShopIdsProvider;

  public BrandSelfSellingPresenter_Factory(
      Provider<BrandSelfSellingContract.Model> modelProvider,
      Provider<BrandSelfSellingContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<BrandSelfSellingAdapter> adapterProvider,
      Provider<List<TakeoutShopIdsEntity>> takeoutShopIdsProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.adapterProvider = adapterProvider;
    this.takeoutShopIdsProvider = takeoutShopIdsProvider;
  }

  @Override
  public BrandSelfSellingPresenter get() {
    // Constructor injection runs first so the four fields below are set on a constructed instance;
    // the presenter's request and sort methods dereference all of them.
    BrandSelfSellingPresenter instance =
        new BrandSelfSellingPresenter(modelProvider.get(), rootViewProvider.get());
    BrandSelfSellingPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    BrandSelfSellingPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    BrandSelfSellingPresenter_MembersInjector.injectAdapter(instance, adapterProvider.get());
    BrandSelfSellingPresenter_MembersInjector.injectTakeoutShopIds(
        instance, takeoutShopIdsProvider.get());
    return instance;
  }

  public static BrandSelfSellingPresenter_Factory create(
      Provider<BrandSelfSellingContract.Model> modelProvider,
      Provider<BrandSelfSellingContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<BrandSelfSellingAdapter> adapterProvider,
      Provider<List<TakeoutShopIdsEntity>> takeoutShopIdsProvider) {
    return new BrandSelfSellingPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        adapterProvider,
        takeoutShopIdsProvider);
  }

  /**
   * Skips field injection, so mErrorHandler, mAppManager, adapter and takeoutShopIds stay null
   * until the caller sets them, and the presenter's request methods depend on them.
   */
  public static BrandSelfSellingPresenter newBrandSelfSellingPresenter(
      BrandSelfSellingContract.Model model, BrandSelfSellingContract.View rootView) {
    return new BrandSelfSellingPresenter(model, rootView);
  }
}
