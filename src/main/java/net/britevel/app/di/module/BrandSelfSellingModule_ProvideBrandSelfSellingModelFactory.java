/*
 * Dagger factory for the BrandSelfSelling Model contract. It takes a BrandSelfSellingModel from
 * its provider and routes it through the module, which returns the same object typed as the
 * interface.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.britevel.app.mvp.contract.BrandSelfSellingContract;
import net.britevel.app.mvp.model.BrandSelfSellingModel;

public final class BrandSelfSellingModule_ProvideBrandSelfSellingModelFactory
    implements Factory<BrandSelfSellingContract.Model> {
  private final BrandSelfSellingModule module;

  private final Provider<BrandSelfSellingModel> modelProvider;

  public BrandSelfSellingModule_ProvideBrandSelfSellingModelFactory(
      BrandSelfSellingModule module, Provider<BrandSelfSellingModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BrandSelfSellingContract.Model get() {
    // The provider is asked on every call and nothing is stored, and a null result from the module
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideBrandSelfSellingModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BrandSelfSellingModule_ProvideBrandSelfSellingModelFactory create(
      BrandSelfSellingModule module, Provider<BrandSelfSellingModel> modelProvider) {
    return new BrandSelfSellingModule_ProvideBrandSelfSellingModelFactory(module, modelProvider);
  }

  /**
   * Lets a caller that already has the model skip the provider, with the same null check applied.
   */
  public static BrandSelfSellingContract.Model proxyProvideBrandSelfSellingModel(
      BrandSelfSellingModule instance, BrandSelfSellingModel model) {
    return Preconditions.checkNotNull(
        instance.provideBrandSelfSellingModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
