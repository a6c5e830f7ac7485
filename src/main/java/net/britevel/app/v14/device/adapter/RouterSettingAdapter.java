/*
 * Lists Router entries, one row each, with name, IP, rate-limit mode and a colour-coded status.
 * onCreateViewHolder inflates item_routersetting, the holder finds its views once, and
 * onBindViewHolder fills them and passes row taps to the OnSelectLinstener.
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
import net.britevel.app.entiy.Router;

public class RouterSettingAdapter extends RecyclerView.Adapter<RouterSettingAdapter.TurnOverViewHolder> {

    private Context mContext;
    private int lastPosition = 0;
    private OnSelectLinstener onSelectLinstener;
    /**
     * Never null: the constructor replaces a null argument with an empty list and otherwise keeps
     * the caller's list by reference.
     */
    private List<Router> routers;

    public RouterSettingAdapter(Context context, List<Router> routers) {
        this.mContext = context;
        if (routers == null) {
            this.routers = new ArrayList<>();
        } else {
            this.routers = routers;
        }
    }

    public void setOnSelectLinstener(OnSelectLinstener onSelectLinstener) {
        this.onSelectLinstener = onSelectLinstener;
    }

    @Override
    public RouterSettingAdapter.TurnOverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RouterSettingAdapter.TurnOverViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_routersetting, parent, false));
    }

    @Override
    public void onBindViewHolder(final RouterSettingAdapter.TurnOverViewHolder holder, int position) {
        // The position is read from the holder at click time, not taken from the bind-time
        // argument, so a tap after items move reports the current index. It can be
        // RecyclerView.NO_POSITION while the row is being removed.
        holder.itemView.setOnClickListener(v -> {
            if (onSelectLinstener != null) {
                onSelectLinstener.select(holder.getAdapterPosition());
            }
        });
        holder.router_name.setText(routers.get(position).getRouterName());
        holder.router_ip.setText(routers.get(position).getRouterIp());
        // Rate limit 1 shows the router_shopmodel label and 0 shows the router_freemodel label.
        if (routers.get(position).getRateLimit() == 1){
            holder.router_model.setText(mContext.getString(R.string.router_shopmodel));
        }else if (routers.get(position).getRateLimit() == 0){
            holder.router_model.setText(mContext.getString(R.string.router_freemodel));
        }
        // Uses the same status colours as the equipment list: 2 is color_FFC801 with the warning
        // text, 3 is color_EA3B44 with the error text, and 1 is color_01B891 with the normal text,
        // with text and side bar sharing the colour.
        if (routers.get(position).getRouterStatus() == 2) {
            holder.item_alarmstatus.setTextColor(mContext.getResources().getColor(R.color.color_FFC801));
            holder.router_view.setBackgroundResource(R.color.color_FFC801);
            holder.item_alarmstatus.setText(mContext.getString(R.string.router_warm));
        }else if (routers.get(position).getRouterStatus() == 3){
            holder.item_alarmstatus.setTextColor(mContext.getResources().getColor(R.color.color_EA3B44));
            holder.router_view.setBackgroundResource(R.color.color_EA3B44);
            holder.item_alarmstatus.setText(mContext.getString(R.string.router_error));
        }else if (routers.get(position).getRouterStatus() == 1){
            holder.item_alarmstatus.setTextColor(mContext.getResources().getColor(R.color.color_01B891));
            holder.router_view.setBackgroundResource(R.color.color_01B891);
            holder.item_alarmstatus.setText(mContext.getString(R.string.router_normal));
        }
    }

    @Override
    public int getItemCount() {
        return routers.size();
    }

    /**
     * Finds the five views once per inflated row so each bind only sets values.
     */
    class TurnOverViewHolder extends RecyclerView.ViewHolder {

        private TextView router_name;
        private TextView router_model;
        private TextView router_ip;
        private TextView item_alarmstatus;
        private View router_view;

        public TurnOverViewHolder(View view) {
            super(view);
            router_name = view.findViewById(R.id.router_name);
            router_model = view.findViewById(R.id.router_model);
            router_ip = view.findViewById(R.id.router_ip);
            item_alarmstatus = view.findViewById(R.id.item_alarmstatus);
            router_view = view.findViewById(R.id.router_view);
        }
    }

    public interface OnSelectLinstener {
        /**
         * Receives the adapter position read when the row was tapped.
         */
        public void select(int position);
    }

}
