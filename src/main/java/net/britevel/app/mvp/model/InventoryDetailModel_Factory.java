/*
 * Supplies InventoryDetailModel instances to Dagger, building each one from the repository manager
 * that its single provider yields.
 */
package net.britevel.app.mvp.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.britevel.arms.integration.IRepositoryManager;

public final class InventoryDetailModel_Factory implements Factory<InventoryDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public InventoryDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public InventoryDetailModel get() {
    // The provider is asked again on every get call and nothing is cached here, so each call
    // returns a new model holding whatever the provider returns at that moment.
    return new InventoryDetailModel(repositoryManagerProvider.get());
  }

  public static InventoryDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new InventoryDetailModel_Factory(repositoryManagerProvider);
  }
}
