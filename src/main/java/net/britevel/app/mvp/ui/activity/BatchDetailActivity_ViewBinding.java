/*
 * Uses Butter Knife to bind the activity's three view fields by id and to clear them again in
 * unbind. The one-argument constructor searches the window's decor view, so the layout must
 * already be set when it runs.
 */
package net.britevel.app.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.britevel.app.R;
import net.britevel.app.mvp.ui.widget.TitleView;

public class BatchDetailActivity_ViewBinding implements Unbinder {
  private BatchDetailActivity target;

  @UiThread
  public BatchDetailActivity_ViewBinding(BatchDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BatchDetailActivity_ViewBinding(BatchDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error message.
    target.tvBatchTitle = Utils.findRequiredViewAsType(source, R.id.tv_batch_title, "field 'tvBatchTitle'", TitleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BatchDetailActivity target = this.target;
    // Unbinding works once: target is cleared on the next line, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBatchTitle = null;
    target.recyclerView = null;
    target.swipeLayout = null;
  }
}
