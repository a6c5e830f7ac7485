/*
 * Injects a ZiyingWaimaiActivity from three providers. The presenter goes through the base
 * activity injector into mPresenter, while the order list and the adapter are assigned directly to
 * the activity's package-visible fields. The constructor and create only hold the providers, and
 * each injectMembers call invokes get() once on every provider.
 */
package net.britevel.app.mvp.ui.activity;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.model.entity.WaimaiOrderEntity;
import net.britevel.app.mvp.presenter.ZiyingWaimaiPresenter;
import net.britevel.app.mvp.ui.adapter.WaimaiOrderAdapter;
import net.britevel.arms.base.BaseActivity_MembersInjector;

public final class ZiyingWaimaiActivity_MembersInjector implements MembersInjector<ZiyingWaimaiActivity> {
  private final Provider<ZiyingWaimaiPresenter> mPresenterProvider;

  private final Provider<List<WaimaiOrderEntity.WaimaiOrder>> orderListProvider;

  private final Provider<WaimaiOrderAdapter> mWaimaiOrderAdapterProvider;

  public ZiyingWaimaiActivity_MembersInjector(
      Provider<ZiyingWaimaiPresenter> mPresenterProvider,
      Provider<List<WaimaiOrderEntity.WaimaiOrder>> orderListProvider,
      Provider<WaimaiOrderAdapter> mWaimaiOrderAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderListProvider = orderListProvider;
    this.mWaimaiOrderAdapterProvider = mWaimaiOrderAdapterProvider;
  }

  public static MembersInjector<ZiyingWaimaiActivity> create(
      Provider<ZiyingWaimaiPresenter> mPresenterProvider,
      Provider<List<WaimaiOrderEntity.WaimaiOrder>> orderListProvider,
      Provider<WaimaiOrderAdapter> mWaimaiOrderAdapterProvider) {
    return new ZiyingWaimaiActivity_MembersInjector(
        mPresenterProvider, orderListProvider, mWaimaiOrderAdapterProvider);
  }

  @Override
  public void injectMembers(ZiyingWaimaiActivity instance) {
    // Sets the presenter first, then the list, then the adapter; each value is taken from its
    // provider at this moment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectOrderList(instance, orderListProvider.get());
    injectMWaimaiOrderAdapter(instance, mWaimaiOrderAdapterProvider.get());
  }

  /**
   * Static field setters used by injectMembers; they rely on orderList and mWaimaiOrderAdapter not
   * being private in the activity.
   */
  public static void injectOrderList(
      ZiyingWaimaiActivity instance, List<WaimaiOrderEntity.WaimaiOrder> orderList) {
    instance.orderList = orderList;
  }

  public static void injectMWaimaiOrderAdapter(
      ZiyingWaimaiActivity instance, WaimaiOrderAdapter mWaimaiOrderAdapter) {
    instance.mWaimaiOrderAdapter = mWaimaiOrderAdapter;
  }
}
