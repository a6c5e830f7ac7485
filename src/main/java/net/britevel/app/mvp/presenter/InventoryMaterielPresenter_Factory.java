/*
 * Builds InventoryMaterielPresenter instances for Dagger. get() constructs the presenter from the
 * model and view providers, then sets its error handler, stock list and adapter through the static
 * setters of InventoryMaterielPresenter_MembersInjector. Every get() call asks each provider
 * again, so whether the list or adapter is shared depends on how those providers are scoped.
 */
package net.britevel.app.mvp.presenter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.contract.InventoryMaterielContract;
import net.britevel.app.mvp.model.entity.StockStatEntity;
import net.britevel.app.mvp.ui.adapter.InventoryMaterielAdapter;
import net.britevel.arms.errorhandler.core.RxErrorHandler;

public final class InventoryMaterielPresenter_Factory implements Factory<InventoryMaterielPresenter> {
  /**
   * The model and view providers feed the presenter's constructor; the remaining three feed field
   * injection after construction.
   */
  private final Provider<InventoryMaterielContract.Model> modelProvider;

  private final Provider<InventoryMaterielContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<List<StockStatEntity.ListBean>> stockStatListProvider;

  private final Provider<InventoryMaterielAdapter> mAdapterProvider;

  public InventoryMaterielPresenter_Factory(Provider<InventoryMaterielContract.Model> modelProvider,
      Provider<InventoryMaterielContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<List<StockStatEntity.ListBean>> stockStatListProvider,
      Provider<InventoryMaterielAdapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.stockStatListProvider = stockStatListProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public InventoryMaterielPresenter get() {
    // The instance must exist before its fields can be set, so the constructor body cannot rely on
    // the error handler, list or adapter.
    InventoryMaterielPresenter instance = new InventoryMaterielPresenter(modelProvider.get(), rootViewProvider.get());
    InventoryMaterielPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    InventoryMaterielPresenter_MembersInjector.injectStockStatList(instance, stockStatListProvider.get());
    InventoryMaterielPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the five providers in a new factory.
   */
  public static InventoryMaterielPresenter_Factory create(
      Provider<InventoryMaterielContract.Model> modelProvider,
      Provider<InventoryMaterielContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<List<StockStatEntity.ListBean>> stockStatListProvider,
      Provider<InventoryMaterielAdapter> mAdapterProvider) {
    return new InventoryMaterielPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, stockStatListProvider, mAdapterProvider);
  }

  /**
   * Builds a presenter from constructor arguments only. Its error handler, list and adapter stay
   * null until a caller sets them, for example through InventoryMaterielPresenter_MembersInjector.
   */
  public static InventoryMaterielPresenter newInventoryMaterielPresenter(
      InventoryMaterielContract.Model model, InventoryMaterielContract.View rootView) {
    return new InventoryMaterielPresenter(model, rootView);
  }
}
