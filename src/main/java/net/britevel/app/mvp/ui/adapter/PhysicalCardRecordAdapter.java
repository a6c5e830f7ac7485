/*
 * Binds card-record entries to rows of the item_physical_card_record layout, one row per convert
 * call, including when a recycled holder is rebound. The recordType field, set from outside, picks
 * one of three row modes. Mode 0 shows trade and order details. Mode 1 shows an operation record
 * with a remark. Any other value shows a before, change and after view, with 3 reading balance
 * values and 2 reading point values. checkOperateType gives each type code a sign that drives the
 * arrow icons, the colours and the before-value arithmetic, and getOperateType gives the
 * trade-type label. keepDefaultTitle stores each field's layout title in the title view's tag so
 * that modes which rename titles don't leak into recycled rows.
 */
package net.britevel.app.mvp.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

import net.britevel.app.R;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.mvp.model.entity.PhysicalCardRecord;
import net.britevel.app.mvp.ui.widget.TitleValueView;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.utils.TimeUtil;
import net.britevel.app.v2.selectshop.entity.ShopInfo;

public class PhysicalCardRecordAdapter extends BaseQuickAdapter<PhysicalCardRecord, BaseViewHolder> {

    /**
     * Row mode read on every bind. 0 is trade details (the default), 1 is an operation record with
     * remark, and any other value is a change record, where 3 uses balance fields, 2 uses point
     * fields and the rest show zeros.
     */
    private int recordType = 0;

