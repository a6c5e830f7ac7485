/*
 * Dagger factory that returns the view stored in a BatchDetailModule and checks that it is not
 * null.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.britevel.app.mvp.contract.BatchDetailContract;

public final class BatchDetailModule_ProvideBatchDetailViewFactory
    implements Factory<BatchDetailContract.View> {
  private final BatchDetailModule module;

  public BatchDetailModule_ProvideBatchDetailViewFactory(BatchDetailModule module) {
    this.module = module;
  }

  @Override
  public BatchDetailContract.View get() {
    // If the module was constructed with a null view, this throws NullPointerException here rather
    // than passing null onward.
    return Preconditions.checkNotNull(
        module.provideBatchDetailView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor.
   */
  public static BatchDetailModule_ProvideBatchDetailViewFactory create(BatchDetailModule module) {
    return new BatchDetailModule_ProvideBatchDetailViewFactory(module);
  }

  /**
   * Static form of get() that takes the module directly.
   */
  public static BatchDetailContract.View proxyProvideBatchDetailView(BatchDetailModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBatchDetailView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
