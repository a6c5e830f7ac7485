/*
 * Binds each OrderInfoEntity to an item_order row. The row shows the creation time as month-day
 * hour:minute, the formatted price, a currency unit label, the order id and a 1-based row number.
 */
package net.britevel.app.v7.order.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.britevel.app.R;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.v7.order.entity.OrderInfoEntity;

public class OrderAdapter extends BaseQuickAdapter<OrderInfoEntity, BaseViewHolder> {


    public OrderAdapter(@Nullable List<OrderInfoEntity> list) {
        super(R.layout.item_order, list);
    }

    /**
     * Reads timeString as whole seconds since the epoch and multiplies by 1000 to get the
     * milliseconds that Date expects, so "1" becomes 1000 ms. A null or non-numeric string makes
     * Long.parseLong throw NumberFormatException. The pattern is applied in the device's default
     * locale and time zone.
     */
    private String fotmatDateTime(String timeString, String getMonthDay) {
        SimpleDateFormat formatter = new SimpleDateFormat(getMonthDay);
        long lcc_time = Long.parseLong(timeString);
        return formatter.format(new Date(lcc_time * 1000L));
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoEntity item) {
        //时间
        String orderTime = fotmatDateTime(item.getCreateTime(), "MM-dd HH:mm");
        helper.<TextView>getView(R.id.txv_order_time).setText(orderTime);
        helper.<TextView>getView(R.id.txv_order_money).setText(NumberFormatUtils.getPrice(item.getPrice()));
        helper.<TextView>getView(R.id.txv_unit).setText(R.string.turnover_yuan);
        helper.<TextView>getView(R.id.txv_order_num).setText(TextUtils.valueOfNoNull(item.getOid()));
        // getAdapterPosition is zero-based, so adding 1 shows the first row as "1".
        helper.setText(R.id.txv_num, TextUtils.valueOfNoNull(helper.getAdapterPosition() + 1));

    }
}
