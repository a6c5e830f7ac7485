/*
 * Fills TakeoutPresenter's four field dependencies. injectMembers reads one value from each stored
 * provider and passes it to a static setter that assigns the field directly.
 * TakeoutPresenter_Factory.get() calls the same static setters right after construction, so both
 * paths write the same fields in the same order. Each setter is a plain assignment, so calling it
 * again replaces the earlier value.
 */
package net.britevel.app.mvp.presenter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.ui.adapter.TurnOverAdapter;
import net.britevel.app.v9.turnover.entity.TurnOverItem;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.integration.AppManager;

public final class TakeoutPresenter_MembersInjector implements MembersInjector<TakeoutPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Yields a List reference that is stored as-is in the presenter.
   */
  private final Provider<List<TurnOverItem>> turnOverItemsProvider;

  private final Provider<TurnOverAdapter> turnOverAdapterProvider;

  public TakeoutPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<TurnOverItem>> turnOverItemsProvider,
      Provider<TurnOverAdapter> turnOverAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.turnOverItemsProvider = turnOverItemsProvider;
    this.turnOverAdapterProvider = turnOverAdapterProvider;
  }

  public static MembersInjector<TakeoutPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<TurnOverItem>> turnOverItemsProvider,
      Provider<TurnOverAdapter> turnOverAdapterProvider) {
    // Only stores the providers; nothing is fetched until injectMembers runs.
    return new TakeoutPresenter_MembersInjector(mErrorHandlerProvider, mAppManagerProvider, turnOverItemsProvider, turnOverAdapterProvider);
  }

  @Override
  public void injectMembers(TakeoutPresenter instance) {
    // Each provider is read once per injectMembers call, so injecting two presenters asks each
    // provider twice.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectTurnOverItems(instance, turnOverItemsProvider.get());
    injectTurnOverAdapter(instance, turnOverAdapterProvider.get());
  }

  /**
   * The direct field write compiles only because this class shares TakeoutPresenter's package and
   * the field is not private.
   */
  public static void injectMErrorHandler(TakeoutPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(TakeoutPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectTurnOverItems(TakeoutPresenter instance,
      List<TurnOverItem> turnOverItems) {
    // Stores the reference rather than a copy, so the presenter and whoever holds this list see
    // the same elements.
    instance.turnOverItems = turnOverItems;
  }

  public static void injectTurnOverAdapter(TakeoutPresenter instance,
      TurnOverAdapter turnOverAdapter) {
    // Overwrites any adapter already assigned, with no check for null.
    instance.turnOverAdapter = turnOverAdapter;
  }
}
