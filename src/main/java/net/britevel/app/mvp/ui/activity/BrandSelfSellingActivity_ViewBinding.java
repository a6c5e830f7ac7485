/*
 * Looks up 26 views by resource id under a root view and stores each into a field of a
 * BrandSelfSellingActivity, cast to the type that field expects, then sets all those fields back
 * to null when unbind is called. The one-argument constructor takes the activity's window decor
 * view as the root and delegates to the two-argument one. The target field ties binding and
 * unbinding together: it is set during construction and cleared by the first unbind, so a second
 * unbind throws.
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

public class BrandSelfSellingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private BrandSelfSellingActivity target;

  /**
   * The search starts at the window's decor view, so it succeeds only once the activity's content
   * layout is set and every required id below is present in it.
   */
  @UiThread
  public BrandSelfSellingActivity_ViewBinding(BrandSelfSellingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root view works as long as each id is found beneath it. The first missing id or wrong view
   * type throws an exception carrying the quoted field description, and fields after it stay
   * unassigned.
   */
  @UiThread
  public BrandSelfSellingActivity_ViewBinding(BrandSelfSellingActivity target, View source) {
    this.target = target;

    target.tvSellingTitle = Utils.findRequiredViewAsType(source, R.id.tv_selling_title, "field 'tvSellingTitle'", TitleView.class);
    target.datachooseview = Utils.findRequiredViewAsType(source, R.id.datachooseview, "field 'datachooseview'", DateChooseView.class);
    target.txvSelectTime = Utils.findRequiredViewAsType(source, R.id.txv_select_time, "field 'txvSelectTime'", TextView.class);
    target.turnoverOrdernum = Utils.findRequiredViewAsType(source, R.id.turnover_ordernum, "field 'turnoverOrdernum'", TextView.class);
    target.turnoverTextviewOrdernum = Utils.findRequiredViewAsType(source, R.id.turnover_textview_ordernum, "field 'turnoverTextviewOrdernum'", AdaptionSizeTextView.class);
    target.categroyOriginalpriceyuan = Utils.findRequiredViewAsType(source, R.id.categroy_originalpriceyuan, "field 'categroyOriginalpriceyuan'", TextView.class);
    target.tvOriginal = Utils.findRequiredViewAsType(source, R.id.tv_original, "field 'tvOriginal'", AdaptionSizeTextView.class);
    target.tvPersonnum = Utils.findRequiredViewAsType(source, R.id.tv_personnum, "field 'tvPersonnum'", TextView.class);
    target.tvOrdernum = Utils.findRequiredViewAsType(source, R.id.tv_ordernum, "field 'tvOrdernum'", AdaptionSizeTextView.class);
    target.rlOrder = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'rlOrder'", RelativeLayout.class);
    target.tvTurnoverEachturnover = Utils.findRequiredViewAsType(source, R.id.tv_turnover_eachturnover, "field 'tvTurnoverEachturnover'", TextView.class);
    target.tvRegionConsumption = Utils.findRequiredViewAsType(source, R.id.tv_region_consumption, "field 'tvRegionConsumption'", AdaptionSizeTextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.txvMoney = Utils.findRequiredViewAsType(source, R.id.txv_money, "field 'txvMoney'", TextView.class);
    // Looked up without a class check because the field takes any View, so any widget with this id
    // binds.
    target.viewMoney = Utils.findRequiredView(source, R.id.view_money, "field 'viewMoney'");
    // The id ll_order_money must resolve to a RelativeLayout in the layout; any other container
    // type there makes binding fail.
    target.llOrderMoney = Utils.findRequiredViewAsType(source, R.id.ll_order_money, "field 'llOrderMoney'", RelativeLayout.class);
    target.txvNumber = Utils.findRequiredViewAsType(source, R.id.txv_number, "field 'txvNumber'", TextView.class);
    target.viewNumber = Utils.findRequiredView(source, R.id.view_number, "field 'viewNumber'");
    target.llOrderNum = Utils.findRequiredViewAsType(source, R.id.ll_order_num, "field 'llOrderNum'", RelativeLayout.class);
    target.llSwitchover = Utils.findRequiredViewAsType(source, R.id.ll_switchover, "field 'llSwitchover'", LinearLayout.class);
    target.txvType = Utils.findRequiredViewAsType(source, R.id.txv_type, "field 'txvType'", TextView.class);
    target.txvNum = Utils.findRequiredViewAsType(source, R.id.txv_num, "field 'txvNum'", TextView.class);
    target.txvArea = Utils.findRequiredViewAsType(source, R.id.txv_area, "field 'txvArea'", TextView.class);
    target.llItemTitle = Utils.findRequiredViewAsType(source, R.id.ll_item_title, "field 'llItemTitle'", LinearLayout.class);
    target.rvBrandTurnover = Utils.findRequiredViewAsType(source, R.id.rv_brand_turnover, "field 'rvBrandTurnover'", RecyclerView.class);
    // Reaching the end of the constructor means all 26 fields hold non-null views.
    target.srlDiscountAnalysis = Utils.findRequiredViewAsType(source, R.id.srl_discount_analysis, "field 'srlDiscountAnalysis'", SwipeRefreshLayout.class);
  }

  /**
   * Annotated CallSuper, so a subclass that overrides this method must still call it for the view
   * fields to be released.
   */
  @Override
  @CallSuper
  public void unbind() {
    BrandSelfSellingActivity target = this.target;
    // A second call throws instead of doing nothing, so each binding must be paired with exactly
    // one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding stops referencing the activity; the local copy
    // finishes the clearing below.
    this.target = null;

    // Nulling lets the views be released while the activity object lives on; any use of these
    // fields after unbind sees null.
    target.tvSellingTitle = null;
    target.datachooseview = null;
    target.txvSelectTime = null;
    target.turnoverOrdernum = null;
    target.turnoverTextviewOrdernum = null;
    target.categroyOriginalpriceyuan = null;
    target.tvOriginal = null;
    target.tvPersonnum = null;
    target.tvOrdernum = null;
    target.rlOrder = null;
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
