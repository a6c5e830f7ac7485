/*
 * Sets the six field dependencies of a ZiyingWaimaiPresenter that already exists. injectMembers
 * reads each provider once and passes the value to a static setter. ZiyingWaimaiPresenter_Factory
 * calls the same setters after construction, so both injection paths share this single set of
 * assignments. The model and view are not injected here because they go through the constructor.
 */
package net.britevel.app.mvp.presenter;

import android.app.Application;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.model.entity.WaimaiOrderEntity;
import net.britevel.app.mvp.ui.adapter.WaimaiOrderAdapter;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.http.imageloader.ImageLoader;
import net.britevel.arms.integration.AppManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ZiyingWaimaiPresenter_MembersInjector implements MembersInjector<ZiyingWaimaiPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<List<WaimaiOrderEntity.WaimaiOrder>> orderListProvider;

  private final Provider<WaimaiOrderAdapter> mWaimaiOrderAdapterProvider;

  // Only stores the providers; they are first called in injectMembers.
  public ZiyingWaimaiPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<WaimaiOrderEntity.WaimaiOrder>> orderListProvider,
      Provider<WaimaiOrderAdapter> mWaimaiOrderAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.orderListProvider = orderListProvider;
    this.mWaimaiOrderAdapterProvider = mWaimaiOrderAdapterProvider;
  }

  // Returns the injector through the MembersInjector interface rather than as the concrete type.
  public static MembersInjector<ZiyingWaimaiPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<WaimaiOrderEntity.WaimaiOrder>> orderListProvider,
      Provider<WaimaiOrderAdapter> mWaimaiOrderAdapterProvider) {
    return new ZiyingWaimaiPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, orderListProvider, mWaimaiOrderAdapterProvider);
  }

  // Replaces all six fields on every call, so injecting twice swaps in new provider values,
  // including a new list if the list provider returns one.
  @Override
  public void injectMembers(ZiyingWaimaiPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectOrderList(instance, orderListProvider.get());
    injectMWaimaiOrderAdapter(instance, mWaimaiOrderAdapterProvider.get());
  }

  // Direct field assignment needs the presenter's fields to be non-private and in this package;
  // changing their visibility breaks these setters.
  public static void injectMErrorHandler(ZiyingWaimaiPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(ZiyingWaimaiPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(ZiyingWaimaiPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(ZiyingWaimaiPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  // The presenter keeps this exact list object, so getOrderByTimeType's clear and addAll act on
  // whatever the provider returned.
  public static void injectOrderList(ZiyingWaimaiPresenter instance,
      List<WaimaiOrderEntity.WaimaiOrder> orderList) {
    instance.orderList = orderList;
  }

  // The adapter set here is the one getOrderByTimeType notifies and feeds with orderList.
  public static void injectMWaimaiOrderAdapter(ZiyingWaimaiPresenter instance,
      WaimaiOrderAdapter mWaimaiOrderAdapter) {
    instance.mWaimaiOrderAdapter = mWaimaiOrderAdapter;
  }
}
