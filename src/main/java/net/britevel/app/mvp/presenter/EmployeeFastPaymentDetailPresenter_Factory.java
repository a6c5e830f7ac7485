/*
 * Builds an EmployeeFastPaymentDetailPresenter for dependency injection. get passes the model and
 * view from their providers to the constructor, then sets the error handler, application, image
 * loader and app manager through EmployeeFastPaymentDetailPresenter_MembersInjector's static
 * setters, which that presenter's onDestroy later clears. Every get call queries all six providers
 * again, so instance sharing is decided by the providers given to create.
 */
package net.britevel.app.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.britevel.app.mvp.contract.EmployeeFastPaymentDetailContract;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.http.imageloader.ImageLoader;
import net.britevel.arms.integration.AppManager;

public final class EmployeeFastPaymentDetailPresenter_Factory implements Factory<EmployeeFastPaymentDetailPresenter> {
  /**
   * The model and view providers feed the constructor; the remaining four feed field injection.
   */
  private final Provider<EmployeeFastPaymentDetailContract.Model> modelProvider;

  private final Provider<EmployeeFastPaymentDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public EmployeeFastPaymentDetailPresenter_Factory(
      Provider<EmployeeFastPaymentDetailContract.Model> modelProvider,
      Provider<EmployeeFastPaymentDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public EmployeeFastPaymentDetailPresenter get() {
    // The instance must exist before any field can be assigned, so construction runs first.
    EmployeeFastPaymentDetailPresenter instance = new EmployeeFastPaymentDetailPresenter(modelProvider.get(), rootViewProvider.get());
    // Each setter assigns one field independently, so the order of these four calls does not
    // matter.
    EmployeeFastPaymentDetailPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    EmployeeFastPaymentDetailPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    EmployeeFastPaymentDetailPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    EmployeeFastPaymentDetailPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Wraps the providers without resolving them; resolution happens on each get.
   */
  public static EmployeeFastPaymentDetailPresenter_Factory create(
      Provider<EmployeeFastPaymentDetailContract.Model> modelProvider,
      Provider<EmployeeFastPaymentDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new EmployeeFastPaymentDetailPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Uses only the constructor, so none of the four injected fields are set on this path.
   */
  public static EmployeeFastPaymentDetailPresenter newEmployeeFastPaymentDetailPresenter(EmployeeFastPaymentDetailContract.Model model, EmployeeFastPaymentDetailContract.View rootView) {
    return new EmployeeFastPaymentDetailPresenter(model, rootView);
  }
}
