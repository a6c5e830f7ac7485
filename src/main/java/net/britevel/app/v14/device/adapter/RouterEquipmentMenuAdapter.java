/*
 * Shows router names as a selectable menu with one highlighted position. onBindViewHolder reads
 * the selection index in clickTemp to pick between the highlighted and the plain style, and passes
 * taps to the AreaItemOnClick listener with the row's position. setSeclection only stores the
 * index, so callers must notify the adapter to repaint.
 */
package net.britevel.app.v14.device.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import net.britevel.app.R;
import net.britevel.app.entiy.Router;

public class RouterEquipmentMenuAdapter extends RecyclerView.Adapter<RouterEquipmentMenuAdapter.StaffMenuHolder> {

    private Context mContext;
    /**
     * -1 matches no position, so no row is highlighted until setSeclection is called.
     */
    private int clickTemp = -1;
    private AreaItemOnClick areaItemOnClick;
    private ArrayList<Router> routers;

    public void setAreaItemOnClick(AreaItemOnClick areaItemOnClick) {
        this.areaItemOnClick = areaItemOnClick;
    }

    public RouterEquipmentMenuAdapter(Context context, ArrayList<Router> list) {
        mContext = context;
        if (list == null) {
            this.routers = new ArrayList<>();
        } else {
            this.routers = list;
        }
    }


    //设置选中
    public void setSeclection(int position) {
        // Any int is accepted; a value outside 0 to size-1 simply highlights nothing.
        clickTemp = position;
    }

    //刷新数据
    public void setRefeshData(ArrayList<Router> types) {
        // A null or empty list is ignored, so this method cannot clear the menu and the old rows
        // stay.
        if (types == null || types.size() == 0) {
            return;
        }
        if (routers != null) {
            // routers is never null after the constructor, so the new list always replaces it by
            // reference before the full refresh.
            this.routers = types;
        }
        notifyDataSetChanged();
    }


    @Override
    public RouterEquipmentMenuAdapter.StaffMenuHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return new RouterEquipmentMenuAdapter.StaffMenuHolder(LayoutInflater.from(mContext).inflate(R.layout.item_job, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final RouterEquipmentMenuAdapter.StaffMenuHolder holder, final int position) {
        holder.typeName.setText(routers.get(position).getRouterName());
        // The listener gets the row's layout and the position from this bind; nothing happens when
        // no listener is set.
        holder.job_type_lv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != areaItemOnClick) {
                    areaItemOnClick.itemClick(holder.job_type_lv, position);
                }
            }

        });

        // Both branches set both background and text colour, so a recycled row drops any highlight
        // left from another position.
        if (clickTemp == position) {
            holder.job_type_lv.setBackgroundResource(R.drawable.staff_job_item);
            holder.typeName.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.job_type_lv.setBackgroundResource(R.color.color_1B88EE);
            holder.typeName.setTextColor(mContext.getResources().getColor(R.color.color_CDE7FF));
        }
    }

    @Override
    public int getItemCount() {
        return routers.size();
    }

    class StaffMenuHolder extends RecyclerView.ViewHolder {

        protected TextView typeName;
        protected LinearLayout job_type_lv;

        public StaffMenuHolder(View itemView) {
            super(itemView);
            typeName = (TextView) itemView.findViewById(R.id.job_type);
            job_type_lv = (LinearLayout) itemView.findViewById(R.id.job_type_lv);
        }
    }

    public interface AreaItemOnClick {
        public void itemClick(LinearLayout linearLayout, int position);
    }

}
