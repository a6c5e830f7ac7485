/*
 * Shows the returned-dish breakdown for one return reason within a time range. It reads the range,
 * reason and labels from the launching Intent, requests Api/Turnover/getReturnDetail for the
 * current shop, and lists the returned goods sorted by count, largest first. The HTTP callback
 * hands the response to ReturnDishManager in back, and updateUI then reads the parsed ReturnCase
 * rows and totals back from that manager, so updateUI depends on back having run first. The rows
 * live in returnCases, the one list read by both the adapter and the item click handler, which
 * opens ReturnDetailActivity for the tapped goods with the same range and reason.
 */
package net.britevel.app.v6.returnfood;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import net.britevel.app.R;
import net.britevel.app.base.BaseActivity;
import net.britevel.app.http.HttpCallBack;
import net.britevel.app.manager.ReturnDishManager;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.v6.returnfood.adapter.ReturnListAdapter;
import net.britevel.app.v6.returnfood.entity.ReturnCase;
import net.britevel.app.widget.TitleView;

import org.json.JSONObject;

//退菜列表
@SuppressWarnings("unchecked")
public class ReturnListActivity extends BaseActivity {
    private TitleView returnTitleview;
    private TextView returnText;
    private TextView tvReturnReason;
    private TextView tvReturnNumber;
    private TextView tvReturnAmount;
    private RecyclerView rvReturnList;
    private ReturnListAdapter returnListAdapter;
    private LinearLayout includeNodata;

    /**
     * Created once and only cleared and refilled, never reassigned, so ReturnListAdapter and the
     * click handler keep reading the same object.
     */
    private ArrayList<ReturnCase> returnCases = new ArrayList<>();

    // 时间范围文字
    private String timetype = "";
    private String reasonId = "";
    private String reasonName = "";
    private int showType = 1;//只用这个表示数量或者金额,1:表示数量，否则表示金额
    /**
     * Both times are sent unchanged as query values and forwarded as they are to the detail
     * screen.
     */
    private long startTime = 0;
    private long endTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_list);
        Intent intent = getIntent();
        // When the Intent lacks a string extra, getStringExtra returns null and overwrites the
        // empty default, while missing time extras become 1 rather than the field default 0.
        if (intent != null) {
            timetype = intent.getStringExtra("timeType");//标题的时间
            reasonId = intent.getStringExtra("reasonId");
            reasonName = intent.getStringExtra("reasonName");
            showType = intent.getIntExtra("showType", 1);
            startTime = intent.getLongExtra("startTime", 1l);
            endTime = intent.getLongExtra("endTime", 1l);
        }
        // initView must run before the reason text is set and before the request, since it assigns
        // the views both use; it also reads timetype, so the extras must be read first.
        initView();
        tvReturnReason.setText(reasonName);
        getReturnDetailData();
    }

    //获取退菜明细数据
    private void getReturnDetailData() {
        CommonUtil.makeThreadGetForUI(new HttpCallBack() {
            @Override
            public void back(JSONObject object, String tag) {
                ReturnDishManager.setReturn(object);
            }

            @Override
            public void updateUI(int code, String tag) {
                // Cleared before refilling so a repeated callback does not append duplicate rows;
                // a null or empty result leaves the list empty.
                returnCases.clear();
                ArrayList<ReturnCase> returns = ReturnDishManager.getReturnCases();
                if (returns != null && !returns.isEmpty()) {
                    returnCases.addAll(returns);
                }

                // The totals come from the manager and are shown even when there are no rows.
                tvReturnNumber.setText(NumberFormatUtils.getInt(ReturnDishManager.total));
                tvReturnAmount.setText(NumberFormatUtils.getPrice(ReturnDishManager.consume));
                if (returnCases.isEmpty()) {
                    includeNodata.setVisibility(View.VISIBLE);
                } else {
                    includeNodata.setVisibility(View.GONE);
                    // Sorts by returnnum descending; Collections.sort is stable, so ties keep the
                    // server order, e.g. counts 3, 5, 1, 5 become 5, 5, 3, 1 with the two 5s in
                    // their original relative order.
                    Collections.sort(returnCases, new Comparator<ReturnCase>() {
                        @Override
                        public int compare(ReturnCase r1, ReturnCase r2) {
                            double num1 = NumberFormatUtils.obj2double(r1.getReturnnum(), 0);
                            double num2 = NumberFormatUtils.obj2double(r2.getReturnnum(), 0);
                            if (num1 == num2) {
                                return 0;
                            } else if (num1 < num2) {
                                return 1;
                            } else {
                                return -1;
                            }
                        }
                    });
                }
                // Needed after every refill, because the list was changed in place and nothing
                // else tells the adapter.
                returnListAdapter.notifyDataSetChanged();
            }
        }, true, this, false, "Api/Turnover/getReturnDetail", "shopId=" + UserInfoManager.getInstance().getShopId(),
                "startTime=" + startTime, "reasonId=" + reasonId, "endTime=" + endTime);
    }

    private void initView() {
        returnTitleview = (TitleView)findViewById(R.id.return_titleview);
        returnTitleview.setTitleText(getString(R.string.return_detail));
        returnTitleview.setLeftImageOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        returnText = (TextView)findViewById(R.id.return_text);
        returnText.setText(timetype);
        tvReturnReason = (TextView)findViewById(R.id.tv_return_reason);
        tvReturnNumber = (TextView)findViewById(R.id.tv_return_number);
        tvReturnAmount = (TextView)findViewById(R.id.tv_return_amount);

        rvReturnList = (RecyclerView)findViewById(R.id.rv_return_list);
        includeNodata = (LinearLayout)findViewById(R.id.include_nodata);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvReturnList.setLayoutManager(linearLayoutManager);
        returnListAdapter = new ReturnListAdapter(returnCases);
        rvReturnList.setAdapter(returnListAdapter);
        returnListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ReturnListActivity.this, ReturnDetailActivity.class);
                Bundle bundle = new Bundle();
                // position indexes the sorted returnCases, so the tapped row and the data sent
                // match because sorting happens before notifyDataSetChanged.
                ReturnCase returnCase = returnCases.get(position);
                bundle.putString("itemname", TextUtils.valueOfNoNull(returnCase.getgName()));
                bundle.putString("timeType", timetype);
                bundle.putString("returncase", TextUtils.valueOfNoNull(reasonName));
                bundle.putString("gid", returnCase.getGid());
                bundle.putString("reasonId", reasonId);
                bundle.putString("packageId", TextUtils.valueOfNoNull(returnCase.getPackageId()));
                bundle.putLong("startTime", startTime);
                // The detail screen gets this screen's inclusive end time as is.
                bundle.putLong("endTime", endTime);
                // The whole row travels too, which works because ReturnCase is Serializable.
                bundle.putSerializable("returndish", returnCase);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });
    }
}
