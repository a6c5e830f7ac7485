/*
 * Lets the user edit which child permissions of one permission group are selected, then writes the
 * result back into the job that JobInfoActivity is editing. The group and its index come in as
 * intent extras. Each tap on a child toggles its isselect flag, and the select-all row sets or
 * clears every flag. Both handlers keep the group's selected counter, the header text and the list
 * in step. On confirm, the edited group replaces the one at the same index in
 * JobInfoActivity.getJob(), and the job's open-permission total is adjusted.
 */
package net.britevel.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.britevel.app.R;
import net.britevel.app.adapter.JobDetailAdapter;
import net.britevel.app.base.BaseActivity;
import net.britevel.app.v3.menu.PermissionsChild;
import net.britevel.app.v3.menu.PermissionsInfo;
import net.britevel.app.widget.TitleView;

public class JobDetailActivity extends BaseActivity{

    private TextView jobdetailPerissions;
    private RelativeLayout jobDetailSelectall;

    private TextView jobDetailSelectallTv;
    private TitleView jobDetailTitle;
    private RecyclerView jobDetailRecycleview;
    private RelativeLayout activityJobDetail;
    private Button jobdetailQudeing;
    private ImageView jobdetailImageview;
    /**
     * Group being edited, read from the "permissions" extra. Most code here uses it without a null
     * check, so the extra is required. Its children's isselect flags and its getGetperissionnum
     * counter must agree, and each handler below updates both together.
     */
    private PermissionsInfo mpermissionsInfo;
    /**
     * Index of this group in the shared job's group list. It is used only on confirm, to pick
     * which group to overwrite, and defaults to 0 when the extra is absent.
     */
    private int position = 0;


