/*
 * Binds each menu group to a row showing its title and a nested four-column grid of that group's
 * child entries, which NavigationiItemAdapter renders.
 */
package net.britevel.app.v3.menu;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import net.britevel.app.R;
import net.britevel.app.utils.TextUtils;

public class NavigationAdapter extends BaseQuickAdapter<PermissionsInfo, BaseViewHolder> {

    public NavigationAdapter(List<PermissionsInfo> data) {
        super(R.layout.item_navigation, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PermissionsInfo item) {

        holder.setText(R.id.item_navigation_type, TextUtils.valueOfNoNull(item.getTitle()));

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.item_navigation_recycleview);
        // The grid's layout manager and adapter are created anew on each bind, so a recycled row
        // shows only the current group's children.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        ArrayList<PermissionsChild> children = item.getPermissionsChild();
        recyclerView.setAdapter(new NavigationiItemAdapter(children));

        holder.getView(R.id.item_navigation_view);

    }
}
