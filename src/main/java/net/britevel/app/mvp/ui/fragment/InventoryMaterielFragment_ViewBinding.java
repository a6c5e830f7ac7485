/*
 * ButterKnife binding that finds five views by id in the inflated layout and stores them in the
 * fragment's fields; unbind clears those fields again. findRequiredViewAsType fails with an
 * exception when an id is missing or the view has another type, so the layout and these fields
 * must match.
 */
package net.britevel.app.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.britevel.app.R;

public class InventoryMaterielFragment_ViewBinding implements Unbinder {
  private InventoryMaterielFragment target;

  @UiThread
  public InventoryMaterielFragment_ViewBinding(InventoryMaterielFragment target, View source) {
    this.target = target;

    target.rvInventory = Utils.findRequiredViewAsType(source, R.id.rv_inventory, "field 'rvInventory'", RecyclerView.class);
    target.srInventory = Utils.findRequiredViewAsType(source, R.id.sr_inventory, "field 'srInventory'", SwipeRefreshLayout.class);
    target.noGoodsImg = Utils.findRequiredViewAsType(source, R.id.no_goods_img, "field 'noGoodsImg'", ImageView.class);
    target.txvNoDataInfo = Utils.findRequiredViewAsType(source, R.id.txvNoDataInfo, "field 'txvNoDataInfo'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryMaterielFragment target = this.target;
    // unbind works once. Clearing target first makes any second call throw instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views and is what makes hideRefresh's null check skip a
    // fragment whose view is gone.
    target.rvInventory = null;
    target.srInventory = null;
    target.noGoodsImg = null;
    target.txvNoDataInfo = null;
    target.llEmpty = null;
  }
}
