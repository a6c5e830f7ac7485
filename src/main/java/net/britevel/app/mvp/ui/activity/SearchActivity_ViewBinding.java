/*
 * Binds a SearchActivity's search box, two lists, title row, tab switch and two text views to its
 * fields, and sends clicks on the cancel and filter text views to its onViewClicked method. The
 * constructor looks up each view by id under a root view and fails at once if one is missing or
 * has another type. The two clickable views are also kept in this object so that unbind can remove
 * their listeners after it clears the activity's fields. unbind works only once after
 * construction.
 */
package net.britevel.app.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.britevel.app.R;
import net.britevel.app.widget.EditTextSub;
import net.britevel.app.widget.TabSwitchView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View txvCancelView;

  private View txvFilterView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The one-argument form uses the window's decor view as the root, so ids are found anywhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditTextSub.class);
    View view;
    // One lookup serves both the field and the click handler, so the error message names both uses
    // if the id is missing.
    view = Utils.findRequiredView(source, R.id.txv_cancel, "field 'txvCancel' and method 'onViewClicked'");
    target.txvCancel = Utils.castView(view, R.id.txv_cancel, "field 'txvCancel'", TextView.class);
    // Kept here because unbind nulls the activity's field first and still needs the view to detach
    // its listener.
    txvCancelView = view;
    // The debouncing listener drops a repeat click that arrives while an earlier one is still
    // being handled, so one tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.rvShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvShop'", RecyclerView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tabSwitch = Utils.findRequiredViewAsType(source, R.id.tab_switch, "field 'tabSwitch'", TabSwitchView.class);
    view = Utils.findRequiredView(source, R.id.txv_filter, "field 'txvFilter' and method 'onViewClicked'");
    target.txvFilter = Utils.castView(view, R.id.txv_filter, "field 'txvFilter'", TextView.class);
    txvFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.txvCancel = null;
    target.rvHistory = null;
    target.rvShop = null;
    target.llTitle = null;
    target.tabSwitch = null;
    target.txvFilter = null;

    // Removing the listeners stops the views from holding anonymous listeners that reference the
    // activity.
    txvCancelView.setOnClickListener(null);
    txvCancelView = null;
    txvFilterView.setOnClickListener(null);
    txvFilterView = null;
  }
}
