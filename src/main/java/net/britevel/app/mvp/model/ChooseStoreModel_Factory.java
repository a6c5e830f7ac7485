/*
 * Builds ChooseStoreModel for Dagger. Each get() constructs a new model from the repository
 * manager provider, and create wraps a provider in a new factory.
 */
package net.britevel.app.mvp.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.britevel.arms.integration.IRepositoryManager;

public final class ChooseStoreModel_Factory implements Factory<ChooseStoreModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ChooseStoreModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ChooseStoreModel get() {
    // The provider is read on each call, and no model is cached between calls.
    return new ChooseStoreModel(repositoryManagerProvider.get());
  }

  public static ChooseStoreModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ChooseStoreModel_Factory(repositoryManagerProvider);
  }
}
