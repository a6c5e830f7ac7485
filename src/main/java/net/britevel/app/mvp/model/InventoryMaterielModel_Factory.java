/*
 * Supplies InventoryMaterielModel instances to Dagger, building each one from the repository
 * manager provider it was created with.
 */
package net.britevel.app.mvp.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.britevel.arms.integration.IRepositoryManager;

public final class InventoryMaterielModel_Factory implements Factory<InventoryMaterielModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public InventoryMaterielModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public InventoryMaterielModel get() {
    // No instance is kept between calls. The fragment scope declared on the model is enforced by
    // whatever component wraps this factory, not by this factory.
    return new InventoryMaterielModel(repositoryManagerProvider.get());
  }

  public static InventoryMaterielModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new InventoryMaterielModel_Factory(repositoryManagerProvider);
  }
}
