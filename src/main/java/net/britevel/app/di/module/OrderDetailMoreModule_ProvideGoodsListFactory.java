/*
 * Wraps provideGoodsList as a Factory whose only input is the module; get() and the static proxy
 * both call it and throw NullPointerException if it returned null.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import net.britevel.app.mvp.model.entity.GoodsEntity;

public final class OrderDetailMoreModule_ProvideGoodsListFactory implements Factory<List<GoodsEntity.GoodsBean>> {
  private final OrderDetailMoreModule module;

  public OrderDetailMoreModule_ProvideGoodsListFactory(OrderDetailMoreModule module) {
    this.module = module;
  }

  @Override
  public List<GoodsEntity.GoodsBean> get() {
    // The module method returns a fresh ArrayList each time, so two get() calls here yield two
    // distinct empty lists, not one shared list.
    return Preconditions.checkNotNull(
        module.provideGoodsList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OrderDetailMoreModule_ProvideGoodsListFactory create(OrderDetailMoreModule module) {
    return new OrderDetailMoreModule_ProvideGoodsListFactory(module);
  }

  public static List<GoodsEntity.GoodsBean> proxyProvideGoodsList(OrderDetailMoreModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGoodsList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
