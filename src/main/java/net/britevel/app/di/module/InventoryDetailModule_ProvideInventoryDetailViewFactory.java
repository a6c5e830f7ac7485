/*
 * Dagger Factory that hands out the InventoryDetailContract.View held by an InventoryDetailModule.
 * get() asks the stored module each time it is called, and the static proxy does the same for a
 * module passed in directly. Both paths turn a null result into a NullPointerException with a
 * fixed message, so code that injects this view never receives null.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.britevel.app.mvp.contract.InventoryDetailContract;

/**
 * 如果你看不懂这个类的意思,说彻底点就是 ===> 为 View 提供 实例
 * 该类就是为 InventoryDetailModule 提供 View
 */
public final class InventoryDetailModule_ProvideInventoryDetailViewFactory
    implements Factory<InventoryDetailContract.View> {
  /**
   * No value is cached here, so every get() call goes back to the module method.
   */
  private final InventoryDetailModule module;

  public InventoryDetailModule_ProvideInventoryDetailViewFactory(InventoryDetailModule module) {
    this.module = module;
  }

  @Override
  public InventoryDetailContract.View get() {
    return Preconditions.checkNotNull(
        module.provideInventoryDetailView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InventoryDetailModule_ProvideInventoryDetailViewFactory create(
      InventoryDetailModule module) {
    return new InventoryDetailModule_ProvideInventoryDetailViewFactory(module);
  }

  public static InventoryDetailContract.View proxyProvideInventoryDetailView(
      InventoryDetailModule instance) {
    return Preconditions.checkNotNull(
        instance.provideInventoryDetailView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
