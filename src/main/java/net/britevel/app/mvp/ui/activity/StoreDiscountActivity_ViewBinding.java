/*
 * Binds StoreDiscountActivity's five view fields by id and nulls them on unbind; no click
 * listeners are attached here.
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
import net.britevel.app.widget.AdaptionSizeTextView;
import net.britevel.app.widget.DateChooseView;

public class StoreDiscountActivity_ViewBinding implements Unbinder {
  private StoreDiscountActivity target;

  @UiThread
  public StoreDiscountActivity_ViewBinding(StoreDiscountActivity target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreDiscountActivity_ViewBinding(StoreDiscountActivity target, View source) {
    this.target = target;

    target.datachooseview = Utils.findRequiredViewAsType(source, R.id.datachooseview, "field 'datachooseview'", DateChooseView.class);
    target.txvSelectTime = Utils.findRequiredViewAsType(source, R.id.txv_select_time, "field 'txvSelectTime'", TextView.class);
    target.tvPersonnum = Utils.findRequiredViewAsType(source, R.id.tv_personnum, "field 'tvPersonnum'", TextView.class);
    // The tv_ordernum id fills the txvOrdernum field, and the view under that id must be an
    // AdaptionSizeTextView, or the required lookup throws.
    target.txvOrdernum = Utils.findRequiredViewAsType(source, R.id.tv_ordernum, "field 'txvOrdernum'", AdaptionSizeTextView.class);
    target.rvBrandTurnover = Utils.findRequiredViewAsType(source, R.id.rv_brand_turnover, "field 'rvBrandTurnover'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreDiscountActivity target = this.target;
    // Throws on a second call, since the target was cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.datachooseview = null;
    target.txvSelectTime = null;
    target.tvPersonnum = null;
    target.txvOrdernum = null;
    target.rvBrandTurnover = null;
  }
}
