/*
 * Builds InventoryDetailPresenter instances for Dagger. get() constructs the presenter from the
 * model and view providers, then fills its three field dependencies through the static setters of
 * InventoryDetailPresenter_MembersInjector. Each get() call asks every provider again, so whether
 * parts are shared between presenters depends on how those providers are scoped.
 */
package net.britevel.app.mvp.presenter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.contract.InventoryDetailContract;
import net.britevel.app.mvp.model.entity.MaterialLogEntity;
import net.britevel.app.mvp.ui.adapter.InventoryDetailAdapter;
import net.britevel.arms.errorhandler.core.RxErrorHandler;

public final class InventoryDetailPresenter_Factory implements Factory<InventoryDetailPresenter> {
  /**
   * The model and view providers feed the presenter's constructor; the other three providers feed
   * field injection after construction.
   */
  private final Provider<InventoryDetailContract.Model> modelProvider;

  private final Provider<InventoryDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<List<MaterialLogEntity.ListBean>> materialListProvider;

  private final Provider<InventoryDetailAdapter> mAdapterProvider;

  public InventoryDetailPresenter_Factory(Provider<InventoryDetailContract.Model> modelProvider,
      Provider<InventoryDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<List<MaterialLogEntity.ListBean>> materialListProvider,
      Provider<InventoryDetailAdapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.materialListProvider = materialListProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public InventoryDetailPresenter get() {
    // Construction has to come first because field injection needs an instance. The error handler,
    // list and adapter are set only after the constructor returns, so the constructor body cannot
    // use them.
    InventoryDetailPresenter instance = new InventoryDetailPresenter(modelProvider.get(), rootViewProvider.get());
    InventoryDetailPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    InventoryDetailPresenter_MembersInjector.injectMaterialList(instance, materialListProvider.get());
    InventoryDetailPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the five providers in a new factory.
   */
  public static InventoryDetailPresenter_Factory create(
      Provider<InventoryDetailContract.Model> modelProvider,
      Provider<InventoryDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<List<MaterialLogEntity.ListBean>> materialListProvider,
      Provider<InventoryDetailAdapter> mAdapterProvider) {
    return new InventoryDetailPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, materialListProvider, mAdapterProvider);
  }

  /**
   * Builds a presenter from constructor arguments only. The error handler, list and adapter stay
   * null until a caller sets them, for example through InventoryDetailPresenter_MembersInjector.
   */
  public static InventoryDetailPresenter newInventoryDetailPresenter(
      InventoryDetailContract.Model model, InventoryDetailContract.View rootView) {
    return new InventoryDetailPresenter(model, rootView);
  }
}
