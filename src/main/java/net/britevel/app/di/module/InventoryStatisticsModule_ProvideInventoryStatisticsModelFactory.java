/*
 * Dagger Factory that exposes InventoryStatisticsModel as InventoryStatisticsContract.Model. get()
 * pulls a concrete model from modelProvider and passes it through the module, which returns it
 * unchanged. The static proxy takes a model directly. A null result in either path throws a
 * NullPointerException with a fixed message.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.britevel.app.mvp.contract.InventoryStatisticsContract;
import net.britevel.app.mvp.model.InventoryStatisticsModel;

public final class InventoryStatisticsModule_ProvideInventoryStatisticsModelFactory
    implements Factory<InventoryStatisticsContract.Model> {
  private final InventoryStatisticsModule module;

  /**
   * The concrete model comes from this provider, so its lifetime depends on the provider's scope
   * and not on this factory.
   */
  private final Provider<InventoryStatisticsModel> modelProvider;

  public InventoryStatisticsModule_ProvideInventoryStatisticsModelFactory(
      InventoryStatisticsModule module, Provider<InventoryStatisticsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public InventoryStatisticsContract.Model get() {
    // The provider is called on every get(), and only the component's scoping wrapper limits how
    // many models are created.
    return Preconditions.checkNotNull(
        module.provideInventoryStatisticsModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InventoryStatisticsModule_ProvideInventoryStatisticsModelFactory create(
      InventoryStatisticsModule module, Provider<InventoryStatisticsModel> modelProvider) {
    return new InventoryStatisticsModule_ProvideInventoryStatisticsModelFactory(
        module, modelProvider);
  }

  /**
   * A null model passes straight through the module and then fails the checkNotNull.
   */
  public static InventoryStatisticsContract.Model proxyProvideInventoryStatisticsModel(
      InventoryStatisticsModule instance, InventoryStatisticsModel model) {
    return Preconditions.checkNotNull(
        instance.provideInventoryStatisticsModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
