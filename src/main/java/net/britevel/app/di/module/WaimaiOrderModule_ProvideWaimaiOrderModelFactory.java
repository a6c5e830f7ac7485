/*
 * Maps the concrete WaimaiOrderModel onto the WaimaiOrderContract.Model binding. get pulls the
 * model from modelProvider and passes it through provideWaimaiOrderModel, which returns it
 * unchanged, and a null result throws NullPointerException. The static proxy takes a model that is
 * already built and runs the same step without a provider.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.britevel.app.mvp.contract.WaimaiOrderContract;
import net.britevel.app.mvp.model.WaimaiOrderModel;

public final class WaimaiOrderModule_ProvideWaimaiOrderModelFactory implements Factory<WaimaiOrderContract.Model> {
  private final WaimaiOrderModule module;

  /**
   * Read on every get; the factory itself neither creates nor caches a model.
   */
  private final Provider<WaimaiOrderModel> modelProvider;

  public WaimaiOrderModule_ProvideWaimaiOrderModelFactory(WaimaiOrderModule module, Provider<WaimaiOrderModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public WaimaiOrderContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideWaimaiOrderModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WaimaiOrderModule_ProvideWaimaiOrderModelFactory create(WaimaiOrderModule module, Provider<WaimaiOrderModel> modelProvider) {
    return new WaimaiOrderModule_ProvideWaimaiOrderModelFactory(module, modelProvider);
  }

  public static WaimaiOrderContract.Model proxyProvideWaimaiOrderModel(WaimaiOrderModule instance, WaimaiOrderModel model) {
    return Preconditions.checkNotNull(
        instance.provideWaimaiOrderModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
