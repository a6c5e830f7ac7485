/*
 * Binds return-reason rows in item_areastatistics_good, each with a colored circle, the reason
 * text, a value and a percentage. The showType field picks whether the value is the returned count
 * with per, or the returned amount with moneyPer; any value other than 1 means amount.
 */
package net.britevel.app.v6.returnfood.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.britevel.app.R;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.v6.returnfood.entity.ReturnCase;
import net.britevel.app.widget.AdaptionSizeTextView;
import net.britevel.app.widget.CircleView;

//退菜详情商品列表
public class ReturnGoodAdapter extends BaseQuickAdapter<ReturnCase, BaseViewHolder> {
    /**
     * Defaults to count mode; setShowType does not rebind, so rows already on screen keep the old
     * mode until the adapter refreshes them.
     */
    private int showType = 1;

    public ReturnGoodAdapter(@Nullable List<ReturnCase> data) {
        super(R.layout.item_areastatistics_good, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReturnCase item) {
        ((CircleView)helper.getView(R.id.item_statistics_img))
                .setBgColor(NumberFormatUtils.obj2int(item.getColor(), 0));//颜色表示
        //退菜原因
        AdaptionSizeTextView returnCase = helper.getView(R.id.item_statistics_area);
        returnCase.setText(item.getReturncase());
        returnCase.setCutNum(2);
        // Both branches fill the same four views and show the percent sign, so switching modes
        // only changes the value, the percentage source (per or moneyPer) and the unit resource.
        if (showType == 1) {//数量
            helper.setText(R.id.item_statistics_num, NumberFormatUtils.getInt(item.getReturnnum()));//退菜数量
            helper.setText(R.id.item_statistics_percentage, NumberFormatUtils.getRoundPoint(item.getPer(), 1));//退菜百分比
            helper.setText(R.id.txv_money_unit, R.string.statistics_fen);//份
            helper.setText(R.id.item_percent_unit, R.string.label_percent_sign);//%
        } else {//金额
            // The amount is shown as a price, with its cents.
            helper.setText(R.id.item_statistics_num,
                    NumberFormatUtils.getPrice(item.getReturnprice()));//退菜金额
            helper.setText(R.id.item_statistics_percentage,
                    NumberFormatUtils.getRoundPoint(item.getMoneyPer(), 1));//金额百分比
            helper.setText(R.id.txv_money_unit, R.string.label_yuan);//元
            helper.setText(R.id.item_percent_unit, R.string.label_percent_sign);//%
        }
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }
}
