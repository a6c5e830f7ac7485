/*
 * Fills one item_physical_card row per PhysicalCard for BaseQuickAdapter. convert writes the card
 * number, then bold values in TitleValueView rows for customer, phone, status, card type and
 * validity, then plain activation and last-trade time lines. Blank text shows as "--", and a time
 * string of "0" shows a placeholder instead of a formatted date.
 */
package net.britevel.app.mvp.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.britevel.app.R;
import net.britevel.app.mvp.model.entity.PhysicalCard;
import net.britevel.app.mvp.ui.widget.TitleValueView;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.utils.TimeUtil;

/**
 * <p>
 * 实体卡的适配器
 */
public class PhysicalCardAdapter extends BaseQuickAdapter<PhysicalCard, BaseViewHolder> {
    /**
     * The list may be null per the annotation; it and the row layout go to BaseQuickAdapter.
     */
    public PhysicalCardAdapter(@Nullable List<PhysicalCard> data) {
        super(R.layout.item_physical_card, data);
    }

    /**
     * Rows are recycled, so every view's text, bold flag and status color must be set on each
     * call. Card number example: abbr "AB", shop "12", number 345 gives "卡号 AB-12-00000345",
     * because %08d zero-pads to eight digits and obj2int falls back to 0.
     */
    @Override
    protected void convert(BaseViewHolder helper, PhysicalCard item) {
        //卡号
        helper.setText(R.id.txv_card_num, String.format("卡号 %s-%s-%08d"
                , TextUtils.valueOfNoNull(item.getAbbr())
                , TextUtils.valueOfNoNull(item.getShopNumber())
                , NumberFormatUtils.obj2int(item.getNumber(), 0)));
        //客户
        TextView customerTxv = ((TitleValueView) helper.getView(R.id.tv_customer)).getTvValue();
        //给textView设置粗体效果
        customerTxv.getPaint().setFakeBoldText(true);
        // A name that is empty or only whitespace shows "--"; otherwise it is shown as returned by
        // valueOfNoNull.
        customerTxv.setText(TextUtils.isEmptyOrOnlyWhiteSpace(item.getName()) ? "--" : TextUtils.valueOfNoNull(item.getName()));
        //绑定的手机号码
        TextView bindingPhoneTxv = ((TitleValueView) helper.getView(R.id.txv_binding_phone)).getTvValue();
        //给textView设置粗体效果
        bindingPhoneTxv.getPaint().setFakeBoldText(true);

        // Same blank-to-"--" rule as the customer name, applied to the bound mobile number.
        bindingPhoneTxv.setText(TextUtils.isEmptyOrOnlyWhiteSpace(item.getMobile()) ? "--" : TextUtils.valueOfNoNull(item.getMobile()));
        //卡状态
        TextView cardStatusTxv = ((TitleValueView) helper.getView(R.id.txv_card_status)).getTvValue();
        //给textView设置粗体效果
        cardStatusTxv.getPaint().setFakeBoldText(true);

        // Status codes "1" to "4" pick label and color; every branch sets both so a recycled row
        // never keeps the previous card's color.
        switch (TextUtils.valueOfNoNull(item.getStatus())) {
            case "1":
                cardStatusTxv.setTextColor(Color.parseColor("#333333"));
                cardStatusTxv.setText("未开始");
                break;
            case "2":
                cardStatusTxv.setTextColor(Color.parseColor("#333333"));
                cardStatusTxv.setText("已过期");
                break;
            case "3":
                cardStatusTxv.setText("使用中");
                cardStatusTxv.setTextColor(Color.parseColor("#01B891"));
                break;
            case "4":
                cardStatusTxv.setTextColor(Color.parseColor("#EA3B44"));
                cardStatusTxv.setText("已停用");
                break;
            //1未开始 2已过期 3使用中 4已停用
            default:
                // An unknown or empty status reads as in use, identical to "3".
                cardStatusTxv.setText("使用中");
                cardStatusTxv.setTextColor(Color.parseColor("#01B891"));
                break;
        }
        //卡类别
        TextView cardTypeTxv = ((TitleValueView) helper.getView(R.id.txv_card_type)).getTvValue();
        //给textView设置粗体效果
        cardTypeTxv.getPaint().setFakeBoldText(true);
        // Blank card type names show "--"; otherwise the name is used directly.
        cardTypeTxv.setText(TextUtils.isEmptyOrOnlyWhiteSpace(item.getCardTypeName()) ? "--" : item.getCardTypeName());

        //有效期
        TextView validityPeroidTxv = ((TitleValueView) helper.getView(R.id.txv_validity_period)).getTvValue();
        validityPeroidTxv.getPaint().setFakeBoldText(true);//给textView设置粗体效果
        // An end time of "0" means no expiry; any other value goes through TimeUtil.timedate.
        if ("0".equals(TextUtils.valueOfNoNull(item.getEndCardTime()))) {
            validityPeroidTxv.setText("无限期");
        } else {
            validityPeroidTxv.setText(TimeUtil.timedate(TextUtils.valueOfNoNull(item.getEndCardTime())));
        }
        //激活时间
        TextView activationTimeTxv = helper.getView(R.id.txv_activation_time);
        String activationTime = TextUtils.valueOfNoNull(item.getCreateTime());
        // A create time of "0" shows "--" rather than a formatted date.
        if ("0".equals(activationTime)) {
            activationTimeTxv.setText("激活时间：--");
        } else {
            activationTimeTxv.setText(String.format("激活时间：%s", TimeUtil.timedate(activationTime)));
        }
        //交易时间
        TextView tradeTimeTxv = helper.getView(R.id.txv_trade_time);
        String tradeTime = TextUtils.valueOfNoNull(item.getLastConsumeTime());
        // Same "0" rule as the activation time, here for the last consume time.
        if ("0".equals(tradeTime)) {
            tradeTimeTxv.setText("最后交易时间：--");
        } else {
            tradeTimeTxv.setText(String.format("最后交易时间：%s", TimeUtil.timedate(tradeTime)));

        }
    }
}
