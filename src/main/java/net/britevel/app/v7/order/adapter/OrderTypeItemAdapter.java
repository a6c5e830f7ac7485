/*
 * Lists OrderTypeItem records in item_ordertype rows and changes labels and optional sections
 * according to the item's type string. Binding first sets the id, price and day-formatted time. A
 * series of separate type checks then decide whether the reason row and the case section are
 * shown, and what the second label, its value and the status text say. Tapping a row passes that
 * row's item to the listener registered through setOnSelectLinstener.
 */
package net.britevel.app.v7.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.britevel.app.R;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.v7.order.entity.OrderTypeItem;

public class OrderTypeItemAdapter extends RecyclerView.Adapter<OrderTypeItemAdapter.ShopViewHolder> {

    /**
     * Used both to inflate rows and to read string resources while binding.
     */
    private Context mContext;

    private List<OrderTypeItem> orderTypeItems;

    /**
     * A null list is replaced by an empty one, so counting and binding never read null. A non-null
     * list is kept by reference.
     */
    public OrderTypeItemAdapter(Context context, List<OrderTypeItem> data) {
        this.mContext = context;
        if (data == null) {
            orderTypeItems = new ArrayList<>();
        } else {
            orderTypeItems = data;
        }
    }

    @Override
    public int getItemCount() {
        return orderTypeItems.size();
    }

    @Override
    public void onBindViewHolder(ShopViewHolder holder, int position) {
        final OrderTypeItem item = orderTypeItems.get(position);
        holder.tvEmployeePhone.setText(item.getOid());
        holder.tvEmployeeKaidan.setText(item.getPrice());
        holder.employeeTime2.setText(CommonUtil.toDateDayString(orderTypeItems.get(position).getTime()));
        // The reason row is shown only for type "退单品". It is hidden for every other type because a
        // recycled row may still be showing it from an earlier bind.
        if ("退单品".equals(item.getType())) {
            holder.tvEmployeeCaseLl.setVisibility(View.VISIBLE);
            holder.tvEmployeeCase.setText(item.getReturncase());
        } else {
            holder.tvEmployeeCaseLl.setVisibility(View.GONE);
        }
        // Type "开单" hides the case section, and every other type shows it. The checks below fill
        // it in for "废单", "挂帐", "赠品" and "退单品"; for any other type, textView2 and tvEmployeeTv2
        // are not written here.
        if ("开单".equals(item.getType())) {
            holder.itemOrderCase.setVisibility(View.GONE);
            holder.tvStatusType.setText(mContext.getString(R.string.employee_givedish));
        } else {
            holder.itemOrderCase.setVisibility(View.VISIBLE);
        }
        // These are separate ifs, not an else chain, but the type strings all differ, so at most
        // one of them applies to an item.
        if ("废单".equals(item.getType())) {
            holder.textView2.setText(mContext.getString(R.string.employee_case));
            holder.tvEmployeeTv2.setText(item.getDelReason());
            holder.tvStatusType.setText(mContext.getString(R.string.employee_givedish));
        }
        if ("挂帐".equals(item.getType())) {
            holder.textView2.setText(mContext.getString(R.string.employee_guazhang));
            holder.tvEmployeeTv2.setText(item.getBillUser());
            holder.tvStatusType.setText(mContext.getString(R.string.employee_givedish));
        }
        // Types "赠品" and "退单品" both put getDish() in the value field. They differ only in the
        // label and status strings they use.
        if ("赠品".equals(item.getType())) {
            holder.textView2.setText(mContext.getString(R.string.employee_zengpin));
            holder.tvEmployeeTv2.setText(item.getDish());
            holder.tvStatusType.setText(mContext.getString(R.string.employee_zengdish));
        }
        if ("退单品".equals(item.getType())) {
            holder.textView2.setText(mContext.getString(R.string.employee_tuidanpin));
            holder.tvEmployeeTv2.setText(item.getDish());
            holder.tvStatusType.setText(mContext.getString(R.string.employee_tuidandish));
        }
        //点击条目
        holder.itemEmployee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after the adapter is attached still
                // takes effect. If none was ever set, this throws NullPointerException.
                onSelectLinstener.select(orderTypeItems.get(position));
            }
        });
    }

    @Override
    public ShopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false applies the RecyclerView's layout params to the
        // row without adding the view to the parent; RecyclerView adds it itself.
        return new ShopViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ordertype, parent,
                false));
    }

    /**
     * 列表viewHolder
     */
    class ShopViewHolder extends RecyclerView.ViewHolder {
        private TextView tvEmployeeService;
        private LinearLayout itemEmployee;
        private TextView tvEmployeePhone;
        private TextView tvEmployeeKaidan;
        private TextView employeeTime2;
        private TextView tvStatusType;
        private LinearLayout employeeTimeLl2;
        private LinearLayout ordertypeLl;
        private LinearLayout itemOrderCase;
        private View itemOrderLine;
        private TextView tvEmployeeCase;
        private LinearLayout tvEmployeeCaseLl;
        private TextView textView2;
        private TextView tvEmployeeTv2;

        public ShopViewHolder(View itemView) {
            super(itemView);
            itemEmployee = itemView.findViewById(R.id.item_employee);
            tvEmployeePhone = itemView.findViewById(R.id.tv_employee_phone);
            tvEmployeeKaidan = itemView.findViewById(R.id.tv_employee_order_amount);
            employeeTime2 = itemView.findViewById(R.id.employee_time2);
            employeeTimeLl2 = itemView.findViewById(R.id.employee_time_ll2);
            ordertypeLl = itemView.findViewById(R.id.ordertype_ll);
            itemOrderCase = itemView.findViewById(R.id.item_order_case);
            itemOrderLine = itemView.findViewById(R.id.item_order_line);
            tvStatusType = itemView.findViewById(R.id.tv_status_type);
            tvEmployeeCase = itemView.findViewById(R.id.tv_employee_case);
            tvEmployeeCaseLl = itemView.findViewById(R.id.tv_employee_case_ll);
            textView2 = itemView.findViewById(R.id.textView2);
            tvEmployeeTv2 = itemView.findViewById(R.id.tv_employee_tv2);
        }
    }

    /**
     * There is a single listener slot, and each call to setOnSelectLinstener replaces the previous
     * listener.
     */
    private OnSelectLinstener onSelectLinstener;

    public void setOnSelectLinstener(OnSelectLinstener onSelectLinstener) {
        this.onSelectLinstener = onSelectLinstener;
    }

    /**
     * Receives the OrderTypeItem of the tapped row.
     */
    public interface OnSelectLinstener {
        void select(OrderTypeItem data);
    }
}
