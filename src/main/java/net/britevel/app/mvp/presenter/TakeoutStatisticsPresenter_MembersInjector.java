/*
 * Fills TakeoutStatisticsPresenter's four field dependencies: error handler, app manager, adapter
 * and turnover list. injectMembers reads one value from each stored provider and hands it to a
 * static setter that assigns the field directly. TakeoutStatisticsPresenter_Factory.get() uses the
 * same setters after construction, so both paths write identical fields in identical order. A
 * repeat call simply overwrites the earlier values.
 */
package net.britevel.app.mvp.presenter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.model.entity.TurnoverEntity;
import net.britevel.app.mvp.ui.adapter.TakeoutStatistAdapter;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.integration.AppManager;

public final class TakeoutStatisticsPresenter_MembersInjector implements MembersInjector<TakeoutStatisticsPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<TakeoutStatistAdapter> adapterProvider;

  /**
   * Provides the list reference that the presenter later clears and refills.
   */
  private final Provider<List<TurnoverEntity>> turnoverListProvider;

  public TakeoutStatisticsPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<TakeoutStatistAdapter> adapterProvider,
      Provider<List<TurnoverEntity>> turnoverListProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.adapterProvider = adapterProvider;
    this.turnoverListProvider = turnoverListProvider;
  }

  public static MembersInjector<TakeoutStatisticsPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<TakeoutStatistAdapter> adapterProvider,
      Provider<List<TurnoverEntity>> turnoverListProvider) {
    // Only captures the providers; values are fetched in injectMembers.
    return new TakeoutStatisticsPresenter_MembersInjector(mErrorHandlerProvider, mAppManagerProvider, adapterProvider, turnoverListProvider);
  }

  @Override
  public void injectMembers(TakeoutStatisticsPresenter instance) {
    // One read per provider per call, so each injected presenter gets whatever its providers
    // return at that moment.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectTurnoverList(instance, turnoverListProvider.get());
  }

  public static void injectMErrorHandler(TakeoutStatisticsPresenter instance,
      RxErrorHandler mErrorHandler) {
    // The direct assignment relies on the presenter's field being visible within this package.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(TakeoutStatisticsPresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectAdapter(TakeoutStatisticsPresenter instance,
      TakeoutStatistAdapter adapter) {
    // The adapter reference is stored as-is, so the presenter drives the same adapter object the
    // provider returned.
    instance.adapter = adapter;
  }

  public static void injectTurnoverList(TakeoutStatisticsPresenter instance,
      List<TurnoverEntity> turnoverList) {
    // Stores the list reference rather than a copy, so the presenter's clear and add calls act on
    // that very list.
    instance.turnoverList = turnoverList;
  }
}
