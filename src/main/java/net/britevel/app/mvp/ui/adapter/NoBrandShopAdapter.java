/*
 * Binds shops into item_only_shop rows, showing a logo image and the shop name.
 */
package net.britevel.app.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.britevel.app.R;
import net.britevel.app.v2.selectshop.entity.ShopInfo;

public class NoBrandShopAdapter extends BaseQuickAdapter<ShopInfo, BaseViewHolder> {
    public NoBrandShopAdapter(@Nullable List<ShopInfo> data) {
        super(R.layout.item_only_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopInfo item) {
        ImageView image_shop_logo = holder.getView(R.id.iv_shop_logo);
        TextView txv_store_name = holder.getView(R.id.txv_shop_name);
        ImageView iv_entrance = holder.getView(R.id.iv_entrance);

        // Only an ischain value of exactly "3" gets the brand image. Any other value, null
        // included, gets the store logo, because the literal is the receiver of equals.
        if ("3".equals(item.getIschain())){
            image_shop_logo.setImageResource(R.drawable.img_brand);
        }else {
            image_shop_logo.setImageResource(R.drawable.ic_store_logo);
        }
        txv_store_name.setText(item.getShopName());
    }
}
