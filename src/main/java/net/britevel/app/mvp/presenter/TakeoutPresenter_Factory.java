/*
 * Builds TakeoutPresenter instances for Dagger. get() constructs the presenter from the model and
 * view providers, then sets its four field dependencies through the static setters of
 * TakeoutPresenter_MembersInjector. The six providers are stored at construction, and each get()
 * call asks every one of them again, so whether values are shared depends on how those providers
 * are scoped. newTakeoutPresenter builds a presenter without setting any fields.
 */
package net.britevel.app.mvp.presenter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.contract.TakeoutContract;
import net.britevel.app.mvp.ui.adapter.TurnOverAdapter;
import net.britevel.app.v9.turnover.entity.TurnOverItem;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.integration.AppManager;

public final class TakeoutPresenter_Factory implements Factory<TakeoutPresenter> {
  /**
   * Supplies the first constructor argument; the view provider below supplies the second.
   */
  private final Provider<TakeoutContract.Model> modelProvider;

  private final Provider<TakeoutContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Supplies the list reference itself, which the presenter keeps as its turnOverItems field.
   */
  private final Provider<List<TurnOverItem>> turnOverItemsProvider;

  private final Provider<TurnOverAdapter> turnOverAdapterProvider;

  public TakeoutPresenter_Factory(
      Provider<TakeoutContract.Model> modelProvider,
      Provider<TakeoutContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<TurnOverItem>> turnOverItemsProvider,
      Provider<TurnOverAdapter> turnOverAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.turnOverItemsProvider = turnOverItemsProvider;
    this.turnOverAdapterProvider = turnOverAdapterProvider;
  }

  @Override
  public TakeoutPresenter get() {
    // The constructor must run first because the fields can only be written on an existing
    // instance.
    TakeoutPresenter instance = new TakeoutPresenter(modelProvider.get(), rootViewProvider.get());
    // The setters run in the same order as TakeoutPresenter_MembersInjector.injectMembers: error
    // handler, app manager, item list, adapter.
    TakeoutPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    TakeoutPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    TakeoutPresenter_MembersInjector.injectTurnOverItems(instance, turnOverItemsProvider.get());
    TakeoutPresenter_MembersInjector.injectTurnOverAdapter(instance, turnOverAdapterProvider.get());
    // Every field is set before the caller sees the instance, and each provider was read exactly
    // once for it.
    return instance;
  }

  public static TakeoutPresenter_Factory create(
      Provider<TakeoutContract.Model> modelProvider,
      Provider<TakeoutContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<TurnOverItem>> turnOverItemsProvider,
      Provider<TurnOverAdapter> turnOverAdapterProvider) {
    // This only wraps the providers; none of them is called until get().
    return new TakeoutPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, turnOverItemsProvider, turnOverAdapterProvider);
  }

  /**
   * Leaves mErrorHandler, mAppManager, turnOverItems and turnOverAdapter unset, so a caller using
   * this path has to assign them itself.
   */
  public static TakeoutPresenter newTakeoutPresenter(TakeoutContract.Model model, TakeoutContract.View rootView) {
    return new TakeoutPresenter(model, rootView);
  }
}
