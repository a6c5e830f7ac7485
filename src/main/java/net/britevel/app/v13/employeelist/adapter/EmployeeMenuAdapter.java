/*
 * Binds each EmployeeMenu to the same item_job layout as the job-title list, showing its type
 * name. The row whose layout position equals the stored selection gets a drawable background and
 * white text, and the others get a solid color and lighter text. setSeclection only stores the
 * position, so the caller must refresh the list for the change to show.
 */
package net.britevel.app.v13.employeelist.adapter;

import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.britevel.app.R;
import net.britevel.app.v13.employeelist.entity.EmployeeMenu;

public class EmployeeMenuAdapter extends BaseQuickAdapter<EmployeeMenu, BaseViewHolder> {

    /**
     * -1 means no row is selected at first.
     */
    private int clickTemp = -1;

    public EmployeeMenuAdapter( @Nullable List<EmployeeMenu> data) {
        super(R.layout.item_job, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, EmployeeMenu employeeMenu) {

        TextView textView = baseViewHolder.getView(R.id.job_type);
        textView.setText(employeeMenu.getTypeName());
        LinearLayout linearLayout = baseViewHolder.getView(R.id.job_type_lv);

        int pos = baseViewHolder.getLayoutPosition();
        if (clickTemp == pos) {
            linearLayout.setBackgroundResource(R.drawable.staff_job_item);
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            linearLayout.setBackgroundResource(R.color.color_1B88EE);

            textView.setTextColor(mContext.getResources().getColor(R.color.color_CDE7FF));
        }
    }

    public void setSeclection(int position) {
        clickTemp = position;
    }
}
