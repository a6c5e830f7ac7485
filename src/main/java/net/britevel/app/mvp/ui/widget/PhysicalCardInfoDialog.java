/*
 * Builds a centered dialog that shows one physical card's details from a PhysicalCardDetail, with
 * each field turned into display text and blank or "0" values replaced by a placeholder. The
 * Dialog subclass only applies the custom_dialog theme. Builder.create sets up all content, click
 * handling and window sizing, and returns the dialog unshown, so the caller decides when to call
 * show(). Coded fields such as status and store type become Chinese labels, and time fields go
 * through TimeUtil.timedate unless they are "0".
 */
package net.britevel.app.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.britevel.app.R;
import net.britevel.app.mvp.model.entity.PhysicalCardDetail;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.utils.TimeUtil;

/**
 * Only fixes the window theme and adds no content itself, so use Builder to get a filled dialog.
 */
public class PhysicalCardInfoDialog extends Dialog {
    public PhysicalCardInfoDialog(Context context) {
        super(context, R.style.custom_dialog);
    }


    /**
     * Holds only the Context, and each create call inflates a fresh view and dialog, so one
     * Builder can make several dialogs.
     */
    public static class Builder {
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Both arguments are marked non-null and detail is read right away. Its getters may still
         * return blank strings, which the branches below map to placeholders.
         */
        public PhysicalCardInfoDialog create(@NonNull String title, @NonNull PhysicalCardDetail detail) {
            final PhysicalCardInfoDialog dialog = new PhysicalCardInfoDialog(context);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_physical_card, null);
            TextView title_text = (TextView) view.findViewById(R.id.txv_title);
            title_text.setText(title);
            TextView iv_right = (TextView) view.findViewById(R.id.iv_right);
            // 实体卡卡号
            TextView txvCardNum = (TextView) view.findViewById(R.id.txv_card_num);
            // Unlike the name and phone rows below, the card number has no "--" fallback and is
            // placed straight after the label.
            txvCardNum.setText(String.format("卡号 %s", detail.getCardNumber()));
            // 客户名称
            TitleValueView tvCustomer = (TitleValueView) view.findViewById(R.id.tv_customer);
            // Blank or whitespace-only names show as "--", and otherwise valueOfNoNull supplies
            // the text. The phone row below follows the same rule.
            tvCustomer.setValueText(TextUtils.isEmptyOrOnlyWhiteSpace(detail.getName()) ? "--" : TextUtils.valueOfNoNull(detail.getName()));

            // 绑定手机号
            TitleValueView txvBindingPhone = (TitleValueView) view.findViewById(R.id.txv_binding_phone);
            txvBindingPhone.setValueText(TextUtils.isEmptyOrOnlyWhiteSpace(detail.getMobile()) ? "--" : TextUtils.valueOfNoNull(detail.getMobile()));

            TitleValueView txvCardStatus = (TitleValueView) view.findViewById(R.id.txv_card_status);
            // 卡状态 1:未开始；2:已过期；3:使用中；4:已停用
            switch (TextUtils.valueOfNoNull(detail.getStatus())) {
                case "1":
                    txvCardStatus.setValueTextColor(Color.parseColor("#333333"));
                    txvCardStatus.setValueText("未开始");
                    break;
                case "2":
                    txvCardStatus.setValueTextColor(Color.parseColor("#333333"));
                    txvCardStatus.setValueText("已过期");
                    break;
                case "3":
                    txvCardStatus.setValueTextColor(Color.parseColor("#01B891"));
                    txvCardStatus.setValueText("使用中");
                    break;
                case "4":
                    txvCardStatus.setValueTextColor(Color.parseColor("#EA3B44"));
                    txvCardStatus.setValueText("已停用");
                    break;
                // Any status other than 1 to 4 reads as in use, in the same green as case 3, so an
                // unexpected or missing code never leaves the row empty.
                default:
                    txvCardStatus.setValueTextColor(Color.parseColor("#01B891"));
                    txvCardStatus.setValueText("使用中");
                    break;
            }

