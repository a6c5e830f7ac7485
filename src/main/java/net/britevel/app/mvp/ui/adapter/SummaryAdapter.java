/*
 * Binds SummaryOrder rows into the item_summary_order layout for an order breakdown. The row's
 * position, not its data, decides the channel label and the colour swatch. The item's showType
 * only switches the heading between order count and order amount.
 */
package net.britevel.app.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.britevel.app.R;
import net.britevel.app.v7.order.entity.SummaryOrder;

public class SummaryAdapter extends BaseQuickAdapter<SummaryOrder, BaseViewHolder> {

    public SummaryAdapter(@Nullable List<SummaryOrder> data) {
        super(R.layout.item_summary_order, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SummaryOrder item) {
        TextView txvOrderType = holder.getView(R.id.txv_order_type);
        TextView txvOrderNumMoney = holder.getView(R.id.txv_order_num_money);
        TextView txvPercentage = holder.getView(R.id.txv_percentage);

        if (item.getShowType() == 0) {//订单量
            txvOrderNumMoney.setText("订单量");
        } else {//订单金额
            txvOrderNumMoney.setText("订单金额");
        }
        // Positions 0 to 3 map in fixed order to dine-in, delivery, self-run delivery and quick
        // pay, so the list must be supplied in that order. Rows at position 4 or later get no
        // label or colour set here.
        switch (holder.getAdapterPosition()) {
            case 0:
                txvOrderType.setText("堂食");
                holder.setBackgroundRes(R.id.txv_color, R.color.color_69D9B3);
                break;
            case 1:
                txvOrderType.setText("外卖");
                holder.setBackgroundRes(R.id.txv_color, R.color.color_257DCE);
                break;
            case 2:
                txvOrderType.setText("自营外卖");
                holder.setBackgroundRes(R.id.txv_color, R.color.color_ED4B32);
                break;
            case 3:
                txvOrderType.setText("快捷支付");
                holder.setBackgroundRes(R.id.txv_color, R.color.color_FFD400);
                break;
        }
    }

}
