/*
 * Lists void orders, showing the order id, the amount with a currency suffix and the staff name
 * for each. Tapping a row passes that row's WasteOrder to the select listener. The list starts
 * from the constructor argument and is replaced as a whole through setRefeshData.
 */
package net.britevel.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import net.britevel.app.R;
import net.britevel.app.entiy.WasteOrder;

public class WasteOrderAdapter extends RecyclerView.Adapter<WasteOrderAdapter.StatisticsAreaHolder> {


    /**
     * Never null: the constructor replaces a null argument with an empty list, and setRefeshData
     * ignores null.
     */
    private ArrayList<WasteOrder> wastelist;
    /**
     * Used both to inflate rows and to read the currency suffix string.
     */
    private Context mContext;

    /**
     * Set through setOnSelectLinstener; row taps call it directly.
     */
    private OnSelectLinstener onSelectLinstener;

    // 选中废单的回调
    public interface OnSelectLinstener {
        void select(WasteOrder order);
    }

    public void setOnSelectLinstener(OnSelectLinstener onSelectLinstener) {
        this.onSelectLinstener = onSelectLinstener;
    }


    public WasteOrderAdapter(Context context, ArrayList<WasteOrder> list) {
        mContext = context;
        if (list == null) {
            wastelist = new ArrayList<>();
        } else {
            wastelist = list;
        }
    }

    /**
     * A null argument returns without redrawing. Otherwise the argument is stored as the same object
     * and the rows are redrawn from it; an empty list clears the rows.
     */
    public void setRefeshData(ArrayList<WasteOrder> list) {
        if (list == null) {
            return;
        }
        wastelist = list;
        notifyDataSetChanged();
    }


    @Override
    public StatisticsAreaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attach set to false applies the parent's layout params
        // and leaves attaching to RecyclerView.
        return new StatisticsAreaHolder(LayoutInflater.from(mContext).inflate(R.layout.item_wasteorder, parent, false));
    }

    @Override
    public void onBindViewHolder(StatisticsAreaHolder holder, final int position) {
        holder.item_waste_order.setText(wastelist.get(position).getOid());
        // The amount is concatenated as its raw string form followed by the currency suffix, with
        // no NumberFormatUtils formatting; for example, 12.5 shows as "12.5" followed by the
        // suffix.
        holder.item_waste_money.setText(wastelist.get(position).getConsume() + mContext.getString(R.string.turnover_yuan));
        holder.item_waste_waiter.setText(wastelist.get(position).getUname());
        //设置监听
        holder.item_waste_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the order by the position captured at bind time.
                onSelectLinstener.select(wastelist.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return wastelist.size();
    }


    /**
     * Holds the three text fields of an order row and the container that receives taps.
     */
    class StatisticsAreaHolder extends RecyclerView.ViewHolder {
        protected TextView item_waste_waiter;
        protected TextView item_waste_order;
        protected TextView item_waste_money;
        private LinearLayout item_waste_ll;

        public StatisticsAreaHolder(View view) {
            super(view);
            item_waste_waiter = (TextView) view.findViewById(R.id.item_waste_waiter);
            item_waste_order = (TextView) view.findViewById(R.id.item_waste_order);
            item_waste_money = (TextView) view.findViewById(R.id.item_waste_money);
            item_waste_ll = (LinearLayout) view.findViewById(R.id.item_waste_ll);
        }
    }

}
