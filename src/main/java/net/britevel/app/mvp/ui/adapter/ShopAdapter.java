/*
 * Binds each shop entry to an item_shop row by writing its name into the shop-name text view.
 */
package net.britevel.app.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.britevel.app.R;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.v2.selectshop.entity.ShopInfo;

public class ShopAdapter extends BaseQuickAdapter<ShopInfo, BaseViewHolder> {

    public ShopAdapter(@Nullable List<ShopInfo> data) {
        super(R.layout.item_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopInfo item) {
        // A null shop name goes through valueOfNoNull before it is set.
        helper.setText(R.id.tv_shop_name, TextUtils.valueOfNoNull(item.getName()));
    }

}
