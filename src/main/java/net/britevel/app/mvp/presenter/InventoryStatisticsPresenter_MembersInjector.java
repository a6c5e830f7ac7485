/*
 * Sets the four injected fields of an existing InventoryStatisticsPresenter. injectMembers takes
 * one value from each provider and passes it to the matching static setter. The factory also calls
 * those setters directly right after construction. The setters write package-private fields, so
 * this class must stay in the presenter's package.
 */
package net.britevel.app.mvp.presenter;

import dagger.MembersInjector;

import java.util.HashMap;
import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.model.entity.WarehouseEntity;
import net.britevel.app.mvp.ui.adapter.WarehouseSelectAdapter;
import net.britevel.arms.errorhandler.core.RxErrorHandler;

public final class InventoryStatisticsPresenter_MembersInjector implements MembersInjector<InventoryStatisticsPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<HashMap<String, String>> searchMapProvider;

  private final Provider<WarehouseSelectAdapter> mAdapterProvider;

  private final Provider<List<WarehouseEntity>> warehouseListProvider;

  public InventoryStatisticsPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<HashMap<String, String>> searchMapProvider,
      Provider<WarehouseSelectAdapter> mAdapterProvider,
      Provider<List<WarehouseEntity>> warehouseListProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.searchMapProvider = searchMapProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.warehouseListProvider = warehouseListProvider;
  }

  public static MembersInjector<InventoryStatisticsPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<HashMap<String, String>> searchMapProvider,
      Provider<WarehouseSelectAdapter> mAdapterProvider,
      Provider<List<WarehouseEntity>> warehouseListProvider) {
    return new InventoryStatisticsPresenter_MembersInjector(mErrorHandlerProvider, searchMapProvider, mAdapterProvider, warehouseListProvider); 
  }

  /**
   * Overwrites any values already held. A second call replaces the handler, map, adapter and list
   * with whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(InventoryStatisticsPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectSearchMap(instance, searchMapProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectWarehouseList(instance, warehouseListProvider.get());
  }

  /**
   * Plain assignment with no null check; a null argument leaves the field null.
   */
  public static void injectMErrorHandler(InventoryStatisticsPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectSearchMap(InventoryStatisticsPresenter instance,
      HashMap<String, String> searchMap) {
    instance.searchMap = searchMap;
  }

  public static void injectMAdapter(InventoryStatisticsPresenter instance,
      WarehouseSelectAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectWarehouseList(InventoryStatisticsPresenter instance,
      List<WarehouseEntity> warehouseList) {
    instance.warehouseList = warehouseList;
  }
}
