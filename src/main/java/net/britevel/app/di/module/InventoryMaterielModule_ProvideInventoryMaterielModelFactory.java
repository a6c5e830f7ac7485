/*
 * Dagger Factory that exposes InventoryMaterielModel as InventoryMaterielContract.Model. get()
 * takes a concrete model from modelProvider and hands it to the module method, which returns it
 * under the interface. The static proxy does the same with a model the caller supplies. A null
 * return from the module causes a NullPointerException with a fixed message.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.britevel.app.mvp.contract.InventoryMaterielContract;
import net.britevel.app.mvp.model.InventoryMaterielModel;

/**
 * 如果你看不懂这个类的意思,说彻底点就是 ===> 为 InventoryMaterielModule 提供 Model 实例
 */
public final class InventoryMaterielModule_ProvideInventoryMaterielModelFactory
    implements Factory<InventoryMaterielContract.Model> {
  private final InventoryMaterielModule module;

  /**
   * This provider supplies the concrete model, and the factory itself only forwards that model
   * through the module.
   */
  private final Provider<InventoryMaterielModel> modelProvider;

  public InventoryMaterielModule_ProvideInventoryMaterielModelFactory(
      InventoryMaterielModule module,
      Provider<InventoryMaterielModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public InventoryMaterielContract.Model get() {
    // modelProvider.get() runs on every call, so whether the same model object comes back depends
    // on how that provider is scoped.
    return Preconditions.checkNotNull(
        module.provideInventoryMaterielModel(
            modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InventoryMaterielModule_ProvideInventoryMaterielModelFactory create(
      InventoryMaterielModule module,
      Provider<InventoryMaterielModel> modelProvider) {
    return new InventoryMaterielModule_ProvideInventoryMaterielModelFactory(
        module, modelProvider);
  }

  /**
   * Calling this with a null model ends in the checkNotNull failure, because the module returns
   * its argument unchanged.
   */
  public static InventoryMaterielContract.Model proxyProvideInventoryMaterielModel(
      InventoryMaterielModule instance, InventoryMaterielModel model) {
    return Preconditions.checkNotNull(
        instance.provideInventoryMaterielModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
