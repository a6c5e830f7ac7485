/*
 * Resolves EmployeeFastPaymentContract.Model by taking an EmployeeFastPaymentModel from
 * modelProvider and returning what EmployeeFastPaymentModule.provideEmployeeFastPaymentModel gives
 * back, which is that same model. The create-and-get path consults the provider on each call,
 * while the static proxy accepts a model the caller supplies. A null from the module method stops
 * both paths with NullPointerException.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.britevel.app.mvp.contract.EmployeeFastPaymentContract;
import net.britevel.app.mvp.model.EmployeeFastPaymentModel;

public final class EmployeeFastPaymentModule_ProvideEmployeeFastPaymentModelFactory implements Factory<EmployeeFastPaymentContract.Model> {
    private final EmployeeFastPaymentModule module;
    private final Provider<EmployeeFastPaymentModel> modelProvider;

    public EmployeeFastPaymentModule_ProvideEmployeeFastPaymentModelFactory(EmployeeFastPaymentModule module,
                                                                            Provider<EmployeeFastPaymentModel> modelProvider) {
        this.module = module;
        // Held for the factory's lifetime; get never stores what it returns.
        this.modelProvider = modelProvider;
    }

    @Override
    public EmployeeFastPaymentContract.Model get() {
        // The provider call comes first because the module method needs the model as its argument.
        // The message below is the NullPointerException text on a null result.
        return Preconditions.checkNotNull(
                module.provideEmployeeFastPaymentModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static EmployeeFastPaymentModule_ProvideEmployeeFastPaymentModelFactory create(EmployeeFastPaymentModule module,
                                                                                          Provider<EmployeeFastPaymentModel> modelProvider) {
        return new EmployeeFastPaymentModule_ProvideEmployeeFastPaymentModelFactory(module, modelProvider);
    }

    public static EmployeeFastPaymentContract.Model proxyProvideEmployeeFastPaymentModel(EmployeeFastPaymentModule instance,
                                                                                         EmployeeFastPaymentModel model) {
        return Preconditions.checkNotNull(
                instance.provideEmployeeFastPaymentModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
