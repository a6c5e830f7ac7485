/*
 * Wires the five @BindView fields of TableCodeManagerActivity to the views with the matching ids,
 * then sets them back to null on unbind so the activity no longer holds those views.
 */
package net.britevel.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.britevel.app.R;
import net.britevel.app.widget.TitleView;

public class TableCodeManagerActivity_ViewBinding implements Unbinder {
  private TableCodeManagerActivity target;

  @UiThread
  public TableCodeManagerActivity_ViewBinding(TableCodeManagerActivity target) {
    // Searches the activity window's whole decor view, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TableCodeManagerActivity_ViewBinding(TableCodeManagerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is not found under
    // source.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.menu_info_title, "field 'titleView'", TitleView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TableCodeManagerActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleView = null;
    target.rl_empty = null;
    target.tv_empty = null;
    target.swipeRefreshLayout = null;
  }
}
