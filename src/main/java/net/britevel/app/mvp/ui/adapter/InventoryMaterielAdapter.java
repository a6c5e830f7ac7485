/*
 * Binds stock statistics entries into item_inventory_statistics rows: name, barcode, total amount,
 * average and total cost, start and end amounts, and a second block of per-type figures. Amounts
 * are converted for display from the row's chosen unit and its minimum unit. Tapping the unit cell
 * opens UnitConversionDialog; the picked unit is stored on the entry and the row is rebound, so
 * the choice survives scrolling. statisticsType and pageType, set on the adapter before binding,
 * decide the titles and whether the per-type block ll_inventory is hidden. Entries without unit
 * data get every value cell blanked and the unit click cleared.
 */
package net.britevel.app.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import net.britevel.app.R;
import net.britevel.app.mvp.model.entity.MaterialDetailEntity;
import net.britevel.app.mvp.model.entity.StockStatEntity;
import net.britevel.app.mvp.ui.utils.MaterialUnitUtils;
import net.britevel.app.mvp.ui.widget.TitleValueView;
import net.britevel.app.mvp.ui.widget.UnitConversionDialog;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.utils.ToastEx;

public class InventoryMaterielAdapter extends BaseQuickAdapter<StockStatEntity.ListBean, BaseViewHolder> {
    /**
     * Read only during binding. A value of 0 hides the ll_inventory block under statistics types
     * 0, 1 and 3, and other values retitle its cells as the switches below choose.
     */
    private int pageType = 0;
    private int statisticsType = 0;//统计类型 0 库存统计汇总 1 耗损统计 2 盘库统计 3 调度统计

