/*
 * Builds BrandSelfSellingModel for Dagger. Each get() draws a repository manager from the provider
 * and constructs a new model, and create wraps a provider in a new factory.
 */
package net.britevel.app.mvp.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.britevel.arms.integration.IRepositoryManager;

public final class BrandSelfSellingModel_Factory implements Factory<BrandSelfSellingModel> {

    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public BrandSelfSellingModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public BrandSelfSellingModel get() {
        // The provider is asked again on every call, and no model is kept between calls.
        return new BrandSelfSellingModel(repositoryManagerProvider.get());
    }


    public static BrandSelfSellingModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider) {
        return new BrandSelfSellingModel_Factory(repositoryManagerProvider);
    }
}
