/*
 * Binds TurnoverEntity rows into a takeout statistics list, showing each type's name, order count,
 * turnover and its share of the total held in inAmountDecimal. The caller must set that total
 * through setInAmountDecimal before the rows bind, because every row with a positive turnover
 * divides by it.
 */
package net.britevel.app.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

import net.britevel.app.R;
import net.britevel.app.mvp.model.entity.TurnoverEntity;
import net.britevel.app.utils.NumberFormatUtils;

public class TakeoutStatistAdapter extends BaseQuickAdapter<TurnoverEntity,BaseViewHolder> {

    private BigDecimal inAmountDecimal = BigDecimal.ZERO;//总收款

    public TakeoutStatistAdapter(@Nullable List<TurnoverEntity> data) {
        super(R.layout.item_takeout_statist, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TurnoverEntity item) {
        // Positions 0 to 3 get fixed swatch colours. Later positions get no background set here,
        // so they keep whatever the recycled view had.
        switch (helper.getAdapterPosition()){
            case 0:
                helper.setBackgroundRes(R.id.txv_color, R.color.color_69D9B3);
                break;
            case 1:
                helper.setBackgroundRes(R.id.txv_color,R.color.color_257DCE);
                break;
            case 2:
                helper.setBackgroundRes(R.id.txv_color,R.color.color_ED4B32);
                break;
            case 3:
                helper.setBackgroundRes(R.id.txv_color,R.color.color_FFD400);
                break;

        }

        helper.setText(R.id.txv_discount_type,item.getTypeName());
        helper.setText(R.id.txv_discount_num,item.getOrderNum()+"单");
        helper.setText(R.id.txv_discount_count,item.getTurnover()+"元");
        BigDecimal discountDecimal = NumberFormatUtils.obj2BigDecimal(item.getTurnover(), 0.0d);
        // Only positive turnovers are divided; a zero or negative value shows "0%" without
        // touching the total.
        if(discountDecimal.compareTo(BigDecimal.ZERO) > 0) {
            // The share is turnover divided by the total to four places, rounded half up, then
            // times 100. For example, 30 of 120 gives 0.2500, then 25.0000, and setScale(2) drops
            // the two trailing zeros to show "25.00%". With the default ZERO total, this divide
            // throws ArithmeticException.
            helper.setText(R.id.txv_discount_percentage, discountDecimal.divide(inAmountDecimal, 4, BigDecimal.ROUND_HALF_UP)
                    .multiply
                            (new BigDecimal("100")).setScale(2)
                    .toString() + "%");
        }else {
            helper.setText(R.id.txv_discount_percentage,"0%");
        }
    }

    public BigDecimal getInAmountDecimal() {
        return inAmountDecimal;
    }

    public void setInAmountDecimal(BigDecimal inAmountDecimal) {
        this.inAmountDecimal = inAmountDecimal;
    }
}
