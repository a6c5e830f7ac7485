/*
 * Produces TakeoutContract.Model. get() obtains a TakeoutModel from modelProvider, returns it
 * through TakeoutModule.provideTakeoutModel unchanged, and throws a NullPointerException if that
 * yields null. The factory stores only the module and the provider, so one model per scope depends
 * on that provider caching.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.britevel.app.mvp.contract.TakeoutContract;
import net.britevel.app.mvp.model.TakeoutModel;

public final class TakeoutModule_ProvideTakeoutModelFactory implements Factory<TakeoutContract.Model> {
  private final TakeoutModule module;

  private final Provider<TakeoutModel> modelProvider;

  public TakeoutModule_ProvideTakeoutModelFactory(
      TakeoutModule module, Provider<TakeoutModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TakeoutContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideTakeoutModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TakeoutModule_ProvideTakeoutModelFactory create(
      TakeoutModule module, Provider<TakeoutModel> modelProvider) {
    return new TakeoutModule_ProvideTakeoutModelFactory(module, modelProvider);
  }

  /**
   * Static form for a caller holding both the module and the model.
   */
  public static TakeoutContract.Model proxyProvideTakeoutModel(
      TakeoutModule instance, TakeoutModel model) {
    return Preconditions.checkNotNull(
        instance.provideTakeoutModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
