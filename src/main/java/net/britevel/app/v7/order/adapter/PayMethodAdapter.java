/*
 * Shows each payment entry of an order as a row with the payment method's name and a "¥"-prefixed
 * amount. A null list is treated as empty.
 */
package net.britevel.app.v7.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.britevel.app.R;
import net.britevel.app.v7.order.entity.OrderModel;

public class PayMethodAdapter extends RecyclerView.Adapter<PayMethodAdapter.PayMethodHolder> {

    private Context mContext;

    private List<OrderModel.DataBean.ListBean.PayBean> payList;

    public PayMethodAdapter(Context context, List<OrderModel.DataBean.ListBean.PayBean> data) {
        this.mContext = context;
        // A non-null list is kept by reference, so later changes to it show up after the adapter
        // is notified.
        payList = data == null ? new ArrayList<>() : data;
    }

    @Override
    public int getItemCount() {
        return payList.size();
    }

    @Override
    public void onBindViewHolder(PayMethodHolder holder, int position) {
        // An exception from either setText call ends binding for this row without being reported.
        // The row then keeps any text that was not yet replaced.
        try {
            holder.itemPauyMethod.setText(payList.get(position).getName());
            // getPayNum is added to "¥" as it is, with no price formatting, so its own string form
            // decides which digits appear.
            holder.itemPayAmount.setText("¥" + payList.get(position).getPayNum());
        } catch (Exception e) {
        }
    }

    @Override
    public PayMethodHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new PayMethodHolder(LayoutInflater.from(mContext).inflate(R.layout.item_pay_method, null));
    }

    class PayMethodHolder extends RecyclerView.ViewHolder {
        protected TextView itemPauyMethod;
        protected TextView itemPayAmount;

        public PayMethodHolder(View itemView) {
            super(itemView);
            itemPauyMethod = itemView.findViewById(R.id.item_pauy_method);
            itemPayAmount = itemView.findViewById(R.id.item_pay_amount);
        }
    }
}
