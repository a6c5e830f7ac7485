/*
 * Binds the activity's annotated view fields to views looked up by id and clears them again on
 * unbind. The constructor searches either a given root view or the activity window's decor view,
 * and sets each field through a required-view lookup. This lookup fails when an id is missing or
 * has the wrong type, and the quoted field name goes into that error. unbind nulls every field and
 * refuses a second call.
 */
package net.britevel.app.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.britevel.app.R;
import net.britevel.app.widget.TitleView;

/**
 * Keeps the target only between binding and unbind; a null target marks the binding as already
 * released.
 */
public class OrderDetailMoreActivity_ViewBinding implements Unbinder {
  private OrderDetailMoreActivity target;

  /**
   * Convenience form that searches the whole window, so the activity's content view must already
   * be set when it runs.
   */
  @UiThread
  public OrderDetailMoreActivity_ViewBinding(OrderDetailMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a layout without any one of these ids fails here instead of
   * leaving a field null.
   */
  @UiThread
  public OrderDetailMoreActivity_ViewBinding(OrderDetailMoreActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.order_detail_titleview, "field 'mTitleView'", TitleView.class);
    target.txvOrderAmount = Utils.findRequiredViewAsType(source, R.id.txv_order_amount, "field 'txvOrderAmount'", TextView.class);
    target.txvOrderStatus = Utils.findRequiredViewAsType(source, R.id.txv_order_status, "field 'txvOrderStatus'", TextView.class);
    target.txvOrderNumber = Utils.findRequiredViewAsType(source, R.id.txv_order_number, "field 'txvOrderNumber'", TextView.class);
    target.orderIsVip = Utils.findRequiredViewAsType(source, R.id.order_isVip, "field 'orderIsVip'", ImageView.class);
    target.orderIsWeCat = Utils.findRequiredViewAsType(source, R.id.order_isWeCat, "field 'orderIsWeCat'", ImageView.class);
    target.txvStartTime = Utils.findRequiredViewAsType(source, R.id.txv_start_time, "field 'txvStartTime'", TextView.class);
    target.txvOrigialPrice = Utils.findRequiredViewAsType(source, R.id.txv_origial_price, "field 'txvOrigialPrice'", TextView.class);
    target.txvDiscountMoney = Utils.findRequiredViewAsType(source, R.id.txv_discount_money, "field 'txvDiscountMoney'", TextView.class);
    target.rvOrderMenus = Utils.findRequiredViewAsType(source, R.id.rv_order_menus, "field 'rvOrderMenus'", RecyclerView.class);
    target.activityWasteDetail = Utils.findRequiredViewAsType(source, R.id.activity_waste_detail, "field 'activityWasteDetail'", LinearLayout.class);
    target.llOrderGood = Utils.findRequiredViewAsType(source, R.id.ll_order_good, "field 'llOrderGood'", LinearLayout.class);
    target.tvOrderDetailAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_amount, "field 'tvOrderDetailAmount'", TextView.class);
  }

  /**
   * Clears the target reference first, so the second and any later call throws instead of silently
   * nulling fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderDetailMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound view so the activity no longer holds views after unbinding, and any later
    // use of them fails with a null reference.
    target.mTitleView = null;
    target.txvOrderAmount = null;
    target.txvOrderStatus = null;
    target.txvOrderNumber = null;
    target.orderIsVip = null;
    target.orderIsWeCat = null;
    target.txvStartTime = null;
    target.txvOrigialPrice = null;
    target.txvDiscountMoney = null;
    target.rvOrderMenus = null;
    target.activityWasteDetail = null;
    target.llOrderGood = null;
    target.tvOrderDetailAmount = null;
  }
}
