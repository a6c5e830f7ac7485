/*
 * Binds each Staff row of a quick-pay summary list into the item_fast_pay_info layout, showing the
 * staff name, a code label and four figures taken from the staff's FastTotalInfo. BaseQuickAdapter
 * calls convert for every row it binds, so all text is rewritten on each bind and a recycled row
 * never keeps another staff's figures.
 */
package net.britevel.app.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.britevel.app.R;
import net.britevel.app.mvp.model.entity.FastTotalInfo;
import net.britevel.app.mvp.ui.utils.NumberFormatUtils;
import net.britevel.app.v13.employeelist.entity.Staff;

public class StaffFastPayAdapter extends BaseQuickAdapter<Staff,BaseViewHolder > {


    public StaffFastPayAdapter(@Nullable List<Staff> data) {
        super(R.layout.item_fast_pay_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Staff item) {
        TextView txvName = helper.getView(R.id.txv_name);
        txvName.setText(item.getStaffName());

        TextView txvNameCode = helper.getView(R.id.txv_name_code);
        // A staff id equal to the string "0" gets the store-code label, and any other id gets the
        // staff-code label. A null id also gets the staff-code label, because equals is called on
        // the literal.
        txvNameCode.setText("0".equals(item.getStaffId())?"门店码":"员工码");

        TextView txvPayTimes = helper.getView(R.id.txv_pay_times);
        TextView txvPayMoney = helper.getView(R.id.txv_pay_money);
        TextView txvPayTotal = helper.getView(R.id.txv_pay_total);
        TextView txvRealPayTotal = helper.getView(R.id.txv_real_pay_total);

        FastTotalInfo total = item.getTotal();
        // Rows without a total clear the four figure lines.
        if(total != null) {
            // The pay count is inserted as it comes, while the three money values go through
            // NumberFormatUtils.getPrice before the yuan suffix is added.
            txvPayTimes.setText(String.format("支付次数：%s次", total.getPayTimes()));
            txvPayMoney.setText(String.format("消费总额：%s元", NumberFormatUtils.getPrice(total.getTotalConsumption())));
            txvPayTotal.setText(String.format("优惠总额：%s元", NumberFormatUtils.getPrice(total.getTotalDiscount())));
            txvRealPayTotal.setText(String.format("实收总额：%s元", NumberFormatUtils.getPrice(total.getTotalPain())));
        } else {
            txvPayTimes.setText("");
            txvPayMoney.setText("");
            txvPayTotal.setText("");
            txvRealPayTotal.setText("");
        }
    }
}
