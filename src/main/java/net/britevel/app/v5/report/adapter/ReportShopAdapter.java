/*
 * Lists shops grouped under section headers so they can be picked for a report. Each item shows
 * its shop name, and tapping it flips the row highlight and passes the item to the
 * OnCheckListener. The adapter never changes the item's selected flag itself, so the listener has
 * to update it; otherwise the next bind resets the highlight from the flag. Header rows show the
 * title, plus a separator on every header except the first row.
 */
package net.britevel.app.v5.report.adapter;

import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.britevel.app.R;
import net.britevel.app.v5.report.entity.ReportShopInfoEntity;
import net.britevel.app.widget.AdaptionSizeTextView;

public class ReportShopAdapter extends BaseSectionQuickAdapter<ReportShopInfoEntity,BaseViewHolder> {
    /**
     * The header layout comes first and the item layout second here; they are passed to the base
     * constructor in the opposite order, as it expects.
     */
    public ReportShopAdapter(int sectionHeadResId,int layoutResId, List<ReportShopInfoEntity> data) {
        super(layoutResId,sectionHeadResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ReportShopInfoEntity item) {
        final LinearLayout llReportShop = helper.getView(R.id.ll_report_shop);
        AdaptionSizeTextView txvShopName = helper.getView(R.id.txv_shop_name);
        txvShopName.setCutNum(2);
        // The text size is set to 13sp again on every bind, so a recycled view starts from the
        // same size.
        txvShopName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        txvShopName.setText(item.getShopName());
        txvShopName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The highlight is set to the opposite of the item's current flag; the flag itself
                // is left for the listener to change.
                if(item.isSelected()){
                    llReportShop.setSelected(false);
                }else{
                    llReportShop.setSelected(true);
                }
                if(mOnCheckListener != null){
                    mOnCheckListener.onSelectedClick(item);
                }

            }
        });

        // Recycled rows get their highlight back from the item's flag here.
        if (item.isSelected()) {
            llReportShop.setSelected(true);
        } else {
            llReportShop.setSelected(false);
        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ReportShopInfoEntity item) {
        int adapterPosition = helper.getAdapterPosition();
        View viewLine = helper.getView(R.id.view_line);
        // A header at adapter position 0 has nothing above it, so its separator is removed with
        // GONE.
        if(adapterPosition == 0){
            viewLine.setVisibility(View.GONE);
        }else{
            viewLine.setVisibility(View.VISIBLE);
        }
        TextView txvHeadTitle = helper.getView(R.id.txv_head_title);
        txvHeadTitle.setText(item.getShopName());
    }

    /**
     * This is optional; if it is not set, taps still flip the highlight but nothing else happens.
     */
    private OnCheckListener mOnCheckListener;

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        mOnCheckListener = onCheckListener;
    }

    public interface OnCheckListener{
        void onSelectedClick(ReportShopInfoEntity item);
    }
}
