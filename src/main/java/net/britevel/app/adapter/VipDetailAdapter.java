/*
 * Binds member statistics rows. Each item's chart type picks which figure appears: amount spent or
 * amount recharged, both shown with a currency unit, or the count of new members shown with a
 * count unit. Each case also sets the bar from the matching percentage.
 */
package net.britevel.app.adapter;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.britevel.app.R;
import net.britevel.app.entiy.VipDetailItem;
import net.britevel.app.utils.NumberFormatUtils;

public class VipDetailAdapter extends BaseQuickAdapter<VipDetailItem,BaseViewHolder> {

    public VipDetailAdapter(List<VipDetailItem> data) {
        super(R.layout.item_vip_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipDetailItem item) {
        ProgressBar bar = (ProgressBar) helper.getView(R.id.item_turnover_bar);
        TextView txv_time = (TextView) helper.getView(R.id.item_turn_tv);
        TextView txv_money = (TextView) helper.getView(R.id.txv_money);
        TextView txv_unit = (TextView) helper.getView(R.id.txv_unit);
        // Despite its name, this is the layout's day label, and it is always cleared.
        TextView unit = (TextView) helper.getView(R.id.item_turn_day);
        txv_time.setText(item.getTime());
        unit.setText("");
        switch (item.getCharttype()) {
            case 0://消费流水图表，展示单位：金额
                txv_money.setText(NumberFormatUtils.getPrice(item.getConsume()));
                // The cast drops any fraction, so a percentage of 42.9 shows as 42 on the bar.
                bar.setProgress((int) item.getConsumePer());
                txv_unit.setText(R.string.turnover_yuan);
                break;
            case 1://充值流水图表，展示单位：金额
                txv_money.setText(NumberFormatUtils.getPrice(item.getCharge()));
                bar.setProgress((int) item.getChargePer());
                txv_unit.setText(R.string.turnover_yuan);
                break;
            // Any chart type other than 0 or 1 is treated as the new-member chart.
            default://新会员流水图表，展示单位：数量
                txv_money.setText(NumberFormatUtils.getInt(item.getNewMember()));
                bar.setProgress((int) item.getNewMemberPer());
                txv_unit.setText(R.string.vip_detail_wei);
                break;
        }
    }
}
