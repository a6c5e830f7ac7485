/*
 * Shows role names as a list in which the row at clickPosition has white text on the
 * staff_job_item drawable. All other rows use a blue background with light text.
 */
package net.britevel.app.mvp.ui.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.britevel.app.R;
import net.britevel.app.mvp.model.entity.UserRole;

public class UserRoleAdapter extends BaseQuickAdapter<UserRole, BaseViewHolder> {

    /**
     * Starts at 0, so the first role is highlighted before any click.
     */
    private int clickPosition=0;


    public UserRoleAdapter(List<UserRole> roles) {
        super(R.layout.item_job, roles);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserRole item) {
        int position=helper.getAdapterPosition();
        LinearLayout jobLv=helper.getView(R.id.job_type_lv);
        TextView roleTv=helper.getView(R.id.job_type);
        roleTv.setText(item.getName());
        if(clickPosition==position){
            roleTv.setTextColor(mContext.getResources().getColor(R.color.white));
            jobLv.setBackgroundResource(R.drawable.staff_job_item);
        }else{
            jobLv.setBackgroundResource(R.color.color_1B88EE);
            roleTv.setTextColor(mContext.getResources().getColor(R.color.color_CDE7FF));
        }
    }

    /**
     * Only stores the index; the old and new rows change their look only once they are rebound.
     */
    public void setClickPosition(int position){
        clickPosition=position;
    }
}
