/*
 * Binds a StaffListActivity's title view and its role and staff RecyclerViews by id, and fails
 * during construction if any of them is missing or has another type. unbind nulls those three
 * fields. No click listeners are set, so nothing else has to be detached, and a second unbind call
 * throws.
 */
package net.britevel.app.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.britevel.app.R;
import net.britevel.app.mvp.ui.widget.TitleView;

public class StaffListActivity_ViewBinding implements Unbinder {
  private StaffListActivity target;

  @UiThread
  public StaffListActivity_ViewBinding(StaffListActivity target) {
    // The decor view is used as the root, so the whole window is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaffListActivity_ViewBinding(StaffListActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.userRoleRecycle = Utils.findRequiredViewAsType(source, R.id.staff_recycle_job, "field 'userRoleRecycle'", RecyclerView.class);
    target.userStaffRecycler = Utils.findRequiredViewAsType(source, R.id.staff_recycle_staff, "field 'userStaffRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call fails the check above.
    this.target = null;

    target.titleView = null;
    target.userRoleRecycle = null;
    target.userStaffRecycler = null;
  }
}
