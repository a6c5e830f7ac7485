/*
 * Binds PayEntity entries into item_brand_turnover rows: a rank starting at 1, the entry's name,
 * its formatted payment amount and its percentage, with the iv_raw image hidden on every row.
 */
package net.britevel.app.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.britevel.app.R;
import net.britevel.app.mvp.model.entity.PayEntity;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.widget.AdaptionSizeTextView;
import net.britevel.app.widget.CommonTextView;

public class PayChannelAdapter extends BaseQuickAdapter<PayEntity, BaseViewHolder> {

    public PayChannelAdapter(@Nullable List<PayEntity> data) {
        super(R.layout.item_brand_turnover, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayEntity item) {
        //各折扣部分
        LinearLayout mLayout = (LinearLayout) helper.getView(R.id.ll_discounts);

        //数字位置
        CommonTextView mTextView = (CommonTextView) helper.getView(R.id.text_position);
        // The rank comes from the holder's adapter position at bind time, so the first row shows
        // 1. It is not stored on the entity and follows the row's current place in the list.
        mTextView.setTextStr(String.valueOf(helper.getAdapterPosition() + 1));

        //折扣类型
        AdaptionSizeTextView mTextView3 = (AdaptionSizeTextView) helper.getView(R.id.txv_discount_type);
        mTextView3.setText(item.getObjName());

        LinearLayout mLayout_number = (LinearLayout) helper.getView(R.id.ll_number);

        AdaptionSizeTextView mTextView6 = (AdaptionSizeTextView) helper.getView(R.id.txv_discount_num);
        AdaptionSizeTextView mTextView7 = (AdaptionSizeTextView) helper.getView(R.id.txv_discount_unit);
        AdaptionSizeTextView mTextView8 = (AdaptionSizeTextView) helper.getView(R.id.txv_discount_count);
        // The payment amount is formatted through NumberFormatUtils.getPrice before being shown.
        mTextView8.setText(NumberFormatUtils.getPrice(item.getPayment()));
        AdaptionSizeTextView mTextView5 = (AdaptionSizeTextView) helper.getView(R.id.txv_count_unit);

        AdaptionSizeTextView mTextView0 = (AdaptionSizeTextView) helper.getView(R.id.txv_discount_percentage);
        // The percentage is passed through getRoundPoint with 1 as its second argument.
        mTextView0.setText(NumberFormatUtils.getRoundPoint(item.getPercentage(), 1));
        AdaptionSizeTextView mTextView1 = (AdaptionSizeTextView) helper.getView(R.id.txv_percent_unit);

        // iv_raw is set to GONE on every bind, so no row shows it, recycled rows included.
        helper.getView(R.id.iv_raw).setVisibility(View.GONE);

    }
}
