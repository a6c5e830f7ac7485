/*
 * Builds SummaryOrderPresenter objects from eight providers. get passes the model and view to the
 * constructor. It then sets the six remaining fields through the static setters of
 * SummaryOrderPresenter_MembersInjector, in the order error handler, application, image loader,
 * app manager, stat adapter and turnover list. The members injector uses the same setters, so both
 * ways of filling a presenter write the same fields.
 */
package net.britevel.app.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.contract.SummaryOrderContract;
import net.britevel.app.mvp.model.entity.TurnoverEntity;
import net.britevel.app.mvp.ui.adapter.TurnoverStatAdapter;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.http.imageloader.ImageLoader;
import net.britevel.arms.integration.AppManager;

public final class SummaryOrderPresenter_Factory
        implements Factory<SummaryOrderPresenter> {
  /**
   * The model and view are the only constructor arguments; the other six providers feed field
   * setters after construction.
   */
  private final Provider<SummaryOrderContract.Model> modelProvider;

  private final Provider<SummaryOrderContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * The adapter and the list come from separate providers, and this factory never links the two,
   * so any tie between them depends on what the providers return.
   */
  private final Provider<TurnoverStatAdapter> turnoverStatAdapterProvider;

  private final Provider<List<TurnoverEntity>> turnoverListProvider;

  public SummaryOrderPresenter_Factory(
      Provider<SummaryOrderContract.Model> modelProvider,
      Provider<SummaryOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<TurnoverStatAdapter> turnoverStatAdapterProvider,
      Provider<List<TurnoverEntity>> turnoverListProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.turnoverStatAdapterProvider = turnoverStatAdapterProvider;
    this.turnoverListProvider = turnoverListProvider;
  }

  @Override
  public SummaryOrderPresenter get() {
    // Each get call builds a new presenter and queries every provider again; no instance is cached
    // here.
    SummaryOrderPresenter instance =
        new SummaryOrderPresenter(modelProvider.get(), rootViewProvider.get());
    SummaryOrderPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    SummaryOrderPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    SummaryOrderPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    SummaryOrderPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // These setters must run before getTurnoverStat or switchTab, which read the adapter and list;
    // the constructor cannot use those fields because they are still null while it runs.
    SummaryOrderPresenter_MembersInjector.injectTurnoverStatAdapter(
        instance, turnoverStatAdapterProvider.get());
    SummaryOrderPresenter_MembersInjector.injectTurnoverList(instance, turnoverListProvider.get());
    return instance;
  }

  /**
   * A static way to build the factory from the providers; no provider is queried until get runs.
   */
  public static SummaryOrderPresenter_Factory create(
      Provider<SummaryOrderContract.Model> modelProvider,
      Provider<SummaryOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<TurnoverStatAdapter> turnoverStatAdapterProvider,
      Provider<List<TurnoverEntity>> turnoverListProvider) {
    return new SummaryOrderPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        turnoverStatAdapterProvider,
        turnoverListProvider);
  }

  /**
   * Constructs without setting any fields: the six injected fields stay null, so they must be set
   * before getTurnoverStat or switchTab reads them.
   */
  public static SummaryOrderPresenter newSummaryOrderPresenter(
      SummaryOrderContract.Model model, SummaryOrderContract.View rootView) {
    return new SummaryOrderPresenter(model, rootView);
  }
}
