/*
 * Builds EmployeeFastPaymentModel for Dagger. Each get() constructs the model with a repository
 * manager from its provider, then sets the Gson and Application fields through the members
 * injector. Every call draws fresh values from all three providers and returns a new model.
 */
package net.britevel.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.britevel.arms.integration.IRepositoryManager;

public final class EmployeeFastPaymentModel_Factory implements Factory<EmployeeFastPaymentModel> {

    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public EmployeeFastPaymentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public EmployeeFastPaymentModel get() {
        // The instance must exist before the field setters run, since they write into it.
        EmployeeFastPaymentModel model = newEmployeeFastPaymentModel(repositoryManagerProvider.get());
        // Skipping these two calls would leave mGson and mApplication null on the returned model.
        EmployeeFastPaymentModel_MembersInjector.injectMGson(model, mGsonProvider.get());
        EmployeeFastPaymentModel_MembersInjector.injectMApplication(model, mApplicationProvider.get());
        return model;
    }


    public static EmployeeFastPaymentModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new EmployeeFastPaymentModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }


    /**
     * This gives a model with no field injection done, and the caller must set the fields
     * afterwards.
     */
    public static EmployeeFastPaymentModel newEmployeeFastPaymentModel(IRepositoryManager repositoryManager) {
        return new EmployeeFastPaymentModel(repositoryManager);
    }

}
