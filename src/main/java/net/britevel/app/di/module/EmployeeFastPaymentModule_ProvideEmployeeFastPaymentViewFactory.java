/*
 * Makes the view held by EmployeeFastPaymentModule available as a Factory of
 * EmployeeFastPaymentContract.View. Both get and the static proxy call
 * provideEmployeeFastPaymentView and throw NullPointerException if it yields null, so a module
 * built with a null view fails at injection time.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.britevel.app.mvp.contract.EmployeeFastPaymentContract;

public final class EmployeeFastPaymentModule_ProvideEmployeeFastPaymentViewFactory implements Factory<EmployeeFastPaymentContract.View> {
    private final EmployeeFastPaymentModule module;

    /**
     * Takes no providers, since the view binding has no dependencies.
     */
    public EmployeeFastPaymentModule_ProvideEmployeeFastPaymentViewFactory(EmployeeFastPaymentModule module) {
        this.module = module;
    }

    @Override
    public EmployeeFastPaymentContract.View get() {
        return Preconditions.checkNotNull(module.provideEmployeeFastPaymentView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static EmployeeFastPaymentModule_ProvideEmployeeFastPaymentViewFactory create(EmployeeFastPaymentModule module) {
        return new EmployeeFastPaymentModule_ProvideEmployeeFastPaymentViewFactory(module);
    }

    public static EmployeeFastPaymentContract.View proxyProvideEmployeeFastPaymentView(EmployeeFastPaymentModule instance) {
        return Preconditions.checkNotNull(instance.provideEmployeeFastPaymentView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
