/*
 * Dagger Factory that returns the InventoryMaterielContract.View held by an
 * InventoryMaterielModule. Both get() and the static proxy call provideInventoryMaterielView. A
 * module built with a null view therefore fails at the first request with a NullPointerException,
 * not later inside the screen.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.britevel.app.mvp.contract.InventoryMaterielContract;

/**
 * 如果你看不懂这个类的意思,说彻底点就是 ===> 为 View 提供 实例
 * 该类就是为 InventoryMaterielModule 提供 View
 */
public final class InventoryMaterielModule_ProvideInventoryMaterielViewFactory
    implements Factory<InventoryMaterielContract.View> {
  /**
   * The module is kept instead of the view itself, so the view is read at request time.
   */
  private final InventoryMaterielModule module;

  public InventoryMaterielModule_ProvideInventoryMaterielViewFactory(
      InventoryMaterielModule module) {
    this.module = module;
  }

  @Override
  public InventoryMaterielContract.View get() {
    return Preconditions.checkNotNull(
        module.provideInventoryMaterielView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InventoryMaterielModule_ProvideInventoryMaterielViewFactory create(
      InventoryMaterielModule module) {
    return new InventoryMaterielModule_ProvideInventoryMaterielViewFactory(module);
  }

  public static InventoryMaterielContract.View proxyProvideInventoryMaterielView(
      InventoryMaterielModule instance) {
    return Preconditions.checkNotNull(
        instance.provideInventoryMaterielView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
