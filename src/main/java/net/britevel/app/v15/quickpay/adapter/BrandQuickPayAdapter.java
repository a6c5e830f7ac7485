/*
 * Binds one row per shop in a revenue breakdown list, filling a colour dot, the shop name from the
 * cached shop map, and either the order count or the revenue with its percentage share. Which
 * figure pair is shown depends on chartType, which setChartType stores and convert reads on each
 * bind.
 */
package net.britevel.app.v15.quickpay.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

import net.britevel.app.R;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.v15.quickpay.entity.BrandShopEntity;
import net.britevel.app.v2.selectshop.entity.ShopInfo;
import net.britevel.app.widget.CircleView;

/**
 * Description:门店营收Adapter
 */

public class BrandQuickPayAdapter extends BaseQuickAdapter<BrandShopEntity, BaseViewHolder> {

    /**
     * Starts at 2, so convert uses the revenue branch by default; any value other than 1 takes
     * that branch.
     */
    private int chartType =2;

    public BrandQuickPayAdapter( @Nullable List<BrandShopEntity> data) {
        super(R.layout.item_discount_analysis, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandShopEntity item) {
        int pos = helper.getLayoutPosition();
        // The divider is made invisible rather than gone on the first row, so it still keeps its
        // space in the layout.
        helper.getView(R.id.view_line).setVisibility(pos !=0?View.VISIBLE:View.INVISIBLE);
        CircleView circleView = helper.getView(R.id.cimg_color);
        circleView.setBgColor(item.getColor());

        TextView type=helper.getView(R.id.txv_discount_type);
        // If the cache map is null or has no entry for this shopId, the name view is left empty.
        type.setText("");
        // The name is looked up on every bind from the user's cached shop map, keyed by the shop
        // id as text.
        Map<String, ShopInfo> shopInfoMap=UserInfoManager.getCacheShopMap();
        if(shopInfoMap!=null) {
            ShopInfo shopInfo = shopInfoMap.get(TextUtils.valueOfNoNull(item.getShopId()));
            if(shopInfo!=null){
                type.setText(TextUtils.valueOfNoNull(shopInfo.getName()));
            }
        }

        LinearLayout numl= helper.getView(R.id.ll_number);
        numl.setVisibility(View.GONE);

        TextView percentage = helper.getView(R.id.txv_discount_percentage);
        TextView realPrice=helper.getView(R.id.txv_discount_count);
        // Both branches show the share rounded to one decimal place with a percent sign; only the
        // figure and its unit change.
        if(chartType==1){
            percentage.setText(NumberFormatUtils.getRoundPoint(item.getNumberPer(),1));
            realPrice.setText(NumberFormatUtils.getInt(item.getOrderNum()));
            helper.setText(R.id.txv_count_unit,R.string.statistics_personper);
            helper.setText(R.id.txv_percent_unit,R.string.label_percent_sign);
        }else{
            percentage.setText(NumberFormatUtils.getRoundPoint(item.getMoneyPer(),1));
            realPrice.setText(NumberFormatUtils.getPrice(item.getRealPrice()));
            helper.setText(R.id.txv_count_unit,R.string.turnover_yuan);
            helper.setText(R.id.txv_percent_unit,R.string.label_percent_sign);
        }
    }

    /**
     * Only stores the type; rows already bound keep their old figures until the adapter binds them
     * again.
     */
    public void setChartType(int chartType) {
        this.chartType = chartType;
    }
}
