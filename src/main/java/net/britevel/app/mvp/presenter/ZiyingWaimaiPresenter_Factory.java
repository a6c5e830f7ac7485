/*
 * Creates ZiyingWaimaiPresenter instances. get() calls the constructor with a model and a view
 * from two providers, then sets the six @Inject fields through
 * ZiyingWaimaiPresenter_MembersInjector. Construction must come first because the setters need an
 * instance, and until they run the presenter's error handler, adapter and order list are null.
 * Every get() produces a new presenter and pulls fresh values from all eight providers, so any
 * sharing of the adapter or list between presenters rests on the providers' scoping.
 */
package net.britevel.app.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.contract.ZiyingWaimaiContract;
import net.britevel.app.mvp.model.entity.WaimaiOrderEntity;
import net.britevel.app.mvp.ui.adapter.WaimaiOrderAdapter;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.http.imageloader.ImageLoader;
import net.britevel.arms.integration.AppManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ZiyingWaimaiPresenter_Factory implements Factory<ZiyingWaimaiPresenter> {
  // These two feed the constructor parameters; the six providers after them serve field injection.
  private final Provider<ZiyingWaimaiContract.Model> modelProvider;

  private final Provider<ZiyingWaimaiContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  // Yields the list that getOrderByTimeType appends pages to and passes to the adapter.
  private final Provider<List<WaimaiOrderEntity.WaimaiOrder>> orderListProvider;

  private final Provider<WaimaiOrderAdapter> mWaimaiOrderAdapterProvider;

  // Keeps the providers unresolved; none is called here.
  public ZiyingWaimaiPresenter_Factory(Provider<ZiyingWaimaiContract.Model> modelProvider,
      Provider<ZiyingWaimaiContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<WaimaiOrderEntity.WaimaiOrder>> orderListProvider,
      Provider<WaimaiOrderAdapter> mWaimaiOrderAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.orderListProvider = orderListProvider;
    this.mWaimaiOrderAdapterProvider = mWaimaiOrderAdapterProvider;
  }

  // A presenter obtained here has every injected field set, unlike one from
  // newZiyingWaimaiPresenter.
  @Override
  public ZiyingWaimaiPresenter get() {
    ZiyingWaimaiPresenter instance =
        new ZiyingWaimaiPresenter(modelProvider.get(), rootViewProvider.get());
    // Same setters in the same order as injectMembers, so both injection paths give the same
    // result.
    ZiyingWaimaiPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ZiyingWaimaiPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ZiyingWaimaiPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ZiyingWaimaiPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    ZiyingWaimaiPresenter_MembersInjector.injectOrderList(instance, orderListProvider.get());
    ZiyingWaimaiPresenter_MembersInjector.injectMWaimaiOrderAdapter(instance, mWaimaiOrderAdapterProvider.get());
    return instance;
  }

  // Static wrapper over the constructor; it calls no provider.
  public static ZiyingWaimaiPresenter_Factory create(
      Provider<ZiyingWaimaiContract.Model> modelProvider,
      Provider<ZiyingWaimaiContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<WaimaiOrderEntity.WaimaiOrder>> orderListProvider,
      Provider<WaimaiOrderAdapter> mWaimaiOrderAdapterProvider) {
    return new ZiyingWaimaiPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, orderListProvider, mWaimaiOrderAdapterProvider);
  }

  // Builds the presenter with only model and view. The six injected fields, including the adapter
  // and list that getOrderByTimeType relies on, stay null until set.
  public static ZiyingWaimaiPresenter newZiyingWaimaiPresenter(ZiyingWaimaiContract.Model model,
      ZiyingWaimaiContract.View rootView) {
    return new ZiyingWaimaiPresenter(model, rootView);
  }
}
