/*
 * Declares an empty view and a model with two parameterless Observable queries, one for the user
 * staff list and one for the user role list.
 */
package net.britevel.app.mvp.contract;

import io.reactivex.Observable;

import java.util.List;

import net.britevel.app.mvp.model.entity.UserRole;
import net.britevel.app.mvp.model.entity.UserStaff;
import net.britevel.arms.mvp.IModel;
import net.britevel.arms.mvp.IView;

public interface StaffListContract {
    interface View extends IView {

    }

    interface Model extends IModel {

        Observable<List<UserStaff>> getUserStaffList();

        Observable<List<UserRole>> getUserRoleList();
    }
}
