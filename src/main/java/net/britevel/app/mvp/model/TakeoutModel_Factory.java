/*
 * Creates a new TakeoutModel on each get() call by reading the repository manager provider and
 * passing the result to the constructor, which is the model's only injection point.
 */
package net.britevel.app.mvp.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.britevel.arms.integration.IRepositoryManager;

public final class TakeoutModel_Factory implements Factory<TakeoutModel> {

    private final Provider<IRepositoryManager> repositoryManagerProvider;


    public TakeoutModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public TakeoutModel get() {
        return new TakeoutModel(repositoryManagerProvider.get());
    }

    /**
     * Only keeps the provider; the repository manager is first requested in get().
     */
    public static TakeoutModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new TakeoutModel_Factory(repositoryManagerProvider);
    }
}
