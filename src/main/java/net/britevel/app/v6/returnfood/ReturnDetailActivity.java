/*
 * Shows the individual return records behind one returned dish and reason. onCreate reads the
 * dish, reason, time range and ids from the launching intent, builds the views, then requests
 * Api/Turnover/getReturnLog for the current shop. The response passes through the shared
 * ReturnDishManager: back stores it there, and updateUI copies its return cases into the list the
 * adapter already holds, then refreshUI fills the header and toggles the no-data view. Because
 * that list is shared by reference with the adapter, rows only appear after notifyDataSetChanged
 * in refreshUI.
 */
package net.britevel.app.v6.returnfood;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import net.britevel.app.R;
import net.britevel.app.base.BaseActivity;
import net.britevel.app.http.HttpCallBack;
import net.britevel.app.manager.ReturnDishManager;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.v6.returnfood.adapter.ReturnDetailAdapter;
import net.britevel.app.v6.returnfood.entity.ReturnCase;
import net.britevel.app.widget.TitleView;

import org.json.JSONObject;

/**
 * 退菜明细数据详情
 */

public class ReturnDetailActivity extends BaseActivity {

    private LinearLayout includeNodata;
    private ReturnDetailAdapter returnDetailAdapter;
    private RecyclerView rvReturnPeople;
    private TextView tvReturnNumber;
    private TextView tvReturnAmount;
    private TextView returnDetailText;
    private TitleView returnDetailTitleview;
    private TextView tvReturnReason;

    private String itemName = "";//退菜名称
    private String timeType = "";//时间段
    private String returncase = "";//退菜原因
    private ReturnCase returnDish = null;
    private long startTime = 0;
    private long endTime = 0;
    private String gid = "";
    private String packageId = "";
    private String reasonId = "";
    /**
     * The same list object is handed to ReturnDetailAdapter, so it must be filled in place rather
     * than replaced.
     */
    private ArrayList<ReturnCase> returnCases = new ArrayList<>();
    /**
     * Set by back once this screen's own response has been stored in ReturnDishManager.
     */
    private volatile boolean returnLogReceived = false;

    private void getReturnGoodList() {
        CommonUtil.makeThreadGetForUI(new HttpCallBack() {
            @Override
            public void back(JSONObject result, String msg) {
                // A null result leaves the flag false, so updateUI will not copy whatever
                // ReturnDishManager still holds from an earlier request, and the empty list brings
                // up the no-data view.
                if (result == null) return;
                ReturnDishManager.setReturn(result);
                returnLogReceived = true;
            }

            @Override
            public void updateUI(int what, String msg) {
                // refreshUI runs even when nothing was copied, so the header values from the
                // intent's dish are shown either way.
                ArrayList<ReturnCase> returncases = ReturnDishManager.getReturnCases();
                if (returnLogReceived && returncases != null && !returncases.isEmpty()) {
                    returnCases.addAll(returncases);
                }
                refreshUI();
            }
        }, true, this, false, "Api/Turnover/getReturnLog", "shopId=" + UserInfoManager.getInstance().getShopId(), "reasonId=" + reasonId, "gid=" + gid, "packageId=" + packageId, "startTime=" + startTime, "endTime=" + endTime);
    }

    private void initView(){
        returnDetailTitleview = (TitleView) findViewById(R.id.return_detail_titleview);
        returnDetailTitleview.setTitleText(itemName);
        returnDetailTitleview.setLeftImageOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        returnDetailText = (TextView) findViewById(R.id.return_detail_text);
        returnDetailText.setText(timeType);

        tvReturnReason = (TextView) findViewById(R.id.tv_return_reason);
        tvReturnNumber = (TextView) findViewById(R.id.tv_return_number);
        tvReturnAmount = (TextView) findViewById(R.id.tv_return_amount);
        rvReturnPeople = (RecyclerView) findViewById(R.id.rv_return_people);
        includeNodata = (LinearLayout) findViewById(R.id.include_nodata);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvReturnPeople.setLayoutManager(layoutManager);
        returnDetailAdapter = new ReturnDetailAdapter(returnCases);
        rvReturnPeople.setAdapter(returnDetailAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_detail);

        Intent intent = getIntent();
        if (intent != null) {
            itemName = intent.getStringExtra("itemname");
            timeType = intent.getStringExtra("timeType");
            returncase = intent.getStringExtra("returncase");
            returnDish = (ReturnCase) intent.getSerializableExtra("returndish");
            // A missing time extra falls back to 1, not to the field's 0 default.
            startTime = intent.getLongExtra("startTime",1);
            endTime = intent.getLongExtra("endTime",1);
            gid = intent.getStringExtra("gid");
            packageId = intent.getStringExtra("packageId");
            reasonId = intent.getStringExtra("reasonId");
        }
        // initView must run first, because refreshUI, reached from the request callback, uses the
        // views and adapter it creates.
        initView();
        getReturnGoodList();
    }

    private void refreshUI(){
        tvReturnReason.setText(returncase);
        // Math.round returns a long, so a return count of 2.6 shows as 3 and 2.4 as 2.
        tvReturnNumber.setText("" +Math.round(returnDish.getReturnnum()));
        // consume is held as a string and is parsed to double before CommonUtil formats it.
        tvReturnAmount.setText(CommonUtil.DecimalFormat(Double.parseDouble(returnDish.getConsume())));

        // The no-data view follows the shared list as it stands after the copy in updateUI.
        if (returnCases.isEmpty()) {
            includeNodata.setVisibility(View.VISIBLE);
        }else{
            includeNodata.setVisibility(View.GONE);
        }
        returnDetailAdapter.notifyDataSetChanged();
    }
}
