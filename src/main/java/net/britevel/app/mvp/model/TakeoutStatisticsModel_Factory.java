/*
 * Builds TakeoutStatisticsModel instances for dependency injection by taking an IRepositoryManager
 * from the held provider and passing it to the model's constructor.
 */
package net.britevel.app.mvp.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.britevel.arms.integration.IRepositoryManager;

public final class TakeoutStatisticsModel_Factory implements Factory<TakeoutStatisticsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public TakeoutStatisticsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public TakeoutStatisticsModel get() {
    // Each call constructs a new model and asks the provider for a repository manager again.
    return new TakeoutStatisticsModel(repositoryManagerProvider.get());
  }

  public static TakeoutStatisticsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TakeoutStatisticsModel_Factory(repositoryManagerProvider);
  }
}
