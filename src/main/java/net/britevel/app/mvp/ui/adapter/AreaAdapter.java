/*
 * Shows a list of shop areas by name and highlights one row in blue. Every other row is grey. The
 * highlighted row is the one whose adapter position equals selectPosition.
 */
package net.britevel.app.mvp.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.britevel.app.R;
import net.britevel.app.mvp.model.entity.ShopArea;
import net.britevel.app.utils.TextUtils;

public class AreaAdapter extends BaseQuickAdapter<ShopArea, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted until a caller sets another position.
     */
    private int selectPosition = 0;

    public AreaAdapter(List<ShopArea> area) {
        super(R.layout.spinner_area_item, area);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopArea item) {
        TextView textView = helper.getView(R.id.txv_title);
        textView.setText(TextUtils.valueOfNoNull(item.getName()));
        if (helper.getAdapterPosition() == selectPosition) {
            textView.setTextColor(Color.parseColor("#1B88EE"));
        } else {
            textView.setTextColor(Color.parseColor("#999999"));
        }
    }


    /**
     * Only stores the index; rows change colour only when they are bound again.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }
}
