/*
 * Wraps provideWaimaiOrderEntityGoodsList as a Factory over the module alone; get() and the static
 * proxy call it and throw NullPointerException on a null result, and create builds the factory.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import net.britevel.app.mvp.model.entity.WaimaiOrderEntity;

public final class OrderDetailMoreModule_ProvideWaimaiOrderEntityGoodsListFactory
    implements Factory<List<WaimaiOrderEntity.GoodsBean>> {
  private final OrderDetailMoreModule module;

  public OrderDetailMoreModule_ProvideWaimaiOrderEntityGoodsListFactory(
      OrderDetailMoreModule module) {
    this.module = module;
  }

  @Override
  public List<WaimaiOrderEntity.GoodsBean> get() {
    // A new empty ArrayList comes back on every call, so items added to one get() result are not
    // seen in a later get() result.
    return Preconditions.checkNotNull(
        module.provideWaimaiOrderEntityGoodsList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OrderDetailMoreModule_ProvideWaimaiOrderEntityGoodsListFactory create(
      OrderDetailMoreModule module) {
    return new OrderDetailMoreModule_ProvideWaimaiOrderEntityGoodsListFactory(module);
  }

  public static List<WaimaiOrderEntity.GoodsBean> proxyProvideWaimaiOrderEntityGoodsList(
      OrderDetailMoreModule instance) {
    return Preconditions.checkNotNull(
        instance.provideWaimaiOrderEntityGoodsList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
