/*
 * Binds each VipLevel to a statistics row and opens VipDetailActivity when a row is tapped.
 * convert reads the level's type, which VipLevelActivity sets on every item before refreshing, and
 * uses it to pick which percentage and figure to show. Type 0 shows the count share and member
 * count, and any other type shows the amount share and total charge. The name label and colored
 * dot come from the level whatever its type.
 */
package net.britevel.app.v11.memberrank.adapter;

import android.content.Intent;
import android.os.Bundle;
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
import net.britevel.app.utils.Utils;
import net.britevel.app.v11.memberrank.VipDetailActivity;
import net.britevel.app.v11.memberrank.entity.VipLevel;
import net.britevel.app.widget.CircleView;

public class VipLevelAdapter extends BaseQuickAdapter<VipLevel, BaseViewHolder> {
    /**
     * Rows use the item_areastatistics layout, and the list passed here becomes the adapter's
     * data.
     */
    public VipLevelAdapter(@Nullable List<VipLevel> data) {
        super(R.layout.item_areastatistics, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final VipLevel item) {
        TextView rate = helper.getView(R.id.item_statistics_percentage);
        TextView area = helper.getView(R.id.item_statistics_area);
        TextView num = helper.getView(R.id.item_statistics_num);
        CircleView circleView = helper.getView(R.id.item_statistics_img);
        LinearLayout linearLayout = helper.getView(R.id.ll_statistics);
        TextView num_unit = helper.getView(R.id.item_num_unit);
        TextView percent_unit = helper.getView(R.id.item_percent_unit);
        // 根据type切换
        int type = NumberFormatUtils.obj2int(item.getType(), 0);
        if (type == 0) {
            // Count view: nper is shown as the percentage and num as a whole number with a
            // per-person unit.
            rate.setText(Utils.decimalFormat(NumberFormatUtils.obj2double(item.getNper(), 0d)));
            num.setText(NumberFormatUtils.getInt(item.getNum()));
            percent_unit.setText(R.string.label_percent_sign);
            num_unit.setText(R.string.vip_perperson);
        } else {
            // Amount view: mper is shown as the percentage and totalCharge as a price with the
            // yuan unit.
            rate.setText(Utils.decimalFormat(NumberFormatUtils.obj2double(item.getMper(), 0d)));
            num.setText(NumberFormatUtils.getPrice(item.getTotalCharge()));
            percent_unit.setText(R.string.label_percent_sign);
            num_unit.setText(R.string.label_yuan);
        }
        area.setText(item.getLevelName());
        circleView.setBgColor(item.getColor());
        // The listener is set again on every bind, so a recycled row opens the level it currently
        // shows.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext,
                        VipDetailActivity.class);
                Bundle bundle = new Bundle();
                // valueOfNoNull is applied to the id and the name before they go into the extras
                // under the keys levelId and levelName.
                bundle.putString("levelId", TextUtils.valueOfNoNull(item.getLevelId()));
                bundle.putString("levelName", TextUtils.valueOfNoNull(item.getLevelName()));
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }
}
