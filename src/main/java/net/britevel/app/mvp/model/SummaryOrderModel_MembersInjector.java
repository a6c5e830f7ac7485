/*
 * Fills SummaryOrderModel's package-visible injected fields. injectMembers does both fields for an
 * existing instance, while the static helpers set one field each and are what
 * SummaryOrderModel_Factory calls after construction.
 */
package net.britevel.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SummaryOrderModel_MembersInjector implements MembersInjector<SummaryOrderModel> {

    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public SummaryOrderModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<SummaryOrderModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new SummaryOrderModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(SummaryOrderModel instance) {
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(SummaryOrderModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(SummaryOrderModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
