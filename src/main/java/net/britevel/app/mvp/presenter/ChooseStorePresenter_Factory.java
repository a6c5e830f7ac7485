/*
 * Builds a ChooseStorePresenter for dependency injection. get calls the constructor with the model
 * and view from their providers, then sets the error handler, application, image loader and app
 * manager fields using ChooseStorePresenter_MembersInjector's static setters. Providers are
 * queried on every get, so sharing depends on what create receives.
 */
package net.britevel.app.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.britevel.app.mvp.contract.ChooseStoreContract;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.http.imageloader.ImageLoader;
import net.britevel.arms.integration.AppManager;

public final class ChooseStorePresenter_Factory implements Factory<ChooseStorePresenter> {
  private final Provider<ChooseStoreContract.Model> modelProvider;

  private final Provider<ChooseStoreContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ChooseStorePresenter_Factory(
      Provider<ChooseStoreContract.Model> modelProvider,
      Provider<ChooseStoreContract.View> rootViewProvider,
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
  public ChooseStorePresenter get() {
    // Construction must come first, because the setters below write fields on this instance.
    ChooseStorePresenter instance = new ChooseStorePresenter(modelProvider.get(), rootViewProvider.get());
    // Each setter is a single independent assignment, so their order here has no effect.
    ChooseStorePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ChooseStorePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ChooseStorePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ChooseStorePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the six providers; none are resolved until get.
   */
  public static ChooseStorePresenter_Factory create(
      Provider<ChooseStoreContract.Model> modelProvider,
      Provider<ChooseStoreContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ChooseStorePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Constructor only, with no field injection, so the four injected fields are not set on this
   * path.
   */
  public static ChooseStorePresenter newChooseStorePresenter(ChooseStoreContract.Model model, ChooseStoreContract.View rootView) {
    return new ChooseStorePresenter(model, rootView);
  }
}
