/*
 * Produces the StoreDiscountContract.Model binding. get() resolves a StoreDiscountModel through
 * modelProvider, passes it through StoreDiscountModule.provideStoreDiscountModel, which returns it
 * unchanged, and throws a NullPointerException on a null result. The module call only changes the
 * static type, so the returned object is the one the provider gave.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.britevel.app.mvp.contract.StoreDiscountContract;
import net.britevel.app.mvp.model.StoreDiscountModel;

public final class StoreDiscountModule_ProvideStoreDiscountModelFactory implements Factory<StoreDiscountContract.Model> {
  private final StoreDiscountModule module;

  private final Provider<StoreDiscountModel> modelProvider;

  public StoreDiscountModule_ProvideStoreDiscountModelFactory(
      StoreDiscountModule module, Provider<StoreDiscountModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public StoreDiscountContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideStoreDiscountModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StoreDiscountModule_ProvideStoreDiscountModelFactory create(
      StoreDiscountModule module, Provider<StoreDiscountModel> modelProvider) {
    return new StoreDiscountModule_ProvideStoreDiscountModelFactory(module, modelProvider);
  }

  /**
   * Static form for a caller that already holds both the module and a model.
   */
  public static StoreDiscountContract.Model proxyProvideStoreDiscountModel(
      StoreDiscountModule instance, StoreDiscountModel model) {
    return Preconditions.checkNotNull(
        instance.provideStoreDiscountModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
