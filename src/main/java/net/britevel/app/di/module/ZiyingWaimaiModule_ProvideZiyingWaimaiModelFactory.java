/*
 * Turns a concrete ZiyingWaimaiModel into the ZiyingWaimaiContract.Model binding. get() takes a
 * model from modelProvider, hands it to the module's provideZiyingWaimaiModel, and throws a
 * NullPointerException if the module returns null. The static proxy method applies the same check
 * to a model the caller supplies.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.britevel.app.mvp.contract.ZiyingWaimaiContract;
import net.britevel.app.mvp.model.ZiyingWaimaiModel;

public final class ZiyingWaimaiModule_ProvideZiyingWaimaiModelFactory implements Factory<ZiyingWaimaiContract.Model> {
  private final ZiyingWaimaiModule module;

  /**
   * Source of the concrete model, asked once per get(). Whether instances are shared depends on
   * the provider given to the constructor.
   */
  private final Provider<ZiyingWaimaiModel> modelProvider;

  public ZiyingWaimaiModule_ProvideZiyingWaimaiModelFactory(ZiyingWaimaiModule module, Provider<ZiyingWaimaiModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ZiyingWaimaiContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideZiyingWaimaiModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ZiyingWaimaiModule_ProvideZiyingWaimaiModelFactory create(ZiyingWaimaiModule module, Provider<ZiyingWaimaiModel> modelProvider) {
    return new ZiyingWaimaiModule_ProvideZiyingWaimaiModelFactory(module, modelProvider);
  }

  public static ZiyingWaimaiContract.Model proxyProvideZiyingWaimaiModel(ZiyingWaimaiModule instance, ZiyingWaimaiModel model) {
    return Preconditions.checkNotNull(
        instance.provideZiyingWaimaiModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
