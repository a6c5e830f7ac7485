/*
 * Lists staff sales for one good as ranked rows. The rank is the adapter position plus one, the
 * sales volume and a shared unit string fill the amount, and a gift row appears only when the free
 * volume is above zero. The unit is adapter-wide and is set through setGoodUnit before rows are
 * bound.
 */
package net.britevel.app.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.britevel.app.R;
import net.britevel.app.entiy.GoodStaffEntity;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.widget.AdaptionSizeTextView;

public class GoodStaffAdapter extends BaseQuickAdapter<GoodStaffEntity, BaseViewHolder> {

    /**
     * Empty until setGoodUnit is called; every row shows this same unit.
     */
    private String goodUnit = "";

    public GoodStaffAdapter(@Nullable List<GoodStaffEntity> data) {
        super(R.layout.item_good_staff, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodStaffEntity item) {
        helper.setText(R.id.txv_sort, (helper.getAdapterPosition()+1)+"");
        AdaptionSizeTextView itemName = helper.getView(R.id.item_turn_tv);
        itemName.setText(item.getStaffName());
        itemName.setCutNum(2);
        helper.setText(R.id.item_turn_money, NumberFormatUtils.getInt(item.getSalesVolumn()));
        helper.setText(R.id.txv_unit, goodUnit);
        String giftNumber = item.getFreeVolumn();
        // The raw gift string is shown as it is; only the visibility test converts it to a number.
        helper.setText(R.id.item_gift, giftNumber);

        LinearLayout llGift = helper.getView(R.id.ll_gift);

        if (NumberFormatUtils.obj2double(giftNumber, 0)>0)
        {
            llGift.setVisibility(View.VISIBLE);
        }
        else
        {
            llGift.setVisibility(View.GONE);
        }
    }

    public void setGoodUnit(String unit) {
        this.goodUnit = unit;
    }
}
