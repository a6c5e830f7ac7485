/*
 * Binds stock-change log entries into item_inventory_detail rows, showing each entry's before,
 * after and change amounts converted through the item's units. Each row's unit list comes from
 * unitMap, keyed by the entry's itemId, which setUnitMap must supply before the rows bind.
 * setStatisticsType chooses which pair of before and after titles the rows get. The defaultUnit
 * and minUnit fields are rewritten on every convert call and carry values only within that call.
 */
package net.britevel.app.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.britevel.app.R;
import net.britevel.app.mvp.model.entity.MaterialDetailEntity;
import net.britevel.app.mvp.model.entity.MaterialLogEntity;
import net.britevel.app.mvp.ui.utils.MaterialUnitUtils;
import net.britevel.app.mvp.ui.widget.TitleValueView;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.NumberFormatUtils;

/**
 * 盘点详情
 */

public class InventoryDetailAdapter extends BaseQuickAdapter<MaterialLogEntity.ListBean, BaseViewHolder> {
    /**
     * Unit lists keyed by item id. convert calls get on this map, so it must not be null when rows
     * bind.
     */
    private Map<String, List<MaterialDetailEntity.UnitBean>> unitMap = new HashMap<>();
    private int pageType = 0;
    /**
     * Values 1, 2 and 3 select the loss, stocktake and transfer titles in convert; any other value
     * keeps the layout's own titles.
     */
    private int statisticsType = 0;
    MaterialDetailEntity.UnitBean defaultUnit = null;
    MaterialDetailEntity.UnitBean minUnit = null;

    public InventoryDetailAdapter(@Nullable List<MaterialLogEntity.ListBean> data) {
        super(R.layout.item_inventory_detail, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, MaterialLogEntity.ListBean item) {
        // An entry whose itemId has no unit list in unitMap gets no binding from this method.
        if (unitMap.get(item.getItemId()) != null) {
            List<MaterialDetailEntity.UnitBean> units = unitMap.get(item.getItemId());
            defaultUnit = null;
            minUnit = null;
            if (defaultUnit == null || minUnit == null) {
                // If several units carry a flag, the last one in the list wins, for the minimum
                // unit and the default unit alike.
                for (MaterialDetailEntity.UnitBean unit : units) {
                    if ("1".equals(unit.getIsMin()))
                        minUnit = unit;
                    if ("1".equals(unit.getIsDefault()))
                        defaultUnit = unit;
                }
            }
            // Every conversion below needs both units, so a unit list lacking either flag leaves
            // the row unbound.
            if (defaultUnit == null || minUnit == null)
                return;
            holder.setText(R.id.tv_time, CommonUtil.toTimeString(item.getCreateTime(), "yyyy-MM-dd HH:mm"));
            TitleValueView tvTotal = holder.getView(R.id.tv_total);
            tvTotal.setValueText(MaterialUnitUtils.showMaterialUnitNum(defaultUnit, minUnit, item.getChangeBefore()));
            TitleValueView tvCostVerage = holder.getView(R.id.tv_cost_verage);
            tvCostVerage.setValueText(MaterialUnitUtils.showMaterialUnitNum(defaultUnit, minUnit, item.getChangeAfter()));
            TitleValueView tvTotalCost = holder.getView(R.id.tv_total_cost);
            tvTotalCost.setValueText(MaterialUnitUtils.showMaterialUnitNum(defaultUnit, minUnit, item.getChange()));
            // A change of zero counts as an increase and gets the up arrow with color_DF5557. A
            // change of -3 gets the down arrow and color_52B593 instead.
            if (NumberFormatUtils.obj2double(item.getChange(), 0.00) >= 0) {
                tvTotalCost.setValueLeftImg(mContext.getResources().getDrawable(R.drawable.ic_up));
                tvTotalCost.setValueTextColor(mContext.getResources().getColor(R.color.color_DF5557));
            } else {
                tvTotalCost.setValueLeftImg(mContext.getResources().getDrawable(R.drawable.ic_down));
                tvTotalCost.setValueTextColor(mContext.getResources().getColor(R.color.color_52B593));
            }
            TitleValueView tvInitialNum = holder.getView(R.id.tv_initial_num);
            // The tv_initial_num and tv_balance_num cells are reused here for the creator name and
            // the getWName value.
            tvInitialNum.setValueText(item.getCreateUName());
            TitleValueView tvBalanceNum = holder.getView(R.id.tv_balance_num);
            tvBalanceNum.setValueText(item.getWName());

            TitleValueView tvMaterialUnit = holder.getView(R.id.tv_materiel_unit);
            // The cost is joined to the yuan sign as it comes, with no number formatting.
            tvMaterialUnit.setValueText(item.getCost() + "元");

            // The checks are independent ifs on the same value, so at most one matches and
            // retitles the before and after cells.
            if (statisticsType == 1) {
                tvTotal.setTvTitle("耗损前");
                tvCostVerage.setTvTitle("耗损后");
            }
            if (statisticsType == 2) {
                tvTotal.setTvTitle("盘库前");
                tvCostVerage.setTvTitle("盘库后");
            }
            if (statisticsType == 3) {
                tvTotal.setTvTitle("调度前");
                tvCostVerage.setTvTitle("调度后");
            }
        }
    }

    /**
     * Replaces the whole map rather than merging into it. Rows read the new map only when they are
     * next bound, because nothing here triggers a rebind.
     */
    public void setUnitMap(Map<String, List<MaterialDetailEntity.UnitBean>> map) {
        unitMap = map;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public int getStatisticsType() {
        return statisticsType;
    }

    /**
     * Takes effect on rows bound after the call.
     */
    public void setStatisticsType(int statisticsType) {
        this.statisticsType = statisticsType;
    }
}
