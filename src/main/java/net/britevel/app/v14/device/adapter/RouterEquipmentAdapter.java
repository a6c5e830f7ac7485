/*
 * Shows a list of Equipment entries, one row per entry, each with client name, start time, link
 * type, a client-type label and a colour-coded status. onCreateViewHolder inflates
 * item_routerequipment, the holder looks up its views once, and onBindViewHolder fills them from
 * the entry at the given position.
 */
package net.britevel.app.v14.device.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.britevel.app.R;
import net.britevel.app.entiy.Equipment;

public class RouterEquipmentAdapter extends RecyclerView.Adapter<RouterEquipmentAdapter.TurnOverViewHolder> {

    private Context mContext;
    private int lastPosition = 0;
    private OnSelectLinstener onSelectLinstener;
    /**
     * Never null, so getItemCount returns 0 for an empty adapter instead of failing.
     */
    private List<Equipment> equipments;

    public RouterEquipmentAdapter(Context context, List<Equipment> equipments) {
        this.mContext = context;
        // A null list becomes a new empty one. Otherwise the caller's list object itself is kept,
        // so changes the caller makes to it appear once the adapter is notified.
        if (equipments == null) {
            this.equipments = new ArrayList<>();
        } else {
            this.equipments = equipments;
        }
    }

    public void setOnSelectLinstener(OnSelectLinstener onSelectLinstener) {
        this.onSelectLinstener = onSelectLinstener;
    }

    @Override
    public RouterEquipmentAdapter.TurnOverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RouterEquipmentAdapter.TurnOverViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_routerequipment, parent, false));
    }

    @Override
    public void onBindViewHolder(final RouterEquipmentAdapter.TurnOverViewHolder holder, int position) {
        // The two if-chains below set text in every branch, including the else branches, so a
        // recycled row never keeps the previous entry's label or status.
        holder.router_name.setText(equipments.get(position).getClientName());
        holder.router_time.setText(equipments.get(position).getStartTime());
        holder.equipment_wifi.setText(equipments.get(position).getLinkType());
        // Client types 1, 2 and 3 each map to their own label. Any other value clears the model
        // text.
        if (equipments.get(position).getClientType() == 1){
            holder.router_model.setText(mContext.getString(R.string.equipment_shop_type));
        }else if (equipments.get(position).getClientType() == 2){
            holder.router_model.setText(mContext.getString(R.string.equipment_type2));
        }else if (equipments.get(position).getClientType() == 3){
            holder.router_model.setText(mContext.getString(R.string.equipment_type3));
        }else {
            holder.router_model.setText("");
        }
        // Status 2 is amber "warning", 3 is red "error" and 1 is green "normal". Text and side bar
        // always get the same colour. Any other value clears the text and restores the grey bar.
        if (equipments.get(position).getStatus() == 2) {
            holder.item_alarmstatus.setTextColor(mContext.getResources().getColor(R.color.color_FFC801));
            holder.router_view.setBackgroundResource(R.color.color_FFC801);
            holder.item_alarmstatus.setText(mContext.getString(R.string.router_warm));
        }else if (equipments.get(position).getStatus() == 3){
            holder.item_alarmstatus.setTextColor(mContext.getResources().getColor(R.color.color_EA3B44));
            holder.router_view.setBackgroundResource(R.color.color_EA3B44);
            holder.item_alarmstatus.setText(mContext.getString(R.string.router_error));
        }else if (equipments.get(position).getStatus() == 1){
            holder.item_alarmstatus.setTextColor(mContext.getResources().getColor(R.color.color_01B891));
            holder.router_view.setBackgroundResource(R.color.color_01B891);
            holder.item_alarmstatus.setText(mContext.getString(R.string.router_normal));
        }else {
            holder.item_alarmstatus.setText("");
            // The grey is a literal ARGB value rather than a colour resource; the text colour is
            // left as it was, which has no effect because the text is empty.
            holder.router_view.setBackgroundColor(0xFFEEEEEE);
        }
    }

    @Override
    public int getItemCount() {
        return equipments.size();
    }

    /**
     * Finds the six views once per inflated row so that each bind only sets values on them.
     */
    class TurnOverViewHolder extends RecyclerView.ViewHolder {

        private TextView router_name;
        private TextView router_model;
        private TextView router_time;
        private TextView equipment_wifi;
        private TextView item_alarmstatus;
        private View router_view;

        public TurnOverViewHolder(View view) {
            super(view);
            router_name = view.findViewById(R.id.router_name);
            router_model = view.findViewById(R.id.router_model);
            router_time = view.findViewById(R.id.router_time);
            equipment_wifi = view.findViewById(R.id.equipment_wifi);
            item_alarmstatus = view.findViewById(R.id.item_alarmstatus);
            router_view = view.findViewById(R.id.router_view);
        }
    }

    public interface OnSelectLinstener {
        /**
         * Receives the position of a row.
         */
        public void select(int position);
    }

}
