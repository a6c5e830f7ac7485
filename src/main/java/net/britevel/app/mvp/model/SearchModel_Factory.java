/*
 * Builds SearchModel instances for injection. get() reads each provider once, builds the model
 * through its constructor with the repository manager, and then sets the two injected fields
 * through SearchModel_MembersInjector before returning it.
 */
package net.britevel.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.britevel.arms.integration.IRepositoryManager;

public final class SearchModel_Factory implements Factory<SearchModel> {

    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;


    public SearchModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public SearchModel get() {
        // The constructor step must come first, because the field-injection calls below need an
        // existing instance.
        SearchModel model = new SearchModel(repositoryManagerProvider.get());
        SearchModel_MembersInjector.injectMGson(model, mGsonProvider.get());
        SearchModel_MembersInjector.injectMApplication(model, mApplicationProvider.get());
        return model;
    }

    /**
     * Only stores the three providers; none of them is read until get() is called.
     */
    public static SearchModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new SearchModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Builds a model through the constructor alone, so mGson and mApplication stay null unless
     * they are injected afterwards.
     */
    public static SearchModel newSearchModel(IRepositoryManager repositoryManager) {
        return new SearchModel(repositoryManager);
    }
}
