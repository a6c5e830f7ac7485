/*
 * Assigns EmployeeFastPaymentModel's Gson and Application fields, either from stored providers
 * through injectMembers or from explicit values through the static setters that the factory also
 * uses. Direct field writes work because the fields are package-private and share this package.
 */
package net.britevel.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmployeeFastPaymentModel_MembersInjector implements MembersInjector<EmployeeFastPaymentModel> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public EmployeeFastPaymentModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<EmployeeFastPaymentModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new EmployeeFastPaymentModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(EmployeeFastPaymentModel instance) {
        // Gson is assigned first and Application second, with one provider call each.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(EmployeeFastPaymentModel instance, Gson mGson) {
        // The value is written without checks, so null is stored as given.
        instance.mGson = mGson;
    }

    public static void injectMApplication(EmployeeFastPaymentModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
