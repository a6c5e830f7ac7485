/*
 * Builds a WaimaiOrderPresenter for Dagger. It calls the two-argument constructor with a model and
 * a view, then fills six more fields through the static setters of
 * WaimaiOrderPresenter_MembersInjector. The eight providers are fixed at construction, and each
 * get() call asks every one of them again, so whether two presenters share an error handler, order
 * list or adapter depends on how those providers are scoped. The injected fields stay null between
 * the constructor and the setter calls, so the constructor can't rely on them.
 */
package net.britevel.app.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.contract.WaimaiOrderContract;
import net.britevel.app.mvp.model.entity.ElemeOrder;
import net.britevel.app.mvp.ui.adapter.ElemeOrderAdapter;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.http.imageloader.ImageLoader;
import net.britevel.arms.integration.AppManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WaimaiOrderPresenter_Factory implements Factory<WaimaiOrderPresenter> {
  // The model and view providers feed the constructor; the remaining six feed field injection
  // after construction.
  private final Provider<WaimaiOrderContract.Model> modelProvider;

  private final Provider<WaimaiOrderContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  // Supplies the list of ElemeOrder.ElemeOrderDetail items the presenter holds; the adapter comes
  // from its own provider, so any link between the two is up to whoever binds them.
  private final Provider<List<ElemeOrder.ElemeOrderDetail>> orderListProvider;

  private final Provider<ElemeOrderAdapter> mWaimaiOrderAdapterProvider;

  public WaimaiOrderPresenter_Factory(Provider<WaimaiOrderContract.Model> modelProvider,
      Provider<WaimaiOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<ElemeOrder.ElemeOrderDetail>> orderListProvider,
      Provider<ElemeOrderAdapter> mWaimaiOrderAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.orderListProvider = orderListProvider;
    this.mWaimaiOrderAdapterProvider = mWaimaiOrderAdapterProvider;
  }

  // Always returns a new presenter; only the objects handed out by the providers may be reused.
  @Override
  public WaimaiOrderPresenter get() {
    WaimaiOrderPresenter instance =
        new WaimaiOrderPresenter(modelProvider.get(), rootViewProvider.get());
    // Each setter writes one field directly, in the same order as injectMembers, so both paths
    // leave the presenter in the same state.
    WaimaiOrderPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    WaimaiOrderPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    WaimaiOrderPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    WaimaiOrderPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    WaimaiOrderPresenter_MembersInjector.injectOrderList(instance, orderListProvider.get());
    WaimaiOrderPresenter_MembersInjector.injectMWaimaiOrderAdapter(instance, mWaimaiOrderAdapterProvider.get());
    return instance;
  }

  // Static entry point that only wraps the providers; no provider is called until get().
  public static WaimaiOrderPresenter_Factory create(
      Provider<WaimaiOrderContract.Model> modelProvider,
      Provider<WaimaiOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<ElemeOrder.ElemeOrderDetail>> orderListProvider,
      Provider<ElemeOrderAdapter> mWaimaiOrderAdapterProvider) {
    return new WaimaiOrderPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, orderListProvider, mWaimaiOrderAdapterProvider);
  }

  // Constructs the presenter without any field injection, leaving the six injected fields null for
  // the caller to fill.
  public static WaimaiOrderPresenter newWaimaiOrderPresenter(
      WaimaiOrderContract.Model model, WaimaiOrderContract.View rootView) {
    return new WaimaiOrderPresenter(model, rootView);
  }
}
