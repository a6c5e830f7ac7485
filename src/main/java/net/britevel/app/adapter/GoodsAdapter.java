/*
 * Renders a ranked goods list in item_categroy rows. Each row shows a rank from the adapter
 * position plus one, the name, a share bar and percentage from per, the order quantity with its
 * unit, and the real price. A gift count row appears only when the gift number is above zero.
 */
package net.britevel.app.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.britevel.app.R;
import net.britevel.app.entiy.Good;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.Utils;
import net.britevel.app.widget.AdaptionSizeTextView;

public class GoodsAdapter extends BaseQuickAdapter<Good, BaseViewHolder> {

    public GoodsAdapter(@Nullable List<Good> data) {
        super(R.layout.item_categroy, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Good item) {
        // The rank comes from the adapter position at bind time, so after an insert or removal the
        // rows need rebinding to renumber.
        helper.setText(R.id.txv_sort, (helper.getAdapterPosition() + 1) + "");

        AdaptionSizeTextView itemName = helper.getView(R.id.item_turn_tv);
        itemName.setText(item.getGoodName());
        itemName.setCutNum(2);
        // The bar and the percentage text come from the same per value, one converted to an int
        // and one decimal-formatted.
        helper.setProgress(R.id.item_turnover_bar, NumberFormatUtils.obj2int(item.getPer(), 0));
        helper.setText(R.id.item_percent, Utils.decimalFormat(item.getPer()));
        helper.setText(R.id.item_turn_money, NumberFormatUtils.getInt(item.getOrderNum()));
        helper.setText(R.id.txv_unit, item.getUnit());
        helper.setText(R.id.item_realmoney, NumberFormatUtils.getPrice(item.getRealPrice()));
        String giftNumber = item.getGiveNum();
        helper.setText(R.id.item_gift, item.getGiveNum());

        LinearLayout llGift = helper.getView(R.id.ll_gift);

        // A gift value that is zero, negative or not a number hides the gift row.
        if (NumberFormatUtils.obj2double(giftNumber, 0) > 0) {
            llGift.setVisibility(View.VISIBLE);
        } else {
            llGift.setVisibility(View.GONE);
        }
    }
}
