/*
 * Binds the views of ZiyingWaimaiActivity's layout to the activity's fields, and clears them
 * again. The one-argument constructor uses the window's decor view as the root and hands off to
 * the two-argument constructor, which looks up each view by id. unbind() nulls the same fields and
 * can run only once per binding.
 */
package net.britevel.app.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.britevel.app.R;
import net.britevel.app.mvp.ui.widget.TitleView;
import net.britevel.app.widget.AdaptionSizeTextView;
import net.britevel.app.widget.DateChooseView;

public class ZiyingWaimaiActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bindings are live; unbind() sets it to null, and a null here means
   * the bindings were already cleared.
   */
  private ZiyingWaimaiActivity target;

  @UiThread
  public ZiyingWaimaiActivity_ViewBinding(ZiyingWaimaiActivity target) {
    // The decor view is the root of the whole window, so any view in the activity's content can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZiyingWaimaiActivity_ViewBinding(ZiyingWaimaiActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class; the quoted field name appears in that error message.
    target.dateChooseView = Utils.findRequiredViewAsType(source, R.id.date_choose_view, "field 'dateChooseView'", DateChooseView.class);
    target.txvSelectTime = Utils.findRequiredViewAsType(source, R.id.txv_select_time, "field 'txvSelectTime'", TextView.class);
    target.txvOrderNumber = Utils.findRequiredViewAsType(source, R.id.txv_order_number, "field 'txvOrderNumber'", AdaptionSizeTextView.class);
    target.orderNumText = Utils.findRequiredViewAsType(source, R.id.order_num_text, "field 'orderNumText'", TextView.class);
    target.txvOrderAmount = Utils.findRequiredViewAsType(source, R.id.txv_order_amount, "field 'txvOrderAmount'", AdaptionSizeTextView.class);
    target.txvOrderNumMoneyTitle = Utils.findRequiredViewAsType(source, R.id.txv_order_num_money_title, "field 'txvOrderNumMoneyTitle'", TextView.class);
    target.includeIm = Utils.findRequiredViewAsType(source, R.id.include_im, "field 'includeIm'", ImageView.class);
    target.includeNodata = Utils.findRequiredViewAsType(source, R.id.include_nodata, "field 'includeNodata'", LinearLayout.class);
    target.orderRecycle = Utils.findRequiredViewAsType(source, R.id.order_recycle, "field 'orderRecycle'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.tvStoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_store_title, "field 'tvStoreTitle'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZiyingWaimaiActivity target = this.target;
    // A second unbind() call ends here with an exception rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity even while the view fields are being nulled.
    this.target = null;

    target.dateChooseView = null;
    target.txvSelectTime = null;
    target.txvOrderNumber = null;
    target.orderNumText = null;
    target.txvOrderAmount = null;
    target.txvOrderNumMoneyTitle = null;
    target.includeIm = null;
    target.includeNodata = null;
    target.orderRecycle = null;
    target.refresh = null;
    target.tvStoreTitle = null;
  }
}
