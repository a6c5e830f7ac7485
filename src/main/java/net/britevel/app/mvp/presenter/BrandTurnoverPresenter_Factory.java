/*
 * Builds a BrandTurnoverPresenter for dependency injection: get first calls the presenter's
 * constructor with the model and view taken from their providers, then sets the error handler and
 * app manager fields through the static setters on BrandTurnoverPresenter_MembersInjector. Each
 * get call asks every provider again, so whether instances are shared depends only on the
 * providers handed to create. newBrandTurnoverPresenter runs the constructor alone and does no
 * field injection.
 */
package net.britevel.app.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.britevel.app.mvp.contract.BrandTurnoverContract;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.integration.AppManager;

public final class BrandTurnoverPresenter_Factory implements Factory<BrandTurnoverPresenter> {
  /**
   * Supplies the model argument of the constructor; the view comes from the next provider, and the
   * other two feed field injection.
   */
  private final Provider<BrandTurnoverContract.Model> modelProvider;

  private final Provider<BrandTurnoverContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public BrandTurnoverPresenter_Factory(
      Provider<BrandTurnoverContract.Model> modelProvider,
      Provider<BrandTurnoverContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public BrandTurnoverPresenter get() {
    // The instance has to exist before its fields can be assigned, so construction comes first and
    // the two field writes follow.
    BrandTurnoverPresenter instance = new BrandTurnoverPresenter(modelProvider.get(), rootViewProvider.get());
    BrandTurnoverPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    BrandTurnoverPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static BrandTurnoverPresenter_Factory create(
      Provider<BrandTurnoverContract.Model> modelProvider,
      Provider<BrandTurnoverContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Static entry point that only wraps the four providers; nothing is resolved until get is
    // called.
    return new BrandTurnoverPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider);
  }

  /**
   * Skips the field setters, so the error handler and app manager are not set by this path.
   */
  public static BrandTurnoverPresenter newBrandTurnoverPresenter(BrandTurnoverContract.Model model, BrandTurnoverContract.View rootView) {
    return new BrandTurnoverPresenter(model, rootView);
  }
}
