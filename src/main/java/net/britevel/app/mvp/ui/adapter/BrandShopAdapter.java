/*
 * Shows each shop in the list as a single row holding just its shop name.
 */
package net.britevel.app.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.britevel.app.R;
import net.britevel.app.v2.selectshop.entity.ShopInfo;

public class BrandShopAdapter extends BaseQuickAdapter<ShopInfo, BaseViewHolder> {

    public BrandShopAdapter( @Nullable List<ShopInfo> data) {
        super(R.layout.item_brand_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopInfo item) {
        TextView txvShopName = helper.getView(R.id.txv_shop_name);
        // This uses getShopName, not getName, which other adapters read from ShopInfo.
        txvShopName.setText(item.getShopName());
    }
}
