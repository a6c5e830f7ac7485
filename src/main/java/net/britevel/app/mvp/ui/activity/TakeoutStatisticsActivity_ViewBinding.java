/*
 * Finds the statistics screen's date chooser, time label, pie chart, title text and order-type
 * list inside a root view and assigns them to TakeoutStatisticsActivity's fields. unbind nulls
 * those same fields and may run only once. No click listeners are attached, so there is nothing to
 * detach.
 */
package net.britevel.app.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;

import net.britevel.app.R;
import net.britevel.app.widget.DateChooseView;

public class TakeoutStatisticsActivity_ViewBinding implements Unbinder {
  private TakeoutStatisticsActivity target;

  @UiThread
  public TakeoutStatisticsActivity_ViewBinding(TakeoutStatisticsActivity target) {
    // Uses the window's decor view as the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeoutStatisticsActivity_ViewBinding(TakeoutStatisticsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class, naming the
    // field in the error.
    target.dateChooseView = Utils.findRequiredViewAsType(source, R.id.date_choose_view, "field 'dateChooseView'", DateChooseView.class);
    target.txvSelectTime = Utils.findRequiredViewAsType(source, R.id.txv_select_time, "field 'txvSelectTime'", TextView.class);
    target.pieChartView = Utils.findRequiredViewAsType(source, R.id.pieChartView, "field 'pieChartView'", PieChart.class);
    target.txvOrderNumMoneyTitle = Utils.findRequiredViewAsType(source, R.id.txv_order_num_money_title, "field 'txvOrderNumMoneyTitle'", TextView.class);
    target.rvOrderType = Utils.findRequiredViewAsType(source, R.id.rv_order_type, "field 'rvOrderType'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeoutStatisticsActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so callbacks arriving later, such as
    // showOrderPieInfo, must not reach them.
    target.dateChooseView = null;
    target.txvSelectTime = null;
    target.pieChartView = null;
    target.txvOrderNumMoneyTitle = null;
    target.rvOrderType = null;
  }
}
