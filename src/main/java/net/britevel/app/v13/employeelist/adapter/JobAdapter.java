/*
 * Binds each Job to an item_job row with its name, an opened-over-total permission label and its
 * adapter position as a number.
 */
package net.britevel.app.v13.employeelist.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.britevel.app.R;
import net.britevel.app.v13.employeelist.entity.Job;

public class JobAdapter extends BaseQuickAdapter<Job, BaseViewHolder> {
    public JobAdapter( @Nullable List<Job> data) {
        super(R.layout.item_job, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Job job) {
        baseViewHolder.setText(R.id.item_job_name,job.getName());
        // Gives the job_open string followed by (3/10) when openpermission is 3 and permissionnum
        // is 10; a null field prints as null.
        baseViewHolder.setText(R.id.item_job_permission,mContext.getString(R.string.job_open)+"("+job.getOpenpermission()+"/"+job.getPermissionnum()+")");
        baseViewHolder.setText(R.id.item_job_num,String.valueOf(baseViewHolder.getAdapterPosition()));
    }
}
