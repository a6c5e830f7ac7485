/*
 * Creates the StaffFastPayAdapter binding. get takes a List<Staff> from listProvider and passes it
 * to EmployeeFastPaymentModule.provideStaffFastPayAdapter, which constructs a new adapter around
 * it. The static proxy does the same with a list the caller passes. A null result throws
 * NullPointerException on both paths.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.ui.adapter.StaffFastPayAdapter;
import net.britevel.app.v13.employeelist.entity.Staff;

public final class EmployeeFastPaymentModule_ProvideStaffFastPayAdapterFactory implements Factory<StaffFastPayAdapter> {
    private final EmployeeFastPaymentModule module;
    /**
     * Supplies the list that each get call hands to the adapter constructor.
     */
    private final Provider<List<Staff>> listProvider;

    public EmployeeFastPaymentModule_ProvideStaffFastPayAdapterFactory(EmployeeFastPaymentModule module,
                                                                       Provider<List<Staff>> listProvider) {
        this.module = module;
        this.listProvider = listProvider;
    }

    @Override
    public StaffFastPayAdapter get() {
        // Each call builds a new adapter through the module method; any reuse of one adapter
        // depends on how the caller wraps this factory.
        return Preconditions.checkNotNull(
                module.provideStaffFastPayAdapter(listProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static EmployeeFastPaymentModule_ProvideStaffFastPayAdapterFactory create(EmployeeFastPaymentModule module,
                                                                                     Provider<List<Staff>> listProvider) {
        return new EmployeeFastPaymentModule_ProvideStaffFastPayAdapterFactory(module, listProvider);
    }

    public static StaffFastPayAdapter proxyProvideStaffFastPayAdapter(EmployeeFastPaymentModule instance,
                                                                      List<Staff> staffs) {
        return Preconditions.checkNotNull(
                instance.provideStaffFastPayAdapter(staffs), "Cannot return null from a non-@Nullable @Provides method");
    }
}
