/*
 * Shows one job's permission groups and lets the user open a group for editing, select everything,
 * or submit the selection to the server. The job arrives as the "job" extra and is kept in a
 * static field. JobDetailActivity reads that field through getJob() and changes it in place.
 * onResume then redraws the list, the header and the select-all icon. The select-all toggle either
 * selects every child or restores the selection from the job stored in JobManager at the same
 * index. postPermissions flattens the selected ids and posts them.
 */
package net.britevel.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import net.britevel.app.R;
import net.britevel.app.adapter.PerissionslistAdapter;
import net.britevel.app.base.BaseActivity;
import net.britevel.app.http.HttpCallBack;
import net.britevel.app.manager.JobManager;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.ToastEx;
import net.britevel.app.v13.employeelist.entity.Job;
import net.britevel.app.v3.menu.PermissionsChild;
import net.britevel.app.v3.menu.PermissionsInfo;
import net.britevel.app.widget.TitleView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JobInfoActivity extends BaseActivity{

    private TextView jobinfoPerissions;
    private RecyclerView jobinfoRecyclerview;
    private Button jobinfoQudeing;
    private LinearLayout activityJobInfo;
    private TextView jobinfoName;
    private TitleView jobInfoTitle;
    /**
     * Static so JobDetailActivity can reach the job being edited through getJob(). It is replaced
     * each time this activity is created from the "job" extra and is not cleared when the activity
     * finishes.
     */
    private static Job mjob;
    private RelativeLayout jobinfoSelect;
    private PerissionslistAdapter perissionslistAdapter;
    private ImageView jobinfoImageview;
    /**
     * Index of this job in JobManager.getJobs(); the select-all toggle reads the stored job at
     * this index to restore its selection.
     */
    private int position = 0;

    public static Job getJob() {
        return mjob;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_info);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        if (intent != null){
            mjob= (Job) intent.getSerializableExtra("job");
            position = intent.getIntExtra("position",0);
        }
        jobInfoTitle =  findViewById(R.id.job_info_title);
        activityJobInfo=  findViewById(R.id.activity_job_info);
        jobinfoName=  findViewById(R.id.jobinfo_name);
        jobinfoPerissions=  findViewById(R.id.jobinfo_perissions);
        jobinfoRecyclerview= (RecyclerView)  findViewById(R.id.jobinfo_recyclerview);
        jobinfoQudeing= (Button) findViewById(R.id.jobinfo_qudeing);
        jobinfoSelect= (RelativeLayout)  findViewById(R.id.jobinfo_select);
        jobinfoImageview= (ImageView)findViewById(R.id.job_info_imageview);
        // The header shows the job's open count over its total count, both taken as strings.
        jobinfoPerissions.setText(getString(R.string.job_perissionsall)+mjob.getOpenpermission()+"/"+mjob.getPermissionnum()+")");
        jobInfoTitle.setLeftImage(R.drawable.img_left);
        jobInfoTitle.setTitleText(mjob.getName());
        jobInfoTitle.setLeftImageOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        jobinfoRecyclerview.setLayoutManager(linearLayoutManager);
        perissionslistAdapter = new PerissionslistAdapter(getApplicationContext(),mjob.getPermissionsInfos());
        jobinfoRecyclerview.setAdapter(perissionslistAdapter);
        perissionslistAdapter.setOnSelectLinstener(new PerissionslistAdapter.OnSelectLinstener() {
            @Override
            public void select(PermissionsInfo data, int position) {
                Intent intent = new Intent();
                intent.setClass(JobInfoActivity.this,JobDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("permissions",data);
                bundle.putInt("position",position);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });
        jobinfoSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Everything counts as open when the two counts are equal as strings. In that case
                // the tap restores the selection from the job stored in JobManager at the same
                // index. Each child flag and group count is copied by indexes i and j, so both
                // jobs must have the same groups and children in the same order. The icon shows
                // selected only if the stored job was itself fully open.
                if (mjob.getOpenpermission().equals(mjob.getPermissionnum())){
                    if(mjob.getPermissionnum().equals(JobManager.getJobs().get(position).getOpenpermission())){
                        jobinfoImageview.setImageResource(R.drawable.img_select);
                    }else{
                        jobinfoImageview.setImageResource(R.drawable.img_noselect);
                    }
                    mjob.setOpenpermission(JobManager.getJobs().get(position).getOpenpermission());
                    for (int i = 0; i < mjob.getPermissionsInfos().size(); i++) {
                        ArrayList<PermissionsChild> pcs = mjob.getPermissionsInfos().get(i).getPermissionsChild();
                        for (int j = 0; j < pcs.size(); j++) {
                            int isSelect = JobManager.getJobs().get(position).getPermissionsInfos().get(i).getPermissionsChild().get(j).getIsselect();
                            mjob.getPermissionsInfos().get(i).getPermissionsChild().get(j).setIsselect(isSelect);
                        }
                        mjob.getPermissionsInfos().get(i).setGetperissionnum(JobManager.getJobs().get(position).getPermissionsInfos().get(i).getGetperissionnum());
                    }
                }else{
                    // Otherwise every child in every group is selected, each group's count becomes
                    // its child count, and the open count becomes the total.
                    jobinfoImageview.setImageResource(R.drawable.img_select);
                    mjob.setOpenpermission(mjob.getPermissionnum());
                    for (PermissionsInfo info : mjob.getPermissionsInfos()) {
                        for (PermissionsChild pc : info.getPermissionsChild()) {
                            pc.setIsselect(1);
                        }
                        info.setGetperissionnum(info.getPermissionsChild().size());
                    }
                }
                if (perissionslistAdapter != null) {
                    perissionslistAdapter.notifyDataSetChanged();
                    jobinfoPerissions.setText(getString(R.string.job_perissionsall)+mjob.getOpenpermission()+"/"+mjob.getPermissionnum()+")");
                }
            }
        });
        jobinfoQudeing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postPermissions();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs when returning from JobDetailActivity, so edits written into mjob there
        // show up in the list, the header and the icon.
        reload();
    }

    /**
     * Builds one flat array. For each group it adds the ids of its selected children, then the
     * group id if at least one child was selected. Example: group 10 with children 11 and 13
     * selected and 12 not gives 11, 13, 10. A group with nothing selected adds nothing.
     */
    private void postPermissions() {
        JSONArray jsonArray = new JSONArray();
        if (mjob != null) {
            for (PermissionsInfo info : mjob.getPermissionsInfos()) {
                int add = 0;
                for (PermissionsChild pc : info.getPermissionsChild()) {
                    if (pc.getIsselect() == 1) {
                        add++;
                        jsonArray.put(pc.getId());
                    }
                }
                if (add != 0) {
                    jsonArray.put(info.getId());
                }
            }
        }
        JSONObject json = new JSONObject();
        try {
            json.put("permissions", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posts shopId, the array as JSON text and the job id as roleId to the setPermissions
        // endpoint. Code 0 shows the success toast and closes the screen; any other code shows the
        // failure toast and stays.
        CommonUtil.makeThreadPostForUI(new HttpCallBack() {
            @Override
            public void back(JSONObject result, String tag) {

            }

            @Override
            public void updateUI(int code, String res) {
                if (code == 0) {
                    ToastEx.show(R.string.job_success);
                    finish();
                } else {
                    ToastEx.show(R.string.job_failed);
                }
            }
        },true,this,false,"Api/chooseshop/setPermissions","shopId="+ UserInfoManager.getInstance().getShopId(),"permissions="+jsonArray.toString(),"roleId="+mjob.getId());
    }

    private void reload() {
        if (perissionslistAdapter != null) {
            perissionslistAdapter.notifyDataSetChanged();
            jobinfoPerissions.setText(getString(R.string.job_perissionsall)+mjob.getOpenpermission()+"/"+mjob.getPermissionnum()+")");
        }
        // The icon uses the same string comparison of open and total counts as the select-all
        // toggle.
        if (mjob.getOpenpermission().equals(mjob.getPermissionnum())) {
            jobinfoImageview.setImageResource(R.drawable.img_select);
        } else {
            jobinfoImageview.setImageResource(R.drawable.img_noselect);
        }
    }
}
