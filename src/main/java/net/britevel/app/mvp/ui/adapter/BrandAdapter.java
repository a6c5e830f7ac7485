/*
 * Draws a two-level, expandable list of brands and their shops from a single ShopInfo list. Brand
 * rows toggle the expansion of their sub-items when their title is tapped. Their entrance area,
 * visible only while expanded, reports the brand to the OnSelectListener. Shop rows show an
 * optional shop-count header and a direct or franchise label. Tapping a shop row reports the shop
 * and then clears the stored "brand_id" preference.
 */
package net.britevel.app.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.britevel.app.R;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.v2.selectshop.entity.ShopInfo;
import net.britevel.arms.utils.PrefUtils;

public class BrandAdapter extends BaseMultiItemQuickAdapter<ShopInfo, BaseViewHolder> {
    /**
     * Each item's view type is matched against these two values in convert, and each one is tied
     * to a layout in the constructor.
     */
    private final int TYPE_LEVEL_BRAND = 0;
    private final int TYPE_LEVEL_SHOP = 1;

    /**
     * Optional; when it is null, taps on the entrance or on a shop row still run but report
     * nothing.
     */
    private OnSelectListener mOnSelectListener;

    public BrandAdapter(List<ShopInfo> data) {
        super(data);
        addItemType(TYPE_LEVEL_BRAND, R.layout.item_brand);
        addItemType(TYPE_LEVEL_SHOP, R.layout.item_brand_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopInfo item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_BRAND:
                RelativeLayout rvBrandTitle = helper.getView(R.id.rv_brand_title);
                TextView tvShopName = helper.getView(R.id.tv_shop_name);
                ImageView brandImage = helper.getView(R.id.brand_image);
                RelativeLayout rvBrandEntrance = helper.getView(R.id.rv_brand_entrance);

                tvShopName.setText(item.getName());
                // The brand item itself is passed to the listener, not one of its shops.
                rvBrandEntrance.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnSelectListener != null) {
                            mOnSelectListener.select(item);
                        }
                    }
                });

                // A brand with no sub-items does not expand or collapse; the tap only rebinds the
                // row.
                rvBrandTitle.setOnClickListener(v -> {
                    List<ShopInfo> subItems = item.getSubItems();
                    boolean isShow = subItems != null && !subItems.isEmpty();
                    if (isShow) {
                        if (item.isExpanded()) {
                            // The position is read at tap time because expanding or collapsing
                            // rows above can shift it after binding. The false argument turns off
                            // the animation.
                            collapse(helper.getAdapterPosition(), false);
                        } else {
                            expand(helper.getAdapterPosition(), false);
                        }
                    }
                    // Rebinds the row so the arrow icon and the entrance visibility follow the new
                    // expanded state.
                    notifyItemChanged(helper.getAdapterPosition());
                });

                // The entrance is shown only while expanded, so a brand can be picked only after
                // its shops are open.
                if (item.isExpanded()) {
                    brandImage.setImageResource(R.drawable.img_up_blue);
                    rvBrandEntrance.setVisibility(View.VISIBLE);
                } else {
                    brandImage.setImageResource(R.drawable.img_down_blue);
                    rvBrandEntrance.setVisibility(View.GONE);
                }
                break;
            case TYPE_LEVEL_SHOP:
                TextView tvShopCount = helper.getView(R.id.tv_shop_count);
                RelativeLayout rlShopCount = helper.getView(R.id.rl_shop_count);
                // For example, a shop number of 5 shows the header "5家".
                if (item.isShowTitle()) {
                    rlShopCount.setVisibility(View.VISIBLE);
                    tvShopCount.setText(String.format("%s家", item.getShopNumber()));
                } else {
                    rlShopCount.setVisibility(View.GONE);
                }
                RelativeLayout rlContent = helper.getView(R.id.rl_content);
                helper.setText(R.id.tv_shop_name, TextUtils.valueOfNoNull(item.getName()));
                // Only the value "1" counts as a direct store; anything else, including null, is
                // shown as a franchise store.
                String shopType = "1".equals(TextUtils.valueOfNoNull(item.getIschain())) ?
                        "直营店" : "加盟店";
                helper.setText(R.id.tv_shop_type, shopType);
                rlContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnSelectListener != null) {
                            mOnSelectListener.select(item);
                        }
                        // Runs after the listener, so the listener still sees the stored brand_id
                        // before it is reset to an empty string.
                        PrefUtils.setString(mContext, "brand_id", "");
                    }
                });
                break;
            default:
                break;
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.mOnSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void select(ShopInfo shopInfo);
    }
}
