/*
 * Creates a new ShopListModel on each get() call, passing the repository manager the provider
 * returns at that moment. ShopListModel has no injected fields, so the constructor is the only
 * injection step.
 */
package net.britevel.app.mvp.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.britevel.arms.integration.IRepositoryManager;

public final class ShopListModel_Factory implements Factory<ShopListModel> {

    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public ShopListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public ShopListModel get() {
        return new ShopListModel(repositoryManagerProvider.get());
    }

    /**
     * Only wraps the provider; the provider is first read in get().
     */
    public static ShopListModel_Factory create(Provider<IRepositoryManager> repositoryManager) {
        return new ShopListModel_Factory(repositoryManager);
    }
}