    public PhysicalCardRecordAdapter(@Nullable List<PhysicalCardRecord> data) {
        // Every row inflates the same layout; the mode only toggles which sections are visible.
        super(R.layout.item_physical_card_record, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PhysicalCardRecord item) {
        TextView txvColor = (TextView) holder.getView(R.id.txv_color);
        // Only adapter position 0 gets the yellow dot. Both branches set a background so a
        // recycled holder never keeps the colour from its earlier position.
        if (holder.getAdapterPosition() == 0) {
            txvColor.setBackgroundResource(R.drawable.bg_circle_yellow);
        } else {
            txvColor.setBackgroundResource(R.drawable.bg_circle_gray);
        }
        // 日期
        TextView txvTitle = (TextView) holder.getView(R.id.txv_title);
        // The creation time is formatted by TimeUtil.timedate for the row title.
        txvTitle.setText(TimeUtil.timedate(item.getCreateTime()));

        // 订单
        TitleValueView tvOrder = (TitleValueView) holder.getView(R.id.tv_order);
        String oid = TextUtils.valueOfNoNull(item.getOid());
        // The order id "0" marks a record with no order and is shown as "--". A null id goes
        // through valueOfNoNull first.
        if ("0".equals(oid)) {
            tvOrder.getTvValue().setText("--");
        } else {
            tvOrder.getTvValue().setText(oid);
        }

        TitleValueView tvPay = (TitleValueView) holder.getView(R.id.tv_pay);
        String payText = "--";
        // The card-payment label needs pay type "0" together with record type "1", and pay type
        // "1" means cash. For example, pay type "0" with type "2" falls to "--", as does any other
        // pay type.
        switch (TextUtils.valueOfNoNull(item.getPayType())) {
            case "0":
                switch (TextUtils.valueOfNoNull(item.getType())) {
                    case "1":
                        payText = "卡支付";
                        break;
                    default:
                        payText = "--";
                        break;
                }
                break;
            case "1":
                payText = "现金";
                break;
            default:
                payText = "--";
                break;
        }
        tvPay.getTvValue().setText(payText);

        // 门店名称
        TitleValueView tvOperate = (TitleValueView) holder.getView(R.id.tv_operate);
        String shopId = TextUtils.valueOfNoNull(item.getFromId());
        // The shop name comes from the cached shop map keyed by the record's fromId. A miss sets
        // empty text explicitly so a recycled row doesn't keep the previous shop's name.
        ShopInfo shopInfo = (ShopInfo) UserInfoManager.getCacheShopMap().get(shopId);
        if (shopInfo != null) {
            String shopName = shopInfo.getName();
            tvOperate.getTvValue().setText(shopName);
        } else {
            tvOperate.getTvValue().setText("");
        }


        TitleValueView tvTradeType = (TitleValueView) holder.getView(R.id.tv_trade_type);
        // A missing type code is read as empty, so it shows the fallback label.
        tvTradeType.getTvValue().setText(TextUtils.valueOfNoNull(getOperateType(item.getType())));

        // 金额/积分
        TitleValueView tvTradeMoney = (TitleValueView) holder.getView(R.id.tv_trade_money);
        // A positive amount is shown as a price; otherwise the point value is shown as an integer.
        // For example, amount "0" with point "50" shows 50, and a negative amount also falls
        // through to points.
        if (NumberFormatUtils.obj2double(item.getOperateAmount(), 0.00) > 0) {
            tvTradeMoney.getTvValue().setText(NumberFormatUtils.getPrice(item.getOperateAmount()));
        } else {
            tvTradeMoney.getTvValue().setText(NumberFormatUtils.getInt(item.getOperatePoint()));
        }

        // 余额
        TitleValueView tvTradeMainMoney = (TitleValueView) holder.getView(R.id.tv_money);
        // The balance field always shows the record's amount as a price, whatever the mode.
        tvTradeMainMoney.getTvValue().setText(NumberFormatUtils.getPrice(item.getAmount()));


        TitleValueView tvOperateMoney = (TitleValueView) holder.getView(R.id.tv_operate_money);
        TitleValueView tvOperateType = (TitleValueView) holder.getView(R.id.tv_operate_type);
        TitleValueView tvOperatePerson = (TitleValueView) holder.getView(R.id.tv_operate_person);
        TextView tvRemarkTitle = (TextView) holder.getView(R.id.tv_remark_title);
        TextView tvRemark = (TextView) holder.getView(R.id.tv_remark);
        AutoLinearLayout llRecord = (AutoLinearLayout) holder.getView(R.id.ll_record);
        AutoLinearLayout llRemark = (AutoLinearLayout) holder.getView(R.id.ll_remark);

        AutoLinearLayout llTrade = (AutoLinearLayout) holder.getView(R.id.ll_trade);
        AutoLinearLayout llOrder = (AutoLinearLayout) holder.getView(R.id.ll_order);
        TextView tvValueType = tvOperateType.getTvValue();
        TextView tvValueMoney = tvOperateMoney.getTvValue();
        // The sign is computed once and shared by mode 1 and the change-record modes.
        int operate = checkOperateType(item.getType());
        switch (recordType) {
            case 0://交易详情
                llTrade.setVisibility(View.VISIBLE);
                llOrder.setVisibility(View.VISIBLE);
                llRecord.setVisibility(View.GONE);
                llRemark.setVisibility(View.GONE);
                break;
            case 1://操作记录,带备注
                // Mode 0 leaves these fields alone. Modes 1 and default each reset what the other
                // one styles, because a recycled holder may arrive from either.
                tvValueType.setCompoundDrawables(null, null, null, null);
                tvValueType.setTextColor(Color.parseColor("#333333"));
                // It may also have renamed the field titles, so put the layout titles back.
                keepDefaultTitle(tvOperateMoney);
                keepDefaultTitle(tvOperateType);
                keepDefaultTitle(tvOperatePerson);

                llTrade.setVisibility(View.GONE);
                llOrder.setVisibility(View.GONE);

                llRecord.setVisibility(View.VISIBLE);
                llRemark.setVisibility(View.VISIBLE);

                // Unparseable or missing values count as 0 through the 0.00 default.
                double amount = NumberFormatUtils.obj2double(item.getOperateAmount(), 0.00);
                double point = NumberFormatUtils.obj2double(item.getOperatePoint(), 0.00);
                // A positive sign puts a red up arrow and red text on the money value, a negative
                // sign a green down arrow and green text, and a neutral sign clears both.
                if (operate > 0) {
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_red_up);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    tvValueMoney.setCompoundDrawables(drawable, null, null, null);
                    tvValueMoney.setCompoundDrawablePadding(15);
                    tvValueMoney.setTextColor(Color.parseColor("#ED4B32"));
                } else if (operate < 0) {
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_green_down);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    tvValueMoney.setCompoundDrawables(drawable, null, null, null);
                    tvValueMoney.setCompoundDrawablePadding(15);
                    tvValueMoney.setTextColor(Color.parseColor("#01B891"));
                } else {
                    tvValueMoney.setCompoundDrawables(null, null, null, null);
                    tvValueMoney.setTextColor(Color.parseColor("#333333"));
                }
                // The raw amount string is shown unformatted if it is nonzero, else the raw point
                // string, else "--". For example, amount "0.00" and point "10" shows "10".
                if (amount != 0) {
                    tvValueMoney.setText(item.getOperateAmount());
                } else if (point != 0) {
                    tvValueMoney.setText(item.getOperatePoint());
                } else {
                    tvValueMoney.setText("--");
                }

                // The type field shows the record's own description text rather than the label
                // from getOperateType.
                tvValueType.setText(TextUtils.valueOfNoNull(item.getTypeInfo()));

                tvOperatePerson.getTvValue().setText(TextUtils.valueOfNoNull(item.getStaffName()));
                tvRemarkTitle.setText("备注");
                tvRemark.setText(TextUtils.valueOfNoNull(item.getRemark()));
                break;
            default://变动记录
                // The money field is cleared of the arrow and colour that mode 1 may have put on
                // this recycled view, because here the arrow goes on the change field instead.
                tvValueMoney.setCompoundDrawables(null, null, null, null);
                tvValueMoney.setTextColor(Color.parseColor("#333333"));
                llTrade.setVisibility(View.GONE);
                llOrder.setVisibility(View.GONE);
                llRecord.setVisibility(View.VISIBLE);
                llRemark.setVisibility(View.VISIBLE);

                // The titles are restored before renaming, so the first call on a fresh view still
                // records the layout title rather than the renamed one.
                keepDefaultTitle(tvOperateMoney);
                keepDefaultTitle(tvOperateType);
                keepDefaultTitle(tvOperatePerson);
                tvOperateMoney.getTvTitle().setText("操作前");
                tvOperateType.getTvTitle().setText("变动值");
                tvOperatePerson.getTvTitle().setText("操作后");
                double operateAmount = NumberFormatUtils.obj2double(item.getOperateAmount(), 0.00);
                double operatePoint = NumberFormatUtils.obj2double(item.getOperatePoint(), 0.00);

                double amountSum = NumberFormatUtils.obj2double(item.getAmount(), 0.00);
                double pointSum = NumberFormatUtils.obj2double(item.getPoint(), 0.00);

                // Sign 0 is treated like an increase. For example, a balance record with amountSum
                // 80, operateAmount 20 and type "1" (sign -1) shows a before value of 80 + 20 =
                // 100.
                if (recordType == 3) {
                    // 余额变动:操作前 = 操作后 -/+ 变动值
                    tvValueMoney.setText(NumberFormatUtils.getPrice(Double.valueOf(operate >= 0
                            ? amountSum - operateAmount : amountSum + operateAmount)));
                    if (operate > 0) {
                        Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_red_up);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        tvValueType.setCompoundDrawables(drawable, null, null, null);
                        tvValueType.setCompoundDrawablePadding(15);
                        tvValueType.setTextColor(Color.parseColor("#ED4B32"));
                    } else if (operate < 0) {
                        Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_green_down);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        tvValueType.setCompoundDrawables(drawable, null, null, null);
                        tvValueType.setCompoundDrawablePadding(15);
                        tvValueType.setTextColor(Color.parseColor("#01B891"));
                    } else {
                        tvValueType.setCompoundDrawables(null, null, null, null);
                        tvValueType.setTextColor(Color.parseColor("#333333"));
                    }
                    // The after value is the stored total and the change value is shown unsigned;
                    // only the arrow and colour tell its direction.
                    tvOperatePerson.getTvValue().setText(NumberFormatUtils.getPrice(Double.valueOf(amountSum)));
                    tvValueType.setText(NumberFormatUtils.getPrice(Double.valueOf(operateAmount)));
                } else if (recordType == 2) {
                    // 积分变动:操作前 = 操作后 -/+ 变动值
                    tvValueMoney.setText(NumberFormatUtils.getInt(Double.valueOf(operate >= 0
                            ? pointSum - operatePoint : pointSum + operatePoint)));
                    if (operate > 0) {
                        Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_red_up);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        tvValueType.setCompoundDrawables(drawable, null, null, null);
                        tvValueType.setCompoundDrawablePadding(15);
                        tvValueType.setTextColor(Color.parseColor("#ED4B32"));
                    } else if (operate < 0) {
                        Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_green_down);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        tvValueType.setCompoundDrawables(drawable, null, null, null);
                        tvValueType.setCompoundDrawablePadding(15);
                        tvValueType.setTextColor(Color.parseColor("#01B891"));
                    } else {
                        tvValueType.setCompoundDrawables(null, null, null, null);
                        tvValueType.setTextColor(Color.parseColor("#333333"));
                    }
                    // As in the balance branch, the after value is the stored point total and the
                    // change is unsigned, formatted as integers.
                    tvOperatePerson.getTvValue().setText(NumberFormatUtils.getInt(Double.valueOf(pointSum)));
                    tvValueType.setText(NumberFormatUtils.getInt(Double.valueOf(operatePoint)));
                } else {
                    // A mode value other than 2 or 3 has no field to read, so all three values
                    // show "0".
                    tvValueMoney.setText("0");
                    tvValueType.setText("0");
                    tvOperatePerson.getTvValue().setText("0");
                }
                // The remark title becomes "reason" here, with the record's description as its
                // text, whereas mode 1 shows the staff remark.
                tvRemarkTitle.setText("原因");
                tvRemark.setText(TextUtils.valueOfNoNull(item.getTypeInfo()));
                break;

        }
    }

    /**
     * 减少:-1
     * 增加:1
     * 不变:0
     *
     * @param type
     * @return
     */
    private int checkOperateType(String type) {
        // Maps a type code to its sign. A null code is read as empty. Codes 14–22 and unknown
        // codes are neutral.
        int operateType = 0;
        switch (TextUtils.valueOfNoNull(type)) {
            // Codes 2, 4, 5, 7, 10, 12 and 23 are increases; 1, 3, 6, 8, 9, 11, 13, 24 and 25 are
            // decreases.
            case "1":
                operateType = -1;
                break;
            case "2":
                operateType = 1;
                break;
            case "3":
                operateType = -1;
                break;
            case "4":
                operateType = 1;
                break;
            case "5":
                operateType = 1;
                break;
            case "6":
                operateType = -1;
                break;
            case "7":
                operateType = 1;
                break;
            case "8":
                operateType = -1;
                break;
            case "9":
                operateType = -1;
                break;
            case "10":
                operateType = 1;
                break;
            case "11":
                operateType = -1;
                break;
            case "12":
                operateType = 1;
                break;
            case "13":
                operateType = -1;
                break;
            case "14":
                operateType = 0;
                break;
            case "15":
                operateType = 0;
                break;
            case "16":
                operateType = 0;
                break;
            case "17":
                operateType = 0;
                break;
            case "18":
                operateType = 0;
                break;
            case "19":
                operateType = 0;
                break;

            case "20":
                operateType = 0;
                break;
            case "21":
                operateType = 0;
                break;
            case "22":
                operateType = 0;
                break;
            case "23":
                operateType = 1;
                break;
            case "24":
                operateType = -1;
                break;
            case "25":
                operateType = -1;
                break;
            default:
                operateType = 0;
                break;
        }
        return operateType;
    }


    /**
     * Returns the display label for a record type code, falling back to the cash label for unknown
     * or missing codes. Some pairs share one label (10/11, 12/13, 18/19, 24/25), so only
     * checkOperateType tells their direction apart.
     */
    private String getOperateType(String type) {
        String operateType = "现金";
        // A null type is read as empty and gets the fallback label.
        switch (TextUtils.valueOfNoNull(type)) {
            case "1":
                operateType = "店内消费";
                break;
            case "2":
                operateType = "店内充值";
                break;
            case "3":
                operateType = "积分商城兑换";
                break;
            case "4":
                operateType = "消费获得积分";
                break;
            case "5":
                operateType = "裂变获得积分";
                break;
            case "6":
                operateType = "微信消费";
                break;
            case "7":
                operateType = "微信充值";
                break;
            case "8":
                operateType = "积分过期";
                break;
            case "9":
                operateType = "积分抵扣";
                break;
            case "10":
                operateType = "积分调整";
                break;
            case "11":
                operateType = "积分调整";
                break;
            case "12":
                operateType = "余额调整";
                break;
            case "13":
                operateType = "余额调整";
                break;
            case "14":
                operateType = "退款失败";
                break;
            case "15":
                operateType = "卡激活";
                break;
            case "16":
                operateType = "金币记录";
                break;
            case "17":
                operateType = "积分卡券";
                break;
            case "18":
                operateType = "积分强制增加";
                break;
            case "19":
                operateType = "积分强制增加";
                break;

            case "20":
                operateType = "积分强制减少";
                break;
            case "21":
                operateType = "余额强制增加";
                break;
            case "22":
                operateType = "余额强制减少";
                break;
            case "23":
                operateType = "订单取消返还余额";
                break;
            case "24":
                operateType = "订单取消扣除获赠积分";
                break;
            case "25":
                operateType = "订单取消扣除获赠积分";
                break;
            default:
                operateType = "现金";
                break;
        }
        return operateType;
    }

    /**
     * Records the layout title the first time a view is seen, and puts it back on later calls.
     */
    private static void keepDefaultTitle(TitleValueView view) {
        TextView title = view.getTvTitle();
        // A null tag means this view has not been seen, so its current text is still the layout
        // title. The stored value is a String, which keeps the cast below valid.
        if (title.getTag() == null) {
            title.setTag(title.getText().toString());
        } else {
            title.setText((String) title.getTag());
        }
    }

    /**
     * Returns the mode last set, which is 0 unless setRecordType was called.
     */
    public int getRecordType() {
        return recordType;
    }

    /**
     * The mode is read only during binding, so rows already on screen keep their old layout until
     * they are bound again.
     */
    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }
}
