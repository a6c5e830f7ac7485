/*
 * Builds BrandTurnoverModel for Dagger. Each get() creates a new model from a repository manager
 * taken from the stored provider, and create makes a factory around a provider.
 */
package net.britevel.app.mvp.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.britevel.arms.integration.IRepositoryManager;

public final class BrandTurnoverModel_Factory implements Factory<BrandTurnoverModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public BrandTurnoverModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public BrandTurnoverModel get() {
    // No instance is reused, so every get() constructs a fresh model.
    return new BrandTurnoverModel(repositoryManagerProvider.get());
  }

  public static BrandTurnoverModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new BrandTurnoverModel_Factory(repositoryManagerProvider);
  }
}
