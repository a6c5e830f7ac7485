/*
 * Wires the pay-channel screen's views into the activity's fields and clears them again when
 * unbound. The constructor looks up each view by id under a root view and casts it to the field's
 * type; unbind then nulls the same fields. Utils.findRequiredViewAsType throws if a view is
 * missing or has another type, and the quoted field description is used in that error message. The
 * single-argument constructor uses the window's decor view as the root, so it has to run after the
 * activity's content view is set, or every lookup fails.
 */
package net.britevel.app.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import net.britevel.app.R;
import net.britevel.app.mvp.ui.widget.TitleView;
import net.britevel.app.widget.DateChooseView;

public class PayChannelActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the same activity; nulled on unbind to mark the bindings as cleared.
   */
  private PayChannelActivity target;

  @UiThread
  public PayChannelActivity_ViewBinding(PayChannelActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout is
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayChannelActivity_ViewBinding(PayChannelActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing any of these ids stops construction with an
    // exception instead of leaving a null field.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_pay_title, "field 'titleView'", TitleView.class);
    target.dateChooseView = Utils.findRequiredViewAsType(source, R.id.date_choose_view, "field 'dateChooseView'", DateChooseView.class);
    target.txvSelectTime = Utils.findRequiredViewAsType(source, R.id.txv_select_time, "field 'txvSelectTime'", TextView.class);
    target.txvPayTotal = Utils.findRequiredViewAsType(source, R.id.txv_pay_total, "field 'txvPayTotal'", TextView.class);
    target.txvTangshiTitle = Utils.findRequiredViewAsType(source, R.id.txv_tangshi_title, "field 'txvTangshiTitle'", TextView.class);
    target.txvWaimaiTitle = Utils.findRequiredViewAsType(source, R.id.txv_waimai_title, "field 'txvWaimaiTitle'", TextView.class);
    target.txvTangshi = Utils.findRequiredViewAsType(source, R.id.txv_tangshi, "field 'txvTangshi'", TextView.class);
    target.txvWaimai = Utils.findRequiredViewAsType(source, R.id.txv_waimai, "field 'txvWaimai'", TextView.class);
    target.txvZiyingwaimaiTitle = Utils.findRequiredViewAsType(source, R.id.txv_ziyingwaimai_title, "field 'txvZiyingwaimaiTitle'", TextView.class);
    target.txvKuaijiezhifuTitle = Utils.findRequiredViewAsType(source, R.id.txv_kuaijiezhifu_title, "field 'txvKuaijiezhifuTitle'", TextView.class);
    target.txvZiyingwaimai = Utils.findRequiredViewAsType(source, R.id.txv_ziyingwaimai, "field 'txvZiyingwaimai'", TextView.class);
    target.txvKuaijiezhifu = Utils.findRequiredViewAsType(source, R.id.txv_kuaijiezhifu, "field 'txvKuaijiezhifu'", TextView.class);
    target.viewpagertab = Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'viewpagertab'", SmartTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.activityStatistics = Utils.findRequiredViewAsType(source, R.id.activity_statistics, "field 'activityStatistics'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayChannelActivity target = this.target;
    // A second unbind call hits this check, because the first call nulls target before clearing
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the activity stop holding its views once the bindings are
    // released.
    target.titleView = null;
    target.dateChooseView = null;
    target.txvSelectTime = null;
    target.txvPayTotal = null;
    target.txvTangshiTitle = null;
    target.txvWaimaiTitle = null;
    target.txvTangshi = null;
    target.txvWaimai = null;
    target.txvZiyingwaimaiTitle = null;
    target.txvKuaijiezhifuTitle = null;
    target.txvZiyingwaimai = null;
    target.txvKuaijiezhifu = null;
    target.viewpagertab = null;
    target.viewpager = null;
    target.activityStatistics = null;
  }
}
