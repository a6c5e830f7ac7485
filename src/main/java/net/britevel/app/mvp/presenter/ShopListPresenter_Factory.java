/*
 * Creates ShopListPresenter instances with their injected fields. get() passes the values of the
 * model and view providers to the constructor. It then uses ShopListPresenter_MembersInjector's
 * static setters for the error handler, area list, area adapter and shop map, in that order.
 * create() wraps the constructor, and newShopListPresenter() builds a presenter without those
 * fields.
 */
package net.britevel.app.mvp.presenter;

import dagger.internal.Factory;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import net.britevel.app.mvp.contract.ShopListContract;
import net.britevel.app.mvp.model.entity.ShopArea;
import net.britevel.app.mvp.ui.adapter.ShopAreaAdapter;
import net.britevel.app.v2.selectshop.entity.ShopInfo;
import net.britevel.arms.errorhandler.core.RxErrorHandler;

public final class ShopListPresenter_Factory implements Factory<ShopListPresenter> {
  private final Provider<ShopListContract.Model> modelProvider;

  private final Provider<ShopListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<List<ShopArea>> shopAreaListProvider;

  private final Provider<ShopAreaAdapter> areaAdapterProvider;

  /**
   * Supplies the map that getAllArea() fills with shops by id. allNameWithIdMap has no provider;
   * the presenter creates it itself.
   */
  private final Provider<Map<String, ShopInfo>> allIdWithShopInfoMapProvider;

  public ShopListPresenter_Factory(Provider<ShopListContract.Model> modelProvider,
      Provider<ShopListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<List<ShopArea>> shopAreaListProvider,
      Provider<ShopAreaAdapter> areaAdapterProvider,
      Provider<Map<String, ShopInfo>> allIdWithShopInfoMapProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.shopAreaListProvider = shopAreaListProvider;
    this.areaAdapterProvider = areaAdapterProvider;
    this.allIdWithShopInfoMapProvider = allIdWithShopInfoMapProvider;
  }

  /**
   * Each call returns a new presenter. The area list and map it receives are whatever the
   * providers return, so whether presenters share them depends on how the providers are scoped.
   */
  @Override
  public ShopListPresenter get() {
    ShopListPresenter instance = new ShopListPresenter(modelProvider.get(), rootViewProvider.get());
    ShopListPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ShopListPresenter_MembersInjector.injectShopAreaList(instance, shopAreaListProvider.get());
    ShopListPresenter_MembersInjector.injectAreaAdapter(instance, areaAdapterProvider.get());
    ShopListPresenter_MembersInjector.injectAllIdWithShopInfoMap(instance, allIdWithShopInfoMapProvider.get());
    return instance;
  }

  public static ShopListPresenter_Factory create(
      Provider<ShopListContract.Model> modelProvider,
      Provider<ShopListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<List<ShopArea>> shopAreaListProvider,
      Provider<ShopAreaAdapter> areaAdapterProvider,
      Provider<Map<String, ShopInfo>> allIdWithShopInfoMapProvider) {
    return new ShopListPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, shopAreaListProvider, areaAdapterProvider, allIdWithShopInfoMapProvider);
  }

  /**
   * Skips field injection, so shopAreaList, areaAdapter and the shop map stay null until they are
   * set, and getAllArea() cannot run before then.
   */
  public static ShopListPresenter newShopListPresenter(ShopListContract.Model model,
      ShopListContract.View rootView) {
    return new ShopListPresenter(model, rootView);
  }
}
