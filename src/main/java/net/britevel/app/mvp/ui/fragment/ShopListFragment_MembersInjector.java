/*
 * Supplies a ShopListFragment with its presenter, area list, area adapter and id-to-shop map from
 * four providers. injectMembers takes one value from each provider per call and assigns them in a
 * fixed order. The presenter is set through the base fragment's helper and the other three fields
 * through the static inject methods below. Those methods write the fields directly and can also
 * set a single dependency on their own.
 */
package net.britevel.app.mvp.ui.fragment;

import dagger.MembersInjector;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import net.britevel.app.mvp.model.entity.ShopArea;
import net.britevel.app.mvp.presenter.ShopListPresenter;
import net.britevel.app.mvp.ui.adapter.ShopAreaAdapter;
import net.britevel.app.v2.selectshop.entity.ShopInfo;
import net.britevel.arms.base.BaseFragment_MembersInjector;

public final class ShopListFragment_MembersInjector
    implements MembersInjector<ShopListFragment> {
  private final Provider<ShopListPresenter> mPresenterProvider;

  private final Provider<List<ShopArea>> shopAreaListProvider;

  private final Provider<ShopAreaAdapter> areaAdapterProvider;

  private final Provider<Map<String, ShopInfo>> allIdWithShopInfoMapProvider;

  /**
   * Only keeps the providers; nothing is fetched until injectMembers runs.
   */
  public ShopListFragment_MembersInjector(
      Provider<ShopListPresenter> mPresenterProvider,
      Provider<List<ShopArea>> shopAreaListProvider,
      Provider<ShopAreaAdapter> areaAdapterProvider,
      Provider<Map<String, ShopInfo>> allIdWithShopInfoMapProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.shopAreaListProvider = shopAreaListProvider;
    this.areaAdapterProvider = areaAdapterProvider;
    this.allIdWithShopInfoMapProvider = allIdWithShopInfoMapProvider;
  }

  public static MembersInjector<ShopListFragment> create(
      Provider<ShopListPresenter> mPresenterProvider,
      Provider<List<ShopArea>> shopAreaListProvider,
      Provider<ShopAreaAdapter> areaAdapterProvider,
      Provider<Map<String, ShopInfo>> allIdWithShopInfoMapProvider) {
    return new ShopListFragment_MembersInjector(mPresenterProvider, shopAreaListProvider, areaAdapterProvider, allIdWithShopInfoMapProvider);
  }

  /**
   * Calls get() on every provider each time, so whether two fragments share an adapter or map
   * depends on how those providers are scoped.
   */
  @Override
  public void injectMembers(ShopListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectShopAreaList(instance, shopAreaListProvider.get());
    injectAreaAdapter(instance, areaAdapterProvider.get());
    injectAllIdWithShopInfoMap(instance, allIdWithShopInfoMapProvider.get());
  }

  public static void injectShopAreaList(ShopListFragment instance, List<ShopArea> shopAreaList) {
    instance.shopAreaList = shopAreaList;
  }

  public static void injectAreaAdapter(ShopListFragment instance, ShopAreaAdapter areaAdapter) {
    instance.areaAdapter = areaAdapter;
  }

  public static void injectAllIdWithShopInfoMap(ShopListFragment instance,
      Map<String, ShopInfo> allIdWithShopInfoMap) {
    instance.allIdWithShopInfoMap = allIdWithShopInfoMap;
  }
}
