/*
 * Lists the stock batches of a material, one card per batch. Each card shows the batch number,
 * code, two location names, production date, supplier and remark. The quantity and price lines use
 * the unit list passed to setUnitBean, so they are filled only after that call.
 */
package net.britevel.app.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.britevel.app.R;
import net.britevel.app.mvp.model.entity.BatchDetailEntity;
import net.britevel.app.mvp.model.entity.MaterialDetailEntity;
import net.britevel.app.mvp.ui.utils.MaterialUnitUtils;
import net.britevel.app.mvp.ui.widget.TitleValueView;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TextUtils;

public class BatchDetailAdapter extends BaseQuickAdapter<BatchDetailEntity.ListBean, BaseViewHolder> {

    /**
     * Stays null until setUnitBean is called; while it is null, the quantity and price views are
     * not set.
     */
    private List<MaterialDetailEntity.UnitBean> unit;

    public BatchDetailAdapter(@Nullable List<BatchDetailEntity.ListBean> data) {
        super(R.layout.item_batch_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BatchDetailEntity.ListBean item) {
        // Batch labels are 1-based: the row at adapter position 0 reads "批次1".
        helper.setText(R.id.tv_batch_poistion, "批次" + (helper.getAdapterPosition()+1));
        TitleValueView tvCostAverage = helper.getView(R.id.tv_cost_verage);
        TitleValueView tvStock =  helper.getView(R.id.tv_initial_num);
        TitleValueView tvTotalCost =  helper.getView(R.id.tv_total);
        TitleValueView tvCostOutNum =  helper.getView(R.id.tv_balance_num);
        TitleValueView tvNum =  helper.getView(R.id.tv_batch_num);  //  数量
        TitleValueView tvPrice =  helper.getView(R.id.tv_purchase_price);  //  进货价

        TitleValueView tvRemark =  helper.getView(R.id.tv_remark);  //  批次备注

        // This view shows the batch code despite its name.
        tvCostAverage.setValueText(item.getBatchCode());
        // Joins the two names with a slash, with each null passed through valueOfNoNull first.
        tvStock.setValueText(TextUtils.valueOfNoNull(item.getWName())+"/"+TextUtils.valueOfNoNull(item.getAName()));
        tvTotalCost.setValueText(CommonUtil.toTimeString(item.getProductionTime(),"yyyy-MM-dd"));
        tvCostOutNum.setValueText(item.getSupplier());

        if (unit != null) {
            String otherName = "";
            MaterialDetailEntity.UnitBean defaultUnit = null;
            MaterialDetailEntity.UnitBean otherUnit = null;
            // When several units carry the same flag, the last one in the list wins for that role.
            for (MaterialDetailEntity.UnitBean bean : unit) {
                if ("1".equals(bean.getIsMin())) {
                    otherUnit = bean;
                }
                if ("1".equals(bean.getIsDefault())) {
                    defaultUnit = bean;
                }
                // otherName stays "" when no unit id matches the batch's distribution unit, so the
                // price line then ends with "元/".
                if (item.getDistributionUnit().equals(bean.getMuId())) {
                    otherName = bean.getName();
                }
            }
            // Either unit may still be null here if no unit has the matching flag.
            tvNum.setValueText(MaterialUnitUtils.showMaterialUnitNum(defaultUnit, otherUnit, item.getNum()));
            // Zero counts as an increase, and so does a value that cannot be parsed because it
            // falls back to 0. Either way the row gets the up icon and the first colour; only
            // negative quantities get the down icon.
            if (NumberFormatUtils.obj2double(item.getNum(), 0) >= 0) {
                tvNum.setValueLeftImg(mContext.getResources().getDrawable(R.drawable.ic_up));
                tvNum.setValueTextColor(mContext.getResources().getColor(R.color.color_DF5557));
            } else {
                tvNum.setValueLeftImg(mContext.getResources().getDrawable(R.drawable.ic_down));
                tvNum.setValueTextColor(mContext.getResources().getColor(R.color.color_52B593));
            }
            // For a distribution price of 12.5 and a matching unit named 箱, the text reads
            // "12.5元/箱".
            tvPrice.setValueText(item.getDistributionPrice() + "元/" + otherName);
        }

        tvRemark.setValueText(item.getRemark());
    }

    /**
     * Only stores the list; rows already shown keep their old text until they are bound again.
     */
    public void setUnitBean(List<MaterialDetailEntity.UnitBean> unitBeans) {
        this.unit = unitBeans;
    }
}
