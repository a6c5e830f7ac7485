/*
 * Dagger Factory for the stock-stat list of InventoryMaterielModule. get() and the static proxy
 * both call provideStockStatList, which returns a new empty ArrayList. The null check keeps null
 * out of the adapter factory that consumes this list through its provider.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import net.britevel.app.mvp.model.entity.StockStatEntity;

public final class InventoryMaterielModule_ProvideStockStatListFactory
    implements Factory<List<StockStatEntity.ListBean>> {
  private final InventoryMaterielModule module;

  public InventoryMaterielModule_ProvideStockStatListFactory(InventoryMaterielModule module) {
    this.module = module;
  }

  @Override
  public List<StockStatEntity.ListBean> get() {
    // Unscoped use gives a new list per call, so adapter and screen share rows only through a
    // scoped provider.
    return Preconditions.checkNotNull(
        module.provideStockStatList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InventoryMaterielModule_ProvideStockStatListFactory create(
      InventoryMaterielModule module) {
    return new InventoryMaterielModule_ProvideStockStatListFactory(module);
  }

  public static List<StockStatEntity.ListBean> proxyProvideStockStatList(InventoryMaterielModule instance) {
    return Preconditions.checkNotNull(
        instance.provideStockStatList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
