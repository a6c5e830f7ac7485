/*
 * Shows a permission's child entries as a selectable list. Each row shows the child name and a
 * selected or unselected icon taken from its isselect flag, and a tap passes the child and its
 * position to the registered listener. Selection state lives in the PermissionsChild objects; the
 * adapter only reads it, so a change appears after the list is notified. The constructor keeps the
 * caller's list reference and replaces null with an empty list.
 */
package net.britevel.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.britevel.app.R;
import net.britevel.app.v3.menu.PermissionsChild;

public class JobDetailAdapter extends RecyclerView.Adapter<JobDetailAdapter.ShopViewHolder> {
    private Context mContext;
    private int lastPosition = 0;
    private JobDetailAdapter.OnSelectLinstener onSelectLinstener;
    private List<PermissionsChild> mperissionschildList;

    public JobDetailAdapter(Context context, List<PermissionsChild> mperissionschildList) {
        this.mContext = context;
        if (mperissionschildList == null) {
            this.mperissionschildList = new ArrayList<>();
        } else {
            this.mperissionschildList = mperissionschildList;
        }
    }

    public void setOnSelectLinstener(JobDetailAdapter.OnSelectLinstener onSelectLinstener) {
        this.onSelectLinstener = onSelectLinstener;
    }

    @Override
    public JobDetailAdapter.ShopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShopViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_jobdetail, parent, false));

    }

    @Override
    public void onBindViewHolder(final ShopViewHolder holder, final int position) {

        final PermissionsChild mjobdetailInfo = mperissionschildList.get(position);
        holder.item_jobdetail_tv.setText(mjobdetailInfo.getName());
        // Only flags 0 and 1 set an icon; any other value leaves the image as it was last set.
        if (mjobdetailInfo.getIsselect() == 0) {
            holder.item_jobdetail_imageview.setImageResource(R.drawable.img_noselect);
        } else if (mjobdetailInfo.getIsselect() == 1) {
            holder.item_jobdetail_imageview.setImageResource(R.drawable.img_select);
        }
        // A new listener is attached on each bind, and the click reads the list at the position
        // captured then.
        holder.item_jobdetail_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing until setOnSelectLinstener has been called.
                if (onSelectLinstener != null) {
                    onSelectLinstener.select(mperissionschildList.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mperissionschildList.size();
    }

    class ShopViewHolder extends RecyclerView.ViewHolder {
        private ImageView item_jobdetail_imageview;
        private TextView item_jobdetail_tv;
        private RelativeLayout item_jobdetail_rl;

        public ShopViewHolder(View view) {
            super(view);
            item_jobdetail_imageview = (ImageView) view.findViewById(R.id.item_jobdetail_imageview);
            item_jobdetail_tv = (TextView) view.findViewById(R.id.item_jobdetail_tv);
            item_jobdetail_rl = (RelativeLayout) view.findViewById(R.id.item_jobdetail_rl);
        }
    }

    /**
     * Receives the tapped child and its adapter position.
     */
    public interface OnSelectLinstener {
        void select(PermissionsChild shopInfo, int poi);
    }
}
