/*
 * Fills the item_cuisine row layout with one discount entry per row. The name and count text views
 * are reused for the discount's name and the amount it deducts. The marker image view is looked up
 * but not changed here.
 */
package net.britevel.app.v7.order.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.britevel.app.R;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.v7.order.entity.DisountListEntity;

/**
 * 订单优惠列表适配器
 */

public class DiscountAdapter extends BaseQuickAdapter<DisountListEntity, BaseViewHolder> {

    public DiscountAdapter(List<DisountListEntity> discounts) {
        super(R.layout.item_cuisine, discounts);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DisountListEntity disountListEntity) {
        TextView cuisineName = (TextView) baseViewHolder.getView(R.id.tv_cuisine_name);
        TextView cuisinePrice = (TextView) baseViewHolder.getView(R.id.tv_cuisine_number);
        ImageView isSend = (ImageView) baseViewHolder.getView(R.id.iv_cuisine_type);
        String isMember = TextUtils.valueOfNoNull(disountListEntity.getIsDiscount());//是否是使用会员折扣
        String shopNamne = disountListEntity.getName();
        double discount = NumberFormatUtils.obj2double(disountListEntity.getDiscount(), 0);//会员类型和折扣
        // The percentage suffix is added only when the flag string equals "1" and the parsed
        // discount is above zero. A discount that obj2double cannot read falls back to 0, so the
        // suffix is dropped. For example, flag "1", name "Gold" and discount 95 give "Gold(" +
        // getPrice(95) + "%)".
        cuisineName.setText(("1".equals(isMember) && discount > 0) ? (shopNamne + "(" + NumberFormatUtils.getPrice(discount) + "%)") : shopNamne);
        cuisinePrice.setText("-¥" + NumberFormatUtils.getPrice(disountListEntity.getPrice()));//价格
    }
}
