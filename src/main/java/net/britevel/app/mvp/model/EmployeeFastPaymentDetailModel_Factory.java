/*
 * Builds EmployeeFastPaymentDetailModel for Dagger in two steps. It first constructs the model
 * with a repository manager, then fills its Gson and Application fields. One provider is held per
 * dependency, and get() draws from each on every call, so each call yields a new, fully injected
 * model. The static helpers create the factory, or the bare model without the field step.
 */
package net.britevel.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.britevel.arms.integration.IRepositoryManager;

public final class EmployeeFastPaymentDetailModel_Factory
        implements Factory<EmployeeFastPaymentDetailModel> {

    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public EmployeeFastPaymentDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public EmployeeFastPaymentDetailModel get() {
        // Construction must come first: the field setters need an existing instance, and the
        // constructor takes only the repository manager.
        EmployeeFastPaymentDetailModel model = newEmployeeFastPaymentDetailModel(repositoryManagerProvider.get());
        // The two injector calls fill the fields. Without them, mGson and mApplication would stay
        // null on the returned model.
        EmployeeFastPaymentDetailModel_MembersInjector.injectMGson(model, mGsonProvider.get());
        EmployeeFastPaymentDetailModel_MembersInjector.injectMApplication(model, mApplicationProvider.get());
        return model;
    }


    public static EmployeeFastPaymentDetailModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new EmployeeFastPaymentDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }


    /**
     * This returns a model with its injected fields still unset, and callers must fill them
     * afterwards.
     */
    public static EmployeeFastPaymentDetailModel newEmployeeFastPaymentDetailModel(IRepositoryManager repositoryManager) {
        return new EmployeeFastPaymentDetailModel(repositoryManager);
    }

}
