/*
 * Binds WaimaiOrderEntity goods entries into item_cuisine rows, each showing the goods name and
 * its quantity.
 */
package net.britevel.app.mvp.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.britevel.app.R;
import net.britevel.app.mvp.model.entity.WaimaiOrderEntity;
import net.britevel.app.widget.AdaptionSizeTextView;

public class OrderDetailAdapter extends BaseQuickAdapter<WaimaiOrderEntity.GoodsBean, BaseViewHolder> {

    public OrderDetailAdapter(List<WaimaiOrderEntity.GoodsBean> list) {
        super(R.layout.item_cuisine, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, WaimaiOrderEntity.GoodsBean item) {
        AdaptionSizeTextView goods_name_tv = (AdaptionSizeTextView) holder.getView(R.id.tv_cuisine_name);
        TextView num_tv = (TextView) holder.getView(R.id.tv_cuisine_number);
        // setCutNum(2) is applied on every bind, before the name text is set.
        goods_name_tv.setCutNum(2);
        goods_name_tv.setText(item.getGoodsName());
        // The quantity is prefixed with x, so a num of 3 shows as x3.
        num_tv.setText("x" + item.getNum());

    }
}
