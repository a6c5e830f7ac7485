/*
 * Supplies the PhysicalCardContract.Model binding. get() obtains a PhysicalCardModel from
 * modelProvider and passes it to PhysicalCardModule.providePhysicalCardModel, and the result is
 * exposed under the contract interface. The static create() and proxy methods build the factory or
 * perform the same null-checked call without a Provider.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.britevel.app.mvp.contract.PhysicalCardContract;
import net.britevel.app.mvp.model.PhysicalCardModel;

public final class PhysicalCardModule_ProvidePhysicalCardModelFactory implements Factory<PhysicalCardContract.Model> {
  private final PhysicalCardModule module;

  private final Provider<PhysicalCardModel> modelProvider;

  public PhysicalCardModule_ProvidePhysicalCardModelFactory(PhysicalCardModule module,
      Provider<PhysicalCardModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PhysicalCardContract.Model get() {
    // modelProvider.get() runs before the module method, so the concrete model is built first; a
    // null return throws NullPointerException with the message given.
    return Preconditions.checkNotNull(module.providePhysicalCardModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PhysicalCardModule_ProvidePhysicalCardModelFactory create(PhysicalCardModule module,
      Provider<PhysicalCardModel> modelProvider) {
    return new PhysicalCardModule_ProvidePhysicalCardModelFactory(module, modelProvider);
  }

  public static PhysicalCardContract.Model proxyProvidePhysicalCardModel(PhysicalCardModule instance,
      PhysicalCardModel model) {
    return Preconditions.checkNotNull(instance.providePhysicalCardModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
