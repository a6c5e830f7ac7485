/*
 * Shows per-table statistics in the shared turnover row layout: the table name as the label, and
 * either the order count or the amount spent with its progress bar, depending on showType. A tap
 * on the progress bar is reported through BaseQuickAdapter's item-child click listener.
 */
package net.britevel.app.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.britevel.app.R;
import net.britevel.app.entiy.Table;
import net.britevel.app.utils.NumberFormatUtils;

public class TableStatisticsAdapter extends BaseQuickAdapter<Table, BaseViewHolder> {

    private int showType = 1;

    public TableStatisticsAdapter(@Nullable List<Table> data) {
        super(R.layout.item_turnover, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Table item) {
        ProgressBar progressBar = helper.getView(R.id.item_turnover_bar);
        TextView itemTuv = helper.getView(R.id.item_turn_tv);
        TextView itemMoney = helper.getView(R.id.item_turn_money);
        TextView itemDay = helper.getView(R.id.item_turn_day);
        TextView itemUnit = helper.getView(R.id.item_turn_unit);
        ImageView moreView = helper.getView(R.id.item_imageview);
        // Registers the bar as a child click target, so taps reach the adapter's
        // OnItemChildClickListener and not the item click listener.
        helper.addOnClickListener(R.id.item_turnover_bar);
        itemTuv.setText(item.getTableName());
        // The shared layout's day label is not used for tables and is cleared so recycled rows
        // show nothing there.
        itemDay.setText("");
        switch (showType) {
            case 1:
                // Counts are formatted as whole numbers; case 2 formats the value as a price.
                itemMoney.setText(NumberFormatUtils.getInt(item.getOrderNum()));
                progressBar.setProgress(NumberFormatUtils.obj2int(item.getPer(),0));
                itemUnit.setText("");
                break;
            case 2:
                itemMoney.setText(NumberFormatUtils.getPrice(item.getConsume()));
                progressBar.setProgress(NumberFormatUtils.obj2int(item.getMoneyPer(),0));
                itemUnit.setText(R.string.label_yuan);
                break;
        }
    }

    public int getShowType() {
        return showType;
    }

    /**
     * Takes effect only for rows bound after this call, so call notifyDataSetChanged afterwards.
     */
    public void setShowType(int showType) {
        this.showType = showType;
    }
}
