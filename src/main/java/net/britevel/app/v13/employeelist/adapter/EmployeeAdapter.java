/*
 * Binds each JobTitle to an item_job row showing its name and highlights at most one row. The row
 * whose layout position equals the stored selection gets a drawable background and white text.
 * Every other row gets a solid color and lighter text. setSelection only stores the position, so
 * the caller must refresh the list to see it.
 */
package net.britevel.app.v13.employeelist.adapter;

import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.britevel.app.R;
import net.britevel.app.v13.employeelist.entity.JobTitle;

public class EmployeeAdapter extends BaseQuickAdapter<JobTitle, BaseViewHolder> {
    /**
     * -1 matches no layout position, so no row starts highlighted.
     */
    private int clickTemp = -1;
    public EmployeeAdapter( @Nullable List<JobTitle> data) {
        super(R.layout.item_job, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobTitle item) {
        TextView textView=helper.getView(R.id.job_type);
        textView.setText(item.getName());

        LinearLayout linearLayout = helper.getView(R.id.job_type_lv);
        int pos = helper.getLayoutPosition();
        if (clickTemp == pos) {
            linearLayout.setBackgroundResource(R.drawable.staff_job_item);
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            linearLayout.setBackgroundResource(R.color.color_1B88EE);
            textView.setTextColor(mContext.getResources().getColor(R.color.color_CDE7FF));
        }
    }
    public void setSelection(int position) {
        clickTemp = position;
    }
}
