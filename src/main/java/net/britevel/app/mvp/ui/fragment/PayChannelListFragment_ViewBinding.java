/*
 * ButterKnife binding that finds the header text views, the title row and the RecyclerView by id
 * and assigns them to the fragment's fields; unbind sets them back to null. The fragment calls the
 * constructor through ButterKnife.bind in onCreateView, and it calls unbind from onDestroyView.
 */
package net.britevel.app.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.britevel.app.R;

public class PayChannelListFragment_ViewBinding implements Unbinder {
  private PayChannelListFragment target;

  @UiThread
  public PayChannelListFragment_ViewBinding(PayChannelListFragment target, View source) {
    this.target = target;

    // Each lookup is required, so the layout must contain every id with the matching view type or
    // binding fails with an exception.
    target.txvType = Utils.findRequiredViewAsType(source, R.id.txv_type, "field 'txvType'", TextView.class);
    target.txvNum = Utils.findRequiredViewAsType(source, R.id.txv_num, "field 'txvNum'", TextView.class);
    target.txvArea = Utils.findRequiredViewAsType(source, R.id.txv_area, "field 'txvArea'", TextView.class);
    target.llItemTitle = Utils.findRequiredViewAsType(source, R.id.ll_item_title, "field 'llItemTitle'", LinearLayout.class);
    target.statisticsRecyclerview = Utils.findRequiredViewAsType(source, R.id.statistics_recyclerview, "field 'statisticsRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayChannelListFragment target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the fragment's references to the destroyed view tree.
    target.txvType = null;
    target.txvNum = null;
    target.txvArea = null;
    target.llItemTitle = null;
    target.statisticsRecyclerview = null;
  }
}
