/*
 * A plain RecyclerView adapter that shows category rows in R.layout.item_turnover. Each row has
 * the category name, a progress bar filled from the item's share, and a count followed by a unit
 * string. A null list is replaced by an empty one, so getItemCount then returns 0. A tap on a
 * row's content area passes that row's position to the OnSelectLinstener given through
 * setOnSelectLinstener. The listener has to be set before any row is tapped, because the click
 * handler calls it directly.
 */
package net.britevel.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.britevel.app.R;
import net.britevel.app.entiy.CategoryChild;
import net.britevel.app.utils.StringUtil;

/**
 *  菜品排行   分类
 */

public class CategoryChildAdapter   extends RecyclerView.Adapter<CategoryChildAdapter.TurnOverViewHolder>{

    private Context mContext;
    private List<CategoryChild> mCategoryList;
    private int lastPosition = 0;
    private OnSelectLinstener onSelectLinstener;

    /**
     * The caller's list is stored directly, not copied. Changes the caller makes to it show up the
     * next time rows are bound or counted.
     */
    public CategoryChildAdapter(Context context, List<CategoryChild>categoryList){
        this.mContext=context;
        if(categoryList==null){
            mCategoryList=new ArrayList<>();
        }else{
            mCategoryList=categoryList;
        }
    }

    public void setOnSelectLinstener(OnSelectLinstener onSelectLinstener) {
        this.onSelectLinstener = onSelectLinstener;
    }

    @Override
    public TurnOverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TurnOverViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_turnover, parent,false));
    }

    @Override
    public void onBindViewHolder(TurnOverViewHolder holder, final int position) {
        holder.item_turn_tv.setText(mCategoryList.get(position).getCategoryName());
        // The cast to int drops any fraction, so a share of 42.9 fills the bar to 42.
        holder.item_turnover_bar.setProgress((int)mCategoryList.get(position).getPer());
        // The count is formatted by StringUtil, and then the localized unit string is appended to
        // it.
        holder.item_turn_money.setText(StringUtil.getFloatDotStr(mCategoryList.get(position).getNum())+mContext.getString(R.string.statistics_fen));
        // A new click listener is attached on every bind and replaces the one a reused row had.
        // The position it captures is therefore the one of the item last bound to that view.
        holder.rl_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelectLinstener.select(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mCategoryList.size();
    }

    /**
     * Looks up the row's child views once, when the row is inflated, so that binding does not
     * search the layout again.
     */
    class TurnOverViewHolder extends RecyclerView.ViewHolder{

        private ProgressBar item_turnover_bar;
        private TextView item_turn_tv;
        private TextView item_turn_money;
        private TextView item_turn_day;
        private RelativeLayout rl_content;
        public TurnOverViewHolder(View itemView) {
            super(itemView);
            rl_content= (RelativeLayout) itemView.findViewById(R.id.rl_content);
            item_turnover_bar= (ProgressBar) itemView.findViewById(R.id.item_turnover_bar);
            item_turn_tv= (TextView) itemView.findViewById(R.id.item_turn_tv);
            item_turn_money= (TextView) itemView.findViewById(R.id.item_turn_money);
            item_turn_day= (TextView) itemView.findViewById(R.id.item_turn_day);
        }
    }

    /**
     * Receives the zero-based index of the tapped row in the adapter's list.
     */
    public interface OnSelectLinstener {
        void select(int index);
    }
}
