/*
 * Fills the injected members of OrderDetailMoreActivity from five providers: the presenter, the
 * two adapters and the two goods lists. injectMembers takes one fresh value from each provider and
 * assigns it in a fixed order. The presenter goes through the base activity's injector, and the
 * rest go through static helpers that write the activity's package-private fields directly.
 */
package net.britevel.app.mvp.ui.activity;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.model.entity.GoodsEntity;
import net.britevel.app.mvp.model.entity.WaimaiOrderEntity;
import net.britevel.app.mvp.presenter.OrderDetailMorePresenter;
import net.britevel.app.mvp.ui.adapter.CuisineAdapter;
import net.britevel.app.mvp.ui.adapter.OrderDetailAdapter;
import net.britevel.arms.base.BaseActivity_MembersInjector;

/**
 * Holds one provider per injected member, and a single instance can inject any number of
 * activities.
 */
public final class OrderDetailMoreActivity_MembersInjector implements MembersInjector<OrderDetailMoreActivity> {
  private final Provider<OrderDetailMorePresenter> mPresenterProvider;

  private final Provider<OrderDetailAdapter> orderDetailAdapterProvider;

  private final Provider<CuisineAdapter> adapterProvider;

  private final Provider<List<GoodsEntity.GoodsBean>> goodsListProvider;

  private final Provider<List<WaimaiOrderEntity.GoodsBean>> orderListProvider;

  public OrderDetailMoreActivity_MembersInjector(
      Provider<OrderDetailMorePresenter> mPresenterProvider,
      Provider<OrderDetailAdapter> orderDetailAdapterProvider,
      Provider<CuisineAdapter> adapterProvider,
      Provider<List<GoodsEntity.GoodsBean>> goodsListProvider,
      Provider<List<WaimaiOrderEntity.GoodsBean>> orderListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderDetailAdapterProvider = orderDetailAdapterProvider;
    this.adapterProvider = adapterProvider;
    this.goodsListProvider = goodsListProvider;
    this.orderListProvider = orderListProvider;
  }

  /**
   * Static factory matching the constructor; the argument order must match exactly, because the
   * two list providers and the two adapter providers differ only by type parameter.
   */
  public static MembersInjector<OrderDetailMoreActivity> create(
      Provider<OrderDetailMorePresenter> mPresenterProvider,
      Provider<OrderDetailAdapter> orderDetailAdapterProvider,
      Provider<CuisineAdapter> adapterProvider,
      Provider<List<GoodsEntity.GoodsBean>> goodsListProvider,
      Provider<List<WaimaiOrderEntity.GoodsBean>> orderListProvider) {
    return new OrderDetailMoreActivity_MembersInjector(mPresenterProvider, orderDetailAdapterProvider, adapterProvider, goodsListProvider, orderListProvider);
  }

  /**
   * Each get() call happens once per injection. Whether the activity receives a shared or a new
   * object depends on the providers' own scoping.
   */
  @Override
  public void injectMembers(OrderDetailMoreActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectOrderDetailAdapter(instance, orderDetailAdapterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectGoodsList(instance, goodsListProvider.get());
    injectOrderList(instance, orderListProvider.get());
  }

  /**
   * Assigns the field directly, which works because the activity declares it without an access
   * modifier and this class is in the same package.
   */
  public static void injectOrderDetailAdapter(OrderDetailMoreActivity instance,
      OrderDetailAdapter orderDetailAdapter) {
    instance.orderDetailAdapter = orderDetailAdapter;
  }

  public static void injectAdapter(OrderDetailMoreActivity instance, CuisineAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * The list is stored by reference, so later additions to the activity's goodsList go into
   * whatever list this provider supplied.
   */
  public static void injectGoodsList(OrderDetailMoreActivity instance,
      List<GoodsEntity.GoodsBean> goodsList) {
    instance.goodsList = goodsList;
  }

  public static void injectOrderList(OrderDetailMoreActivity instance,
      List<WaimaiOrderEntity.GoodsBean> orderList) {
    instance.orderList = orderList;
  }
}
