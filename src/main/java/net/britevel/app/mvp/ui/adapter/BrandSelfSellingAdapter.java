/*
 * Ranks shops by self-run delivery results. Each row shows the rank, the shop name taken from the
 * cached shop map, a value, and that value as a percentage of a total set by the caller. chartType
 * picks the metric: 1 means order count with orderDecimal as the total. Any other value means
 * amount with inAmountDecimal as the total. The setters do not refresh rows, so callers set the
 * type and totals before the list is drawn or redrawn.
 */
package net.britevel.app.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;

import net.britevel.app.R;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.mvp.model.entity.TakeoutShopIdsEntity;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.v2.selectshop.entity.ShopInfo;
import net.britevel.app.widget.CommonTextView;

public class BrandSelfSellingAdapter extends BaseQuickAdapter<TakeoutShopIdsEntity, BaseViewHolder> {

    // 1：订单数，其他：金额
    private int chartType = 2;

    /**
     * Denominator for amount percentages; it stays zero until set, and while it is zero every row
     * shows "0".
     */
    private BigDecimal inAmountDecimal = BigDecimal.ZERO;

    /**
     * Denominator for order-count percentages; it is used only when it is greater than zero.
     */
    private BigDecimal orderDecimal = BigDecimal.ZERO;

    public BrandSelfSellingAdapter(@Nullable List<TakeoutShopIdsEntity> data) {
        super(R.layout.item_brand_turnover, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TakeoutShopIdsEntity item) {
        // Layout position 0 is shown as rank 1.
        int position = helper.getLayoutPosition();
        CommonTextView textView = helper.getView(R.id.text_position);
        textView.setTextStr(String.valueOf(position+1));

        TextView txvName = helper.getView(R.id.txv_discount_type);
        // The name comes from the cached shop map by shopId. With no map or no entry, the name
        // is left empty.
        txvName.setText("");
        Map<String, ShopInfo> map = UserInfoManager.getCacheShopMap();
        if (map != null) {
            ShopInfo shopInfo = map.get(TextUtils.valueOfNoNull(item.getShopId()));
            if (shopInfo != null) {
                txvName.setText(TextUtils.valueOfNoNull(shopInfo.getName()));
            }
        }
        // The number block is hidden on every row, in both modes.
        helper.getView(R.id.ll_number).setVisibility(View.GONE);
        if (chartType == 1) {
            helper.setText(R.id.txv_count_unit, R.string.statistics_personper);
            // Order counts are rounded to zero decimals, and amounts below to two.
            helper.setText(R.id.txv_discount_count, NumberFormatUtils.getRoundPoint(item.getOrderNum(), 0));
            BigDecimal number = NumberFormatUtils.obj2BigDecimal(item.getOrderNum(), 0D);
            if (orderDecimal.compareTo(BigDecimal.ZERO) > 0) {
                // For 3 orders out of 12: 3 ÷ 12 at scale 4 gives 0.2500, times 100 gives 25.0000,
                // and setScale(2) gives "25.00". The last two digits are always zeros at this
                // point, so setScale(2) never needs a rounding mode.
                helper.setText(R.id.txv_discount_percentage, number.divide(orderDecimal, 4, RoundingMode.HALF_UP).multiply(new BigDecimal("100")).setScale(2).toString());
            } else {
                helper.setText(R.id.txv_discount_percentage, "0");
            }
        } else {
            helper.setText(R.id.txv_count_unit, R.string.turnover_yuan);
            helper.setText(R.id.txv_discount_count, NumberFormatUtils.getRoundPoint(item.getAmount(),2));
            BigDecimal number = NumberFormatUtils.obj2BigDecimal(item.getAmount(), 0D);
            // For an amount of 50.5 out of 200, the quotient 0.2525 times 100 becomes "25.25".
            if (inAmountDecimal.compareTo(BigDecimal.ZERO) != 0) {
                helper.setText(R.id.txv_discount_percentage, number.divide(inAmountDecimal, 4, RoundingMode.HALF_UP).multiply(new BigDecimal("100")).setScale(2).toString());
            } else {
                helper.setText(R.id.txv_discount_percentage, "0");
            }
        }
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

    public int getChartType() {
        return chartType;
    }

    public void setChartType(int chartType) {
        this.chartType = chartType;
    }

}
