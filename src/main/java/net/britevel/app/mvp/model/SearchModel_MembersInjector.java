/*
 * Fills SearchModel's package-visible injected fields. It can fill a whole instance through
 * injectMembers, or one field at a time through the static helpers that SearchModel_Factory calls.
 * The helpers can write the fields directly because this class is in the same package.
 */
package net.britevel.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchModel_MembersInjector implements MembersInjector<SearchModel> {


    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public SearchModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<SearchModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new SearchModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    /**
     * Reads each provider on every call and overwrites the fields, replacing any values set
     * earlier.
     */
    @Override
    public void injectMembers(SearchModel instance) {
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(SearchModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(SearchModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
