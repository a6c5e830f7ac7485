/*
 * Wires the views of a card-detail activity's layout into that activity's fields and routes clicks
 * on six of them to its single onViewClicked(View) handler. The constructor looks up each id under
 * a root view, casts it to the field's type and assigns it. For clickable views it also keeps the
 * View in this object so unbind can later remove the listener. unbind may run once: it clears this
 * object's references and the activity's view fields, and a second call throws.
 */
package net.britevel.app.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.britevel.app.R;
import net.britevel.app.mvp.ui.widget.SearchEditView;
import net.britevel.app.mvp.ui.widget.TitleView;
import net.britevel.app.widget.TabSwitchView;

public class PhysicalCardDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how unbind detects that it has
   * already run.
   */
  private PhysicalCardDetailActivity target;

  /**
   * Held only so unbind can remove the click listener; the activity's own field is nulled
   * separately.
   */
  private View txvMoreView;

  private View tvTimeView;

  private View tvShopView;

  private View tvCardStatusView;

  private View filterCancelView;

  private View filterConfirmView;

  @UiThread
  public PhysicalCardDetailActivity_ViewBinding(PhysicalCardDetailActivity target) {
    // Searches from the window's decor view, so the activity must already have its content view
    // set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhysicalCardDetailActivity_ViewBinding(final PhysicalCardDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field when the id is missing
    // under source or the view has another type, so a layout change fails here rather than as a
    // later null.
    target.tvCardDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_detail_title,
        "field 'tvCardDetailTitle'", TitleView.class);
    target.txvCardTitle = Utils.findRequiredViewAsType(source, R.id.txv_card_title, "field 'txvCardTitle'", TextView.class);
    target.txvCard = Utils.findRequiredViewAsType(source, R.id.txv_card, "field 'txvCard'", TextView.class);
    target.txvCardMoneyTitle = Utils.findRequiredViewAsType(source, R.id.txv_card_money_title, "field 'txvCardMoneyTitle'", TextView.class);
    target.txvCardMoney = Utils.findRequiredViewAsType(source, R.id.txv_card_money, "field 'txvCardMoney'", TextView.class);
    target.txvCardStatusTitle = Utils.findRequiredViewAsType(source, R.id.txv_card_status_title, "field 'txvCardStatusTitle'", TextView.class);
    target.txvCardStatus = Utils.findRequiredViewAsType(source, R.id.txv_card_status, "field 'txvCardStatus'", TextView.class);
    target.txvTradeTimeTitle = Utils.findRequiredViewAsType(source, R.id.txv_trade_time_title, "field 'txvTradeTimeTitle'", TextView.class);
    target.txvTradeTime = Utils.findRequiredViewAsType(source, R.id.txv_trade_time, "field 'txvTradeTime'", TextView.class);
    // For clickable views the lookup and the cast are split so the raw View can be stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.txv_more, "field 'txvMore' and method 'onViewClicked'");
    target.txvMore = Utils.castView(view, R.id.txv_more, "field 'txvMore'", TextView.class);
    txvMoreView = view;
    // Debouncing listeners drop further clicks until the main thread loop runs again, so a double
    // tap reaches onViewClicked once; the handler gets the clicked view and must tell the sources
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabSwitch = Utils.findRequiredViewAsType(source, R.id.tab_switch, "field 'tabSwitch'", TabSwitchView.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", SearchEditView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // tv_card_status is a different id from txv_card_status above, so tvCardStatus and
    // txvCardStatus are separate views.
    view = Utils.findRequiredView(source, R.id.tv_card_status, "field 'tvCardStatus' and method 'onViewClicked'");
    target.tvCardStatus = Utils.castView(view, R.id.tv_card_status, "field 'tvCardStatus'", TextView.class);
    tvCardStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvStatus = Utils.findRequiredViewAsType(source, R.id.rvStatus, "field 'rvStatus'", RecyclerView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    // The two filter buttons bind no activity field; only the View is kept, so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.filter_canel, "method 'onViewClicked'");
    filterCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_confrim, "method 'onViewClicked'");
    filterConfirmView = view;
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
    // The target is copied to a local and the field nulled first, so any later unbind call fails
    // the check instead of clearing a second time.
    PhysicalCardDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardDetailTitle = null;
    target.txvCardTitle = null;
    target.txvCard = null;
    target.txvCardMoneyTitle = null;
    target.txvCardMoney = null;
    target.txvCardStatusTitle = null;
    target.txvCardStatus = null;
    target.txvTradeTimeTitle = null;
    target.txvTradeTime = null;
    target.txvMore = null;
    target.tabSwitch = null;
    target.rvRecord = null;
    target.llContent = null;
    target.tvTime = null;
    target.tvShop = null;
    target.tvCardStatus = null;
    target.rvStatus = null;
    target.llFilter = null;

    // Each anonymous listener holds the activity, so it is removed here; nulling the stored views
    // then drops this object's own references.
    txvMoreView.setOnClickListener(null);
    txvMoreView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvShopView.setOnClickListener(null);
    tvShopView = null;
    tvCardStatusView.setOnClickListener(null);
    tvCardStatusView = null;
    filterCancelView.setOnClickListener(null);
    filterCancelView = null;
    filterConfirmView.setOnClickListener(null);
    filterConfirmView = null;
  }
}