            // 实体卡余额
            TitleValueView txvCardAmount = (TitleValueView) view.findViewById(R.id.txv_card_amount);
            // The amount gets a yuan sign in front and is formatted by NumberFormatUtils.getPrice.
            // The points row below goes through getInt and has the points unit appended.
            txvCardAmount.setValueText("￥" + NumberFormatUtils.getPrice(detail.getCardAmount()));
            // 实体卡积分
            TitleValueView txvCardIntegration = (TitleValueView) view.findViewById(R.id.txv_card_integration);
            txvCardIntegration.setValueText(NumberFormatUtils.getInt(detail.getCardPoint()) + "分");
            // 卡券数量
            TitleValueView txvCoupon = (TitleValueView) view.findViewById(R.id.txv_package);
            // The coupon count is set exactly as given, with no "--" fallback.
            txvCoupon.setValueText(detail.getCouponNum());
            // 卡类型名称
            TitleValueView txvCardType = (TitleValueView) view.findViewById(R.id.txv_card_type);
            txvCardType.setValueText(TextUtils.isEmptyOrOnlyWhiteSpace(detail.getCardTypeName()) ? "--" : detail.getCardTypeName());
            // 适用门店类型
            TitleValueView txvTypeShop = (TitleValueView) view.findViewById(R.id.txv_type_shop);
            // Starts at the general label, so any code other than 2 or 3, including a missing one,
            // reads as general without a default branch.
            String cardAttr = "通用";
            // 1:通用；2:直营店；3:加盟店
            switch (TextUtils.valueOfNoNull(detail.getCardAttr())) {
                case "1":
                    cardAttr = "通用";
                    break;
                case "2":
                    cardAttr = "直营店";
                    break;
                case "3":
                    cardAttr = "加盟店";
                    break;
            }
            txvTypeShop.setValueText(cardAttr);
            // 有效期
            TitleValueView txvValidityTime = (TitleValueView) view.findViewById(R.id.txv_validity_time);
            // An end time of "0" shows as unlimited. Any other value, for example a stored
            // timestamp string, is handed to TimeUtil.timedate for formatting.
            if ("0".equals(TextUtils.valueOfNoNull(detail.getEndCardTime()))) {
                txvValidityTime.setValueText("无限期");
            } else {
                txvValidityTime.setValueText(TimeUtil.timedate(TextUtils.valueOfNoNull(detail.getEndCardTime())));
            }
            // 激活时间
            TextView txvActivationTime = (TextView) view.findViewById(R.id.txv_activation_time);
            String createTime = TextUtils.valueOfNoNull(detail.getCreateTime());
            // A value of "0" shows as "--" after the label. The last trade time below uses the
            // same "0" check.
            if ("0".equals(createTime)) {
                txvActivationTime.setText("激活时间：--");
            } else {
                txvActivationTime.setText(String.format("激活时间：%s", TimeUtil.timedate(createTime)));
            }
            // 最后交易时间
            TextView txvTradeTime = (TextView) view.findViewById(R.id.txv_trade_time);
            String lastConsumeTime = TextUtils.valueOfNoNull(detail.getLastConsumeTime());
            if ("0".equals(lastConsumeTime)) {
                txvTradeTime.setText("最后交易时间：--");
            } else {
                txvTradeTime.setText(String.format("最后交易时间：%s", TimeUtil.timedate(lastConsumeTime)));
            }
            LinearLayout ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
            ImageView cancel = (ImageView) view.findViewById(R.id.btn_ensure);
            RelativeLayout ll_dialog = (RelativeLayout) view.findViewById(R.id.ll_dialog);

            // The close icon and a tap on the root layout ll_dialog both dismiss the dialog
            // directly.
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            view.findViewById(R.id.ll_dialog).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // The window is sized before the content is set: 30 px padding on the left, top and
            // right and 40 px at the bottom, full screen width, height wrapping the content,
            // centered.
            Window window = dialog.getWindow();
            window.getDecorView().setPadding(30, 30, 30, 40);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.CENTER);
            // The view was inflated with a null parent, so its root layout params are not applied,
            // and the window attributes above decide the size.
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }

    }
}
