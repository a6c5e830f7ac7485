/*
 * Looks up the sixteen views InventoryStatisticsActivity uses from a root view, stores them in the
 * activity's fields, and clears those fields again in unbind. The one-argument constructor
 * searches the window's decor view, so it only works after the activity's content view is set.
 * Each lookup throws if its id is not found or the view is not of the expected type. unbind may
 * succeed once per instance; a second call finds target already null and throws.
 */
package net.britevel.app.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import net.britevel.app.R;
import net.britevel.app.mvp.ui.widget.CustViewPager;
import net.britevel.app.mvp.ui.widget.SearchEditView;
import net.britevel.app.mvp.ui.widget.TitleView;

public class InventoryStatisticsActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind knows which activity's fields to clear; it is null once unbind has run.
     */
    private InventoryStatisticsActivity target;

    @UiThread
    public InventoryStatisticsActivity_ViewBinding(InventoryStatisticsActivity target) {
        // Delegates with the decor view, which holds the whole window content, so ids anywhere in
        // the inflated layout resolve.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InventoryStatisticsActivity_ViewBinding(InventoryStatisticsActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.tabSmart = Utils.findRequiredViewAsType(source, R.id.tab_smart, "field 'tabSmart'", SmartTabLayout.class);
        // viewPoint is looked up as a plain View, so no type check applies to it, unlike the other
        // fifteen fields.
        target.viewPoint = Utils.findRequiredView(source, R.id.view_point, "field 'viewPoint'");
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustViewPager.class);
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", AutoRelativeLayout.class);
        target.searchMaterielName = Utils.findRequiredViewAsType(source, R.id.search_materiel_name, "field 'searchMaterielName'", SearchEditView.class);
        target.searchTitle = Utils.findRequiredViewAsType(source, R.id.search_title, "field 'searchTitle'", TextView.class);
        target.searchMaterielBarcode = Utils.findRequiredViewAsType(source, R.id.search_materiel_barcode, "field 'searchMaterielBarcode'", SearchEditView.class);
        target.searchDate = Utils.findRequiredViewAsType(source, R.id.search_date, "field 'searchDate'", SearchEditView.class);
        target.searchSelectShop = Utils.findRequiredViewAsType(source, R.id.search_select_shop, "field 'searchSelectShop'", SearchEditView.class);
        target.rlSearchTitle = Utils.findRequiredViewAsType(source, R.id.rl_search_title, "field 'rlSearchTitle'", AutoRelativeLayout.class);
        target.filterCanel = Utils.findRequiredViewAsType(source, R.id.filter_canel, "field 'filterCanel'", TextView.class);
        target.filterConfrim = Utils.findRequiredViewAsType(source, R.id.filter_confrim, "field 'filterConfrim'", TextView.class);
        target.llFoot = Utils.findRequiredViewAsType(source, R.id.ll_foot, "field 'llFoot'", AutoLinearLayout.class);
        // The description string in each call only feeds the exception message, so a failed lookup
        // names the field that could not be bound.
        target.rvWarehouse = Utils.findRequiredViewAsType(source, R.id.rv_warehouse, "field 'rvWarehouse'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InventoryStatisticsActivity target = this.target;
        // Reading target into a local and nulling the field first makes a repeated unbind fail
        // fast instead of clearing fields on an activity a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this block every bound field in the activity is null, so any code in the activity
        // that touches these views after unbind will see null rather than a detached view.
        target.titleView = null;
        target.tabSmart = null;
        target.viewPoint = null;
        target.tvDate = null;
        target.viewPager = null;
        target.rlSearch = null;
        target.searchMaterielName = null;
        target.searchTitle = null;
        target.searchMaterielBarcode = null;
        target.searchDate = null;
        target.searchSelectShop = null;
        target.rlSearchTitle = null;
        target.filterCanel = null;
        target.filterConfrim = null;
        target.llFoot = null;
        target.rvWarehouse = null;
    }
}
