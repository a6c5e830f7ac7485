/*
 * Attaches a PhysicalCardActivity's view fields to views found by id under a root view and sends
 * clicks from five of them to the activity's onViewClicked. The constructor looks up each view and
 * casts it to its field's type. For the clickable ones it also keeps the raw view here, so unbind
 * can detach their listeners later. unbind clears every field and listener and may run only once
 * per binding.
 */
package net.britevel.app.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;

import net.britevel.app.R;
import net.britevel.app.mvp.ui.widget.SearchEditView;
import net.britevel.app.mvp.ui.widget.TitleView;

public class PhysicalCardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private PhysicalCardActivity target;

  /**
   * Raw references to the five clickable views, kept only so unbind can remove their listeners.
   */
  private View tvTimeView;
  private View tvShopView;
  private View tvCardTypeView;
  private View filterCanelView;
  private View filterConfrimView;

  @UiThread
  public PhysicalCardActivity_ViewBinding(PhysicalCardActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhysicalCardActivity_ViewBinding(final PhysicalCardActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error thrown when the id is absent or the view is not
    // of the requested class.
    target.rvCard = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'rvCard'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", SearchEditView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", SearchEditView.class);
    // Found untyped first because the same view is both cast into the field and kept in tvTimeView
    // for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", SearchEditView.class);
    tvTimeView = view;
    // The debouncing listener drops a click that arrives before the previous one's re-enable has
    // run on the main thread, so quick taps on any bound views yield one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five click listeners call the same method, which must tell them apart by the id of
        // the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onViewClicked'");
    target.tvShop = Utils.castView(view, R.id.tv_shop, "field 'tvShop'", SearchEditView.class);
    tvShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card_type, "field 'tvCardType' and method 'onViewClicked'");
    target.tvCardType = Utils.castView(view, R.id.tv_card_type, "field 'tvCardType'", SearchEditView.class);
    tvCardTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Status text and its list are bound without click handling.
    target.tvCardStatus = Utils.findRequiredViewAsType(source, R.id.tv_card_status, "field 'tvCardStatus'", TextView.class);
    target.rvStatus = Utils.findRequiredViewAsType(source, R.id.rvStatus, "field 'rvStatus'", RecyclerView.class);
    // The ids filter_canel and filter_confrim must match the layout exactly as spelled here.
    view = Utils.findRequiredView(source, R.id.filter_canel, "field 'filterCanel' and method 'onViewClicked'");
    target.filterCanel = Utils.castView(view, R.id.filter_canel, "field 'filterCanel'", TextView.class);
    filterCanelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_confrim, "field 'filterConfrim' and method 'onViewClicked'");
    target.filterConfrim = Utils.castView(view, R.id.filter_confrim, "field 'filterConfrim'", TextView.class);
    filterConfrimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The footer, filter panel and title bar are bound last and are also released by unbind.
    target.llFoot = Utils.findRequiredViewAsType(source, R.id.ll_foot, "field 'llFoot'", AutoLinearLayout.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    target.tvCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_title, "field 'tvCardTitle'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhysicalCardActivity target = this.target;
    // A second unbind fails here instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the activity from holding views after its layout is gone.
    target.rvCard = null;
    target.refresh = null;
    target.tvCard = null;
    target.tvMobile = null;
    target.tvTime = null;
    target.tvShop = null;
    target.tvCardType = null;
    target.tvCardStatus = null;
    target.rvStatus = null;
    target.filterCanel = null;
    target.filterConfrim = null;
    target.llFoot = null;
    target.llFilter = null;
    target.tvCardTitle = null;

    // Listeners are removed before the stored views are dropped, because each anonymous listener
    // captures the target activity.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvShopView.setOnClickListener(null);
    tvShopView = null;
    tvCardTypeView.setOnClickListener(null);
    tvCardTypeView = null;
    filterCanelView.setOnClickListener(null);
    filterCanelView = null;
    filterConfrimView.setOnClickListener(null);
    filterConfrimView = null;
  }
}
