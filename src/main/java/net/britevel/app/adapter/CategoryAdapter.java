/*
 * Binds ranked category items into R.layout.item_categroy rows. BaseQuickAdapter calls convert
 * once for each row with the item at that position. Each row shows a one-based rank and the name,
 * plus a progress bar and a percentage taken from the real share. It also shows the original and
 * real prices at 14sp and hides the gift area.
 */
package net.britevel.app.adapter;

import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.britevel.app.R;
import net.britevel.app.entiy.remote.CategoryItemEntity;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.Utils;
import net.britevel.app.widget.AdaptionSizeTextView;

public class CategoryAdapter extends BaseQuickAdapter<CategoryItemEntity, BaseViewHolder> {

    public CategoryAdapter(@Nullable List<CategoryItemEntity> data) {
        super(R.layout.item_categroy, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryItemEntity item) {
        // The holder is marked non-recyclable so the RecyclerView does not hand this row to
        // another item, and text set on the custom text views here stays with this item.
        helper.setIsRecyclable(false);
        //排名
        int pos = helper.getAdapterPosition() + 1;
        helper.setText(R.id.txv_sort, pos + "");
        AdaptionSizeTextView tvName = (AdaptionSizeTextView) helper.getView(R.id.item_turn_tv);
        tvName.setText(item.getName());
        tvName.setCutNum(2);
        ProgressBar pb = (ProgressBar) helper.getView(R.id.item_turnover_bar);
        // The bar takes an int, so the real share is converted here. The same raw value is
        // formatted separately for the percentage text.
        int realPercent = NumberFormatUtils.obj2int(item.getRealPer(), 0);
        pb.setProgress(realPercent);
        helper.setText(R.id.item_percent, Utils.decimalFormat(item.getRealPer()));
        AdaptionSizeTextView tvOri = (AdaptionSizeTextView) helper.getView(R.id.item_turn_money);
        // Both price views get an explicit 14sp size on every bind, before their text is set.
        tvOri.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvOri.setText(NumberFormatUtils.getPrice(item.getOriginalPrice()));
        AdaptionSizeTextView tvReal = (AdaptionSizeTextView) helper.getView(R.id.item_realmoney);
        tvReal.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvReal.setText(NumberFormatUtils.getPrice(item.getRealPrice()));
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.ll_gift);
        linearLayout.setVisibility(View.GONE);
    }
}
