/*
 * Creates a new StoreBusinessModel on each get() call. It hands the constructor the repository
 * manager the provider returns at that moment, since the model has no field injection.
 */
package net.britevel.app.mvp.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.britevel.arms.integration.IRepositoryManager;

public final class StoreBusinessModel_Factory implements Factory<StoreBusinessModel> {

    private final Provider<IRepositoryManager> repositoryManagerProvider;


    public StoreBusinessModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public StoreBusinessModel get() {
        return new StoreBusinessModel(repositoryManagerProvider.get());
    }

    /**
     * Keeps the provider without reading it; the repository manager is first requested in get().
     */
    public static StoreBusinessModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new StoreBusinessModel_Factory(repositoryManagerProvider);
    }
}
