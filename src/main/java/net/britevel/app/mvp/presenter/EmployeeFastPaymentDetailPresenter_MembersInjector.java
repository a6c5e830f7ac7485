/*
 * Assigns an error handler, the Application, an image loader and an app manager into an
 * EmployeeFastPaymentDetailPresenter that already exists. The constructor, or create, stores one
 * Provider per dependency. injectMembers then asks each provider for one value per call and passes
 * it to the matching static setter, in the order error handler, application, image loader, app
 * manager. The static setters write straight into the presenter's fields, so those fields must
 * stay visible to this package, and each setter can also be called alone to set a single field.
 */
package net.britevel.app.mvp.presenter;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.http.imageloader.ImageLoader;
import net.britevel.arms.integration.AppManager;

public final class EmployeeFastPaymentDetailPresenter_MembersInjector
    implements MembersInjector<EmployeeFastPaymentDetailPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public EmployeeFastPaymentDetailPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Does the same as the constructor and checks nothing, so a null provider only fails later, when
   * injectMembers calls get on it.
   */
  public static MembersInjector<EmployeeFastPaymentDetailPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new EmployeeFastPaymentDetailPresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Every call fetches new values from the providers, so whether this presenter shares these
   * objects with other code depends on how the providers are scoped.
   */
  @Override
  public void injectMembers(EmployeeFastPaymentDetailPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  public static void injectMErrorHandler(
      EmployeeFastPaymentDetailPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(
      EmployeeFastPaymentDetailPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(
      EmployeeFastPaymentDetailPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(
      EmployeeFastPaymentDetailPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
