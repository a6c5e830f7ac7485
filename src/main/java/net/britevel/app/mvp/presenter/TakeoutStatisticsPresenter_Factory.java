/*
 * Builds TakeoutStatisticsPresenter instances for Dagger. get() constructs the presenter from the
 * model and view providers, then fills its error handler, app manager, adapter and turnover list
 * through TakeoutStatisticsPresenter_MembersInjector's static setters. The providers are kept from
 * construction, and every one of them is asked again on each get(), so how values are shared
 * follows their scoping. newTakeoutStatisticsPresenter skips all field setting.
 */
package net.britevel.app.mvp.presenter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.contract.TakeoutStatisticsContract;
import net.britevel.app.mvp.model.entity.TurnoverEntity;
import net.britevel.app.mvp.ui.adapter.TakeoutStatistAdapter;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.integration.AppManager;

public final class TakeoutStatisticsPresenter_Factory implements Factory<TakeoutStatisticsPresenter> {
  private final Provider<TakeoutStatisticsContract.Model> modelProvider;

  private final Provider<TakeoutStatisticsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Supplies the adapter the presenter notifies after rebuilding its rows.
   */
  private final Provider<TakeoutStatistAdapter> adapterProvider;

  /**
   * Supplies the list the presenter clears and refills with three rows on each reply.
   */
  private final Provider<List<TurnoverEntity>> turnoverListProvider;

  public TakeoutStatisticsPresenter_Factory(
      Provider<TakeoutStatisticsContract.Model> modelProvider,
      Provider<TakeoutStatisticsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<TakeoutStatistAdapter> adapterProvider,
      Provider<List<TurnoverEntity>> turnoverListProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.adapterProvider = adapterProvider;
    this.turnoverListProvider = turnoverListProvider;
  }

  @Override
  public TakeoutStatisticsPresenter get() {
    // The presenter has to exist before its fields can be written, so construction comes first.
    TakeoutStatisticsPresenter instance = new TakeoutStatisticsPresenter(modelProvider.get(), rootViewProvider.get());
    TakeoutStatisticsPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    TakeoutStatisticsPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // The adapter and list are set before the presenter is returned, so getTakeoutTurnoverStat can
    // use them on its first call.
    TakeoutStatisticsPresenter_MembersInjector.injectAdapter(instance, adapterProvider.get());
    TakeoutStatisticsPresenter_MembersInjector.injectTurnoverList(instance, turnoverListProvider.get());
    // Each provider has been read exactly once for this instance.
    return instance;
  }

  public static TakeoutStatisticsPresenter_Factory create(
      Provider<TakeoutStatisticsContract.Model> modelProvider,
      Provider<TakeoutStatisticsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<TakeoutStatistAdapter> adapterProvider,
      Provider<List<TurnoverEntity>> turnoverListProvider) {
    // Only stores the providers; no provider is called until get().
    return new TakeoutStatisticsPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, adapterProvider, turnoverListProvider);
  }

  /**
   * Returns a presenter whose injected fields are still unassigned; the caller has to set them
   * before getTakeoutTurnoverStat runs.
   */
  public static TakeoutStatisticsPresenter newTakeoutStatisticsPresenter(TakeoutStatisticsContract.Model model, TakeoutStatisticsContract.View rootView) {
    return new TakeoutStatisticsPresenter(model, rootView);
  }
}
