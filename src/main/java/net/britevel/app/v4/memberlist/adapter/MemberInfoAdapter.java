/*
 * Fills one item_member_info card per member with name, phone, balance, last charge and consume
 * time and amount, totals, level, gift total and points. Money values go through
 * NumberFormatUtils.getPrice, points through getInt, and plain text through valueOfNoNull. A
 * last-charge or last-consume date of 1970-01-01 is shown as "--". The source-shop row appears
 * only after setFormBrand(true); the flag is read during each bind.
 */
package net.britevel.app.v4.memberlist.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.britevel.app.R;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.v4.memberlist.entity.MemberInfoEntity;

public class MemberInfoAdapter extends BaseQuickAdapter<MemberInfoEntity, BaseViewHolder> {
    /**
     * Controls whether the source-shop row is visible; it is false until setFormBrand is called.
     */
    private boolean isFormBrand = false;

    public MemberInfoAdapter(@Nullable List<MemberInfoEntity> data) {
        super(R.layout.item_member_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberInfoEntity item) {
        TextView tv_member_name = helper.getView(R.id.tv_member_name);
        TextView tv_member_phone = helper.getView(R.id.tv_member_phone);
        TextView tv_member_money = helper.getView(R.id.tv_member_money);
        TextView tv_lastcharge_time = helper.getView(R.id.tv_lastcharge_time);
        TextView tv_lastcharge_money = helper.getView(R.id.tv_lastcharge_money);
        TextView tv_lastconsume_time = helper.getView(R.id.tv_lastconsume_time);
        TextView tv_lastconsume_money = helper.getView(R.id.tv_lastconsume_money);
        TextView tv_allcharge = helper.getView(R.id.tv_allcharge);
        TextView tv_allconsume = helper.getView(R.id.tv_allconsume);
        TextView tv_card_type = helper.getView(R.id.tv_card_type);
        TextView tv_all_give = helper.getView(R.id.tv_all_give);
        TextView tv_member_jifen = helper.getView(R.id.tv_member_jifen);

        LinearLayout ll_member_source = helper.getView(R.id.ll_member_source);
        // When hidden, INVISIBLE keeps the row's space, so the card height is the same with or
        // without the source.
        if(isFormBrand){
            ll_member_source.setVisibility(View.VISIBLE);
        }else{
            ll_member_source.setVisibility(View.INVISIBLE);
        }

        TextView tv_member_source = helper.getView(R.id.tv_member_source);
        // getShopName resolves the shop id through the cached brand and shop maps and gives an
        // empty string when neither map holds it.
        tv_member_source.setText(item.getShopName());
        tv_member_name.setText(TextUtils.valueOfNoNull(item.getName()));
        tv_member_phone.setText(TextUtils.valueOfNoNull(item.getMobile()));
        tv_member_money.setText(NumberFormatUtils.getPrice(item.getAmount()));

        String lastChargeTime = item.getLastChargeTime();
        // The epoch date 1970-01-01 counts as never charged and is replaced by "--"; any other
        // value is shown as it is.
        if(!"1970-01-01".equals(lastChargeTime)){
            tv_lastcharge_time.setText(""+lastChargeTime);
        }else{
            tv_lastcharge_time.setText("--");
        }

        tv_lastcharge_money.setText(NumberFormatUtils.getPrice(item.getLastCharge()));

        String lastConsumeTime = item.getLastConsumeTime();
        // The same epoch check applies to the last consume date.
        if(!"1970-01-01".equals(lastConsumeTime)){
            tv_lastconsume_time.setText(""+lastConsumeTime);
        }else{
            tv_lastconsume_time.setText("--");
        }

        tv_lastconsume_money.setText(NumberFormatUtils.getPrice(item.getLastConsume()));
        tv_allcharge.setText(NumberFormatUtils.getPrice(item.getTotalCharge()));
        tv_allconsume.setText(NumberFormatUtils.getPrice(item.getTotalConsume()));
        tv_card_type.setText(TextUtils.valueOfNoNull(item.getMemberLevel()));
        tv_all_give.setText(NumberFormatUtils.getPrice(item.getTotalGiftAmount()));
        tv_member_jifen.setText(NumberFormatUtils.getInt(item.getPoint()));
    }

    /**
     * This only stores the flag; rows already drawn keep their old visibility until the adapter is
     * refreshed, for example with notifyDataSetChanged.
     */
    public void setFormBrand(boolean formBrand) {
        isFormBrand = formBrand;
    }
}
