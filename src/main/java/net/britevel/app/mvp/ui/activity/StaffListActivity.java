/*
 * Shows the store's staff grouped by role, with a horizontal list of roles above a two-column grid
 * of staff. Tapping a role swaps the grid's data for that role's entry in an injected map keyed by
 * role id. Adapters, lists and the map are injected in setupActivityComponent. initData asks the
 * presenter to load the roles and then wires both lists. The click handler only reads the shared
 * map, so what the grid can show depends on what is stored in that map.
 */
package net.britevel.app.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.britevel.app.R;
import net.britevel.app.di.component.DaggerStaffListComponent;
import net.britevel.app.di.module.StaffListModule;
import net.britevel.app.mvp.contract.StaffListContract;
import net.britevel.app.mvp.model.entity.UserRole;
import net.britevel.app.mvp.model.entity.UserStaff;
import net.britevel.app.mvp.presenter.StaffListPresenter;
import net.britevel.app.mvp.ui.adapter.UserRoleAdapter;
import net.britevel.app.mvp.ui.adapter.UserStaffAdapter;
import net.britevel.app.mvp.ui.widget.TitleView;
import net.britevel.arms.base.BaseActivity;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.utils.ArmsUtils;

public class StaffListActivity extends BaseActivity<StaffListPresenter> implements StaffListContract.View {

    @BindView(R.id.staff_recycle_job)
    RecyclerView userRoleRecycle;
    @BindView(R.id.staff_recycle_staff)
    RecyclerView userStaffRecycler;
    @BindView(R.id.titleView)
    TitleView titleView;


    @Inject
    UserStaffAdapter staffAdapter;
    @Inject
    UserRoleAdapter userRoleAdapter;
    @Inject
    List<UserRole> jobs;
    @Inject
    List<UserStaff> staffs;
    @Inject
    Map<String, List<UserStaff>> roleStaffMap;


    @Override
    public int initLayout(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_staff_list;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Puts this view into the module and fills the @Inject fields. initData uses the injected
        // adapters, so injection must already have run when initData is called.
        DaggerStaffListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .staffListModule(new StaffListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The role request starts here, and the lists it feeds are configured further down in this
        // same call.
        mPresenter.getUserRoleList();

        //设置job数据
        ArmsUtils.configRecyclerView(userRoleRecycle, new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        userRoleRecycle.setAdapter(userRoleAdapter);
        userRoleAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped row's role id is the key into roleStaffMap. A role with no entry gets an
            // empty list, so the grid shows the empty view instead of keeping the staff of the
            // role tapped before.
            String roleId = userRoleAdapter.getData().get(position).getId();
            List<UserStaff> staffList = roleStaffMap.get(roleId);
            if (staffList == null)
                staffList = new ArrayList<>();
            // Stores the tapped position and then refreshes every role row, so rows that depend on
            // that position redraw. The previous selection and the new one both change.
            userRoleAdapter.setClickPosition(position);
            userRoleAdapter.notifyDataSetChanged();
            staffAdapter.setNewData(staffList);
        });

        //设置员工数据
        ArmsUtils.configRecyclerView(userStaffRecycler, new GridLayoutManager(getActivity(), 2));
        userStaffRecycler.setAdapter(staffAdapter);
        // Inflated with the RecyclerView as its parent for layout params but not attached to it
        // (false), and then given to the staff adapter as its empty view.
        View emptyView = LayoutInflater.from(this)
                .inflate(R.layout.view_empty, userStaffRecycler, false);
        TextView txvNoDataInfo = emptyView.findViewById(R.id.txvNoDataInfo);
        // The message reads "no staff assigned to this position yet".
        txvNoDataInfo.setText("该职位还没有分配员工");
        staffAdapter.setEmptyView(emptyView);
    }

}
