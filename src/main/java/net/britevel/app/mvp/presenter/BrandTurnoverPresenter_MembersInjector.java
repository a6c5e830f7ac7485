/*
 * Sets the error handler and app manager fields on a BrandTurnoverPresenter that already exists.
 * injectMembers takes a value from each provider and passes it to the static setters, which
 * BrandTurnoverPresenter_Factory also calls directly, so both paths write the same two fields. The
 * fields are assigned from outside the class, so they must stay non-private and in this package.
 */
package net.britevel.app.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.integration.AppManager;

public final class BrandTurnoverPresenter_MembersInjector implements MembersInjector<BrandTurnoverPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public BrandTurnoverPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static MembersInjector<BrandTurnoverPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new BrandTurnoverPresenter_MembersInjector(mErrorHandlerProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(BrandTurnoverPresenter instance) {
    // Each call takes a new value from each provider, so how often instances are shared is decided
    // by the providers.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  public static void injectMErrorHandler(BrandTurnoverPresenter instance,
      RxErrorHandler mErrorHandler) {
    // Overwrites any earlier value, so calling it twice keeps only the last handler.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(BrandTurnoverPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
