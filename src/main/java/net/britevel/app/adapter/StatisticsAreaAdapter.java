/*
 * Binds area statistics rows: a coloured circle, a name, an amount with an optional yuan unit, and
 * a percentage with its own percent-sign view. The row's intent type picks the name source and
 * whether the adapter-wide showType applies. Types 0 and 1 switch between head count and takings,
 * while type 2 always shows takings and hides the image. showType is read at bind time, so visible
 * rows change only after a refresh.
 */
package net.britevel.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import net.britevel.app.R;
import net.britevel.app.entiy.Statistics;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.utils.Utils;
import net.britevel.app.widget.AdaptionSizeTextView;
import net.britevel.app.widget.CircleView;

public class StatisticsAreaAdapter extends BaseQuickAdapter<Statistics, BaseViewHolder> {
    private int showType = 1;//1是就餐人次  0是就餐实收

    public StatisticsAreaAdapter(ArrayList<Statistics> arrayList) {
        super(R.layout.item_areastatistics, arrayList);
    }

    @Override
    protected void convert(BaseViewHolder helper, Statistics item) {

        AdaptionSizeTextView itemName = helper.getView(R.id.item_statistics_area);
        itemName.setCutNum(2);
        TextView itemNum = helper.getView(R.id.item_statistics_num);
        TextView itemUnit = helper.getView(R.id.item_statistics_percentage);
        TextView tvNumUnit = helper.getView(R.id.item_num_unit);
        TextView tvPercentUnit = helper.getView(R.id.item_percent_unit); // %
        CircleView itemIcon = helper.getView(R.id.item_statistics_img);
        ImageView itemImageView = helper.getView(R.id.item_imageview);
        // This first percentage text includes the sign. Types 0-2 overwrite it with a bare number
        // because the sign has its own view, so only other intent types keep this form.
        itemUnit.setText(Utils.decimalFormat(item.getPer()) + (mContext.getString(R
                .string.label_percent_sign)));
        itemIcon.setBgColor(item.getColor());// 设置颜色

        // Branches 0 and 1 differ only in how the name label is built.
        switch (item.getIntenttype()) {
            case 0:
                itemName.setText(item.getAreaName());// 区域名称
                // Any showType other than 1 shows takings and the money percentage.
                if (showType == 1) {
                    itemNum.setText(NumberFormatUtils.getInt(item.getOrderNum()));// 就餐人次
                    itemUnit.setText(Utils.decimalFormat(item.getPer()));
                    // Head counts have no unit, so the unit view is cleared in case a recycled row
                    // showed yuan.
                    tvNumUnit.setText("");
                    tvPercentUnit.setText(R.string.label_percent_sign);
                } else {
                    itemNum.setText(NumberFormatUtils.getPrice(item.getConsume()));// 就餐实收
                    itemUnit.setText(Utils.decimalFormat(item.getMoneyPer()));
                    tvNumUnit.setText(R.string.turnover_yuan);
                    tvPercentUnit.setText(R.string.label_percent_sign);
                }
                break;
            case 1:
                // Type 1 labels the row with the area id followed by the per-table string, with
                // the id passed through valueOfNoNull.
                itemName.setText(String.format("%s%s", TextUtils.valueOfNoNull(item.getAreaId()),
                        mContext.getString(R.string.statistics_persontable)));// 区域类型
                if (showType == 1) {
                    itemNum.setText(NumberFormatUtils.getInt(item.getOrderNum()));// 就餐人次
                    itemUnit.setText(Utils.decimalFormat(item.getPer()));
                    tvNumUnit.setText("");
                    tvPercentUnit.setText(R.string.label_percent_sign);
                } else {
                    itemNum.setText(NumberFormatUtils.getPrice(item.getConsume()));// 就餐实收
                    itemUnit.setText(Utils.decimalFormat(item.getMoneyPer()));
                    tvNumUnit.setText(R.string.turnover_yuan);
                    tvPercentUnit.setText(R.string.label_percent_sign);
                }
                break;
            case 2:
                // Only type 2 hides the image; types 0 and 1 leave its visibility unchanged.
                itemImageView.setVisibility(View.GONE);
                itemName.setText(item.getAreaName());// 区域名称
                itemNum.setText(NumberFormatUtils.getPrice(item.getConsume()));// 就餐实收
                tvNumUnit.setText(R.string.turnover_yuan);
                // Type 2 pairs the takings amount with per rather than moneyPer and ignores
                // showType.
                itemUnit.setText(Utils.decimalFormat(item.getPer()));
                tvPercentUnit.setText(R.string.label_percent_sign);
                break;
        }
    }

    public int getShowType() {
        return showType;
    }

    /**
     * Takes effect only on rows bound after the call.
     */
    public void setShowType(int showType) {
        this.showType = showType;
    }

}
