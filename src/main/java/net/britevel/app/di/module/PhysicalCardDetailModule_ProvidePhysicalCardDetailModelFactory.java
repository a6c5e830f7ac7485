/*
 * Resolves the physical-card detail contract Model: get() takes a PhysicalCardDetailModel from the
 * stored provider, passes it through the module, which returns it unchanged, and throws
 * NullPointerException if the result is null. create wires a module and provider into a new
 * factory, and the static proxy applies the same module call and check to a model the caller
 * passes in.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.britevel.app.mvp.contract.PhysicalCardDetailContract;
import net.britevel.app.mvp.model.PhysicalCardDetailModel;

public final class PhysicalCardDetailModule_ProvidePhysicalCardDetailModelFactory
    implements Factory<PhysicalCardDetailContract.Model> {
  private final PhysicalCardDetailModule module;

  private final Provider<PhysicalCardDetailModel> modelProvider;

  public PhysicalCardDetailModule_ProvidePhysicalCardDetailModelFactory(
      PhysicalCardDetailModule module, Provider<PhysicalCardDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PhysicalCardDetailContract.Model get() {
    // No instance is kept, so each call reflects whatever the provider returns at that moment.
    return Preconditions.checkNotNull(
        module.providePhysicalCardDetailModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PhysicalCardDetailModule_ProvidePhysicalCardDetailModelFactory create(
      PhysicalCardDetailModule module, Provider<PhysicalCardDetailModel> modelProvider) {
    return new PhysicalCardDetailModule_ProvidePhysicalCardDetailModelFactory(
        module, modelProvider);
  }

  public static PhysicalCardDetailContract.Model proxyProvidePhysicalCardDetailModel(
      PhysicalCardDetailModule instance, PhysicalCardDetailModel model) {
    return Preconditions.checkNotNull(
        instance.providePhysicalCardDetailModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
