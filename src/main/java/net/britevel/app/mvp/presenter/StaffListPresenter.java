/*
 * Loads roles and then staff through the model, fills the role menu and staff adapters, and builds
 * roleStaffMap, which groups staff by role id. getUserRoleList is the entry point, and
 * getUserStaffList starts only when the role request ends. The injected lists and map are cleared
 * or refilled in place, never replaced, so every holder keeps seeing the same objects.
 */
package net.britevel.app.mvp.presenter;

import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.britevel.app.R;
import net.britevel.app.app.errorhandle.ErrorSubscriber;
import net.britevel.app.app.utils.RxUtils;
import net.britevel.app.mvp.contract.StaffListContract;
import net.britevel.app.mvp.model.entity.UserRole;
import net.britevel.app.mvp.model.entity.UserStaff;
import net.britevel.app.mvp.ui.adapter.UserRoleAdapter;
import net.britevel.app.mvp.ui.adapter.UserStaffAdapter;
import net.britevel.app.utils.TextUtils;
import net.britevel.arms.di.scope.ActivityScope;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.mvp.BasePresenter;

@ActivityScope
public class StaffListPresenter extends BasePresenter<StaffListContract.Model, StaffListContract.View>  {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    UserStaffAdapter staffAdapter;
    @Inject
    UserRoleAdapter staffMenuAdapter;
    @Inject
    List<UserRole> jobs;    //职务/角色列表
    @Inject
    List<UserStaff> staffs; //员工列表
    @Inject
    Map<String, List<UserStaff>> roleStaffMap;

    @Inject
    public StaffListPresenter(StaffListContract.Model model, StaffListContract.View rootView) {
        super(model, rootView);
    }
    public void getUserRoleList() {
        mModel.getUserRoleList()
                .compose(RxUtils.applySchedulersLoading(mRootView))
                // load staff once the role request has finished, whether it succeeded or not
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        getUserStaffList();
                    }
                })
                .subscribe(new ErrorSubscriber<List<UserRole>>(mErrorHandler) {
                    @Override
                    public void toNext(List<UserRole> roles) {
                        //全部员工
                        UserRole all = new UserRole();
                        all.setId("all");
                        all.setName(mRootView.getActivity().getString(R.string.staff_text_all));
                        // The synthetic 'all' role goes in at index 0 so it is listed first. This
                        // mutates the list the model emitted, so that list must be modifiable.
                        roles.add(0, all);

                        //添加角色
                        jobs.clear();
                        jobs.addAll(roles);
                        staffMenuAdapter.setNewData(jobs);

                        for(UserRole role : roles) {
                            // Gives every role, 'all' included, a fresh empty bucket and drops
                            // staff grouped by an earlier load. Keys for roles that no longer
                            // exist stay in the map.
                            roleStaffMap.put(TextUtils.valueOfNoNull(role.getId()), new ArrayList<>());
                        }
                    }
                });
    }
    public void getUserStaffList() {
        mModel.getUserStaffList()
                .compose(RxUtils.applySchedulersLoading(mRootView))
                .subscribe(new ErrorSubscriber<List<UserStaff>>(mErrorHandler) {
                    @Override
                    public void toNext(List<UserStaff> staffs) {
                        // Replaces the empty 'all' bucket with the whole emitted list. This is a
                        // different object from the presenter's own staffs list, which is refilled
                        // just below.
                        roleStaffMap.put("all", staffs);
                        // The parameter hides the field, so the field needs the qualified name. It
                        // is refilled in place because the adapter is handed this same injected
                        // list.
                        StaffListPresenter.this.staffs.clear();
                        StaffListPresenter.this.staffs.addAll(staffs);
                        staffAdapter.setNewData(StaffListPresenter.this.staffs);

                        // Example: roles A and B, with staff s1 in A and s2 in an unlisted role C,
                        // give all=[s1,s2], A=[s1], B=[], plus C=[s2] created here. Only
                        // getUserRoleList empties the buckets, so running this method again on its
                        // own appends the same staff a second time.
                        for(UserStaff staff : staffs) {
                            String roleId = staff.getRoleId();
                            List<UserStaff> subStaffList = roleStaffMap.get(roleId);
                            if(subStaffList == null) {
                                subStaffList = new ArrayList<>();
                                roleStaffMap.put(roleId, subStaffList);
                            }

                            subStaffList.add(staff);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown so the presenter no longer holds the handler.
        mErrorHandler = null;
    }
}
