/*
 * Supplies PhysicalCardModel instances to Dagger, building a new model from the current repository
 * manager on each get call.
 */
package net.britevel.app.mvp.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.britevel.arms.integration.IRepositoryManager;

public final class PhysicalCardModel_Factory implements Factory<PhysicalCardModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PhysicalCardModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PhysicalCardModel get() {
    // The provider is read on every call and nothing is cached here.
    return new PhysicalCardModel(repositoryManagerProvider.get());
  }

  public static PhysicalCardModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PhysicalCardModel_Factory(repositoryManagerProvider);
  }
}
