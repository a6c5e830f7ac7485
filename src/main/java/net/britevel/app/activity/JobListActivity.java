/*
 * Shows the shop's jobs in a two-column grid and opens JobInfoActivity for the tapped job. Each
 * time the screen resumes, the job list is fetched and stored in JobManager. Only when that
 * request reports code 0 is the grid refreshed and the shop's permission data fetched, so the two
 * requests run one after the other.
 */
package net.britevel.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import net.britevel.app.R;
import net.britevel.app.base.BaseActivity;
import net.britevel.app.http.HttpCallBack;
import net.britevel.app.manager.JobManager;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.v13.employeelist.adapter.JobAdapter;
import net.britevel.app.widget.TitleView;

import org.json.JSONObject;

public class JobListActivity extends BaseActivity{
    private RecyclerView jobList;
    private JobAdapter jobAdapter;
    private TitleView jobTitle;
    /**
     * Hands a non-null result to JobManager.setJob. updateUI refreshes the grid and starts the
     * permission request only on code 0.
     */
    public void getJob() {
        CommonUtil.makeThreadGetForUI(new HttpCallBack() {
            @Override
            public void back(JSONObject result, String tag) {
               if (result != null){
                   JobManager.setJob(result);
               }
            }

            @Override
            public void updateUI(int code, String res) {
                if (code == 0) {

                    jobAdapter.notifyDataSetChanged();
                    getPermissions();
                }
            }
        }, true, this, false, "Api/chooseshop/getJobList"
                , "shopId=" + UserInfoManager.getInstance().getShopId()
        );

    }
    /**
     * Stores a non-null result through JobManager.setPermissionJson. updateUI is empty, so neither
     * outcome shows anything to the user.
     */
    public void getPermissions() {
        CommonUtil.makeThreadGetForUI(new HttpCallBack() {
            @Override
            public void back(JSONObject result, String tag) {
                if (result != null) {
                    JobManager.setPermissionJson(result);
                }
            }
            @Override
            public void updateUI(int code, String res) {
            }
        }, true, this, false, "Api/chooseshop/permissions"
                , "shopId=" + UserInfoManager.getInstance().getShopId()
        );
    }

    private void initView() {
        jobList =  findViewById(R.id.job_list);
        jobTitle =  findViewById(R.id.job_title);
        jobTitle.setLeftImage(R.drawable.img_left);
        jobTitle.setTitleText(getString(R.string.job_job));
        jobTitle.setLeftImageOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        GridLayoutManager jlm = new GridLayoutManager(this,2);
        jobList.setLayoutManager(jlm);
        // The adapter is built on whatever JobManager.getJobs() returns when the view is created;
        // getJob later calls notifyDataSetChanged on it.
        jobAdapter = new JobAdapter(JobManager.getJobs());
        jobList.setAdapter(jobAdapter);
        // Passes the tapped job and its index. JobInfoActivity uses the index to look the same job
        // up again in JobManager.getJobs().
        jobAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(this, JobInfoActivity.class)
                .putExtra("job", JobManager.getJobs().get(position)).putExtra("position", position)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_list);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the list is fetched
        // again after returning from JobInfoActivity.
        getJob();
    }
}
