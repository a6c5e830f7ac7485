/*
 * Exposes a concrete ShopListModel as the ShopListContract.Model interface: get() obtains the
 * ShopListModel from modelProvider and hands it to ShopListModule.provideShopListModel, whose
 * return value becomes the binding. The static proxy skips the provider and takes a model
 * directly.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.britevel.app.mvp.contract.ShopListContract;
import net.britevel.app.mvp.model.ShopListModel;

public final class ShopListModule_ProvideShopListModelFactory implements Factory<ShopListContract.Model> {
  private final ShopListModule module;

  /**
   * Supplies the concrete model on each get(); this factory keeps no copy of it, so any sharing of
   * one model comes from the provider.
   */
  private final Provider<ShopListModel> modelProvider;

  public ShopListModule_ProvideShopListModelFactory(ShopListModule module,
      Provider<ShopListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ShopListContract.Model get() {
    return Preconditions.checkNotNull(module.provideShopListModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShopListModule_ProvideShopListModelFactory create(ShopListModule module,
      Provider<ShopListModel> modelProvider) {
    return new ShopListModule_ProvideShopListModelFactory(module, modelProvider);
  }

  public static ShopListContract.Model proxyProvideShopListModel(ShopListModule instance,
      ShopListModel model) {
    return Preconditions.checkNotNull(instance.provideShopListModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
