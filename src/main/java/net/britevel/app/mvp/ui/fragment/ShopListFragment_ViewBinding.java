/*
 * Connects ShopListFragment's twelve view fields to the views of an inflated layout and later
 * clears them. The constructor looks each id up in source and casts the view. It throws an
 * exception naming the field when a view is missing or has the wrong type. unbind nulls the same
 * twelve fields so the fragment stops holding the views, and it may run only once per binding.
 */
package net.britevel.app.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.britevel.app.R;

public class ShopListFragment_ViewBinding implements Unbinder {
  private ShopListFragment target;

  @UiThread
  public ShopListFragment_ViewBinding(ShopListFragment target, View source) {
    this.target = target;

    target.llBrand = Utils.findRequiredViewAsType(source, R.id.ll_brand, "field 'llBrand'", LinearLayout.class);
    target.txvBrand = Utils.findRequiredViewAsType(source, R.id.txv_brand, "field 'txvBrand'", TextView.class);
    // viewBrandLine stays a plain View, so no type check is made for it.
    target.viewBrandLine = Utils.findRequiredView(source, R.id.view_brand_line, "field 'viewBrandLine'");
    target.rvArea = Utils.findRequiredViewAsType(source, R.id.rv_area, "field 'rvArea'", RecyclerView.class);
    target.txvDirectNumber = Utils.findRequiredViewAsType(source, R.id.txv_direct_number, "field 'txvDirectNumber'", TextView.class);
    target.rvDirect = Utils.findRequiredViewAsType(source, R.id.rv_direct, "field 'rvDirect'", RecyclerView.class);
    target.txvFranchiseNumber = Utils.findRequiredViewAsType(source, R.id.txv_franchise_number, "field 'txvFranchiseNumber'", TextView.class);
    target.llFranchise = Utils.findRequiredViewAsType(source, R.id.ll_franchise, "field 'llFranchise'", LinearLayout.class);
    target.rvFranchise = Utils.findRequiredViewAsType(source, R.id.rv_franchise, "field 'rvFranchise'", RecyclerView.class);
    target.llDirect = Utils.findRequiredViewAsType(source, R.id.ll_direct, "field 'llDirect'", LinearLayout.class);
    target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", NestedScrollView.class);
    target.rvShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvShop'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopListFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the check above fail on any later call.
    this.target = null;

    target.llBrand = null;
    target.txvBrand = null;
    target.viewBrandLine = null;
    target.rvArea = null;
    target.txvDirectNumber = null;
    target.rvDirect = null;
    target.txvFranchiseNumber = null;
    target.llFranchise = null;
    target.rvFranchise = null;
    target.llDirect = null;
    target.nestedscrollview = null;
    target.rvShop = null;
  }
}
