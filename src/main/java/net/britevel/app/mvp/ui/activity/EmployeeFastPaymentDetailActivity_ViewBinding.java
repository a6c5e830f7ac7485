/*
 * Binds the title bar, the info RecyclerView and the time label of an
 * EmployeeFastPaymentDetailActivity by their ids, and nulls those fields on unbind. Each lookup
 * must find a view of the stated type under the root, or binding fails. A binding object can be
 * unbound only once.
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

public class EmployeeFastPaymentDetailActivity_ViewBinding implements Unbinder {
  private EmployeeFastPaymentDetailActivity target;

  @UiThread
  public EmployeeFastPaymentDetailActivity_ViewBinding(EmployeeFastPaymentDetailActivity target) {
    // Searches the window decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployeeFastPaymentDetailActivity_ViewBinding(EmployeeFastPaymentDetailActivity target,
      View source) {
    this.target = target;

    target.tvStoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_store_title, "field 'tvStoreTitle'", TitleView.class);
    target.rvInfo = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rvInfo'", RecyclerView.class);
    target.txvSelectTime = Utils.findRequiredViewAsType(source, R.id.txv_select_time, "field 'txvSelectTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeFastPaymentDetailActivity target = this.target;
    // After the first unbind, target is null, and a second call throws here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreTitle = null;
    target.rvInfo = null;
    target.txvSelectTime = null;
  }
}
