/*
 * Lists the dishes of an order with the name, the quantity written as "x" and the number, and an
 * icon picked by type. Type "0" hides the icon but keeps its space. "1" and "2" show two different
 * icons. Any other type leaves the icon as it was in the reused view.
 */
package net.britevel.app.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.britevel.app.R;
import net.britevel.app.mvp.model.entity.GoodsEntity;
import net.britevel.app.widget.AdaptionSizeTextView;

public class CuisineAdapter extends BaseQuickAdapter<GoodsEntity.GoodsBean, BaseViewHolder> {
    public CuisineAdapter(List<GoodsEntity.GoodsBean> data) {
        super(R.layout.item_cuisine, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsEntity.GoodsBean item) {
        AdaptionSizeTextView tvName = helper.getView(R.id.tv_cuisine_name);
        TextView tvNumber = helper.getView(R.id.tv_cuisine_number);
        ImageView imageView = helper.getView(R.id.iv_cuisine_type);
        tvName.setCutNum(2);
        tvName.setText(item.getName());
        // A quantity of 2 reads "x2"; a null quantity reads "xnull" through string concatenation.
        tvNumber.setText("x" + item.getNum());
        if ("0".equals(item.getType())) {
            imageView.setVisibility(View.INVISIBLE);
        } else if ("1".equals(item.getType())) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setBackgroundResource(R.drawable.img_return);
        } else if ("2".equals(item.getType())) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setBackgroundResource(R.drawable.img_send);
        }
    }
}
