/*
 * Lists delivery-platform orders with a 1-based row number, the time string as received, the
 * income formatted as a price, a yuan unit label and the order id.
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
import net.britevel.app.mvp.model.entity.ElemeOrder;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TextUtils;

public class ElemeOrderAdapter extends BaseQuickAdapter<ElemeOrder.ElemeOrderDetail, BaseViewHolder> {

    public ElemeOrderAdapter(@Nullable List<ElemeOrder.ElemeOrderDetail> data) {
        super(R.layout.item_order, data);
    }

    /**
     * Treats time as whole seconds since the epoch and multiplies by 1000 to get the milliseconds
     * that Date expects. A non-numeric string makes Long.parseLong throw NumberFormatException.
     */
    private String fotmatDateTime(String time,String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        long lt = Long.parseLong(time);
        Date date = new Date(lt*1000);
        String res = dateFormat.format(date);
        return res;
    }

    @Override
    protected void convert(BaseViewHolder helper, ElemeOrder.ElemeOrderDetail item) {
        // The time is shown exactly as received, without reformatting.
        String time = item.getTime();
        ((TextView) helper.getView(R.id.txv_order_time)).setText(time);
        ((TextView) helper.getView(R.id.txv_order_money)).setText(NumberFormatUtils.getPrice(item.getIncome()));
        ((TextView) helper.getView(R.id.txv_unit)).setText(R.string.turnover_yuan);
        ((TextView) helper.getView(R.id.txv_order_num)).setText(TextUtils.valueOfNoNull(item.getOrderId()));
        // The row number is the adapter position plus one, so the first row shows 1.
        helper.setText(R.id.txv_num, TextUtils.valueOfNoNull(helper.getAdapterPosition()+1));
    }
}
