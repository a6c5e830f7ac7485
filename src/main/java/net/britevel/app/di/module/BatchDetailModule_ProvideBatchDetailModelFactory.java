/*
 * Dagger factory for the batch-detail Model contract. It asks its provider for a BatchDetailModel
 * and passes it through the module method, which returns it unchanged as the interface type.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.britevel.app.mvp.contract.BatchDetailContract;
import net.britevel.app.mvp.model.BatchDetailModel;

public final class BatchDetailModule_ProvideBatchDetailModelFactory
    implements Factory<BatchDetailContract.Model> {
  private final BatchDetailModule module;

  private final Provider<BatchDetailModel> modelProvider;

  public BatchDetailModule_ProvideBatchDetailModelFactory(
      BatchDetailModule module, Provider<BatchDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BatchDetailContract.Model get() {
    // modelProvider.get() runs on each call, so whether the model is new each time depends on how
    // that provider is scoped.
    return Preconditions.checkNotNull(
        module.provideBatchDetailModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BatchDetailModule_ProvideBatchDetailModelFactory create(
      BatchDetailModule module, Provider<BatchDetailModel> modelProvider) {
    return new BatchDetailModule_ProvideBatchDetailModelFactory(module, modelProvider);
  }

  /**
   * For callers that already hold a BatchDetailModel, with the same null check as get().
   */
  public static BatchDetailContract.Model proxyProvideBatchDetailModel(
      BatchDetailModule instance, BatchDetailModel model) {
    return Preconditions.checkNotNull(
        instance.provideBatchDetailModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
