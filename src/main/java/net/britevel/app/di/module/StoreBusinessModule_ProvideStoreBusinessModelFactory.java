/*
 * Exposes StoreBusinessModel as StoreBusinessContract.Model: get() takes an instance from
 * modelProvider and passes it through StoreBusinessModule.provideStoreBusinessModel, which returns
 * its argument unchanged. The static proxy accepts the model directly instead of a provider.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.britevel.app.mvp.contract.StoreBusinessContract;
import net.britevel.app.mvp.model.StoreBusinessModel;

public final class StoreBusinessModule_ProvideStoreBusinessModelFactory implements Factory<StoreBusinessContract.Model> {
  private final StoreBusinessModule module;

  /**
   * Read on each get(), so whether repeated calls share one model depends entirely on this
   * provider, not on this factory.
   */
  private final Provider<StoreBusinessModel> modelProvider;

  public StoreBusinessModule_ProvideStoreBusinessModelFactory(StoreBusinessModule module,
      Provider<StoreBusinessModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public StoreBusinessContract.Model get() {
    // A null from the provider would pass straight through the module and fail here with a
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideStoreBusinessModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StoreBusinessModule_ProvideStoreBusinessModelFactory create(StoreBusinessModule module,
      Provider<StoreBusinessModel> modelProvider) {
    return new StoreBusinessModule_ProvideStoreBusinessModelFactory(module, modelProvider);
  }

  public static StoreBusinessContract.Model proxyProvideStoreBusinessModel(
      StoreBusinessModule instance, StoreBusinessModel model) {
    return Preconditions.checkNotNull(instance.provideStoreBusinessModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
