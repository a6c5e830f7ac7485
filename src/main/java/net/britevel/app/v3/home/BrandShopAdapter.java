/*
 * Binds one list row for each BrandShopNewEntity. A row shows the shop name and its amount, plus
 * that amount's share of a total stored in preferences under "realPrice", a rank number and four
 * breakdown blocks. Each entity holds its own fold state through isUnfolded and setUnfolded. The
 * toggle listener flips that flag, and convert reads it again on every bind; changeShowStatu
 * applies it to the views in both cases, so a recycled holder always matches the item now bound to
 * it. Two of the blocks open other screens for the shop. Before either screen opens, the shop's
 * cached open time is written to preferences, and the quick-pay screen also receives homeType.
 */
package net.britevel.app.v3.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.britevel.app.R;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.mvp.ui.activity.StoreBusinessActivity;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.v15.quickpay.StoreQuickPayActivity;
import net.britevel.app.v2.selectshop.entity.ShopInfo;
import net.britevel.app.v9.turnover.entity.BrandShopNewEntity;
import net.britevel.arms.utils.PrefUtils;

public class BrandShopAdapter extends BaseQuickAdapter<BrandShopNewEntity, BaseViewHolder> {

    /**
     * Sent as the "timeType" extra to StoreQuickPayActivity. The click listener reads this field
     * when the row is clicked, not when it is bound, so calling setHomeType also affects rows
     * already on screen. The value 8 applies until setHomeType is called.
     */
    private int homeType = 8;

