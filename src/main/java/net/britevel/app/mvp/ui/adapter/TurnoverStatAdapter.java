/*
 * Binds TurnoverEntity rows into the item_summary_order layout as a breakdown by type, showing
 * each row's value and its percentage of a total. showType 1 uses the amount against
 * inAmountDecimal, 2 uses the order count against orderDecimal, and any other value uses the
 * turnover against turnoverDecimal. The caller sets showType and the matching total before
 * binding. The totals default to ZERO, and the setters do not refresh the list.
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

public class TurnoverStatAdapter extends BaseQuickAdapter<TurnoverEntity, BaseViewHolder> {

    private int showType=1;//展示类型，1：营收数据 2:订单数据
    private BigDecimal inAmountDecimal = BigDecimal.ZERO;//总收款
    private BigDecimal orderDecimal = BigDecimal.ZERO;//总单量
    private BigDecimal turnoverDecimal = BigDecimal.ZERO;//总营业额

    public BigDecimal getTurnoverDecimal() {
        return turnoverDecimal;
    }

    public void setTurnoverDecimal(BigDecimal turnoverDecimal) {
        this.turnoverDecimal = turnoverDecimal;
    }

    public int getShowType() {
        return showType;
    }

    public BigDecimal getInAmountDecimal() {
        return inAmountDecimal;
    }

    public void setInAmountDecimal(BigDecimal inAmountDecimal) {
        this.inAmountDecimal = inAmountDecimal;
    }

    public BigDecimal getOrderDecimal() {
        return orderDecimal;
    }

    public void setOrderDecimal(BigDecimal orderDecimal) {
        this.orderDecimal = orderDecimal;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public TurnoverStatAdapter(@Nullable List<TurnoverEntity> data) {
        super(R.layout.item_summary_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TurnoverEntity item) {
        // Positions 0 to 4 get fixed swatch colours in that order. Rows past position 4 get none
        // here.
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
            case 4:
                helper.setBackgroundRes(R.id.txv_color,R.color.color_32CD32);
                break;

        }

        helper.setText(R.id.txv_order_type,item.getTypeName());

        if(showType == 1) {
            helper.setText(R.id.txv_order_num_money, NumberFormatUtils.getRoundPoint(item.getAmount(), 2) + "元");
            BigDecimal inAmount = NumberFormatUtils.obj2BigDecimal(item.getAmount(), 0.0d);
            // Only positive values are divided, so a zero or negative amount shows "0%" even when
            // the total is ZERO.
            if(inAmount.compareTo(BigDecimal.ZERO) > 0) {
                // The amount is divided to four places, rounded half up, times 100, then
                // setScale(2). For example, 45 of 180 is 0.2500, which shows as "25.00%". A zero
                // total with a positive amount makes divide throw ArithmeticException.
                helper.setText(R.id.txv_percentage, inAmount.divide(inAmountDecimal, 4, BigDecimal.ROUND_HALF_UP)
                        .multiply
                                (new BigDecimal("100")).setScale(2)
                        .toString() + "%");
            }else {
                helper.setText(R.id.txv_percentage,"0%");
            }
        }else if(showType == 2) {
            // Order counts are shown with no decimals and no unit.
            helper.setText(R.id.txv_order_num_money, NumberFormatUtils.getRoundPoint(item.getOrderNum(), 0));
            // This local shadows the orderDecimal field, so the divisor below is written
            // this.orderDecimal to reach the stored total.
            BigDecimal orderDecimal = NumberFormatUtils.obj2BigDecimal(item.getOrderNum(), 0d);
            if(orderDecimal.compareTo(BigDecimal.ZERO) > 0) {
                helper.setText(R.id.txv_percentage, orderDecimal.divide(this.orderDecimal, 4, BigDecimal.ROUND_HALF_UP)
                        .multiply
                                (new BigDecimal("100")).setScale(2)
                        .toString() + "%");
            }else {
                helper.setText(R.id.txv_percentage,"0%");
            }
        }else {
            helper.setText(R.id.txv_order_num_money, NumberFormatUtils.getRoundPoint(item.getTurnover(), 2) + "元");
            // The same shadowing applies here: this.turnoverDecimal is the stored total, and the
            // local is the row's turnover.
            BigDecimal turnoverDecimal = NumberFormatUtils.obj2BigDecimal(item.getTurnover(), 0.0d);
            if(turnoverDecimal.compareTo(BigDecimal.ZERO) > 0) {
                helper.setText(R.id.txv_percentage, turnoverDecimal.divide(this.turnoverDecimal, 4, BigDecimal.ROUND_HALF_UP)
                        .multiply
                                (new BigDecimal("100")).setScale(2)
                        .toString() + "%");
            }else {
                helper.setText(R.id.txv_percentage,"0%");
            }
        }
    }
}
