/*
 * Binds the summary-order screen's views onto the fields of a SummaryOrderActivity and routes
 * clicks on two of them to its onViewClicked method. The constructor looks up each view by id
 * under a root view, casts it to the field's type and stores it. The two clickable layouts are
 * also kept in view2131231290 and view2131231291 so that unbind can later detach their listeners.
 * unbind may run only once: it clears every bound field and both listeners, and a second call
 * throws.
 */
package net.britevel.app.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;

import net.britevel.app.R;
import net.britevel.app.widget.DateChooseView;

public class SummaryOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private SummaryOrderActivity target;

  private View view2131231290;

  private View view2131231291;

  @UiThread
  public SummaryOrderActivity_ViewBinding(SummaryOrderActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SummaryOrderActivity_ViewBinding(final SummaryOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the requested class,
    // so the layout and these fields must stay in step.
    target.dateChooseView = Utils.findRequiredViewAsType(source, R.id.date_choose_view, "field 'dateChooseView'", DateChooseView.class);
    target.txvSelectTime = Utils.findRequiredViewAsType(source, R.id.txv_select_time, "field 'txvSelectTime'", TextView.class);
    target.vipNumTv = Utils.findRequiredViewAsType(source, R.id.vip_num_tv, "field 'vipNumTv'", TextView.class);
    target.vipNumView = Utils.findRequiredView(source, R.id.vip_num_view, "field 'vipNumView'");
    // The view is fetched untyped first so that the same reference can be cast into the field,
    // stored for unbind and given a click listener.
    view = Utils.findRequiredView(source, R.id.ll_order_num, "field 'llOrderNum' and method 'onViewClicked'");
    target.llOrderNum = Utils.castView(view, R.id.ll_order_num, "field 'llOrderNum'", RelativeLayout.class);
    view2131231291 = view;
    // The debouncing listener drops rapid repeat clicks. Both clickable layouts call the same
    // target method, which tells them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.vipMoneyTv = Utils.findRequiredViewAsType(source, R.id.vip_money_tv, "field 'vipMoneyTv'", TextView.class);
    target.vipMoneyView = Utils.findRequiredView(source, R.id.vip_money_view, "field 'vipMoneyView'");
    view = Utils.findRequiredView(source, R.id.ll_order_money, "field 'llOrderMoney' and method 'onViewClicked'");
    target.llOrderMoney = Utils.castView(view, R.id.ll_order_money, "field 'llOrderMoney'", RelativeLayout.class);
    view2131231290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llSwitchover = Utils.findRequiredViewAsType(source, R.id.ll_switchover, "field 'llSwitchover'", LinearLayout.class);
    target.pieChartView = Utils.findRequiredViewAsType(source, R.id.pieChartView, "field 'pieChartView'", PieChart.class);
    target.txvOrderNumMoneyTitle = Utils.findRequiredViewAsType(source, R.id.txv_order_num_money_title, "field 'txvOrderNumMoneyTitle'", TextView.class);
    target.rvOrderType = Utils.findRequiredViewAsType(source, R.id.rv_order_type, "field 'rvOrderType'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SummaryOrderActivity target = this.target;
    // Guards against a second unbind: target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateChooseView = null;
    target.txvSelectTime = null;
    target.vipNumTv = null;
    target.vipNumView = null;
    target.llOrderNum = null;
    target.vipMoneyTv = null;
    target.vipMoneyView = null;
    target.llOrderMoney = null;
    target.llSwitchover = null;
    target.pieChartView = null;
    target.txvOrderNumMoneyTitle = null;
    target.rvOrderType = null;
    target.srlRefresh = null;

    // The anonymous listeners capture target, so clearing them stops these views from keeping the
    // activity reachable after unbind.
    view2131231291.setOnClickListener(null);
    view2131231291 = null;
    view2131231290.setOnClickListener(null);
    view2131231290 = null;
  }
}
