/*
 * On each downward scroll it checks whether the last item is visible. If so, it raises the page
 * number and calls onLoadMore, and then makes no further calls while loading stays true.
 */
package net.britevel.app.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 上拉加载更多：列表向下滚动到最后一项时回调 onLoadMore(下一页页码)。
 * loading 为 true 时不再回调；回调后置为 true，由页面在收到数据、还有下一页时置回 false，
 * 到最后一页时保持 true。
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Static, so one flag is shared by every instance in the process; while any list is loading,
     * no instance calls onLoadMore.
     */
    public static boolean loading = false;

    private final LinearLayoutManager mLinearLayoutManager;

    /**
     * Starts at 1, so the first onLoadMore receives 2; the count only goes up.
     */
    private int currentPage = 1;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Ignores upward and zero-distance scrolls.
        if (dy <= 0 || loading) return;
        int totalItemCount = mLinearLayoutManager.getItemCount();
        int lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
        if (totalItemCount > 0 && lastVisibleItem >= totalItemCount - 1) {
            loading = true;
            currentPage++;
            onLoadMore(currentPage);
        }
    }

    public abstract void onLoadMore(int currentPage);
}
