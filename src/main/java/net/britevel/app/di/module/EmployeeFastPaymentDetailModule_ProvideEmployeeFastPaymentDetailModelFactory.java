/*
 * Builds the EmployeeFastPaymentDetailContract.Model binding from EmployeeFastPaymentDetailModule
 * and a provider of EmployeeFastPaymentDetailModel. An instance made by create resolves the model
 * through the provider on each get call and hands it to the module method. The static proxy skips
 * the provider and takes a model directly. Both paths throw NullPointerException if the module
 * method returns null.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.britevel.app.mvp.contract.EmployeeFastPaymentDetailContract;
import net.britevel.app.mvp.model.EmployeeFastPaymentDetailModel;

public final class EmployeeFastPaymentDetailModule_ProvideEmployeeFastPaymentDetailModelFactory implements Factory<EmployeeFastPaymentDetailContract.Model> {
    private final EmployeeFastPaymentDetailModule module;
    /**
     * Queried once per get call, always before the module method runs.
     */
    private final Provider<EmployeeFastPaymentDetailModel> modelProvider;

    public EmployeeFastPaymentDetailModule_ProvideEmployeeFastPaymentDetailModelFactory(EmployeeFastPaymentDetailModule module,
                                                                                        Provider<EmployeeFastPaymentDetailModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public EmployeeFastPaymentDetailContract.Model get() {
        // The null check turns a null from the module into an immediate failure with this message,
        // rather than letting a null be injected.
        return Preconditions.checkNotNull(
                module.provideEmployeeFastPaymentDetailModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static EmployeeFastPaymentDetailModule_ProvideEmployeeFastPaymentDetailModelFactory create(EmployeeFastPaymentDetailModule module,
                                                                                                      Provider<EmployeeFastPaymentDetailModel> modelProvider) {
        return new EmployeeFastPaymentDetailModule_ProvideEmployeeFastPaymentDetailModelFactory(module, modelProvider);
    }

    /**
     * For callers that already hold the model.
     */
    public static EmployeeFastPaymentDetailContract.Model proxyProvideEmployeeFastPaymentDetailModel(EmployeeFastPaymentDetailModule instance,
                                                                                                     EmployeeFastPaymentDetailModel model) {
        return Preconditions.checkNotNull(
                instance.provideEmployeeFastPaymentDetailModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
