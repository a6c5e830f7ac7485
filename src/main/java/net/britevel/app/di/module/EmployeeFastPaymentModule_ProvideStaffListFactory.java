/*
 * Supplies List<Staff> from EmployeeFastPaymentModule.provideStaffList through get or the static
 * proxy, throwing NullPointerException on a null result.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import net.britevel.app.v13.employeelist.entity.Staff;

public final class EmployeeFastPaymentModule_ProvideStaffListFactory implements Factory<List<Staff>> {
    private final EmployeeFastPaymentModule module;

    public EmployeeFastPaymentModule_ProvideStaffListFactory(EmployeeFastPaymentModule module) {
        this.module = module;
    }

    @Override
    public List<Staff> get() {
        // The module returns a new empty ArrayList on every call, so two get calls give two
        // separate lists unless the caller caches the first.
        return Preconditions.checkNotNull(module.provideStaffList(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static EmployeeFastPaymentModule_ProvideStaffListFactory create(EmployeeFastPaymentModule module) {
        return new EmployeeFastPaymentModule_ProvideStaffListFactory(module);
    }

    public static List<Staff> proxyProvideStaffList(EmployeeFastPaymentModule instance) {
        return Preconditions.checkNotNull(instance.provideStaffList(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
