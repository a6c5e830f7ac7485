/*
 * Binds each Good in the given list to one item_cuisine row; BaseQuickAdapter calls convert once
 * per row it shows, and convert fills in the name, an "x"-prefixed order count and a marker image
 * chosen by the good's type.
 */
package net.britevel.app.v7.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.britevel.app.R;
import net.britevel.app.entiy.Good;
import net.britevel.app.widget.AdaptionSizeTextView;

/**
 * 已点菜品 详情adapter
 */

public class CuisineAdapter extends BaseQuickAdapter<Good, BaseViewHolder> {
    public CuisineAdapter(List<Good> dishes) {
        super(R.layout.item_cuisine, dishes);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Good dish) {
        AdaptionSizeTextView cuisineName = (AdaptionSizeTextView) baseViewHolder.getView(R.id.tv_cuisine_name);
        TextView cuisineNumber = (TextView) baseViewHolder.getView(R.id.tv_cuisine_number);
        ImageView isSend = (ImageView) baseViewHolder.getView(R.id.iv_cuisine_type);
        cuisineName.setCutNum(2);
        //菜品名称
        cuisineName.setText(dish.getGoodName());
        //数量
        cuisineNumber.setText("x" + dish.getOrderNum());
        // Type 0 hides the marker with INVISIBLE, so it keeps its space in the layout. Type 1
        // shows img_return and type 2 shows img_send. For any other type, the image keeps whatever
        // visibility and background the recycled row last had.
        if (dish.getType() == 0) {
            isSend.setVisibility(View.INVISIBLE);
        } else if (dish.getType() == 1) {
            isSend.setVisibility(View.VISIBLE);
            isSend.setBackgroundResource(R.drawable.img_return);
        } else if (dish.getType() == 2) {
            isSend.setVisibility(View.VISIBLE);
            isSend.setBackgroundResource(R.drawable.img_send);
        }
    }
}
