/*
 * Connects each view field of CodeManagerActivity to the view with the matching id in its layout,
 * and clears those fields again on unbind. The one-argument constructor uses the window's decor
 * view as the root for the lookups. unbind works once, nulling its own target and every bound
 * field.
 */
package net.britevel.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.britevel.app.R;
import net.britevel.app.widget.TitleView;

public class CodeManagerActivity_ViewBinding implements Unbinder {
  private CodeManagerActivity target;

  @UiThread
  public CodeManagerActivity_ViewBinding(CodeManagerActivity target) {
    // Delegates with the activity window's decor view, so the lookups search the whole content set
    // by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeManagerActivity_ViewBinding(CodeManagerActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws an IllegalStateException naming the field when
    // the id is missing, and casts the view to the field's type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    target.menu_info_title = Utils.findRequiredViewAsType(source, R.id.menu_info_title, "field 'menu_info_title'", TitleView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeManagerActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btn_confirm = null;
    target.menu_info_title = null;
    target.tv_count = null;
    target.rl_empty = null;
    target.tv_empty = null;
    target.swipeRefreshLayout = null;
  }
}
