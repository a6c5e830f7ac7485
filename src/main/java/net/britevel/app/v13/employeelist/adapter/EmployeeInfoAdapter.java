/*
 * Binds each EmployeeInfo to an item_employee_info row: a 1-based row number, name, phone and
 * role, with counts formatted through NumberFormatUtils.getInt and amounts through getPrice.
 * Tapping the row starts EmployeeDetailActivity, passing the staff name and id plus the give,
 * return and waste figures in a Bundle.
 */
package net.britevel.app.v13.employeelist.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.britevel.app.R;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.v13.employeelist.EmployeeDetailActivity;
import net.britevel.app.v13.employeelist.entity.EmployeeInfo;

public class EmployeeInfoAdapter extends BaseQuickAdapter<EmployeeInfo, BaseViewHolder> {
    public EmployeeInfoAdapter(List<EmployeeInfo> data) {
        super(R.layout.item_employee_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final EmployeeInfo item) {
        // Adapter position is 0-based, so the first row shows 1; concatenating with an empty
        // string turns the int into text.
        helper.setText(R.id.tv_employee_num,""+(helper.getAdapterPosition()+1));
        TextView tvName = helper.getView(R.id.tv_employee_name);
        TextView tvPhone = helper.getView(R.id.tv_employee_phone);
        TextView tvZhiWei = helper.getView(R.id.tv_employee_zhiwei);
        TextView tvGiveNum = helper.getView(R.id.tv_employee_givenum);
        TextView tvGiveMoney = helper.getView(R.id.tv_employee_givemoney);
        TextView tvTui = helper.getView(R.id.tv_employee_tui);
        TextView tvTuiMoney = helper.getView(R.id.tv_employee_return_money);
        TextView tvOrderAmount = helper.getView(R.id.tv_employee_order_amount);
        TextView tvOrderNum = helper.getView(R.id.tv_employee_ordernum);
        LinearLayout linearLayout = helper.getView(R.id.item_employee);

        tvName.setText(item.getStaffName());
        tvPhone.setText(item.getMobile());
        tvZhiWei.setText(item.getRoleName());
        // Count fields go through getInt and money fields through getPrice; typeOpen is shown as
        // the order count and openOrderMoney as the order amount.
        tvGiveNum.setText(NumberFormatUtils.getInt(item.getGiveGoodsCount()));
        tvGiveMoney.setText(NumberFormatUtils.getPrice(item.getTypeGive()));
        tvTui.setText(NumberFormatUtils.getInt(item.getReturnGoodsCount()));
        tvTuiMoney.setText(NumberFormatUtils.getPrice(item.getTypeReturn()));
        tvOrderAmount.setText(NumberFormatUtils.getPrice(item.getOpenOrderMoney()));
        tvOrderNum.setText(NumberFormatUtils.getInt(item.getTypeOpen()));

        // A new listener is attached each time a row is bound, and item is captured as final, so a
        // recycled view opens the employee it currently shows.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, EmployeeDetailActivity.class);
                Bundle bundle = new Bundle();
                // Name and id pass through valueOfNoNull, while the three figures below are put as
                // they are and may be null in the Bundle.
                bundle.putString("staffName", TextUtils.valueOfNoNull(item.getStaffName()));
                bundle.putString("staffId", TextUtils.valueOfNoNull(item.getStaffId()));
                bundle.putString("typeGive", item.getTypeGive());
                bundle.putString("typeReturn",item.getTypeReturn());
                bundle.putString("typeWaste",item.getTypeWaste());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });


    }
}
