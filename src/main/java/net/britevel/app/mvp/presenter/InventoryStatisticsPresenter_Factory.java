/*
 * Supplies InventoryStatisticsPresenter instances from six providers. get() calls the constructor
 * with the model and view first, then sets the four field dependencies through the members
 * injector's static setters. create only stores the providers. newInventoryStatisticsPresenter
 * builds an instance with no field assignment, leaving the error handler, map, adapter and list
 * null until something sets them.
 */
package net.britevel.app.mvp.presenter;

import dagger.internal.Factory;

import java.util.HashMap;
import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.contract.InventoryStatisticsContract;
import net.britevel.app.mvp.model.entity.WarehouseEntity;
import net.britevel.app.mvp.ui.adapter.WarehouseSelectAdapter;
import net.britevel.arms.errorhandler.core.RxErrorHandler;

public final class InventoryStatisticsPresenter_Factory implements Factory<InventoryStatisticsPresenter> {
  private final Provider<InventoryStatisticsContract.Model> modelProvider;

  private final Provider<InventoryStatisticsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<HashMap<String, String>> searchMapProvider;

  private final Provider<WarehouseSelectAdapter> mAdapterProvider;

  private final Provider<List<WarehouseEntity>> warehouseListProvider;

  public InventoryStatisticsPresenter_Factory(
      Provider<InventoryStatisticsContract.Model> modelProvider,
      Provider<InventoryStatisticsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<HashMap<String, String>> searchMapProvider,
      Provider<WarehouseSelectAdapter> mAdapterProvider,
      Provider<List<WarehouseEntity>> warehouseListProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.searchMapProvider = searchMapProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.warehouseListProvider = warehouseListProvider;
  }

  @Override
  public InventoryStatisticsPresenter get() {
    // Every call asks each provider again. Whether that yields fresh or shared objects depends on
    // how those providers are scoped.
    InventoryStatisticsPresenter instance = new InventoryStatisticsPresenter(modelProvider.get(), rootViewProvider.get());
    // The four setters are independent plain assignments, so their order here does not change the
    // result.
    InventoryStatisticsPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    InventoryStatisticsPresenter_MembersInjector.injectSearchMap(instance, searchMapProvider.get());
    InventoryStatisticsPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    InventoryStatisticsPresenter_MembersInjector.injectWarehouseList(instance, warehouseListProvider.get());
    return instance;
  }

  public static InventoryStatisticsPresenter_Factory create(
      Provider<InventoryStatisticsContract.Model> modelProvider,
      Provider<InventoryStatisticsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<HashMap<String, String>> searchMapProvider,
      Provider<WarehouseSelectAdapter> mAdapterProvider,
      Provider<List<WarehouseEntity>> warehouseListProvider) {
    return new InventoryStatisticsPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, searchMapProvider, mAdapterProvider, warehouseListProvider);
  }

  public static InventoryStatisticsPresenter newInventoryStatisticsPresenter(
      InventoryStatisticsContract.Model model, InventoryStatisticsContract.View rootView) {
    return new InventoryStatisticsPresenter(model, rootView);
  }
}
