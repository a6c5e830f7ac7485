/*
 * Sets the four field dependencies of an existing StoreDiscountPresenter. injectMembers pulls one
 * value from each stored provider and hands it to the matching static setter.
 * StoreDiscountPresenter_Factory also calls those setters right after it constructs a presenter,
 * so both paths write the same fields in the same order: error handler, app manager, list,
 * adapter.
 */
package net.britevel.app.mvp.presenter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.ui.widget.DiscountDetailDialog;
import net.britevel.app.v9.turnover.entity.DetailEntity;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.integration.AppManager;

public final class StoreDiscountPresenter_MembersInjector
        implements MembersInjector<StoreDiscountPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<List<DetailEntity>> listProvider;

  private final Provider<DiscountDetailDialog.DialogListAdapter> adapterProvider;

  public StoreDiscountPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<DetailEntity>> listProvider,
      Provider<DiscountDetailDialog.DialogListAdapter> adapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.listProvider = listProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface; it holds the providers and
   * queries none of them until injectMembers runs.
   */
  public static MembersInjector<StoreDiscountPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<DetailEntity>> listProvider,
      Provider<DiscountDetailDialog.DialogListAdapter> adapterProvider) {
    return new StoreDiscountPresenter_MembersInjector(
            mErrorHandlerProvider, mAppManagerProvider, listProvider, adapterProvider);
  }

  @Override
  public void injectMembers(StoreDiscountPresenter instance) {
    // Each call reads the providers again, so injecting the same presenter twice replaces every
    // field with whatever the providers return at that moment.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectList(instance, listProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectMErrorHandler(
          StoreDiscountPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(StoreDiscountPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * The list object is stored as given, with no copy made here, so the presenter and whoever
   * supplied the list share one instance.
   */
  public static void injectList(StoreDiscountPresenter instance, List<DetailEntity> list) {
    instance.list = list;
  }

  public static void injectAdapter(
      StoreDiscountPresenter instance, DiscountDetailDialog.DialogListAdapter adapter) {
    instance.adapter = adapter;
  }
}
