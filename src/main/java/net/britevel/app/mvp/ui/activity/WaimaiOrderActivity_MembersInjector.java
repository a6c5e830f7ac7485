/*
 * Fills the activity's injected fields from three providers. injectMembers first sets the
 * presenter through the base activity's injector, then the order list, then the adapter, fetching
 * a fresh value from each provider on every call. The static inject methods assign the
 * package-visible fields directly, so those fields must stay non-private.
 */
package net.britevel.app.mvp.ui.activity;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.model.entity.ElemeOrder;
import net.britevel.app.mvp.presenter.WaimaiOrderPresenter;
import net.britevel.app.mvp.ui.adapter.ElemeOrderAdapter;
import net.britevel.arms.base.BaseActivity_MembersInjector;

public final class WaimaiOrderActivity_MembersInjector implements MembersInjector<WaimaiOrderActivity> {
  private final Provider<WaimaiOrderPresenter> mPresenterProvider;

  private final Provider<List<ElemeOrder.ElemeOrderDetail>> orderListProvider;

  private final Provider<ElemeOrderAdapter> mWaimaiOrderAdapterProvider;

  public WaimaiOrderActivity_MembersInjector(
      Provider<WaimaiOrderPresenter> mPresenterProvider,
      Provider<List<ElemeOrder.ElemeOrderDetail>> orderListProvider,
      Provider<ElemeOrderAdapter> mWaimaiOrderAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderListProvider = orderListProvider;
    this.mWaimaiOrderAdapterProvider = mWaimaiOrderAdapterProvider;
  }

  /**
   * Factory equivalent to the constructor; the provider order is presenter, list, adapter.
   */
  public static MembersInjector<WaimaiOrderActivity> create(
      Provider<WaimaiOrderPresenter> mPresenterProvider,
      Provider<List<ElemeOrder.ElemeOrderDetail>> orderListProvider,
      Provider<ElemeOrderAdapter> mWaimaiOrderAdapterProvider) {
    return new WaimaiOrderActivity_MembersInjector(
        mPresenterProvider, orderListProvider, mWaimaiOrderAdapterProvider);
  }

  @Override
  public void injectMembers(WaimaiOrderActivity instance) {
    // The presenter goes through the base class's injector because that field belongs to
    // BaseActivity.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectOrderList(instance, orderListProvider.get());
    injectMWaimaiOrderAdapter(instance, mWaimaiOrderAdapterProvider.get());
  }

  public static void injectOrderList(
      WaimaiOrderActivity instance, List<ElemeOrder.ElemeOrderDetail> orderList) {
    instance.orderList = orderList;
  }

  public static void injectMWaimaiOrderAdapter(
      WaimaiOrderActivity instance, ElemeOrderAdapter mWaimaiOrderAdapter) {
    instance.mWaimaiOrderAdapter = mWaimaiOrderAdapter;
  }
}
