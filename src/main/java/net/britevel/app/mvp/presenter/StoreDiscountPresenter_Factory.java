/*
 * Builds StoreDiscountPresenter objects from six providers: the model and view go to the
 * constructor, and the error handler, app manager, detail list and dialog adapter are then set on
 * the new object through the static setters of StoreDiscountPresenter_MembersInjector. The
 * providers are captured once when the factory is made and queried again on each get call, so
 * whether two presenters share a dependency depends on what each provider returns.
 */
package net.britevel.app.mvp.presenter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.contract.StoreDiscountContract;
import net.britevel.app.mvp.ui.widget.DiscountDetailDialog;
import net.britevel.app.v9.turnover.entity.DetailEntity;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.integration.AppManager;

public final class StoreDiscountPresenter_Factory
        implements Factory<StoreDiscountPresenter> {
  /**
   * Supplies the first constructor argument; the second comes from rootViewProvider, and the other
   * four providers feed field setters after construction.
   */
  private final Provider<StoreDiscountContract.Model> modelProvider;

  private final Provider<StoreDiscountContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<List<DetailEntity>> listProvider;

  private final Provider<DiscountDetailDialog.DialogListAdapter> adapterProvider;

  public StoreDiscountPresenter_Factory(
      Provider<StoreDiscountContract.Model> modelProvider,
      Provider<StoreDiscountContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<DetailEntity>> listProvider,
      Provider<DiscountDetailDialog.DialogListAdapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.listProvider = listProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public StoreDiscountPresenter get() {
    // Every call of get asks each provider again, so a new presenter is built per call and nothing
    // is cached in this factory.
    StoreDiscountPresenter instance =
        new StoreDiscountPresenter(modelProvider.get(), rootViewProvider.get());
    // Fields are set only after the constructor returns, so the constructor cannot rely on these
    // four fields; they are still null while it runs.
    StoreDiscountPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    StoreDiscountPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    StoreDiscountPresenter_MembersInjector.injectList(instance, listProvider.get());
    StoreDiscountPresenter_MembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static StoreDiscountPresenter_Factory create(
      Provider<StoreDiscountContract.Model> modelProvider,
      Provider<StoreDiscountContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<DetailEntity>> listProvider,
      Provider<DiscountDetailDialog.DialogListAdapter> adapterProvider) {
    return new StoreDiscountPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        listProvider,
        adapterProvider);
  }

  /**
   * Builds a presenter from the constructor arguments alone; none of the four injected fields is
   * set, so the caller must set them before they are read.
   */
  public static StoreDiscountPresenter newStoreDiscountPresenter(
      StoreDiscountContract.Model model, StoreDiscountContract.View rootView) {
    return new StoreDiscountPresenter(model, rootView);
  }
}