    /**
     * Every row inflates item_brand_shop_info, and the given list, null included, is passed on to
     * BaseQuickAdapter unchanged.
     */
    public BrandShopAdapter(@Nullable List<BrandShopNewEntity> data) {
        super(R.layout.item_brand_shop_info, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BrandShopNewEntity item) {
        // Rank shown in txv_shop_sort. Without a header, layout positions start at 0, so 1 is
        // added (first row: 0 becomes 1). With a header at position 0, the first data row is
        // already at position 1 and is used as it is.
        int position = 0;
        if (getHeaderLayoutCount() == 0) {
            position = helper.getLayoutPosition() + 1;
        } else {
            position = helper.getLayoutPosition();
        }

        ((TextView)helper.getView(R.id.txv_shop_name)).setText(item.getShopName());

        TextView txvRealSum = (TextView) helper.getView(R.id.txv_real_sum);
        String realSum = item.getAmount();
        txvRealSum.setText(NumberFormatUtils.getPrice(realSum));

        //本店实收占总实收的比例
        TextView txvConsumeSum = (TextView) helper.getView(R.id.txv_consume_sum);
        // The total is read from preferences, not from the item, so it has to be stored under
        // "realPrice" before rows bind; a missing value reads as "0". Example: a total of "1000"
        // and an amount of "250" give 250 / 1000 * 100 = 25, which is passed to getRoundPoint with
        // 1. The "%%" in the format string prints a literal percent sign after it.
        double allPrice = NumberFormatUtils.obj2double(TextUtils.valueOfNoNull(PrefUtils.getString(mContext, "realPrice", "0")), 0);
        double realPrice = NumberFormatUtils.obj2double(realSum, 0);
        // A zero total shows "0.0%" and skips the division, so no division by zero takes place.
        if (allPrice == 0) {
            txvConsumeSum.setText("0.0%");
        } else {
            txvConsumeSum.setText(String.format("%s%%", NumberFormatUtils.getRoundPoint((realPrice / allPrice) * 100, 1)));
        }

        //点击店铺信息等同点击展开
        helper.getView(R.id.ll_shop_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helper.getView(R.id.ll_shop).performClick();
            }
        });
        helper.getView(R.id.ll_shop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped on the entity itself, and only this holder is redrawn,
                // through changeShowStatu; the adapter is not notified.
                if (item.isUnfolded()) {
                    item.setUnfolded(false);
                } else {
                    item.setUnfolded(true);
                }
                changeShowStatu(item, helper, item);
            }
        });

        // An ischain value of exactly "2" picks one colour for view_brand, and any other value,
        // null included, picks the other. Both branches set the same rank text.
        if ("2".equals(item.getIschain())) {
            helper.setBackgroundColor(R.id.view_brand, mContext.getResources().getColor(R.color.color_01B891));
            ((TextView) helper.getView(R.id.txv_shop_sort)).setText(NumberFormatUtils.getInt(position));
        } else {
            helper.setBackgroundColor(R.id.view_brand, mContext.getResources().getColor(R.color.color_FFB118));
            ((TextView) helper.getView(R.id.txv_shop_sort)).setText(NumberFormatUtils.getInt(position));
        }

        // rl_join is hidden on every bind.
        helper.getView(R.id.rl_join).setVisibility(View.GONE);
        // The fold state is applied again on every bind; without this, a recycled holder would
        // keep the block visibility left over from its previous item.
        changeShowStatu(item, helper, item);

        // The eat-in and quick-pay proportions are inserted as received, while the takeout and
        // self-delivery proportions go through NumberFormatUtils.getPrice first.
        helper.setText(R.id.tv_turnover_proportion, String.format("店内(%s)", item.getEatInProportion()));
        helper.setText(R.id.tv_turnover_real_price, NumberFormatUtils.getPrice(item.getEatInAmount()));
        helper.setText(R.id.tv_turnover_order_num, NumberFormatUtils.getInt(item.getEatInOrderNum()));
        helper.setText(R.id.tv_turnover_person_num, NumberFormatUtils.getInt(item.getEatInPersonNum()));
        helper.setText(R.id.tv_turnover_original_price, NumberFormatUtils.getPrice(item.getEatInTurnover()));

        helper.setText(R.id.tv_takeout_proportion, String.format("外送(%s)", NumberFormatUtils.getPrice(item.getTakeoutProportion())));
        helper.setText(R.id.tv_takeout_real_price, NumberFormatUtils.getPrice(item.getTakeoutAmount()));
        helper.setText(R.id.tv_takeout_order_num, NumberFormatUtils.getInt(item.getTakeoutOrderNum()));
        helper.setText(R.id.tv_takeout_original_price, NumberFormatUtils.getPrice(item.getTakeoutTurnover()));

        helper.setText(R.id.tv_fast_payment_proportion, String.format("快捷支付(%s)", item.getFastProportion()));
        helper.setText(R.id.tv_fast_payment_real_price, NumberFormatUtils.getPrice(item.getFastAmount()));
        helper.setText(R.id.tv_fast_payment_order_num, NumberFormatUtils.getInt(item.getFastOrderNum()));
        helper.setText(R.id.tv_fast_payment_original_price, NumberFormatUtils.getPrice(item.getFastTurnover()));

        helper.setText(R.id.tv_self_support_proportion, String.format("自营外卖(%s)", NumberFormatUtils.getPrice(item.getSelfProportion())));
        helper.setText(R.id.tv_self_support_real_price, NumberFormatUtils.getPrice(item.getSelfAmount()));
        helper.setText(R.id.tv_self_support_order_num, NumberFormatUtils.getInt(item.getSelfOrderNum()));
        helper.setText(R.id.tv_self_support_original_price, NumberFormatUtils.getPrice(item.getSelfTurnover()));

        // valueOfNoNull turns a null shop id into a non-null string, which the final listeners
        // below capture and use as a map key and as an intent extra.
        final String shopId = TextUtils.valueOfNoNull(item.getShopId());

        helper.getView(R.id.ll_turnover).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shop is looked up in the cached shop map. If the shop is missing from the
                // cache, openTime stays empty, nothing is written, and the earlier "open_time"
                // value remains in preferences.
                ShopInfo shopInfo = (ShopInfo) UserInfoManager.getCacheShopMap().get(shopId);
                String openTime = "";
                if (shopInfo != null) {
                    openTime = TextUtils.valueOfNoNull(shopInfo.getOpenTime());
                }
                // Only the part before the first comma is used, and it is divided by 60 with
                // integer division: "510,1320" gives 510 / 60 = 8. The length check covers input
                // such as "," alone, which String.split turns into an empty array because trailing
                // empty strings are dropped.
                if (openTime.contains(",")) {
                    String[] split = openTime.split(",");
                    if (split.length > 0) {
                        int startTime = NumberFormatUtils.obj2int(split[0], 0) / 60;
                        PrefUtils.setInt(mContext, "open_time", startTime);
                    }
                }

                Intent intent = new Intent(mContext, StoreBusinessActivity.class);
                intent.putExtra("shopId", shopId);
                mContext.startActivity(intent);
            }
        });

        // Runs the same open-time step as the block above, then opens the quick-pay screen with
        // the shop id and the current homeType as "timeType".
        helper.getView(R.id.ll_fast_payment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopInfo shopInfo = (ShopInfo) UserInfoManager.getCacheShopMap().get(shopId);
                String openTime = "";
                if (shopInfo != null) {
                    openTime = TextUtils.valueOfNoNull(shopInfo.getOpenTime());
                }
                if (openTime.contains(",")) {
                    String[] split = openTime.split(",");
                    if (split.length > 0) {
                        int startTime = NumberFormatUtils.obj2int(split[0], 0) / 60;
                        PrefUtils.setInt(mContext, "open_time", startTime);
                    }
                }

                Intent intent = new Intent(mContext, StoreQuickPayActivity.class);
                intent.putExtra("shopId", shopId);
                intent.putExtra("timeType", homeType);
                mContext.startActivity(intent);
            }
        });

    }


    /**
     * Both call sites pass the same object as item and getItem; the fold flag is read from item
     * and the amounts from getItem. BaseViewHolder.setGone(id, true) makes a view visible, and
     * false makes it gone.
     */
    private void changeShowStatu(BrandShopNewEntity item, BaseViewHolder helper, BrandShopNewEntity getItem) {
        if (item.isUnfolded()) {
            //不折叠
            helper.setTextColor(R.id.tv_open, mContext.getResources().getColor(R.color.color_1B88EE));
            // setCompoundDrawables draws each drawable within its own bounds, so the bounds are
            // first set to the minimum size; with bounds left unset, the arrow would draw at zero
            // size.
            Drawable turnoverDrawable = mContext.getResources().getDrawable(R.drawable.img_up_blue);
            turnoverDrawable.setBounds(0, 0, turnoverDrawable.getMinimumWidth(), turnoverDrawable.getMinimumHeight());
            TextView textView = helper.getView(R.id.tv_open);
            textView.setText("收起");
            textView.setCompoundDrawables(null, null, turnoverDrawable, null);

            // When unfolded, the eat-in and quick-pay blocks always show. The takeout and
            // self-delivery blocks show only when the amount or the turnover parses to a non-zero
            // value, so "0" and "0.00" in both fields hide the block.
            helper.setGone(R.id.ll_turnover, true);
            helper.setGone(R.id.ll_fast_payment, true);
            if (NumberFormatUtils.obj2double(getItem.getTakeoutAmount(), 0) == 0 && NumberFormatUtils.obj2double(getItem.getTakeoutTurnover(), 0) == 0) {
                helper.setGone(R.id.ll_takeout, false);
            } else {
                helper.setGone(R.id.ll_takeout, true);
            }
            if (NumberFormatUtils.obj2double(getItem.getSelfAmount(), 0) == 0 && NumberFormatUtils.obj2double(getItem.getSelfTurnover(), 0) == 0) {
                helper.setGone(R.id.ll_self_support, false);
            } else {
                helper.setGone(R.id.ll_self_support, true);
            }
        } else {
            //折叠
            helper.setGone(R.id.ll_turnover, false);
            // Folding hides all four blocks, whatever their values.
            helper.setGone(R.id.ll_takeout, false);
            helper.setGone(R.id.ll_fast_payment, false);
            helper.setGone(R.id.ll_self_support, false);
            helper.setTextColor(R.id.tv_open, mContext.getResources().getColor(R.color.color_999999));
            Drawable turnoverDrawable = mContext.getResources().getDrawable(R.drawable.img_down_blue);
            turnoverDrawable.setBounds(0, 0, turnoverDrawable.getMinimumWidth(), turnoverDrawable.getMinimumHeight());
            TextView textView = helper.getView(R.id.tv_open);
            textView.setText("展开");
            textView.setCompoundDrawables(null, null, turnoverDrawable, null);
        }
    }

    /**
     * Later clicks on the quick-pay block in any row pass this value.
     */
    public void setHomeType(int homeType) {
        this.homeType = homeType;
    }
}
