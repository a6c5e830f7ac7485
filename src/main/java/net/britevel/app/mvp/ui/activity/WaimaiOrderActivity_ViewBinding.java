/*
 * Connects WaimaiOrderActivity's view fields and click handler to its layout. The constructor
 * finds each view by id under the given root, casts it to the field's type and stores it on the
 * activity. For the three platform buttons and the date bar, it also keeps the view and installs a
 * listener that forwards to onViewClicked. unbind reverses this once: it clears the activity's
 * fields, removes the four listeners and drops the held views, and a second call throws
 * IllegalStateException.
 */
package net.britevel.app.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.britevel.app.R;
import net.britevel.app.widget.AdaptionSizeTextView;

public class WaimaiOrderActivity_ViewBinding implements Unbinder {
  private WaimaiOrderActivity target;

  /**
   * The four clickable views are held here so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View view2131230806;

  private View view2131230803;

  private View view2131230799;

  private View view2131231257;

  @UiThread
  public WaimaiOrderActivity_ViewBinding(WaimaiOrderActivity target) {
    // Without an explicit root, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaimaiOrderActivity_ViewBinding(final WaimaiOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under the root; the text names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.btn_meituan, "field 'btnMeituan' and method 'onViewClicked'");
    target.btnMeituan = Utils.castView(view, R.id.btn_meituan, "field 'btnMeituan'", Button.class);
    view2131230806 = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks; performClick from initData
    // also passes through it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_eleme, "field 'btnEleme' and method 'onViewClicked'");
    target.btnEleme = Utils.castView(view, R.id.btn_eleme, "field 'btnEleme'", Button.class);
    view2131230803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_baidu, "field 'btnBaidu' and method 'onViewClicked'");
    target.btnBaidu = Utils.castView(view, R.id.btn_baidu, "field 'btnBaidu'", Button.class);
    view2131230799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.orderTimeLeft = Utils.findRequiredViewAsType(source, R.id.order_time_left, "field 'orderTimeLeft'", TextView.class);
    target.orderTimeRight = Utils.findRequiredViewAsType(source, R.id.order_time_right, "field 'orderTimeRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_data_select, "field 'llDataSelect' and method 'onViewClicked'");
    target.llDataSelect = Utils.castView(view, R.id.ll_data_select, "field 'llDataSelect'", LinearLayout.class);
    view2131231257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txvOrderNumber = Utils.findRequiredViewAsType(source, R.id.txv_order_number, "field 'txvOrderNumber'", AdaptionSizeTextView.class);
    target.orderNumText = Utils.findRequiredViewAsType(source, R.id.order_num_text, "field 'orderNumText'", TextView.class);
    target.txvOrderAmount = Utils.findRequiredViewAsType(source, R.id.txv_order_amount, "field 'txvOrderAmount'", AdaptionSizeTextView.class);
    target.txvOrderNumMoneyTitle = Utils.findRequiredViewAsType(source, R.id.txv_order_num_money_title, "field 'txvOrderNumMoneyTitle'", TextView.class);
    target.includeIm = Utils.findRequiredViewAsType(source, R.id.include_im, "field 'includeIm'", ImageView.class);
    target.includeNodata = Utils.findRequiredViewAsType(source, R.id.include_nodata, "field 'includeNodata'", LinearLayout.class);
    target.orderRecycle = Utils.findRequiredViewAsType(source, R.id.order_recycle, "field 'orderRecycle'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.activityOrder = Utils.findRequiredViewAsType(source, R.id.activity_order, "field 'activityOrder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaimaiOrderActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnMeituan = null;
    target.btnEleme = null;
    target.btnBaidu = null;
    target.orderTimeLeft = null;
    target.orderTimeRight = null;
    target.llDataSelect = null;
    target.txvOrderNumber = null;
    target.orderNumText = null;
    target.txvOrderAmount = null;
    target.txvOrderNumMoneyTitle = null;
    target.includeIm = null;
    target.includeNodata = null;
    target.orderRecycle = null;
    target.refresh = null;
    target.activityOrder = null;

    // Removing the listeners stops clicks from reaching an activity whose view fields are now
    // null.
    view2131230806.setOnClickListener(null);
    view2131230806 = null;
    view2131230803.setOnClickListener(null);
    view2131230803 = null;
    view2131230799.setOnClickListener(null);
    view2131230799 = null;
    view2131231257.setOnClickListener(null);
    view2131231257 = null;
  }
}
