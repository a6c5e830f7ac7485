/*
 * Binds each shop-member summary row to the item_member_grow layout. The row shows the shop name
 * as its title, a colour dot picked from a fixed palette by row position, the accounted share text
 * and the count formatted as an integer. The number block is hidden and both unit labels are
 * emptied.
 */
package net.britevel.app.v4.memberlist.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.britevel.app.R;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.v4.memberlist.entity.ShopMemberEntity;
import net.britevel.app.widget.CircleView;

public class BrandMemberAdapter extends BaseQuickAdapter<ShopMemberEntity,BaseViewHolder> {
    public BrandMemberAdapter(@Nullable List<ShopMemberEntity> data) {
        super(R.layout.item_member_grow, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopMemberEntity item) {
        int position = helper.getLayoutPosition();
        View view_line = helper.getView(R.id.view_line);
        // The first row hides the separator with INVISIBLE rather than GONE, so it keeps its space
        // and every row stays the same height.
        if(position == 0){
            view_line.setVisibility(View.INVISIBLE);
        }else{
            view_line.setVisibility(View.VISIBLE);
        }
        CircleView imgColor = helper.getView(R.id.cimg_color);
        // Position modulo 60 keeps the index in 0..59, so the palette needs at least 60 entries;
        // for example, positions 1 and 61 both get colour 1.
        imgColor.setBgColor(CommonUtil.COLORS[position % 60]);

        TextView txvDiscountType = helper.getView(R.id.txv_discount_type);
        txvDiscountType.setText(TextUtils.valueOfNoNull(item.getShopName()));

        View llNumber = helper.getView(R.id.ll_number);
        llNumber.setVisibility(View.GONE);
        TextView txvDiscountPercentage = helper.getView(R.id.txv_discount_percentage);
        txvDiscountPercentage.setText(item.getAccounted());
        TextView txvDiscountCount = helper.getView(R.id.txv_discount_count);
        txvDiscountCount.setText(NumberFormatUtils.getInt(item.getCount()));
        // Both unit labels are set to empty on every bind, so no unit suffix appears next to the
        // share or count.
        helper.setText(R.id.txv_count_unit, "");
        helper.setText(R.id.txv_percent_unit, "");
    }
}
