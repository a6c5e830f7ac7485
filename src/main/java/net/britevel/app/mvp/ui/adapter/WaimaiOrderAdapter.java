/*
 * Binds takeout orders into item_order, showing the creation time, the paid amount in yuan, the
 * order id and a 1-based row number.
 */
package net.britevel.app.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.britevel.app.R;
import net.britevel.app.mvp.model.entity.WaimaiOrderEntity;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TextUtils;

public class WaimaiOrderAdapter extends BaseQuickAdapter<WaimaiOrderEntity.WaimaiOrder, BaseViewHolder> {
    public WaimaiOrderAdapter(@Nullable List<WaimaiOrderEntity.WaimaiOrder> data) {
        super(R.layout.item_order, data);
    }

    /**
     * Treats time as whole seconds since the Unix epoch and multiplies by 1000, because Date
     * counts milliseconds; for example, "90" becomes 90000 ms. A null or non-numeric time makes
     * Long.parseLong throw NumberFormatException, which is not caught here and leaves convert.
     */
    private String fotmatDateTime(String time,String dateForment){
        SimpleDateFormat sf=new SimpleDateFormat(dateForment);
        long start = Long.parseLong(time);
        return sf.format(new Date(start*1000L));
    }


    @Override
    protected void convert(BaseViewHolder helper, WaimaiOrderEntity.WaimaiOrder item) {
        String time=fotmatDateTime(item.getCreateTime(),"MM-dd HH:mm");
        TextView orderTime=helper.getView(R.id.txv_order_time);
        orderTime.setText(time);

        TextView orderMoney=helper.getView(R.id.txv_order_money);
        orderMoney.setText(NumberFormatUtils.getPrice(item.getPaidIn()));

        TextView unit = helper.getView(R.id.txv_unit);
        unit.setText(R.string.turnover_yuan);

        TextView orderNum=helper.getView(R.id.txv_order_num);
        orderNum.setText(TextUtils.valueOfNoNull(item.getOid()));

        TextView numTv=helper.getView(R.id.txv_num);
        // One is added so numbering starts at 1 instead of at the 0-based adapter position.
        numTv.setText(TextUtils.valueOfNoNull(helper.getAdapterPosition()+1));
    }
}
