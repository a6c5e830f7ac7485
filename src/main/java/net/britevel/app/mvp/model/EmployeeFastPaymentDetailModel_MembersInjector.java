/*
 * Fills EmployeeFastPaymentDetailModel's two injected fields. It can take them from its stored
 * providers through injectMembers, or from given values through the static setters that the
 * factory also calls. The setters assign the model's package-private fields directly, which works
 * because both classes share one package.
 */
package net.britevel.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmployeeFastPaymentDetailModel_MembersInjector
        implements MembersInjector<EmployeeFastPaymentDetailModel> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public EmployeeFastPaymentDetailModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<EmployeeFastPaymentDetailModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new EmployeeFastPaymentDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(EmployeeFastPaymentDetailModel instance) {
        // Gson is set before Application, and each provider is asked once per injectMembers call.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(EmployeeFastPaymentDetailModel instance, Gson mGson) {
        // A plain assignment with no null check, so a null argument leaves the field null.
        instance.mGson = mGson;
    }

    public static void injectMApplication(EmployeeFastPaymentDetailModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
