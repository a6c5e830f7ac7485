/*
 * The wrapped adapter's items come first and the footer views after them. Positions below the
 * wrapped count pass straight through, so the observer can forward change events with their
 * positions unchanged. Footers get viewTypes counted up from Integer.MIN_VALUE and need no
 * binding.
 */
package net.britevel.app.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 包装一个 RecyclerView.Adapter，在其数据项之后追加尾部 View（如“加载更多”）。
 * 被包装的适配器的数据变化会转发到本适配器。
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class HeaderViewRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** 尾部 View 的 viewType 从此值起按序号递增 */
    private static final int TYPE_FOOTER_BASE = Integer.MIN_VALUE;

    // Raw type: holders and view types pass through unchecked.
    private final RecyclerView.Adapter mWrappedAdapter;

    private final List<View> mFooterViews = new ArrayList<>();

    public HeaderViewRecyclerAdapter(RecyclerView.Adapter adapter) {
        this.mWrappedAdapter = adapter;
        // Change events are forwarded with the same positions, which holds because wrapped items
        // occupy positions 0 to count-1 here.
        mWrappedAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A move is passed on as a full refresh, not as a single moved item.
                notifyDataSetChanged();
            }
        });
    }

    public void addFooterView(View view) {
        mFooterViews.add(view);
        // The new footer is the last position: with 10 wrapped items and one earlier footer,
        // getItemCount is 12 and position 11 is announced.
        notifyItemInserted(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        return mWrappedAdapter.getItemCount() + mFooterViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        int count = mWrappedAdapter.getItemCount();
        if (position >= count) {
            // The footer at position count + i gets MIN_VALUE + i; with 10 items, position 10 gets
            // MIN_VALUE and position 11 gets MIN_VALUE + 1.
            return TYPE_FOOTER_BASE + (position - count);
        }
        return mWrappedAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reverses that mapping. A wrapped viewType of 0 gives 0 - MIN_VALUE, which overflows to a
        // negative index and so goes to the wrapped adapter; only wrapped types within the footer
        // count of MIN_VALUE would be read as footers.
        int footerIndex = viewType - TYPE_FOOTER_BASE;
        if (footerIndex >= 0 && footerIndex < mFooterViews.size()) {
            View footer = mFooterViews.get(footerIndex);
            // Footers added without layout params are given full width so they span the list.
            if (footer.getLayoutParams() == null) {
                footer.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        return mWrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer positions are skipped; their View shows as it was added.
        if (position < mWrappedAdapter.getItemCount()) {
            mWrappedAdapter.onBindViewHolder(holder, position);
        }
    }
}
