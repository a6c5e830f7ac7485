/*
 * Supplies Map<String, Staff> from EmployeeFastPaymentModule.provideStaffMap through get or the
 * static proxy, throwing NullPointerException if that method returns null.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import net.britevel.app.v13.employeelist.entity.Staff;

public final class EmployeeFastPaymentModule_ProvideStaffMapFactory implements Factory<Map<String, Staff>> {
    private final EmployeeFastPaymentModule module;

    /**
     * Only the module is needed; the map binding has no inputs.
     */
    public EmployeeFastPaymentModule_ProvideStaffMapFactory(EmployeeFastPaymentModule module) {
        this.module = module;
    }

    @Override
    public Map<String, Staff> get() {
        // provideStaffMap builds a new empty HashMap per call, so each get yields a distinct map
        // with no entries.
        return Preconditions.checkNotNull(module.provideStaffMap(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static EmployeeFastPaymentModule_ProvideStaffMapFactory create(EmployeeFastPaymentModule module) {
        return new EmployeeFastPaymentModule_ProvideStaffMapFactory(module);
    }

    public static Map<String, Staff> proxyProvideStaffMap(EmployeeFastPaymentModule instance) {
        return Preconditions.checkNotNull(instance.provideStaffMap(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
