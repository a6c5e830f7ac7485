/*
 * Produces the platform order list through WaimaiOrderModule.provideOrderList, which returns a new
 * empty ArrayList on every call, so each get here yields a fresh list. Sharing one list needs a
 * caching wrapper around this factory, and a null result would throw NullPointerException.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import net.britevel.app.mvp.model.entity.ElemeOrder;

public final class WaimaiOrderModule_ProvideOrderListFactory implements Factory<List<ElemeOrder.ElemeOrderDetail>> {
  private final WaimaiOrderModule module;

  public WaimaiOrderModule_ProvideOrderListFactory(WaimaiOrderModule module) {
    this.module = module;
  }

  @Override
  public List<ElemeOrder.ElemeOrderDetail> get() {
    return Preconditions.checkNotNull(
        module.provideOrderList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WaimaiOrderModule_ProvideOrderListFactory create(WaimaiOrderModule module) {
    return new WaimaiOrderModule_ProvideOrderListFactory(module);
  }

  public static List<ElemeOrder.ElemeOrderDetail> proxyProvideOrderList(WaimaiOrderModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOrderList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
