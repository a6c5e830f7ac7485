/*
 * Fills the six field-injected dependencies of an existing WaimaiOrderPresenter. injectMembers
 * pulls one value from each provider and hands it to a matching static setter.
 * WaimaiOrderPresenter_Factory also calls those setters directly after it constructs the
 * presenter, so field assignment lives in one place for both paths. The constructor arguments,
 * model and view, are not handled here.
 */
package net.britevel.app.mvp.presenter;

import android.app.Application;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.model.entity.ElemeOrder;
import net.britevel.app.mvp.ui.adapter.ElemeOrderAdapter;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.http.imageloader.ImageLoader;
import net.britevel.arms.integration.AppManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WaimaiOrderPresenter_MembersInjector implements MembersInjector<WaimaiOrderPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<List<ElemeOrder.ElemeOrderDetail>> orderListProvider;

  private final Provider<ElemeOrderAdapter> mWaimaiOrderAdapterProvider;

  // Stores the providers without calling them, so nothing is resolved until injectMembers runs.
  public WaimaiOrderPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<ElemeOrder.ElemeOrderDetail>> orderListProvider,
      Provider<ElemeOrderAdapter> mWaimaiOrderAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.orderListProvider = orderListProvider;
    this.mWaimaiOrderAdapterProvider = mWaimaiOrderAdapterProvider;
  }

  // Returns the injector typed as the MembersInjector interface that Dagger components consume.
  public static MembersInjector<WaimaiOrderPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<ElemeOrder.ElemeOrderDetail>> orderListProvider,
      Provider<ElemeOrderAdapter> mWaimaiOrderAdapterProvider) {
    return new WaimaiOrderPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, orderListProvider, mWaimaiOrderAdapterProvider);
  }

  // Overwrites all six fields on every call, so injecting the same presenter twice replaces
  // whatever it held with fresh provider values.
  @Override
  public void injectMembers(WaimaiOrderPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectOrderList(instance, orderListProvider.get());
    injectMWaimaiOrderAdapter(instance, mWaimaiOrderAdapterProvider.get());
  }

  // Plain field writes. They compile only because the presenter's fields are not private and this
  // class shares its package, so making those fields private would break these setters.
  public static void injectMErrorHandler(WaimaiOrderPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(WaimaiOrderPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(WaimaiOrderPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(WaimaiOrderPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  // Stores the provided list reference itself rather than copying its items, so the presenter and
  // any other holder of that list see the same contents.
  public static void injectOrderList(WaimaiOrderPresenter instance,
      List<ElemeOrder.ElemeOrderDetail> orderList) {
    instance.orderList = orderList;
  }

  public static void injectMWaimaiOrderAdapter(WaimaiOrderPresenter instance,
      ElemeOrderAdapter mWaimaiOrderAdapter) {
    instance.mWaimaiOrderAdapter = mWaimaiOrderAdapter;
  }
}
