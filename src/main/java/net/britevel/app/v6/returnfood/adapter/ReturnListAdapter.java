/*
 * Binds each returned-goods row in item_return_list with the goods name, its return count and
 * portion unit, and a bar whose fill comes from maxPer.
 */
package net.britevel.app.v6.returnfood.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.britevel.app.R;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.v6.returnfood.entity.ReturnCase;
import net.britevel.app.widget.AdaptionSizeTextView;

// 退菜列表
public class ReturnListAdapter extends BaseQuickAdapter<ReturnCase, BaseViewHolder> {
    public ReturnListAdapter(List<ReturnCase> data) {
        super(R.layout.item_return_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReturnCase item) {
        RelativeLayout rlContent = helper.getView(R.id.rl_content);
        RelativeLayout rlTurn = helper.getView(R.id.item_turn_rl);
        ProgressBar progressBar = helper.getView(R.id.bar_return_list);//条形图
        AdaptionSizeTextView tvName = helper.getView(R.id.tv_turn_name);//商品名称
        TextView tvTime = helper.getView(R.id.item_turn_day);
        LinearLayout LLNumber = helper.getView(R.id.ll_number);//下方退菜数量布局
        AdaptionSizeTextView tvNumber = helper.getView(R.id.tv_turn_number);//退菜数量
        AdaptionSizeTextView tvUnit = helper.getView(R.id.txv_origial_unit);//单位
        ImageView image = helper.getView(R.id.item_imageview);//下方退菜图标

        // The cast truncates toward zero, so a maxPer of 47.9 fills 47; ProgressBar clamps values
        // outside 0 to its max.
        progressBar.setProgress((int)item.getMaxPer());
        tvName.setText(item.getgName());
        // returnnum is a double and is formatted through NumberFormatUtils.getInt; it is also the
        // value the list screen sorts on.
        tvNumber.setText(NumberFormatUtils.getInt(item.getReturnnum()));
        tvUnit.setText(R.string.statistics_fen);
    }
}
