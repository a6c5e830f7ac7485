/*
 * Supplies PhysicalCardDetailModel instances to Dagger, passing the repository manager from its
 * provider to the model's constructor.
 */
package net.britevel.app.mvp.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.britevel.arms.integration.IRepositoryManager;

public final class PhysicalCardDetailModel_Factory implements Factory<PhysicalCardDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PhysicalCardDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PhysicalCardDetailModel get() {
    // No instance is kept here, so each get call creates a new model; any sharing within the
    // activity is up to the enclosing component.
    return new PhysicalCardDetailModel(repositoryManagerProvider.get());
  }

  public static PhysicalCardDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PhysicalCardDetailModel_Factory(repositoryManagerProvider);
  }
}
