/*
 * Shows a flat list of OrderSearch filter entries, each as either a header row or a selectable
 * option row; the layout is chosen from the entry's id and type. Tapping an option flips its
 * select flag and copies the new flag to every entry with the same id and type. It then calls
 * OrderActivity's static additem or removeItem with the tapped position and redraws the whole
 * list. The adapter keeps a reference to the list it is given, so the select flags are shared with
 * whoever else holds that list.
 */
package net.britevel.app.v7.order.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.britevel.app.R;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.v7.order.OrderActivity;
import net.britevel.app.v7.order.entity.OrderSearch;

/**
 * 内容：筛选的二级分类的 展示的adapter！
 */

public class OrderSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this empty list with its argument. After that, the adapter reads
     * and changes the caller's list object directly.
     */
    private List<OrderSearch> ordersearchLise = new ArrayList<OrderSearch>();

    public OrderSearchAdapter(List<OrderSearch> orderList) {
        ordersearchLise = orderList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        // getItemViewType returns only 0 or 1, so the default branch, which returns null, is not
        // reached through this adapter's own type mapping.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_type1, parent, false);
                viewHolder = new CategoryOne(view);
                break;
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_type2, parent, false);
                viewHolder = new CategoryTwo(view);
                break;
            default:
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // An entry is a header (type 0) only when its id is "0" and its type is not
        // "memberTypelist". An entry with id "0" and type "memberTypelist" is still a selectable
        // option. A null id or type would throw here.
        if (ordersearchLise.get(position).getId().equals("0") && !ordersearchLise.get(position).getType().equals("memberTypelist")) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The switch uses getItemViewType again, so each cast below matches the holder class that
        // onCreateViewHolder created for the same type.
        switch (NumberFormatUtils.obj2int(getItemViewType(position), 0)) {
            case 0:
                CategoryOne categoryOne = (CategoryOne) holder;
                // The separator line above a header is hidden only on the first row, so the list
                // does not start with a line; every other header shows it.
                if (position == 0) {
                    categoryOne.viewTitleLine.setVisibility(View.GONE);
                } else {
                    categoryOne.viewTitleLine.setVisibility(View.VISIBLE);
                }
                OrderSearch categoryOneData = ordersearchLise.get(position);
                categoryOne.cateOneName.setText(categoryOneData.getName());
                break;
            case 1:
                CategoryTwo categoryTwo = (CategoryTwo) holder;
                final OrderSearch category2 = ordersearchLise.get(position);
                categoryTwo.cateTwoName.setText(category2.getName());
                // INVISIBLE keeps the selection mark's space, so an option's name stays in the
                // same place whether or not it is selected.
                if (category2.isSelect()) {
                    categoryTwo.ivSelectedImg.setVisibility(View.VISIBLE);
                } else {
                    categoryTwo.ivSelectedImg.setVisibility(View.INVISIBLE);
                }
                // Each bind sets a new listener on the row and replaces the one from its previous
                // binding, so the captured category2 and position belong to the entry now shown.
                categoryTwo.cateTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (category2.isSelect()) {
                            category2.setSelect(false);
                            String ids = category2.getId();
                            String types = category2.getType();
                            // The match uses both id and type, so options that share an id under
                            // different types keep separate states. Every entry with the same pair
                            // is updated together, including the tapped one.
                            for (int i = 0; i < ordersearchLise.size(); i++) {
                                if (ordersearchLise.get(i).getId().equals(ids) && ordersearchLise.get(i).getType().equals(types)) {
                                    ordersearchLise.get(i).setSelect(false);
                                }
                            }
                            //已点菜品 列表移除某一项
                            OrderActivity.removeItem(position);
                        } else {
                            category2.setSelect(true);
                            String ids = category2.getId();
                            String types = category2.getType();
                            for (int i = 0; i < ordersearchLise.size(); i++) {
                                if (ordersearchLise.get(i).getId().equals(ids) && ordersearchLise.get(i).getType().equals(types)) {
                                    ordersearchLise.get(i).setSelect(true);
                                }
                            }
                            //已点菜品 列表添加某一项
                            OrderActivity.additem(position);
                        }
                        //以下方法，作用是：能够同步刷新 点击某一项的时候recyclerview中的数据改变而自动刷新选中状态，不然需要操作下拉刷新才出现
                        notifyDataSetChanged();
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Headers and options are counted together, one row per list entry.
        return ordersearchLise.size();
    }


    /**
     * Holder for header rows: the title text and the separator line drawn above it.
     */
    private class CategoryOne extends RecyclerView.ViewHolder {
        TextView cateOneName;
        View viewTitleLine;

        CategoryOne(View itemView) {
            super(itemView);
            cateOneName = (TextView) itemView.findViewById(R.id.cate_one_name);
            viewTitleLine = itemView.findViewById(R.id.viewTitleLine);
        }
    }

    /**
     * Holder for option rows: the whole cateTwo layout takes taps, and ivSelectedImg shows the
     * selected state.
     */
    class CategoryTwo extends RecyclerView.ViewHolder {
        TextView cateTwoName;
        LinearLayout cateTwo;
        ImageView ivSelectedImg;

        public CategoryTwo(View itemView) {
            super(itemView);
            cateTwoName = (TextView) itemView.findViewById(R.id.cate_two_name);
            cateTwo = (LinearLayout) itemView.findViewById(R.id.cate_two);
            ivSelectedImg = (ImageView) itemView.findViewById(R.id.ivSelectedImg);
        }
    }

}