    public InventoryMaterielAdapter(@Nullable List<StockStatEntity.ListBean> data) {
        super(R.layout.item_inventory_statistics, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, StockStatEntity.ListBean item) {
        TitleValueView total = holder.getView(R.id.tv_total);
        TitleValueView costVerage = holder.getView(R.id.tv_cost_verage);
        TitleValueView totalCost = holder.getView(R.id.tv_total_cost);
        TitleValueView initialNum = holder.getView(R.id.tv_initial_num);
        TitleValueView balanceNum = holder.getView(R.id.tv_balance_num);
        TitleValueView unitName = holder.getView(R.id.tv_materiel_unit);

        TitleValueView typeInitialNum = holder.getView(R.id.tv_type_initial_num);
        TitleValueView typeBalanceNum = holder.getView(R.id.tv_type_balance_num);
        TitleValueView typeUnitName = holder.getView(R.id.tv_type_materiel_unit);

        holder.setText(R.id.tv_materiel_name, item.getName());//物料名称
        holder.setText(R.id.tv_materiel_barcode, "物料编码 " + item.getBarCode());//物料编码
        List<MaterialDetailEntity.UnitBean> unitData = item.getUnitData();//物料单位信息
        // A unit the user already picked through the dialog takes priority over any unit flagged
        // as default.
        MaterialDetailEntity.UnitBean mUnit = item.getSelectedUnit();
        if (unitData != null && !unitData.isEmpty()) {
            MaterialDetailEntity.UnitBean minUnit = null;
            // The minimum unit is the last one flagged isMin, while the default is the first one
            // flagged isDefault, because mUnit stops being null once it is set. Example: units
            // [box default, bag default, gram min] with no selection give mUnit box and minUnit
            // gram.
            for (MaterialDetailEntity.UnitBean unitBean : unitData) {
                if ("1".equals(unitBean.getIsMin())) {
                    minUnit = unitBean;
                }
                if (mUnit == null && "1".equals(TextUtils.valueOfNoNull(unitBean.getIsDefault()))) {
                    mUnit = unitBean;
                }
            }
            // With no unit flagged as default, amounts show in the minimum unit, as in MaterialUnitUtils.
            if (mUnit == null) {
                mUnit = minUnit;
            }

            total.setValueText(MaterialUnitUtils.showMaterialUnitNum(mUnit, minUnit, item.getTotalNum()));//总量:需要根据单位换算显示
            // The price is per minimum unit, so its label names minUnit even when the amounts are
            // shown in mUnit.
            costVerage.setValueText(NumberFormatUtils.div(
                    item.getTotalCost(), item.getTotalNum(), 2)
                    + "元/" + (minUnit == null ? "" : minUnit.getName()));//成本均价
            totalCost.setValueText(TextUtils.valueOfNoNull(item.getTotalCost()) + "元");//成本总额

            initialNum.setValueText(MaterialUnitUtils.showMaterialUnitNum(mUnit, minUnit, item.getStartNum()));
            balanceNum.setValueText(MaterialUnitUtils.showMaterialUnitNum(mUnit, minUnit, item.getEndNum()));
            unitName.setValueText(mUnit == null ? "" : mUnit.getName());
            // The per-type block shows num and cost with the same unit handling as the totals
            // above.
            typeInitialNum.setValueText(MaterialUnitUtils.showMaterialUnitNum(mUnit, minUnit, item.getNum()));
            typeBalanceNum.setValueText(NumberFormatUtils.div(
                    item.getCost(), item.getNum(), 2)
                    + "元/" + (minUnit == null ? "" : minUnit.getName()));
            typeUnitName.setValueText(item.getCost() + "元");

            // These are final copies for the lambda. Whenever minUnit1 is non-null, mUnit1 is too,
            // because mUnit falls back to minUnit.
            final MaterialDetailEntity.UnitBean mUnit1 = mUnit;
            final MaterialDetailEntity.UnitBean minUnit1 = minUnit;

            unitName.setOnClickListener(view -> {
                List<String> units = new ArrayList<>();
                if (minUnit1 != null) {
                    String muId = TextUtils.valueOfNoNull(mUnit1.getMuId());
                    // select stays 0 when no unit matches the current muId, and the last match
                    // wins if muIds repeat. Example: units [box, bag, gram] with the current muId
                    // on bag give select 1.
                    int select = 0;
                    for (int i = 0; i < unitData.size(); i++) {
                        MaterialDetailEntity.UnitBean unitBean = unitData.get(i);
                        if (muId.equals(unitBean.getMuId())) {
                            select = i;
                        }
                        units.add(TextUtils.valueOfNoNull(unitBean.getName()));
                    }
                    final int finalSelect = select;
                    UnitConversionDialog.show(mContext, "单位换算", finalSelect, units, index -> {
                        MaterialDetailEntity.UnitBean beans = unitData.get(index);
                        // The choice is written onto the entry so that the next convert call
                        // starts from it. notifyItemChanged, using the position read at tap time,
                        // makes that call happen for this row.
                        item.setSelectedUnit(beans);
                        InventoryMaterielAdapter.this.notifyItemChanged(holder.getAdapterPosition());
                    });
                } else {
                    ToastEx.show("不能切换单位，物料单位信息不存在");
                }
            });

            // Type 0 keeps the layout's top titles and retitles only the per-type cells. For
            // pageType 0 the block is hidden, since setGone with false sets the view to GONE.
            if (statisticsType == 0) {
                switch (pageType) {
                    case 0://全部
                        holder.setGone(R.id.ll_inventory, false);
                        break;
                    case 1://普通入库
                        typeInitialNum.setTvTitle("普通入库总量");
                        typeBalanceNum.setTvTitle("普通入库成本均价");
                        typeUnitName.setTvTitle("普通成本总额");
                        break;
                    case 2://导入入库
                        typeInitialNum.setTvTitle("导入入库总量");
                        typeBalanceNum.setTvTitle("导入入库成本均价");
                        typeUnitName.setTvTitle("导入成本总额");
                        break;
                    case 3://采购单入库
                        typeInitialNum.setTvTitle("采购单入库总量");
                        typeBalanceNum.setTvTitle("采购单入库成本均价");
                        // The purchase-order title is longer than the others, so its max ems is
                        // set to 5.
                        typeBalanceNum.setTvTitleMaxEms(5);
                        typeUnitName.setTvTitle("采购单成本总额");
                        break;
                    case 4://加工入库
                        typeInitialNum.setTvTitle("加工入库总量");
                        typeBalanceNum.setTvTitle("加工入库成本均价");
                        typeUnitName.setTvTitle("加工成本总额");
                        break;
                }
            }
            // Loss rows always retitle the three total cells, and they hide the per-type block
            // only for pageType 0.
            if (statisticsType == 1) {
                total.setTvTitle("耗损总量");
                costVerage.setTvTitle("耗损成本均价");
                totalCost.setTvTitle("耗损成本总额");
                if (pageType == 0) {
                    holder.setGone(R.id.ll_inventory, false);
                }
                typeUnitName.setTvTitleMaxEms(6);
                typeBalanceNum.setTvTitleMaxEms(6);
            }
            // Stocktake rows overwrite the total, average and cost-total cells already filled
            // above, using num and cost, and they always hide the per-type block.
            if (statisticsType == 2) {
                total.setTvTitle("盘库变化量");
                costVerage.setTvTitle("盘库成本均价");
                totalCost.setTvTitle("盘库成本总额");

                total.setValueText(MaterialUnitUtils.showMaterialUnitNum(mUnit, minUnit, item.getNum()));//总量:需要根据单位换算显示
                costVerage.setValueText(NumberFormatUtils.div(
                        item.getCost(), item.getNum(), 2)
                        + "元/" + (minUnit == null ? "" : minUnit.getName()));//成本均价
                totalCost.setValueText(TextUtils.valueOfNoNull(item.getCost()) + "元");//成本总额
                holder.setGone(R.id.ll_inventory, false);
                // Zero counts as a rise: a num of 0 gets the up arrow and color_DF5557, and a
                // negative num gets the down arrow and color_52B593.
                if (NumberFormatUtils.obj2double(item.getNum(), 0.00) >= 0) {
                    total.setValueLeftImg(mContext.getResources().getDrawable(R.drawable.ic_up));
                    total.setValueTextColor(mContext.getResources().getColor(R.color.color_DF5557));
                } else {
                    total.setValueLeftImg(mContext.getResources().getDrawable(R.drawable.ic_down));
                    total.setValueTextColor(mContext.getResources().getColor(R.color.color_52B593));
                }
                typeUnitName.setTvTitleMaxEms(6);
                typeBalanceNum.setTvTitleMaxEms(6);
            }
            // For transfer rows, pageType 0 hides the block, 1 and 2 retitle it, and any other
            // value leaves the layout titles in place.
            if (statisticsType == 3) {
                total.setTvTitle("调度总量");
                costVerage.setTvTitle("调度成本均价");
                totalCost.setTvTitle("调度成本总额");
                switch (pageType) {
                    case 0://全部
                        holder.setGone(R.id.ll_inventory, false);
                        break;
                    case 1://调入
                        typeInitialNum.setTvTitle("调入总量");
                        typeBalanceNum.setTvTitle("调入成本均价");
                        typeUnitName.setTvTitle("调入成本总额");
                        break;
                    case 2://调出
                        typeInitialNum.setTvTitle("调出总量");
                        typeBalanceNum.setTvTitle("调出成本均价");
                        typeUnitName.setTvTitle("调出成本总额");
                        break;
                }
                typeUnitName.setTvTitleMaxEms(6);
                typeBalanceNum.setTvTitleMaxEms(6);
            }

        } else {
            // View holders are recycled, so every value cell is blanked and the listener removed
            // here. Without this, the row could show or open a previous entry's units.
            total.setValueText("");
            costVerage.setValueText("");
            totalCost.setValueText("");
            initialNum.setValueText("");
            balanceNum.setValueText("");
            unitName.setValueText("");
            typeInitialNum.setValueText("");
            typeBalanceNum.setValueText("");
            typeUnitName.setValueText("");
            unitName.setOnClickListener(null);
        }
    }

    public int getStatisticsType() {
        return statisticsType;
    }

    /**
     * Takes effect on rows bound after the call; nothing here triggers a rebind.
     */
    public void setStatisticsType(int statisticsType) {
        this.statisticsType = statisticsType;
    }

    public int getPageType() {
        return pageType;
    }

    /**
     * Like setStatisticsType, this applies only to rows bound after the call.
     */
    public void setPageType(int pageType) {
        this.pageType = pageType;
    }
}
