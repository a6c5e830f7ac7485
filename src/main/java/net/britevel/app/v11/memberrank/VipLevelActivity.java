/*
 * Shows a breakdown of member levels as a pie chart and a list, and switches both between member
 * counts and amounts spent. onCreate binds the views and then requests the level data. The HTTP
 * callback stores the response in VipLevelManager and refills the vipLevels list, which both the
 * adapter and generateData read. Each tab click stamps a type on every VipLevel (0 for count, 1
 * for amount), sets the pie's title and centre figure, refreshes the rows and redraws the chart,
 * so the rows and the slices show the same measure.
 */
package net.britevel.app.v11.memberrank;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.ArrayList;
import java.util.List;

import net.britevel.app.R;
import net.britevel.app.base.BaseActivity;
import net.britevel.app.chartmanager.PieManager;
import net.britevel.app.http.HttpCallBack;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.manager.VipLevelManager;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.StringUtil;
import net.britevel.app.v11.memberrank.adapter.VipLevelAdapter;
import net.britevel.app.v11.memberrank.entity.VipLevel;
import net.britevel.arms.utils.PrefUtils;

import org.json.JSONObject;

public class VipLevelActivity extends BaseActivity {

    private LinearLayout activityVipLevel;
    private RelativeLayout vipNum;
    private RelativeLayout vipMoney;
    private TextView vipNumTv;
    private TextView vipMoneyTv;
    private View vipNumView;
    private View vipMoneyView;
    private RecyclerView viplevelRecyclerview;
    private VipLevelAdapter vipLevelAdapter;
    private TextView viplevelNum;
    private PieChart viplevelPiechartview;
    /**
     * This one list instance is handed to VipLevelAdapter in initView. It is cleared and refilled
     * in place rather than replaced, so the adapter keeps reading the current levels.
     */
    private ArrayList<VipLevel> vipLevels = new ArrayList<>();
    /**
     * Centre text of the pie: pieTitle is the first line and pieContent the figure below it. Both
     * are reassigned before every generateData call.
     */
    private String pieTitle = "";
    private String pieContent = "";
    private RelativeLayout viplevelRlLeft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_level);
        initView();
        // getData must run after initView because its callback writes to the views and the adapter
        // bound there.
        getData();
    }

    private void initView() {
        activityVipLevel = (LinearLayout) findViewById(R.id.activity_vip_level);
        vipNum = (RelativeLayout) findViewById(R.id.vip_num);
        vipMoney = (RelativeLayout) findViewById(R.id.vip_money);
        vipNumTv = (TextView) findViewById(R.id.vip_num_tv);
        vipMoneyTv = (TextView) findViewById(R.id.vip_money_tv);
        vipNumView = findViewById(R.id.vip_num_view);
        vipMoneyView = findViewById(R.id.vip_money_view);
        viplevelRecyclerview = (RecyclerView) findViewById(R.id.viplevel_recyclerview);
        viplevelNum = (TextView) findViewById(R.id.viplevel_num);
        viplevelRlLeft = (RelativeLayout) findViewById(R.id.viplevel_rl_left);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        viplevelRecyclerview.setLayoutManager(linearLayoutManager);
        viplevelRecyclerview.setNestedScrollingEnabled(false);
        vipLevelAdapter = new VipLevelAdapter(vipLevels);
        viplevelRecyclerview.setAdapter(vipLevelAdapter);
        vipNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Count tab: show this tab's indicator and whiten its label, hide the amount
                // indicator and tint its label. Then set every level to type 0, so both the rows
                // and the slices use member counts.
                vipNumView.setVisibility(View.VISIBLE);
                vipNumTv.setTextColor(getResources().getColor(R.color.white));
                vipMoneyView.setVisibility(View.GONE);
                vipMoneyTv.setTextColor(getResources().getColor(R.color.color_CDE7FF));
                for (VipLevel level : vipLevels) {
                    level.setType(0);
                }
                pieTitle = getString(R.string.vip_numtotal);
                // The total count comes from VipLevelManager.total_ordernum rounded to a whole
                // number, e.g. 12.6 becomes "13".
                pieContent = Math.round(VipLevelManager.total_ordernum) + "";
                viplevelNum.setText(getString(R.string.vip_person));
                // notifyDataSetChanged follows the type loop so that convert re-reads each row's
                // new type.
                vipLevelAdapter.notifyDataSetChanged();
                generateData();
            }
        });
        vipMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Amount tab: the mirror of the count tab, with every level set to type 1 so the
                // rows and slices use total charge.
                vipNumView.setVisibility(View.GONE);
                vipNumTv.setTextColor(getResources().getColor(R.color.color_CDE7FF));
                vipMoneyView.setVisibility(View.VISIBLE);
                vipMoneyTv.setTextColor(getResources().getColor(R.color.white));
                for (VipLevel level : vipLevels) {
                    level.setType(1);
                }
                pieTitle = getString(R.string.statistics_all_pay);
                pieContent = StringUtil.getFloatDotStr(VipLevelManager.total + "");  // 总金额
                viplevelNum.setText(getString(R.string.statistics_paynum_tv));
                vipLevelAdapter.notifyDataSetChanged();
                generateData();
            }
        });
        viplevelRlLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The chart is bound last. generateData uses it, and generateData is only reached from the
        // tab handlers and the data callback, which run after initView.
        viplevelPiechartview = (PieChart) findViewById(R.id.viplevelPiechartview);
    }

    // 绑定类型和数据
    private void generateData() {
        // Builds one slice per level in list order. Colors go into a parallel list, so slice i
        // takes the color of vipLevels[i]. Type 0 levels contribute their member count and type 1
        // levels their total charge.
        int datalength = vipLevels.size();
        List<PieEntry> entries = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        for (int i = 0; i < datalength; i++) {
            colors.add(vipLevels.get(i).getColor());
            switch (vipLevels.get(i).getType()) {
                case 0:
                    entries.add(new PieEntry(vipLevels.get(i).getNum()));
                    break;
                case 1:
                    entries.add(new PieEntry(vipLevels.get(i).getTotalCharge()));
                    break;
            }
        }
        PieDataSet dataSet = new PieDataSet(entries, pieTitle);
        PieManager.initPieChart(viplevelPiechartview, dataSet);
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        // PercentFormatter appends a percent sign to each slice value, which is drawn in white at
        // size 10.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(10f);
        data.setValueTextColor(Color.WHITE);
        // The centre text has two lines, the title and then the total. The title's length is
        // passed so PieManager can style the first pieTitle.length() characters apart from the
        // figure, e.g. a five-letter title gives 5.
        String storeName = pieTitle + "\n" + pieContent;
        SpannableString s = PieManager.generateCenterSpannableText(storeName, pieTitle.length());
        viplevelPiechartview.setCenterText(s);
        viplevelPiechartview.setData(data);
    }


    private void getData() {
        // The endpoint and shopId depend on whether the user is a brand account. Brand accounts
        // call the brand endpoint with the brand_id stored in preferences, and all others call the
        // shop endpoint with the current shop's id.
        CommonUtil.makeThreadGetForUI(new HttpCallBack() {
            @Override
            public void back(JSONObject jsonObject, String error) {
                // A null response leaves VipLevelManager unchanged. updateUI still rebuilds the
                // screen from whatever the manager holds.
                if (jsonObject != null) {
                    VipLevelManager.setVipLevels(jsonObject);

                }
            }

            @Override
            public void updateUI(int cmd, String error) {
                // Refill the shared list in place, then reset the screen to the count tab, in the
                // same way as the vipNum click handler.
                vipLevels.clear();
                vipLevels.addAll(VipLevelManager.getVipLevels());
                for (VipLevel level : vipLevels) {
                    level.setType(0);
                }
                vipNumView.setVisibility(View.VISIBLE);
                vipNumTv.setTextColor(getResources().getColor(R.color.white));
                vipMoneyView.setVisibility(View.GONE);
                vipMoneyTv.setTextColor(getResources().getColor(R.color.color_CDE7FF));
                viplevelNum.setText(getString(R.string.vip_person));
                vipLevelAdapter.notifyDataSetChanged();
                pieTitle = getString(R.string.vip_numtotal);
                pieContent = Math.round(VipLevelManager.total_ordernum) + "";
                generateData();
            }
        }, true, this, false, UserInfoManager.checkIsBrand(this) ? "Api/vip/getBrandCumulative" : "Api/vip/getCumulative", "shopId=" + (UserInfoManager.checkIsBrand(this) ? PrefUtils.getString(getActivity(), "brand_id") : UserInfoManager.getInstance().getShopId()));
    }
}