    public void initView() {
        Intent  intent =  getIntent();
        if (intent != null){
            mpermissionsInfo = (PermissionsInfo) intent.getSerializableExtra("permissions");
            position = intent.getIntExtra("position",0);
        }
        activityJobDetail = findViewById(R.id.activity_job_detail);
        jobDetailRecycleview = findViewById(R.id.job_detail_recycleview);
        jobDetailTitle =  findViewById(R.id.job_detail_title);
        jobdetailPerissions =  findViewById(R.id.jobdetail_perissions);
        jobDetailSelectall =  findViewById(R.id.job_detail_selectall);
        jobdetailImageview =  findViewById(R.id.jobdetail_imageview);
        jobDetailSelectallTv =  findViewById(R.id.job_detail_selectall_tv);
        jobdetailQudeing =  findViewById(R.id.jobdetail_qudeing);
        // reLoadUI sets jobdetailImageview, so it can only run after the views have been looked
        // up.
        reLoadUI();
        // The header is the job_detail text, then the selected count, a slash, the child count and
        // a closing parenthesis. For example, 2 of 5 selected ends in "2/5)".
        jobdetailPerissions.setText(getString(R.string.job_detail) + mpermissionsInfo.getGetperissionnum()+"/"+ mpermissionsInfo.getPermissionsChild().size()+")");
        jobDetailTitle.setLeftImage(R.drawable.img_left);
        jobDetailTitle.setTitleText(getString(R.string.job_changeperissions));
        jobDetailTitle.setLeftImageOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        jobDetailRecycleview.setLayoutManager(linearLayoutManager);
        // The adapter draws the children from getPermissionsChild(). The handlers below change
        // those children in place and then call notifyDataSetChanged so the list redraws them.
        final JobDetailAdapter  perissionslistAdapter = new JobDetailAdapter(getApplicationContext(),mpermissionsInfo.getPermissionsChild());
        jobDetailRecycleview.setAdapter(perissionslistAdapter);
        perissionslistAdapter.setOnSelectLinstener(new JobDetailAdapter.OnSelectLinstener() {
            @Override
            public void select(PermissionsChild data, int position) {
               // Flips the flag and moves the counter by one in the same direction. For example,
               // with 2 selected, tapping an unselected child gives 3. A flag other than 0 or 1 is
               // left as it is and the count does not change.
               if (data.getIsselect()==0){
                   data.setIsselect(1);
                   mpermissionsInfo.setGetperissionnum(mpermissionsInfo.getGetperissionnum()+1);
               }else if (data.getIsselect()==1){
                   data.setIsselect(0);
                   mpermissionsInfo.setGetperissionnum(mpermissionsInfo.getGetperissionnum()-1);
               }
               jobdetailPerissions.setText(getString(R.string.job_detail) + mpermissionsInfo.getGetperissionnum()+"/"+ mpermissionsInfo.getPermissionsChild().size()+")");
               perissionslistAdapter.notifyDataSetChanged();
               // The select-all icon is recomputed because toggling a child can make the group
               // fully selected or stop it being so.
               reLoadUI();
            }
        });
        jobDetailSelectall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // If the group is fully selected and not empty, every child is cleared and the
               // count becomes 0. Any other state, including partly selected, selects every child
               // and sets the count to the child count. With no children the else branch runs and
               // the count stays 0.
               if (mpermissionsInfo.getGetperissionnum()==mpermissionsInfo.getPermissionsChild().size()&&mpermissionsInfo.getGetperissionnum()!=0){
                   jobdetailImageview.setImageResource(R.drawable.img_noselect);
                   mpermissionsInfo.setGetperissionnum(0);
                   for (PermissionsChild data:mpermissionsInfo.getPermissionsChild()){
                      data.setIsselect(0);
                   }
               }else{jobdetailImageview.setImageResource(R.drawable.img_select);
                   mpermissionsInfo.setGetperissionnum(mpermissionsInfo.getPermissionsChild().size());
                   for (PermissionsChild data:mpermissionsInfo.getPermissionsChild()){
                       data.setIsselect(1);
                   }}
               // This handler sets the icon itself rather than calling reLoadUI; here only the
               // header is refreshed with the new count.
               jobdetailPerissions.setText(getString(R.string.job_detail) + mpermissionsInfo.getGetperissionnum()+"/"+ mpermissionsInfo.getPermissionsChild().size()+")");
               perissionslistAdapter.notifyDataSetChanged();
            }
        });
        jobdetailQudeing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the edit back into JobInfoActivity's shared job, which that screen
                // redraws in onResume. The job keeps its open total as a numeric string and
                // adjusts it by this group's change. Example: total "7", old group count 3, new
                // count 5 gives 7 - 3 + 5 = "9". A non-numeric total makes parseInt throw.
                if(JobInfoActivity.getJob() != null && mpermissionsInfo != null) {
                    int total = Integer.parseInt(JobInfoActivity.getJob().getOpenpermission());
                    // The old count must be read before it is overwritten below; otherwise the
                    // subtraction would cancel the addition.
                    int change = JobInfoActivity.getJob().getPermissionsInfos().get(position).getGetperissionnum();
                    total -= change;
                    JobInfoActivity.getJob().getPermissionsInfos().get(position).setPermissionsChild(mpermissionsInfo.getPermissionsChild());
                    JobInfoActivity.getJob().getPermissionsInfos().get(position).setGetperissionnum(mpermissionsInfo.getGetperissionnum());
                    total += mpermissionsInfo.getGetperissionnum();
                    JobInfoActivity.getJob().setOpenpermission("" + total);
                }
                // The screen closes whether or not the write-back ran.
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because initView looks up views from it.
        setContentView(R.layout.activity_job_detail);
        initView();
    }
    /**
     * Shows the selected icon only when every child is selected and there is at least one child.
     * An empty group always shows the unselected icon.
     */
    public void reLoadUI(){
       if (mpermissionsInfo.getGetperissionnum()==mpermissionsInfo.getPermissionsChild().size()&&mpermissionsInfo.getGetperissionnum()!=0){
          jobdetailImageview.setImageResource(R.drawable.img_select);
       }else jobdetailImageview.setImageResource(R.drawable.img_noselect);
    }

}
