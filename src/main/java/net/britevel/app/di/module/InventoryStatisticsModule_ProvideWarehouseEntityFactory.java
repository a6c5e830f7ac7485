/*
 * Dagger Factory for the warehouse list of InventoryStatisticsModule. get() and the static proxy
 * call provideWarehouseEntity, which returns a new empty ArrayList. The null check keeps the
 * WarehouseSelectAdapter factory, which reads this list through a provider, from ever receiving
 * null.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import net.britevel.app.mvp.model.entity.WarehouseEntity;

public final class InventoryStatisticsModule_ProvideWarehouseEntityFactory
    implements Factory<List<WarehouseEntity>> {
  private final InventoryStatisticsModule module;

  public InventoryStatisticsModule_ProvideWarehouseEntityFactory(
      InventoryStatisticsModule module) {
    this.module = module;
  }

  @Override
  public List<WarehouseEntity> get() {
    // Without scoping, each call produces a separate list, so shared rows depend on the
    // component's wrapper.
    return Preconditions.checkNotNull(
        module.provideWarehouseEntity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InventoryStatisticsModule_ProvideWarehouseEntityFactory create(
      InventoryStatisticsModule module) {
    return new InventoryStatisticsModule_ProvideWarehouseEntityFactory(module);
  }

  public static List<WarehouseEntity> proxyProvideWarehouseEntity(
      InventoryStatisticsModule instance) {
    return Preconditions.checkNotNull(
        instance.provideWarehouseEntity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
