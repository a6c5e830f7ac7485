/*
 * Dagger module that binds the fast-payment view, model, staff list, staff map and
 * StaffFastPayAdapter, all under @ActivityScope. The adapter is constructed from the List<Staff>
 * that provideStaffList binds, so the component passes that list into it.
 */
package net.britevel.app.di.module;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.britevel.app.mvp.contract.EmployeeFastPaymentContract;
import net.britevel.app.mvp.model.EmployeeFastPaymentModel;
import net.britevel.app.mvp.ui.adapter.StaffFastPayAdapter;
import net.britevel.app.v13.employeelist.entity.Staff;
import net.britevel.arms.di.scope.ActivityScope;

@Module
public class EmployeeFastPaymentModule {

    private EmployeeFastPaymentContract.View view;

    public EmployeeFastPaymentModule(EmployeeFastPaymentContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    EmployeeFastPaymentContract.View provideEmployeeFastPaymentView() {
        return view;
    }

    @ActivityScope
    @Provides
    StaffFastPayAdapter provideStaffFastPayAdapter(List<Staff> staffs) {
        // Receives this module's List<Staff> binding as its constructor argument.
        return new StaffFastPayAdapter(staffs);
    }

    @ActivityScope
    @Provides
    List<Staff> provideStaffList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    Map<String, Staff> provideStaffMap() {
        // Starts empty; nothing in this module fills or reads it, so its keys and contents are set
        // by whatever injects it.
        return new HashMap<>();
    }

    @ActivityScope
    @Provides
    EmployeeFastPaymentContract.Model provideEmployeeFastPaymentModel(EmployeeFastPaymentModel model) {
        return model;
    }

}
