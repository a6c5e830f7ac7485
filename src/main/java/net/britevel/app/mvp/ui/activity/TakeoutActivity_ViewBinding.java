/*
 * Looks up the takeout screen's views inside a root view and assigns them to the matching fields
 * of TakeoutActivity, failing at bind time if any required id is absent or has the wrong type.
 * Three rows (order money, order count, turnover) also get debouncing click listeners that all
 * forward to the activity's single onViewClicked method. The binding keeps the activity and those
 * three clicked views as its own state so that unbind can later null every field and detach the
 * listeners. Bind once through a constructor, then call unbind at most once; a second unbind
 * throws.
 */
package net.britevel.app.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

import net.britevel.app.R;
import net.britevel.app.mvp.ui.widget.TitleView;
import net.britevel.app.widget.AdaptionSizeTextView;
import net.britevel.app.widget.DateChooseView;
import net.britevel.app.widget.MyRecyclerView;

public class TakeoutActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind, so a null value means the bindings have
   * already been cleared.
   */
  private TakeoutActivity target;

  /**
   * Holds the same view as target.llOrderMoney, kept here so unbind can still remove its click
   * listener after the activity's field has been nulled.
   */
  private View llOrderMoneyView;

  private View llOrderNumView;

  private View llTurnoverView;

  @UiThread
  public TakeoutActivity_ViewBinding(TakeoutActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // when this runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeoutActivity_ViewBinding(final TakeoutActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is not under source or the view is not of
    // the given class; the quoted text names the field in that error.
    target.tvTakeoutTitle = Utils.findRequiredViewAsType(source, R.id.tv_takeout_title, "field 'tvTakeoutTitle'", TitleView.class);
    target.turnoverChoose = Utils.findRequiredViewAsType(source, R.id.turnover_choose, "field 'turnoverChoose'", DateChooseView.class);
    target.txvSelectTime = Utils.findRequiredViewAsType(source, R.id.txv_select_time, "field 'txvSelectTime'", TextView.class);
    target.turnoverTextviewTurnover = Utils.findRequiredViewAsType(source, R.id.turnover_textview_turnover, "field 'turnoverTextviewTurnover'", TextView.class);
    target.turnoverReal = Utils.findRequiredViewAsType(source, R.id.turnover_real, "field 'turnoverReal'", AdaptionSizeTextView.class);
    target.turnoverRealTitle = Utils.findRequiredViewAsType(source, R.id.turnover_real_title, "field 'turnoverRealTitle'", TextView.class);
    target.turnoverTextviewTurnovermoney = Utils.findRequiredViewAsType(source, R.id.turnover_textview_turnovermoney, "field 'turnoverTextviewTurnovermoney'", AdaptionSizeTextView.class);
    target.turnoverOrdernum = Utils.findRequiredViewAsType(source, R.id.turnover_ordernum, "field 'turnoverOrdernum'", TextView.class);
    target.turnoverTextviewOrdernum = Utils.findRequiredViewAsType(source, R.id.turnover_textview_ordernum, "field 'turnoverTextviewOrdernum'", AdaptionSizeTextView.class);
    target.turnoverEachturnover = Utils.findRequiredViewAsType(source, R.id.turnover_eachturnover, "field 'turnoverEachturnover'", TextView.class);
    target.turnoverTextviewEachturnover = Utils.findRequiredViewAsType(source, R.id.turnover_textview_eachturnover, "field 'turnoverTextviewEachturnover'", AdaptionSizeTextView.class);
    target.vipMoneyTv = Utils.findRequiredViewAsType(source, R.id.vip_money_tv, "field 'vipMoneyTv'", TextView.class);
    // These fields are typed as plain View, so no cast is needed and only the presence of the id
    // is checked.
    target.vipMoneyView = Utils.findRequiredView(source, R.id.vip_money_view, "field 'vipMoneyView'");
    target.vipNumTv = Utils.findRequiredViewAsType(source, R.id.vip_num_tv, "field 'vipNumTv'", TextView.class);
    target.vipNumView = Utils.findRequiredView(source, R.id.vip_num_view, "field 'vipNumView'");
    target.tuenoverChart = Utils.findRequiredViewAsType(source, R.id.tuenover_chart, "field 'tuenoverChart'", LineChart.class);
    target.turnOverTurnview = Utils.findRequiredViewAsType(source, R.id.turn_over_turnview, "field 'turnOverTurnview'", TextView.class);
    target.turnOverRecyclerview = Utils.findRequiredViewAsType(source, R.id.turn_over_recyclerview, "field 'turnOverRecyclerview'", MyRecyclerView.class);
    target.llChatView = Utils.findRequiredViewAsType(source, R.id.ll_chatView, "field 'llChatView'", LinearLayout.class);
    target.includeIm = Utils.findRequiredViewAsType(source, R.id.include_im, "field 'includeIm'", ImageView.class);
    target.includeNodata = Utils.findRequiredViewAsType(source, R.id.include_nodata, "field 'includeNodata'", LinearLayout.class);
    target.turnRefreshLayout = Utils.findRequiredViewAsType(source, R.id.turn_refresh_layout, "field 'turnRefreshLayout'", SwipeRefreshLayout.class);
    target.activityTurnover = Utils.findRequiredViewAsType(source, R.id.activity_turnover, "field 'activityTurnover'", LinearLayout.class);
    // The description names both the field and the click method, so a missing view reports both
    // bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.ll_order_money, "field 'llOrderMoney' and method 'onViewClicked'");
    // The view is fetched once and then cast, because the same untyped view is needed below for
    // the listener and for unbind.
    target.llOrderMoney = Utils.castView(view, R.id.ll_order_money, "field 'llOrderMoney'", RelativeLayout.class);
    llOrderMoneyView = view;
    // Butterknife's debouncing listener ignores extra clicks that arrive before the previous one
    // has been handled, so rapid taps do not call onViewClicked repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, which lets one handler serve all three rows by
        // telling them apart from the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_num, "field 'llOrderNum' and method 'onViewClicked'");
    target.llOrderNum = Utils.castView(view, R.id.ll_order_num, "field 'llOrderNum'", RelativeLayout.class);
    llOrderNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSwitchover = Utils.findRequiredViewAsType(source, R.id.ll_switchover, "field 'llSwitchover'", LinearLayout.class);
    target.txvTurnover = Utils.findRequiredViewAsType(source, R.id.txv_turnover, "field 'txvTurnover'", TextView.class);
    target.viewTurnover = Utils.findRequiredView(source, R.id.view_turnover, "field 'viewTurnover'");
    view = Utils.findRequiredView(source, R.id.ll_turnover, "field 'llTurnover' and method 'onViewClicked'");
    target.llTurnover = Utils.castView(view, R.id.ll_turnover, "field 'llTurnover'", RelativeLayout.class);
    llTurnoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    target.llOrderAve = Utils.findRequiredViewAsType(source, R.id.ll_order_ave, "field 'llOrderAve'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeoutActivity target = this.target;
    // Guards against a second unbind, which would otherwise find the three listener views already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer refers to the activity even though the fields are
    // reset afterwards.
    this.target = null;

    // Nulling each field stops the activity from holding views after unbinding; any later use of
    // these fields by the activity will hit null.
    target.tvTakeoutTitle = null;
    target.turnoverChoose = null;
    target.txvSelectTime = null;
    target.turnoverTextviewTurnover = null;
    target.turnoverReal = null;
    target.turnoverRealTitle = null;
    target.turnoverTextviewTurnovermoney = null;
    target.turnoverOrdernum = null;
    target.turnoverTextviewOrdernum = null;
    target.turnoverEachturnover = null;
    target.turnoverTextviewEachturnover = null;
    target.vipMoneyTv = null;
    target.vipMoneyView = null;
    target.vipNumTv = null;
    target.vipNumView = null;
    target.tuenoverChart = null;
    target.turnOverTurnview = null;
    target.turnOverRecyclerview = null;
    target.llChatView = null;
    target.includeIm = null;
    target.includeNodata = null;
    target.turnRefreshLayout = null;
    target.activityTurnover = null;
    target.llOrderMoney = null;
    target.llOrderNum = null;
    target.llSwitchover = null;
    target.txvTurnover = null;
    target.viewTurnover = null;
    target.llTurnover = null;
    target.llOrder = null;
    target.llOrderAve = null;

    // Removing the listeners drops the views' references to the anonymous classes, which capture
    // target; these fields are set only in the constructor, so unbind relies on it having
    // completed.
    llOrderMoneyView.setOnClickListener(null);
    llOrderMoneyView = null;
    llOrderNumView.setOnClickListener(null);
    llOrderNumView = null;
    llTurnoverView.setOnClickListener(null);
    llTurnoverView = null;
  }
}
