/*
 * Binds shop areas to a selectable list: convert colours the row whose adapter position matches
 * selectPosition in blue and all other rows in grey on white, and setSelectPosition changes which
 * row that is.
 */
package net.britevel.app.mvp.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.britevel.app.R;
import net.britevel.app.mvp.model.entity.ShopArea;
import net.britevel.app.utils.TextUtils;

public class ShopAreaAdapter extends BaseQuickAdapter<ShopArea, BaseViewHolder> {

    /**
     * Starts at 0, so the first area is shown as selected before any selection is made.
     */
    private int selectPosition = 0;

    public ShopAreaAdapter(List<ShopArea> mAreaList) {
        super(R.layout.shop_area_item, mAreaList);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopArea item) {
        TextView txv_title = (TextView) holder.getView(R.id.txv_title);
        View view_selected = holder.getView(R.id.view_bg);
        txv_title.setText(TextUtils.valueOfNoNull(item.getName()));
        // Both branches set the text and indicator colours, so a recycled row loses its old
        // highlight.
        if (holder.getAdapterPosition() == selectPosition) {
            txv_title.setTextColor(Color.parseColor("#1B88EE"));
            view_selected.setBackgroundColor(Color.parseColor("#1B88EE"));
        } else {
            txv_title.setTextColor(Color.parseColor("#666666"));
            view_selected.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
    }

    /**
     * Only stores the index; highlights change on the next bind of the affected rows.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }
}
