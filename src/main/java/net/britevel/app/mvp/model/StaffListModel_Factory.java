/*
 * Builds a fresh StaffListModel on each get() call by reading the repository manager provider and
 * passing the result to the constructor, which is the model's only injection point.
 */
package net.britevel.app.mvp.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.britevel.arms.integration.IRepositoryManager;

public final class StaffListModel_Factory implements Factory<StaffListModel> {

    private final Provider<IRepositoryManager> repositoryManagerProvider;


    public StaffListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public StaffListModel get() {
        return new StaffListModel(repositoryManagerProvider.get());
    }

    /**
     * Only stores the provider; no repository manager is requested until get() runs.
     */
    public static StaffListModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new StaffListModel_Factory(repositoryManagerProvider);
    }
}
