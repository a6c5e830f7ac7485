/*
 * Builds BatchDetailModel for Dagger. Each get() takes a repository manager from the provider and
 * constructs a new model, and create wraps a provider in a new factory.
 */
package net.britevel.app.mvp.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.britevel.arms.integration.IRepositoryManager;

public final class BatchDetailModel_Factory implements Factory<BatchDetailModel> {

    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public BatchDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public BatchDetailModel get() {
        // Nothing is cached here, so two get() calls return two separate models.
        return new BatchDetailModel(repositoryManagerProvider.get());
    }


    public static BatchDetailModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider) {
        return new BatchDetailModel_Factory(repositoryManagerProvider);
    }
}
