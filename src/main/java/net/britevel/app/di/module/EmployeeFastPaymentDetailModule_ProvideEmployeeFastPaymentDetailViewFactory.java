/*
 * Wraps EmployeeFastPaymentDetailModule so its stored view can be requested as a Factory of
 * EmployeeFastPaymentDetailContract.View. get and the static proxy both read the view from the
 * module and throw NullPointerException when it is null.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.britevel.app.mvp.contract.EmployeeFastPaymentDetailContract;

public final class EmployeeFastPaymentDetailModule_ProvideEmployeeFastPaymentDetailViewFactory implements Factory<EmployeeFastPaymentDetailContract.View> {
    private final EmployeeFastPaymentDetailModule module;

    public EmployeeFastPaymentDetailModule_ProvideEmployeeFastPaymentDetailViewFactory(EmployeeFastPaymentDetailModule module) {
        this.module = module;
    }

    @Override
    public EmployeeFastPaymentDetailContract.View get() {
        // Nothing is cached here; every call goes back to the module, which returns the same view
        // field each time.
        return Preconditions.checkNotNull(module.provideEmployeeFastPaymentDetailView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static EmployeeFastPaymentDetailModule_ProvideEmployeeFastPaymentDetailViewFactory create(EmployeeFastPaymentDetailModule module) {
        return new EmployeeFastPaymentDetailModule_ProvideEmployeeFastPaymentDetailViewFactory(module);
    }

    /**
     * Takes the module directly, for callers that do not hold a factory instance.
     */
    public static EmployeeFastPaymentDetailContract.View proxyProvideEmployeeFastPaymentDetailView(EmployeeFastPaymentDetailModule instance) {
        return Preconditions.checkNotNull(instance.provideEmployeeFastPaymentDetailView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
