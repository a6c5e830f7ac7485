/*
 * Lists permission groups with a granted-of-total count and forwards row taps to a listener along
 * with the group and its position. The label joins the name, getGetperissionnum and the child list
 * size, so a group with 3 granted out of 5 children reads Name(3/5). Counts are read at bind time,
 * so a row needs rebinding after its group's counts change. The constructor keeps the caller's
 * list reference and replaces null with an empty list.
 */
package net.britevel.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.britevel.app.R;
import net.britevel.app.v3.menu.PermissionsInfo;

public class PerissionslistAdapter extends RecyclerView.Adapter<PerissionslistAdapter.ShopViewHolder> {
    private Context mContext;
    private int lastPosition = 0;
    private PerissionslistAdapter.OnSelectLinstener onSelectLinstener;
    private List<PermissionsInfo> mperissionsList;

    public PerissionslistAdapter(Context context, List<PermissionsInfo> perissionsList) {
        this.mContext = context;
        if (perissionsList == null) {
            this.mperissionsList = new ArrayList<>();
        } else {
            this.mperissionsList = perissionsList;
        }
    }

    public void setOnSelectLinstener(PerissionslistAdapter.OnSelectLinstener onSelectLinstener) {
        this.onSelectLinstener = onSelectLinstener;
    }

    @Override
    public PerissionslistAdapter.ShopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShopViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_perissionslist, parent, false));

    }

    @Override
    public void onBindViewHolder(final ShopViewHolder holder, final int position) {

        // getPermissionsChild must return a non-null list here, or size() throws during binding.
        holder.item_perission_tv.setText(mperissionsList.get(position).getName() + "(" + mperissionsList.get(position).getGetperissionnum() + "/" + mperissionsList.get(position).getPermissionsChild().size() + ")");
        // The position is captured at bind time, and the list is read again at that index on
        // click.
        holder.item_perission_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing until a listener is set.
                if (onSelectLinstener != null) {
                    onSelectLinstener.select(mperissionsList.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mperissionsList.size();
    }

    class ShopViewHolder extends RecyclerView.ViewHolder {
        private TextView item_perission_tv;
        private RelativeLayout item_perission_content;

        public ShopViewHolder(View view) {
            super(view);
            item_perission_tv = (TextView) view.findViewById(R.id.item_perission_tv);
            item_perission_content = (RelativeLayout) view.findViewById(R.id.item_perission_content);
        }
    }

    /**
     * Receives the tapped group and its adapter position.
     */
    public interface OnSelectLinstener {
        void select(PermissionsInfo shopInfo, final int position);
    }
}
