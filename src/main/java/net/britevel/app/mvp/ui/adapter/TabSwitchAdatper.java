/*
 * Draws a row of tab titles from plain strings and highlights the one whose position equals
 * selectPosition. The colours and the selected index live in fields that the caller sets. The
 * setters only store values, so a change shows only after the rows are rebound, for example
 * through notifyDataSetChanged.
 */
package net.britevel.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.britevel.app.R;

public class TabSwitchAdatper extends BaseQuickAdapter<String, BaseViewHolder> {
    private int selectColor;//选中颜色
    private int norColor;//默认颜色
    private int selectPosition;//当前选择的position

    public TabSwitchAdatper(List<String> data) {
        super(R.layout.item_tab_switch, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_tab_title, item);
        // The selected tab uses selectColor for both its title text and its background, while the
        // other tabs use a fixed grey text on norColor. Both colours stay 0 until they are set.
        if (helper.getAdapterPosition() == selectPosition) {
            helper.setTextColor(R.id.tv_tab_title, selectColor);
            helper.setBackgroundColor(R.id.ll_tab_view, selectColor);
        } else {
            helper.setTextColor(R.id.tv_tab_title, mContext.getResources().getColor(R.color.color_999999));
            helper.setBackgroundColor(R.id.ll_tab_view, norColor);
        }
    }


    public int getSelectColor() {
        return selectColor;
    }

    public void setSelectColor(int selectColor) {
        this.selectColor = selectColor;
    }

    public int getNorColor() {
        return norColor;
    }

    public void setNorColor(int norColor) {
        this.norColor = norColor;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }
}
