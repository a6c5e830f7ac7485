/*
 * Reports the list as still able to scroll up while its first child's top sits above the view's
 * top edge, even when the base check says it cannot.
 */
package net.britevel.app.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 向上滚动时，若第一个子View顶部仍在可见区域之上，也视为可以继续滚动
 */
public class FixedRecyclerView extends RecyclerView {
  public FixedRecyclerView(Context context) {
    super(context);
  }

  public FixedRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public FixedRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public boolean canScrollVertically(int direction) {
    if (direction < 1) {
      boolean original = super.canScrollVertically(direction);
      // Works out to original || top < 0. For example, a first child at top -5 gives true.
      // Direction 0 also takes this branch.
      return !original && getChildAt(0) != null && getChildAt(0).getTop() < 0 || original;
    }
    return super.canScrollVertically(direction);
  }
}
