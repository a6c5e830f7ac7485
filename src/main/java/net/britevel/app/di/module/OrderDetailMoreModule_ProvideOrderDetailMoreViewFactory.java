/*
 * Exposes the view stored in an OrderDetailMoreModule as a Factory; get(), like the static proxy,
 * reads it through provideOrderDetailMoreView and enforces non-null.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.britevel.app.mvp.contract.OrderDetailMoreContract;

public final class OrderDetailMoreModule_ProvideOrderDetailMoreViewFactory
    implements Factory<OrderDetailMoreContract.View> {
  private final OrderDetailMoreModule module;

  public OrderDetailMoreModule_ProvideOrderDetailMoreViewFactory(OrderDetailMoreModule module) {
    this.module = module;
  }

  @Override
  public OrderDetailMoreContract.View get() {
    // Repeated calls return the same object because the module just hands back its field; a module
    // built with a null view makes every call here throw NullPointerException.
    return Preconditions.checkNotNull(
        module.provideOrderDetailMoreView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OrderDetailMoreModule_ProvideOrderDetailMoreViewFactory create(
      OrderDetailMoreModule module) {
    return new OrderDetailMoreModule_ProvideOrderDetailMoreViewFactory(module);
  }

  public static OrderDetailMoreContract.View proxyProvideOrderDetailMoreView(
      OrderDetailMoreModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOrderDetailMoreView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
