/*
 * Binds four views of an EmployeeFastPaymentActivity by their ids into its fields, and clears them
 * again on unbind. Binding happens in the constructor, against either the window's decor view or a
 * given root view. findRequiredViewAsType fails if a view is missing or has another type. unbind
 * may run once per binding object; a second call throws.
 */
package net.britevel.app.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.britevel.app.R;
import net.britevel.app.mvp.ui.widget.TitleView;
import net.britevel.app.widget.DateChooseView;

public class EmployeeFastPaymentActivity_ViewBinding implements Unbinder {
  private EmployeeFastPaymentActivity target;

  @UiThread
  public EmployeeFastPaymentActivity_ViewBinding(EmployeeFastPaymentActivity target) {
    // Uses the window decor view as the search root, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployeeFastPaymentActivity_ViewBinding(EmployeeFastPaymentActivity target, View source) {
    this.target = target;

    target.datachooseview = Utils.findRequiredViewAsType(source, R.id.datachooseview, "field 'datachooseview'", DateChooseView.class);
    target.txvSelectTime = Utils.findRequiredViewAsType(source, R.id.txv_select_time, "field 'txvSelectTime'", TextView.class);
    target.rvBrandTurnover = Utils.findRequiredViewAsType(source, R.id.rv_brand_turnover, "field 'rvBrandTurnover'", RecyclerView.class);
    target.tvStoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_store_title, "field 'tvStoreTitle'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeFastPaymentActivity target = this.target;
    // target is nulled on the first unbind, so this check turns a repeated unbind into an
    // IllegalStateException instead of a silent second clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.datachooseview = null;
    target.txvSelectTime = null;
    target.rvBrandTurnover = null;
    target.tvStoreTitle = null;
  }
}
