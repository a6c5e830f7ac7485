/*
 * Dagger Factory that hands out the list of MaterialLogEntity.ListBean rows from an
 * InventoryDetailModule. get() reads from the stored module, and the static proxy reads from a
 * module the caller passes in. Either way a null list is rejected with a NullPointerException, so
 * anything that injects this list can rely on a non-null value.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import net.britevel.app.mvp.model.entity.MaterialLogEntity;

/**
 * 如果你看不懂这个类的意思,说彻底点就是 ===> 为 《盘点详情》提供 物料 实例
 */
public final class InventoryDetailModule_ProvideMaterialLogEntityFactory
    implements Factory<List<MaterialLogEntity.ListBean>> {
  private final InventoryDetailModule module;

  public InventoryDetailModule_ProvideMaterialLogEntityFactory(InventoryDetailModule module) {
    this.module = module;
  }

  @Override
  public List<MaterialLogEntity.ListBean> get() {
    // The module is called again on each get(), so any sharing of one list comes from scoping
    // outside this factory.
    return Preconditions.checkNotNull(
        module.provideMaterialLogEntity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InventoryDetailModule_ProvideMaterialLogEntityFactory create(
      InventoryDetailModule module) {
    return new InventoryDetailModule_ProvideMaterialLogEntityFactory(module);
  }

  public static List<MaterialLogEntity.ListBean> proxyProvideMaterialLogEntity(InventoryDetailModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMaterialLogEntity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
