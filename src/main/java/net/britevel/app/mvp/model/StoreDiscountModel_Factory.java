/*
 * Creates a new StoreDiscountModel on each get() call, reading the repository manager provider
 * once per call and passing the result to the constructor, which is the model's only injection
 * point.
 */
package net.britevel.app.mvp.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.britevel.arms.integration.IRepositoryManager;

public final class StoreDiscountModel_Factory implements Factory<StoreDiscountModel> {

    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public StoreDiscountModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public StoreDiscountModel get() {
        return new StoreDiscountModel(repositoryManagerProvider.get());
    }

    /**
     * Wraps the provider without reading it; the repository manager is first requested in get().
     */
    public static StoreDiscountModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new StoreDiscountModel_Factory(repositoryManagerProvider);
    }
}
