/*
 * Dagger Factory that builds the InventoryMaterielAdapter. get() first pulls the stock-stat list
 * from listProvider and then passes it to the module's provideInventoryMaterielAdapter. The static
 * proxy accepts a list the caller already holds. Both paths reject a null adapter with a
 * NullPointerException. Whether repeated calls share a list depends on the provider the component
 * supplies, not on this class.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.model.entity.StockStatEntity;
import net.britevel.app.mvp.ui.adapter.InventoryMaterielAdapter;

/**
 * 如果你看不懂这个类的意思,说彻底点就是 ===> 为 InventoryMaterielModule 提供 Adapter 实例
 */
public final class InventoryMaterielModule_ProvideInventoryMaterielAdapterFactory
    implements Factory<InventoryMaterielAdapter> {
  private final InventoryMaterielModule module;

  /**
   * This provider is resolved lazily inside get(), not in the constructor, so the list is fetched
   * only when an adapter is actually requested.
   */
  private final Provider<List<StockStatEntity.ListBean>> listProvider;

  public InventoryMaterielModule_ProvideInventoryMaterielAdapterFactory(
      InventoryMaterielModule module,
      Provider<List<StockStatEntity.ListBean>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public InventoryMaterielAdapter get() {
    // The order is fixed: the list is obtained first, then the module builds the adapter around
    // it, then the null check runs on the adapter.
    return Preconditions.checkNotNull(
        module.provideInventoryMaterielAdapter(
            listProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InventoryMaterielModule_ProvideInventoryMaterielAdapterFactory create(
      InventoryMaterielModule module,
      Provider<List<StockStatEntity.ListBean>> listProvider) {
    return new InventoryMaterielModule_ProvideInventoryMaterielAdapterFactory(
        module, listProvider);
  }

  public static InventoryMaterielAdapter proxyProvideInventoryMaterielAdapter(
      InventoryMaterielModule instance, List<StockStatEntity.ListBean> list) {
    return Preconditions.checkNotNull(
        instance.provideInventoryMaterielAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
