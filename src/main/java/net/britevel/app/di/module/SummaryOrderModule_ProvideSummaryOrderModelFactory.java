/*
 * Produces SummaryOrderContract.Model. get() asks modelProvider for a SummaryOrderModel, passes it
 * through SummaryOrderModule.provideSummaryOrderModel, which returns it as is, and throws a
 * NullPointerException if the result is null. Any caching of the model belongs to the provider
 * given to create, since this factory keeps only the module and that provider.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.britevel.app.mvp.contract.SummaryOrderContract;
import net.britevel.app.mvp.model.SummaryOrderModel;

public final class SummaryOrderModule_ProvideSummaryOrderModelFactory implements Factory<SummaryOrderContract.Model> {
  private final SummaryOrderModule module;

  private final Provider<SummaryOrderModel> modelProvider;

  public SummaryOrderModule_ProvideSummaryOrderModelFactory(
      SummaryOrderModule module, Provider<SummaryOrderModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SummaryOrderContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideSummaryOrderModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SummaryOrderModule_ProvideSummaryOrderModelFactory create(
      SummaryOrderModule module, Provider<SummaryOrderModel> modelProvider) {
    return new SummaryOrderModule_ProvideSummaryOrderModelFactory(module, modelProvider);
  }

  /**
   * Static form that takes a ready model instead of a provider.
   */
  public static SummaryOrderContract.Model proxyProvideSummaryOrderModel(
      SummaryOrderModule instance, SummaryOrderModel model) {
    return Preconditions.checkNotNull(
        instance.provideSummaryOrderModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
