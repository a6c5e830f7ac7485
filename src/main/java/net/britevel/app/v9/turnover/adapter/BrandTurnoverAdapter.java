/*
 * Binds BrandShopEntity records into item_brand_turnover rows ranked by list position. Each row
 * shows a 1-based rank and a shop name looked up in the cached shop map. Depending on chartType it
 * then shows either an order-count share and total or a turnover share and amount, and
 * setChartType switches which pair later binds show.
 */
package net.britevel.app.v9.turnover.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

import net.britevel.app.R;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.v2.selectshop.entity.ShopInfo;
import net.britevel.app.v9.turnover.entity.BrandShopEntity;
import net.britevel.app.widget.CommonTextView;

public class BrandTurnoverAdapter extends BaseQuickAdapter<BrandShopEntity, BaseViewHolder> {
    /**
     * Only 1 selects the order-count branch; the default 2 and any other value show turnover.
     */
    private int chartType = 2;//1-点单量，2-营业额

    public BrandTurnoverAdapter( @Nullable List<BrandShopEntity> data) {
        super(R.layout.item_brand_turnover, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandShopEntity item) {
        int position = helper.getLayoutPosition();

        CommonTextView positionTxv = helper.getView(R.id.text_position);
        // Rank is the layout position plus one, so the first row shows 1.
        positionTxv.setTextStr(String.valueOf(position+1));


        TextView shopNameTxv = helper.getView(R.id.txv_discount_type);

        // The name is looked up by shopId in the cached map. If the map or the entry is missing,
        // the name is left empty.
        shopNameTxv.setText("");
        // The name was cleared just above, so a reused row view never keeps the previous shop's
        // name when this lookup finds nothing.
        Map<String, ShopInfo> shopMap = UserInfoManager.getCacheShopMap();
        if (shopMap != null){
            ShopInfo shopInfo = shopMap.get(TextUtils.valueOfNoNull(item.getShopId()));
            if (shopInfo != null){
                shopNameTxv.setText(TextUtils.valueOfNoNull(shopInfo.getName()));
            }
        }
        // The ll_number block is hidden in both modes.
        helper.getView(R.id.ll_number).setVisibility(View.GONE);

        TextView percentTxt = helper.getView(R.id.txv_discount_percentage);
        TextView countTxt = helper.getView(R.id.txv_discount_count);
        if (chartType == 1) {//1-点单量
            percentTxt.setText(NumberFormatUtils.getRoundPoint(item.getNumberPer(), 1));
            countTxt.setText(NumberFormatUtils.getInt(item.getOrderNum()));
            // Both branches set both unit labels, so switching modes leaves no unit text from the
            // other mode.
            helper.setText(R.id.txv_count_unit,R.string.statistics_personper);
            helper.setText(R.id.txv_percent_unit,R.string.label_percent_sign);
        } else {//营业额-流水
            percentTxt.setText(NumberFormatUtils.getRoundPoint(item.getMoneyPer(), 1));
            countTxt.setText(NumberFormatUtils.getPrice(item.getRecordAmount()));
            helper.setText(R.id.txv_count_unit,R.string.turnover_yuan);
            helper.setText(R.id.txv_percent_unit,R.string.label_percent_sign);

        }
    }

    /**
     * Takes effect only for rows bound afterwards, since only convert reads chartType.
     */
    public void setChartType(int tag) {
        this.chartType = tag;
    }
}
