/*
 * Fills the three @Inject fields of an existing InventoryDetailPresenter. It can set all of them
 * from stored providers through injectMembers, or one at a time through static setters that the
 * factory calls directly. The setters write the presenter's package-private fields, so those
 * fields cannot become private while both classes share this package.
 */
package net.britevel.app.mvp.presenter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.model.entity.MaterialLogEntity;
import net.britevel.app.mvp.ui.adapter.InventoryDetailAdapter;
import net.britevel.arms.errorhandler.core.RxErrorHandler;

public final class InventoryDetailPresenter_MembersInjector implements MembersInjector<InventoryDetailPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<List<MaterialLogEntity.ListBean>> materialListProvider;

  private final Provider<InventoryDetailAdapter> mAdapterProvider;

  public InventoryDetailPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<List<MaterialLogEntity.ListBean>> materialListProvider,
      Provider<InventoryDetailAdapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.materialListProvider = materialListProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<InventoryDetailPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<List<MaterialLogEntity.ListBean>> materialListProvider,
      Provider<InventoryDetailAdapter> mAdapterProvider) {
    return new InventoryDetailPresenter_MembersInjector(mErrorHandlerProvider, materialListProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(InventoryDetailPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMaterialList(instance, materialListProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Each static setter assigns the field directly with no checks, so a null argument is stored as
   * null.
   */
  public static void injectMErrorHandler(InventoryDetailPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMaterialList(InventoryDetailPresenter instance,
      List<MaterialLogEntity.ListBean> materialList) {
    instance.materialList = materialList;
  }

  public static void injectMAdapter(InventoryDetailPresenter instance,
      InventoryDetailAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
