/*
 * Supplies the order list from ZiyingWaimaiModule to Dagger and rejects null. Both get() and the
 * static proxyProvideOrderList call provideOrderList() and pass the result through
 * Preconditions.checkNotNull, so a null return fails at once with a NullPointerException that
 * carries the given message.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import net.britevel.app.mvp.model.entity.WaimaiOrderEntity;

public final class ZiyingWaimaiModule_ProvideOrderListFactory implements Factory<List<WaimaiOrderEntity.WaimaiOrder>> {
  private final ZiyingWaimaiModule module;

  public ZiyingWaimaiModule_ProvideOrderListFactory(ZiyingWaimaiModule module) {
    this.module = module;
  }

  @Override
  public List<WaimaiOrderEntity.WaimaiOrder> get() {
    // Asks the module again on every get(). Nothing is cached here, so each call returns whatever
    // the module hands back at that moment.
    return Preconditions.checkNotNull(
        module.provideOrderList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ZiyingWaimaiModule_ProvideOrderListFactory create(ZiyingWaimaiModule module) {
    return new ZiyingWaimaiModule_ProvideOrderListFactory(module);
  }

  public static List<WaimaiOrderEntity.WaimaiOrder> proxyProvideOrderList(ZiyingWaimaiModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOrderList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
