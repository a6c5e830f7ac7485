/*
 * Fills InventoryStatisticsActivity's injectable fields from three Dagger providers, in the order
 * presenter, search map, warehouse adapter. The presenter goes through
 * BaseActivity_MembersInjector, while the map and adapter go through the static setters here,
 * which write package-visible fields directly. The constructor and create only store the
 * providers. Each injectMembers call fetches values from them, so whether the map and adapter are
 * new or shared depends on how those providers are bound.
 */
package net.britevel.app.mvp.ui.activity;

import dagger.MembersInjector;

import java.util.HashMap;

import javax.inject.Provider;

import net.britevel.app.mvp.presenter.InventoryStatisticsPresenter;
import net.britevel.app.mvp.ui.adapter.WarehouseSelectAdapter;
import net.britevel.arms.base.BaseActivity_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InventoryStatisticsActivity_MembersInjector implements MembersInjector<InventoryStatisticsActivity> {
  private final Provider<InventoryStatisticsPresenter> mPresenterProvider;

  private final Provider<HashMap<String, String>> searchMapProvider;

  private final Provider<WarehouseSelectAdapter> mAdapterProvider;

  public InventoryStatisticsActivity_MembersInjector(
      Provider<InventoryStatisticsPresenter> mPresenterProvider,
      Provider<HashMap<String, String>> searchMapProvider,
      Provider<WarehouseSelectAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.searchMapProvider = searchMapProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<InventoryStatisticsActivity> create(
      Provider<InventoryStatisticsPresenter> mPresenterProvider,
      Provider<HashMap<String, String>> searchMapProvider,
      Provider<WarehouseSelectAdapter> mAdapterProvider) {
    return new InventoryStatisticsActivity_MembersInjector(mPresenterProvider, searchMapProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(InventoryStatisticsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // Sets the starting map only; the activity's filter cancel handler later swaps in a map of its
    // own.
    injectSearchMap(instance, searchMapProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  // Static, so a caller can set the map without an injector instance.
  public static void injectSearchMap(InventoryStatisticsActivity instance,
      HashMap<String, String> searchMap) {
    instance.searchMap = searchMap;
  }

  // Static like injectSearchMap; it writes the adapter that the activity's warehouse grid uses.
  public static void injectMAdapter(InventoryStatisticsActivity instance,
      WarehouseSelectAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
