/*
 * Connects a StoreBusinessActivity's view fields to the views in its layout and sends clicks on
 * four of those views to the activity's onViewClicked. The constructor looks up each view by id
 * under a root view, casts it to the field's type, and stores it on the activity. For each
 * clickable view it also keeps the raw View in a private field, so unbind can remove the listener
 * later. Binding happens once per instance. unbind may succeed only once, because it nulls the
 * activity's fields and detaches the listeners.
 */
package net.britevel.app.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import net.britevel.app.widget.AdaptionSizeTextView;
import net.britevel.app.widget.DateChooseView;

public class StoreBusinessActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, and set to null there; a null value is how a repeated
   * unbind is detected.
   */
  private StoreBusinessActivity target;

  /**
   * These four fields keep the clickable views separately from the activity's own fields, so their
   * listeners can still be removed after unbind has nulled those fields.
   */
  private View turnoverOrdernumView;

  private View llOrderMoneyView;

  private View llOrderNumView;

  private View rlTurnoverView;

  @UiThread
  public StoreBusinessActivity_ViewBinding(StoreBusinessActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreBusinessActivity_ViewBinding(final StoreBusinessActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the hierarchy, and the quoted
    // description goes into the error message; a cast to the wrong view class fails the same way.
    target.dateChooseView = Utils.findRequiredViewAsType(source, R.id.date_choose_view, "field 'dateChooseView'", DateChooseView.class);
    target.txvSelectTime = Utils.findRequiredViewAsType(source, R.id.txv_select_time, "field 'txvSelectTime'", TextView.class);
    target.turnoverTextviewTurnover = Utils.findRequiredViewAsType(source, R.id.turnover_textview_turnover, "field 'turnoverTextviewTurnover'", TextView.class);
    target.turnoverReal = Utils.findRequiredViewAsType(source, R.id.turnover_real, "field 'turnoverReal'", AdaptionSizeTextView.class);
    target.turnoverRealTitle = Utils.findRequiredViewAsType(source, R.id.turnover_real_title, "field 'turnoverRealTitle'", TextView.class);
    target.turnoverTextviewTurnovermoney = Utils.findRequiredViewAsType(source, R.id.turnover_textview_turnovermoney, "field 'turnoverTextviewTurnovermoney'", AdaptionSizeTextView.class);
    // The view is looked up once and used both for the typed field and for the click listener, so
    // the two always refer to the same object.
    view = Utils.findRequiredView(source, R.id.turnover_ordernum, "field 'turnoverOrdernum' and method 'onViewClicked'");
    target.turnoverOrdernum = Utils.castView(view, R.id.turnover_ordernum, "field 'turnoverOrdernum'", TextView.class);
    turnoverOrdernumView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so quick repeated taps on any of these views call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this handler, and the clicked view is passed in, so
        // onViewClicked must tell them apart by that argument.
        target.onViewClicked(p0);
      }
    });
    target.turnoverTextviewOrdernum = Utils.findRequiredViewAsType(source, R.id.turnover_textview_ordernum, "field 'turnoverTextviewOrdernum'", AdaptionSizeTextView.class);
    target.turnoverEachturnover = Utils.findRequiredViewAsType(source, R.id.turnover_eachturnover, "field 'turnoverEachturnover'", TextView.class);
    target.turnoverTextviewEachturnover = Utils.findRequiredViewAsType(source, R.id.turnover_textview_eachturnover, "field 'turnoverTextviewEachturnover'", AdaptionSizeTextView.class);
    target.vipMoneyTv = Utils.findRequiredViewAsType(source, R.id.vip_money_tv, "field 'vipMoneyTv'", TextView.class);
    // This field and the other View-typed fields are stored without a cast, so any view class
    // found under this id is accepted.
    target.vipMoneyView = Utils.findRequiredView(source, R.id.vip_money_view, "field 'vipMoneyView'");
    view = Utils.findRequiredView(source, R.id.ll_order_money, "field 'llOrderMoney' and method 'onViewClicked'");
    target.llOrderMoney = Utils.castView(view, R.id.ll_order_money, "field 'llOrderMoney'", RelativeLayout.class);
    llOrderMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vipNumTv = Utils.findRequiredViewAsType(source, R.id.vip_num_tv, "field 'vipNumTv'", TextView.class);
    target.vipNumView = Utils.findRequiredView(source, R.id.vip_num_view, "field 'vipNumView'");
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
    target.pieChartView = Utils.findRequiredViewAsType(source, R.id.pieChartView, "field 'pieChartView'", PieChart.class);
    target.txvOrderNumMoneyTitle = Utils.findRequiredViewAsType(source, R.id.txv_order_num_money_title, "field 'txvOrderNumMoneyTitle'", TextView.class);
    target.rvOrderType = Utils.findRequiredViewAsType(source, R.id.rv_order_type, "field 'rvOrderType'", RecyclerView.class);
    target.tvTurnover = Utils.findRequiredViewAsType(source, R.id.tv_turnover, "field 'tvTurnover'", TextView.class);
    target.viewTurnover = Utils.findRequiredView(source, R.id.view_turnover, "field 'viewTurnover'");
    view = Utils.findRequiredView(source, R.id.rl_turnover, "field 'rlTurnover' and method 'onViewClicked'");
    target.rlTurnover = Utils.castView(view, R.id.rl_turnover, "field 'rlTurnover'", RelativeLayout.class);
    rlTurnoverView = view;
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
    StoreBusinessActivity target = this.target;
    // A second call throws here instead of failing on the already-nulled listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the activity's fields are reset, so the binding counts as
    // cleared from this point on.
    this.target = null;

    target.dateChooseView = null;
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
    target.llOrderMoney = null;
    target.vipNumTv = null;
    target.vipNumView = null;
    target.llOrderNum = null;
    target.llSwitchover = null;
    target.pieChartView = null;
    target.txvOrderNumMoneyTitle = null;
    target.rvOrderType = null;
    target.tvTurnover = null;
    target.viewTurnover = null;
    target.rlTurnover = null;

    // The saved raw views are used here because the activity's matching fields are already null.
    // Removing the listeners drops the anonymous classes that reference the activity.
    turnoverOrdernumView.setOnClickListener(null);
    turnoverOrdernumView = null;
    llOrderMoneyView.setOnClickListener(null);
    llOrderMoneyView = null;
    llOrderNumView.setOnClickListener(null);
    llOrderNumView = null;
    rlTurnoverView.setOnClickListener(null);
    rlTurnoverView = null;
  }
}
