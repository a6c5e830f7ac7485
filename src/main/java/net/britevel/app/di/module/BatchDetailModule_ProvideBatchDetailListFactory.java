/*
 * Dagger factory for the batch-detail list. Each get() calls the module and so yields a new empty
 * ArrayList, which is why sharing one list depends on the binding's scope.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import net.britevel.app.mvp.model.entity.BatchDetailEntity;

public final class BatchDetailModule_ProvideBatchDetailListFactory
    implements Factory<List<BatchDetailEntity.ListBean>> {
  private final BatchDetailModule module;

  public BatchDetailModule_ProvideBatchDetailListFactory(BatchDetailModule module) {
    this.module = module;
  }

  @Override
  public List<BatchDetailEntity.ListBean> get() {
    // A null list from the module is rejected with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideBatchDetailList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BatchDetailModule_ProvideBatchDetailListFactory create(BatchDetailModule module) {
    return new BatchDetailModule_ProvideBatchDetailListFactory(module);
  }

  /**
   * Calls the given module directly, with no factory object.
   */
  public static List<BatchDetailEntity.ListBean> proxyProvideBatchDetailList(
      BatchDetailModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBatchDetailList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
