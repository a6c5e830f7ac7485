/*
 * Binds each DiscountDetailEntity to an item_discount_analysis row. Each row shows a colour swatch
 * chosen by row position, the discount name, its percentage, its order count and its amount, with
 * yuan and percent-sign unit labels set on every bind. BaseQuickAdapter calls convert once for
 * each row being shown.
 */
package net.britevel.app.v8.discount.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.britevel.app.R;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.v8.discount.entity.DiscountDetailEntity;
import net.britevel.app.widget.AdaptionSizeTextView;

public class DiscountAnaysisAdapter extends BaseQuickAdapter<DiscountDetailEntity, BaseViewHolder> {

    public DiscountAnaysisAdapter(@Nullable List<DiscountDetailEntity> data) {
        super(R.layout.item_discount_analysis, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscountDetailEntity item) {
        int position = helper.getLayoutPosition();
        TextView colorTxv = helper.getView(R.id.txv_color);
        // The colour is read from COLORS by layout position, so the list must hold no more rows
        // than that array has entries, and a given position always gets the same colour.
        colorTxv.setBackgroundColor(CommonUtil.COLORS[position]);//颜色值

        AdaptionSizeTextView discountTypeTxv = helper.getView(R.id.txv_discount_type);
        discountTypeTxv.setCutNum(2);
        discountTypeTxv.setText(TextUtils.valueOfNoNull(item.getName()));

        TextView discountPercentTxv = helper.getView(R.id.txv_discount_percentage);
        // The percent is turned into a Float before formatting, so it must hold a number; the
        // percent sign itself goes into txv_percent_unit below.
        discountPercentTxv.setText(NumberFormatUtils.getRoundPoint(Float.valueOf(item.getPercent()), 1));//折扣百分比

        AdaptionSizeTextView totalNumTxv = helper.getView(R.id.txv_discount_num);
        totalNumTxv.setText(TextUtils.valueOfNoNull(item.getNum()));//折扣总单数
        AdaptionSizeTextView appendPriceTxv = helper.getView(R.id.txv_discount_count);
        appendPriceTxv.setText(NumberFormatUtils.getPrice(item.getPrice()));
        AdaptionSizeTextView appendPriceUnitTxv = helper.getView(R.id.txv_count_unit);
        appendPriceUnitTxv.setText(R.string.turnover_yuan);
        AdaptionSizeTextView appendPercentUnit = helper.getView(R.id.txv_percent_unit);
        appendPercentUnit.setText(R.string.label_percent_sign);

    }
}
