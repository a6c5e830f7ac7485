/*
 * Looks up 25 views by resource id under a root view and assigns each to a typed field of a
 * BrandTurnoverActivity, then nulls those same fields in unbind. The one-argument constructor
 * roots the search at the activity's window decor view and delegates to the two-argument one. The
 * target field links binding and unbinding: it holds the activity after construction and is
 * cleared by the first unbind, so a second unbind throws.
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
import butterknife.internal.Utils;

import net.britevel.app.R;
import net.britevel.app.mvp.ui.widget.TitleView;
import net.britevel.app.widget.AdaptionSizeTextView;
import net.britevel.app.widget.DateChooseView;

public class BrandTurnoverActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and reset to null by unbind.
   */
  private BrandTurnoverActivity target;

  /**
   * Succeeds only after the content layout is set, since each id is searched for under the decor
   * view.
   */
  @UiThread
  public BrandTurnoverActivity_ViewBinding(BrandTurnoverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. The first id that is absent, or whose view is not of the given
   * class, throws an exception carrying the quoted field description, and the fields after it stay
   * unset.
   */
  @UiThread
  public BrandTurnoverActivity_ViewBinding(BrandTurnoverActivity target, View source) {
    this.target = target;

    target.tvTurnoverTitle = Utils.findRequiredViewAsType(source, R.id.tv_turnover_title, "field 'tvTurnoverTitle'", TitleView.class);
    // The layout must use exactly the id date_choose_view for this DateChooseView.
    target.dateChooseView = Utils.findRequiredViewAsType(source, R.id.date_choose_view, "field 'dateChooseView'", DateChooseView.class);
    target.txvSelectTime = Utils.findRequiredViewAsType(source, R.id.txv_select_time, "field 'txvSelectTime'", TextView.class);
    target.turnoverOrdernum = Utils.findRequiredViewAsType(source, R.id.turnover_ordernum, "field 'turnoverOrdernum'", TextView.class);
    target.turnoverTextviewOrdernum = Utils.findRequiredViewAsType(source, R.id.turnover_textview_ordernum, "field 'turnoverTextviewOrdernum'", AdaptionSizeTextView.class);
    target.categroyOriginalpriceyuan = Utils.findRequiredViewAsType(source, R.id.categroy_originalpriceyuan, "field 'categroyOriginalpriceyuan'", TextView.class);
    target.tvOriginal = Utils.findRequiredViewAsType(source, R.id.tv_original, "field 'tvOriginal'", AdaptionSizeTextView.class);
    target.tvPersonnum = Utils.findRequiredViewAsType(source, R.id.tv_personnum, "field 'tvPersonnum'", TextView.class);
    target.tvOrdernum = Utils.findRequiredViewAsType(source, R.id.tv_ordernum, "field 'tvOrdernum'", AdaptionSizeTextView.class);
    target.tvTurnoverEachturnover = Utils.findRequiredViewAsType(source, R.id.tv_turnover_eachturnover, "field 'tvTurnoverEachturnover'", TextView.class);
    target.tvRegionConsumption = Utils.findRequiredViewAsType(source, R.id.tv_region_consumption, "field 'tvRegionConsumption'", AdaptionSizeTextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.txvMoney = Utils.findRequiredViewAsType(source, R.id.txv_money, "field 'txvMoney'", TextView.class);
    // A plain lookup with no class check, because the field accepts any View.
    target.viewMoney = Utils.findRequiredView(source, R.id.view_money, "field 'viewMoney'");
    target.llOrderMoney = Utils.findRequiredViewAsType(source, R.id.ll_order_money, "field 'llOrderMoney'", RelativeLayout.class);
    target.txvNumber = Utils.findRequiredViewAsType(source, R.id.txv_number, "field 'txvNumber'", TextView.class);
    target.viewNumber = Utils.findRequiredView(source, R.id.view_number, "field 'viewNumber'");
    target.llOrderNum = Utils.findRequiredViewAsType(source, R.id.ll_order_num, "field 'llOrderNum'", RelativeLayout.class);
    // ll_switchover must be a LinearLayout, while ll_order_money and ll_order_num above must be
    // RelativeLayouts; the layout's view types must match these classes.
    target.llSwitchover = Utils.findRequiredViewAsType(source, R.id.ll_switchover, "field 'llSwitchover'", LinearLayout.class);
    target.txvType = Utils.findRequiredViewAsType(source, R.id.txv_type, "field 'txvType'", TextView.class);
    target.txvNum = Utils.findRequiredViewAsType(source, R.id.txv_num, "field 'txvNum'", TextView.class);
    target.txvArea = Utils.findRequiredViewAsType(source, R.id.txv_area, "field 'txvArea'", TextView.class);
    target.llItemTitle = Utils.findRequiredViewAsType(source, R.id.ll_item_title, "field 'llItemTitle'", LinearLayout.class);
    target.rvBrandTurnover = Utils.findRequiredViewAsType(source, R.id.rv_brand_turnover, "field 'rvBrandTurnover'", RecyclerView.class);
    // After this line every one of the 25 fields holds a non-null view.
    target.srlDiscountAnalysis = Utils.findRequiredViewAsType(source, R.id.srl_discount_analysis, "field 'srlDiscountAnalysis'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandTurnoverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first so the binding no longer points at the activity; the local copy finishes the
    // clearing.
    this.target = null;

    // Nulls exactly the fields assigned in the constructor; a field added there must be cleared
    // here too, or its view stays referenced after unbind.
    target.tvTurnoverTitle = null;
    target.dateChooseView = null;
    target.txvSelectTime = null;
    target.turnoverOrdernum = null;
    target.turnoverTextviewOrdernum = null;
    target.categroyOriginalpriceyuan = null;
    target.tvOriginal = null;
    target.tvPersonnum = null;
    target.tvOrdernum = null;
    target.tvTurnoverEachturnover = null;
    target.tvRegionConsumption = null;
    target.tvMore = null;
    target.txvMoney = null;
    target.viewMoney = null;
    target.llOrderMoney = null;
    target.txvNumber = null;
    target.viewNumber = null;
    target.llOrderNum = null;
    target.llSwitchover = null;
    target.txvType = null;
    target.txvNum = null;
    target.txvArea = null;
    target.llItemTitle = null;
    target.rvBrandTurnover = null;
    target.srlDiscountAnalysis = null;
  }
}
