/*
 * Dagger Factory that builds the WarehouseSelectAdapter. get() first pulls the warehouse list from
 * listProvider and then has the module construct the adapter on it. The static proxy takes a list
 * the caller already holds. Either path throws a NullPointerException if the module returns null.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.model.entity.WarehouseEntity;
import net.britevel.app.mvp.ui.adapter.WarehouseSelectAdapter;

public final class InventoryStatisticsModule_ProvideWarehouseSelectAdapterFactory
    implements Factory<WarehouseSelectAdapter> {
  private final InventoryStatisticsModule module;

  /**
   * The provider is resolved inside get(), so the list is fetched only when an adapter is
   * requested, and it is the same list other consumers hold when the provider is scoped.
   */
  private final Provider<List<WarehouseEntity>> listProvider;

  public InventoryStatisticsModule_ProvideWarehouseSelectAdapterFactory(
      InventoryStatisticsModule module, Provider<List<WarehouseEntity>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public WarehouseSelectAdapter get() {
    // Order matters: the list is obtained, the adapter is built on it, and then the adapter is
    // null-checked.
    return Preconditions.checkNotNull(
        module.provideWarehouseSelectAdapter(listProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InventoryStatisticsModule_ProvideWarehouseSelectAdapterFactory create(
      InventoryStatisticsModule module, Provider<List<WarehouseEntity>> listProvider) {
    return new InventoryStatisticsModule_ProvideWarehouseSelectAdapterFactory(module, listProvider);
  }

  public static WarehouseSelectAdapter proxyProvideWarehouseSelectAdapter(
      InventoryStatisticsModule instance, List<WarehouseEntity> list) {
    return Preconditions.checkNotNull(
        instance.provideWarehouseSelectAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
