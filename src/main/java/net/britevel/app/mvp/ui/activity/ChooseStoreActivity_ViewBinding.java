/*
 * Binds ChooseStoreActivity's view fields to views in its layout by id, and routes clicks on
 * iv_left and rv_search to onViewClicked through debouncing click listeners. The one-argument
 * constructor searches from the window's decor view. Each lookup is required, so a missing or
 * wrongly typed view fails at bind time. unbind clears the fields and listeners and can run only
 * once.
 */
package net.britevel.app.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import net.britevel.app.R;
import net.britevel.app.mvp.ui.widget.CustViewPager;
import net.britevel.app.widget.EditTextSub;

public class ChooseStoreActivity_ViewBinding implements Unbinder {
  private ChooseStoreActivity target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners.
   */
  private View view2131231188;

  private View view2131231549;

  @UiThread
  public ChooseStoreActivity_ViewBinding(ChooseStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseStoreActivity_ViewBinding(final ChooseStoreActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view2131231188 = view;
    // The debouncing listener drops a click that arrives before the previous one has finished
    // being handled, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditTextSub.class);
    target.tabSmart = Utils.findRequiredViewAsType(source, R.id.tab_smart, "field 'tabSmart'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustViewPager.class);
    view = Utils.findRequiredView(source, R.id.rv_search, "field 'rvSearch' and method 'onViewClicked'");
    target.rvSearch = Utils.castView(view, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    view2131231549 = view;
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
    ChooseStoreActivity target = this.target;
    // target is nulled before anything else, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.edtSearch = null;
    target.tabSmart = null;
    target.viewPager = null;
    target.rvSearch = null;

    view2131231188.setOnClickListener(null);
    view2131231188 = null;
    view2131231549.setOnClickListener(null);
    view2131231549 = null;
  }
}
