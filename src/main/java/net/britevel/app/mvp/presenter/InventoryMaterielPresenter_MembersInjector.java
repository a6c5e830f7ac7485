/*
 * Fills the three @Inject fields of an existing InventoryMaterielPresenter. It can set all of them
 * from stored providers through injectMembers, or one at a time through static setters that the
 * factory calls directly. Those setters write the presenter's package-private fields, so the
 * fields cannot become private while both classes share this package.
 */
package net.britevel.app.mvp.presenter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.model.entity.StockStatEntity;
import net.britevel.app.mvp.ui.adapter.InventoryMaterielAdapter;
import net.britevel.arms.errorhandler.core.RxErrorHandler;

public final class InventoryMaterielPresenter_MembersInjector implements MembersInjector<InventoryMaterielPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<List<StockStatEntity.ListBean>> stockStatListProvider;

  private final Provider<InventoryMaterielAdapter> mAdapterProvider;

  public InventoryMaterielPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<List<StockStatEntity.ListBean>> stockStatListProvider,
      Provider<InventoryMaterielAdapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.stockStatListProvider = stockStatListProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<InventoryMaterielPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<List<StockStatEntity.ListBean>> stockStatListProvider,
      Provider<InventoryMaterielAdapter> mAdapterProvider) {
    return new InventoryMaterielPresenter_MembersInjector(mErrorHandlerProvider, stockStatListProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(InventoryMaterielPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectStockStatList(instance, stockStatListProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Each static setter assigns the field directly with no checks, so a null argument is stored as
   * null.
   */
  public static void injectMErrorHandler(InventoryMaterielPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectStockStatList(InventoryMaterielPresenter instance,
      List<StockStatEntity.ListBean> stockStatList) {
    instance.stockStatList = stockStatList;
  }

  public static void injectMAdapter(InventoryMaterielPresenter instance,
      InventoryMaterielAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
