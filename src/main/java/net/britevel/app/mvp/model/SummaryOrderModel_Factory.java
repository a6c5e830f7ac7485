/*
 * Builds SummaryOrderModel instances for injection. get() reads the three providers, builds the
 * model with the repository manager through its constructor, and then sets mGson and mApplication
 * through SummaryOrderModel_MembersInjector. Each call yields a new instance.
 */
package net.britevel.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.britevel.arms.integration.IRepositoryManager;

public final class SummaryOrderModel_Factory implements Factory<SummaryOrderModel> {

    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public SummaryOrderModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }


    @Override
    public SummaryOrderModel get() {
        // The constructor must run before the field-injection helpers, which write into an
        // existing instance.
        SummaryOrderModel model = new SummaryOrderModel(repositoryManagerProvider.get());
        SummaryOrderModel_MembersInjector.injectMGson(model, mGsonProvider.get());
        SummaryOrderModel_MembersInjector.injectMApplication(model, mApplicationProvider.get());
        return model;
    }

    /**
     * Stores the providers only; none is read until get() is called.
     */
    public static SummaryOrderModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new SummaryOrderModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Builds a model through the constructor alone, leaving mGson and mApplication null until
     * something injects them.
     */
    public static SummaryOrderModel newSummaryOrderModel(IRepositoryManager repositoryManager) {
        return new SummaryOrderModel(repositoryManager);
    }
}
