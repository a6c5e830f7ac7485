/*
 * Turns a concrete TakeoutStatisticsModel into the TakeoutStatisticsContract.Model binding. get
 * first pulls the model from modelProvider, then passes it through the module's
 * provideTakeoutStatisticsModel, and throws NullPointerException on a null result. The static
 * proxy does the same step for a caller that already has a model, with no provider involved.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.britevel.app.mvp.contract.TakeoutStatisticsContract;
import net.britevel.app.mvp.model.TakeoutStatisticsModel;

public final class TakeoutStatisticsModule_ProvideTakeoutStatisticsModelFactory implements Factory<TakeoutStatisticsContract.Model> {
  private final TakeoutStatisticsModule module;

  private final Provider<TakeoutStatisticsModel> modelProvider;

  public TakeoutStatisticsModule_ProvideTakeoutStatisticsModelFactory(TakeoutStatisticsModule module, Provider<TakeoutStatisticsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TakeoutStatisticsContract.Model get() {
    // Each call asks modelProvider again, so repeated gets return one object only if that provider
    // caches.
    return Preconditions.checkNotNull(
        module.provideTakeoutStatisticsModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TakeoutStatisticsModule_ProvideTakeoutStatisticsModelFactory create(TakeoutStatisticsModule module, Provider<TakeoutStatisticsModel> modelProvider) {
    return new TakeoutStatisticsModule_ProvideTakeoutStatisticsModelFactory(module, modelProvider);
  }

  public static TakeoutStatisticsContract.Model proxyProvideTakeoutStatisticsModel(TakeoutStatisticsModule instance, TakeoutStatisticsModel model) {
    return Preconditions.checkNotNull(
        instance.provideTakeoutStatisticsModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
