/*
 * RecyclerView adapter that lists blacklisted devices with name, owning router, type icon and type
 * label, plus a selection mark. The selection lives on each Device object rather than in the
 * adapter. After every toggle the adapter calls BlackListActivity.synchronizer so the screen can
 * react to the new state.
 */
package net.britevel.app.v14.device.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import net.britevel.app.R;
import net.britevel.app.v14.device.BlackListActivity;
import net.britevel.app.v14.device.entity.Device;

/**
 * 描述：黑名单适配器
 */

public class BlackListAdapter extends RecyclerView.Adapter<BlackListAdapter.BlackListHolder> {

    private Context mContext;
    private ArrayList<Device> mList;

    /**
     * Keeps a reference to the caller's list, not a copy, so the caller's changes appear after a
     * notify call.
     */
    public BlackListAdapter(Context context, ArrayList<Device> list){
        this.mContext = context;
        this.mList = list;
    }
    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(final BlackListHolder holder, int position) {
        final Device device = mList.get(position);
        holder.routerName.setText(device.getName());
        holder.routerRouter.setText(device.getBelong());
        // Type "2" shows the store icon and label, and "1" the guest ones. Any other type leaves
        // whatever this recycled holder showed before. A null type throws NullPointerException.
        if (device.getType().equals("2")) {
            holder.blacklistImage.setImageResource(R.drawable.ic_shop_device);
            holder.routerType.setText(mContext.getString(R.string.router_storetype));
        } else if (device.getType().equals("1")){
            holder.blacklistImage.setImageResource(R.drawable.ic_guests_device);
            holder.routerType.setText(mContext.getString(R.string.router_outsidetype));
        }
        //是否选中
        if (device.isSelect()) {
            holder.routerSelect.setImageResource(R.drawable.img_select);
        } else {
            holder.routerSelect.setImageResource(R.drawable.img_noselect);
        }
        //是否显示
        if (device.isShow()) {
            holder.routerSelect.setVisibility(View.VISIBLE);
        }else {
            holder.routerSelect.setVisibility(View.GONE);
        }
        // A listener is set on every bind, so a recycled holder always toggles the device now
        // bound to it. The flag changes before synchronizer runs, so the activity reads the new
        // state.
        holder.routerSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (device.isSelect()) {
                    device.setSelect(false);
                    holder.routerSelect.setImageResource(R.drawable.img_noselect);
                    BlackListActivity.synchronizer(mContext);
                } else {
                    device.setSelect(true);
                    holder.routerSelect.setImageResource(R.drawable.img_select);
                    BlackListActivity.synchronizer(mContext);
                }
            }
        });
    }

    @Override
    public BlackListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BlackListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_blacklist, parent, false));
    }

    class BlackListHolder extends RecyclerView.ViewHolder {

        ImageView blacklistImage;
        TextView routerName;
        TextView routerType;
        TextView routerRouter;
        ImageView routerSelect;
        RelativeLayout rlBlackList;
        public BlackListHolder(View itemView) {
            super(itemView);
            blacklistImage = itemView.findViewById(R.id.blacklist_image);
            routerName = itemView.findViewById(R.id.router_name);
            routerType = itemView.findViewById(R.id.router_type);
            routerRouter = itemView.findViewById(R.id.router_router);
            routerSelect = itemView.findViewById(R.id.router_select);
            rlBlackList = itemView.findViewById(R.id.rl_black_list);
        }
    }
}
