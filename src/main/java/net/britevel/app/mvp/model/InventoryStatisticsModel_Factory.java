/*
 * Supplies InventoryStatisticsModel instances to Dagger, calling the constructor with the
 * repository manager that the stored provider returns.
 */
package net.britevel.app.mvp.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.britevel.arms.integration.IRepositoryManager;

public final class InventoryStatisticsModel_Factory implements Factory<InventoryStatisticsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public InventoryStatisticsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public InventoryStatisticsModel get() {
    // A new model is built on each get call; any reuse within the activity scope has to come from
    // the component that holds this factory.
    return new InventoryStatisticsModel(repositoryManagerProvider.get());
  }

  public static InventoryStatisticsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new InventoryStatisticsModel_Factory(repositoryManagerProvider);
  }
}
