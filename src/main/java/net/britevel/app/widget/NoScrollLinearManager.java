/*
 * Lays out children like LinearLayoutManager but reports no scrolling on either axis, so the
 * RecyclerView does not scroll its own content.
 */
package net.britevel.app.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 自身不滚动的 LinearLayoutManager，用于嵌在外层滚动布局中的列表。
 */
public class NoScrollLinearManager extends LinearLayoutManager {

    public NoScrollLinearManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
