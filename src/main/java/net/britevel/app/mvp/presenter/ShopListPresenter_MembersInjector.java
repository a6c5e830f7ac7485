/*
 * Fills the four @Inject fields of a ShopListPresenter that already exists. The constructor keeps
 * one Provider per field, and injectMembers takes a value from each provider and passes it to the
 * matching static inject method, which writes the package-visible field directly. A caller that
 * has just run the presenter's constructor can call the static methods on their own, without an
 * injector instance. Because they use plain field access, this class has to stay in the
 * presenter's package, and those fields cannot become private.
 */
package net.britevel.app.mvp.presenter;

import dagger.MembersInjector;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import net.britevel.app.mvp.model.entity.ShopArea;
import net.britevel.app.mvp.ui.adapter.ShopAreaAdapter;
import net.britevel.app.v2.selectshop.entity.ShopInfo;
import net.britevel.arms.errorhandler.core.RxErrorHandler;

@SuppressWarnings(value = { "unchecked", "rawtypes" })
public final class ShopListPresenter_MembersInjector implements MembersInjector<ShopListPresenter> {
  // create() and the constructor take the providers in the same order that injectMembers uses
  // them.
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<List<ShopArea>> shopAreaListProvider;

  private final Provider<ShopAreaAdapter> areaAdapterProvider;

  private final Provider<Map<String, ShopInfo>> allIdWithShopInfoMapProvider;

  public ShopListPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<List<ShopArea>> shopAreaListProvider,
      Provider<ShopAreaAdapter> areaAdapterProvider,
      Provider<Map<String, ShopInfo>> allIdWithShopInfoMapProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.shopAreaListProvider = shopAreaListProvider;
    this.areaAdapterProvider = areaAdapterProvider;
    this.allIdWithShopInfoMapProvider = allIdWithShopInfoMapProvider;
  }

  public static MembersInjector<ShopListPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<List<ShopArea>> shopAreaListProvider,
      Provider<ShopAreaAdapter> areaAdapterProvider,
      Provider<Map<String, ShopInfo>> allIdWithShopInfoMapProvider) {
    return new ShopListPresenter_MembersInjector(
        mErrorHandlerProvider,
        shopAreaListProvider,
        areaAdapterProvider,
        allIdWithShopInfoMapProvider);
  }

  @Override
  public void injectMembers(ShopListPresenter instance) {
    // Each provider is asked once per call. Whether the presenter ends up sharing a list, adapter
    // or map with other objects depends on how that binding is provided.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectShopAreaList(instance, shopAreaListProvider.get());
    injectAreaAdapter(instance, areaAdapterProvider.get());
    injectAllIdWithShopInfoMap(instance, allIdWithShopInfoMapProvider.get());
  }

  public static void injectMErrorHandler(ShopListPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectShopAreaList(ShopListPresenter instance,
      List<ShopArea> shopAreaList) {
    instance.shopAreaList = shopAreaList;
  }

  public static void injectAreaAdapter(ShopListPresenter instance,
      ShopAreaAdapter areaAdapter) {
    instance.areaAdapter = areaAdapter;
  }

  public static void injectAllIdWithShopInfoMap(ShopListPresenter instance,
      Map<String, ShopInfo> allIdWithShopInfoMap) {
    instance.allIdWithShopInfoMap = allIdWithShopInfoMap;
  }
}
