/*
 * Wires the staff list feature for Dagger: the view arrives through the constructor, while lists,
 * a map and adapters are created here and the StaffListModel is widened to the contract's Model.
 * Every binding is @ActivityScope, so within one scoped component each adapter is constructed over
 * the same list object that any other consumer of that list type receives.
 */
package net.britevel.app.di.module;

import dagger.Provides;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.britevel.app.mvp.contract.StaffListContract;
import net.britevel.app.mvp.model.StaffListModel;
import net.britevel.app.mvp.model.entity.UserRole;
import net.britevel.app.mvp.model.entity.UserStaff;
import net.britevel.app.mvp.ui.adapter.UserRoleAdapter;
import net.britevel.app.mvp.ui.adapter.UserStaffAdapter;
import net.britevel.arms.di.scope.ActivityScope;

@dagger.Module
public class StaffListModule {
    /**
     * Held only to be returned by provideStaffListView; it is not checked here, so a null view is
     * caught later by the null check in the view factory.
     */
    private StaffListContract.View view;

    /**
     * 构建StaffListModule时,将View的实现类传进来
     */
    public StaffListModule(StaffListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    StaffListContract.View provideStaffListView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    UserStaffAdapter provideUserStaffAdapter(List<UserStaff> list) {
        // The list argument is resolved from this module's List<UserStaff> binding, so the adapter
        // is built over the initially empty list from provideStaffList.
        return new UserStaffAdapter(list);
    }

    @ActivityScope
    @Provides
    UserRoleAdapter provideUserRoleAdapter(List<UserRole> list) {
        return new UserRoleAdapter(list);
    }

    @ActivityScope
    @Provides
    List<UserRole> provideJobList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    List<UserStaff> provideStaffList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    Map<String, List<UserStaff>> provideRoleStaffMap() {
        return new HashMap<>();
    }

    @ActivityScope
    @Provides
    StaffListContract.Model provideStaffListModel(StaffListModel model) {
        // Returns the injected StaffListModel unchanged, only widening its type to the contract
        // interface.
        return model;
    }
}
