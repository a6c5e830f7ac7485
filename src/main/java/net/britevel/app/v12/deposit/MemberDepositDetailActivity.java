/*
 * Shows a member detail screen for either points (chartType 1) or spending amounts (any other
 * chartType, default 2), with a total, a line chart and a list for the chosen time range. Each
 * date button sets type and calls requestDepositList. That method numbers every request and sends
 * shop, brand, chartType and type to the server, and only the newest answer updates the screen.
 * The parsed list fills the adapter directly and is also fed to MemberDepositManager, whose
 * entries generateData draws. onCreate must read chartType before initView, because titles and
 * labels are chosen from it there.
 */
package net.britevel.app.v12.deposit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.britevel.app.R;
import net.britevel.app.base.BaseActivity;
import net.britevel.app.chartmanager.DateIndexAxisValueFormatter;
import net.britevel.app.chartmanager.LineManager;
import net.britevel.app.http.HttpCallBack;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.Utils;
import net.britevel.app.v12.deposit.adapter.MemberPointAdapter;
import net.britevel.app.v12.deposit.entity.MemberPointEntity;
import net.britevel.app.widget.DateChooseView;
import net.britevel.app.widget.MyMarkerView;
import net.britevel.app.widget.TitleView;
import net.britevel.arms.utils.PrefUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberDepositDetailActivity extends BaseActivity{
    private TitleView mTitleView;
    private TextView txvSelectTime;
    private DateChooseView dateChooseView;
    private LineChart mLineChart;
    private TextView txvChartViewContent;
    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private MemberPointAdapter mMemberPointAdapter;
    private List<MemberPointEntity> mMemberPointList = new ArrayList<>();
    private LinearLayout includeNodata;
    /**
     * Time range sent as typeTime: 1 today, 2 week, 3 month, 4 year, 6 yesterday, 7 the history
     * button. It starts at 7 and is overwritten in onResume from the date_type preference.
     */
    private int type = 7;
    /** The number of the latest request; only its answer is shown. */
    private int lastRequest;
    /**
     * 1 selects points and any other value selects amounts. It comes from the "type" intent extra,
     * with 2 as the default.
     */
    private int chartType = 2;
    private TextView txvInfoTitle;
    private TextView txvInfoTitleContent;
    /**
     * Total text from the last answer that had one; an answer without "total" leaves it unchanged,
     * yet the header is still rewritten from it.
     */
    private String total = "";
    /**
     * Replaced only when an answer has both "total" and "list"; otherwise the previous list is
     * used again for the table and the empty check.
     */
    private List<MemberPointEntity> list = new ArrayList<>();
    /**
     * Reloaded with each new list, type and chartType; generateData draws from its entries, not
     * from list.
     */
    private MemberDepositManager depositManager = new MemberDepositManager();
    private JSONObject memberDepositDetailInfo;

    /**
     * Maps the current type to its date button and clicks it, so that button's handler sets type
     * and sends a request just as a user tap would. Both 5 and 7 go to the history button; any
     * value without its own case, such as 1 or 6, goes to today.
     */
    private void changBtnStatu() {
        switch (type) {
            case 2:
                Button weekBtn = dateChooseView.getButWeek();
                if (weekBtn != null) {
                    weekBtn.performClick();
                }
                break;
            case 3:
                Button monthBtn = dateChooseView.getButMonth();
                if (monthBtn != null) {
                    monthBtn.performClick();
                }
                break;
            case 4:
                Button yearBtn = dateChooseView.getButYear();
                if (yearBtn != null) {
                    yearBtn.performClick();
                }
                break;
            case 5:
            case 7:
                Button historyBtn = dateChooseView.getButHistory();
                if (historyBtn != null) {
                    historyBtn.performClick();
                }
                break;
            default:
                Button todayBtn = dateChooseView.getButToday();
                if (todayBtn != null) {
                    todayBtn.performClick();
                }
                break;
        }
    }

    /**
     * Builds the chart with x as the entry index and y as the amount or point, chosen by
     * chartType. With no data it returns before touching the chart, so the old chart data stays;
     * updateUI hides the chart when the raw list is empty.
     */
    private void generateData() {
        List<MemberPointEntity> data = depositManager.getMemberPointEntityList();
        if (data == null || data.isEmpty()) {
            return;
        }
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        int dataSize = data.size();
        int xdataSize = data.size();
        // Labels get room for at least seven slots so the padding loop below can fill them.
        xdataSize = xdataSize < 7 ? 7 : xdataSize;
        String[] xdata = new String[xdataSize];
        for (int i = 0; i < dataSize; i++) {
            MemberPointEntity entity = data.get(i);
            // time is used when present, and createTime when time is null. Strings longer than two
            // characters are labelled by their last two characters run through
            // NumberFormatUtils.getInt; shorter ones are used as they are.
            String timeStr = entity.getTime() == null ? entity.getCreateTime() : entity.getTime();
            int len = timeStr.length();
            if (len > 2) {
                xdata[i] = NumberFormatUtils.getInt(timeStr.substring(len - 2, len));
            } else {
                xdata[i] = timeStr;
            }

            // Any chartType except 1 plots amount, and 1 plots point; an unparseable value becomes
            // 0.
            if (chartType != 1) {
                yVals1.add(new Entry(i, NumberFormatUtils.obj2float(entity.getAmount(), 0)));
            } else {
                yVals1.add(new Entry(i, NumberFormatUtils.obj2float(entity.getPoint(), 0)));
            }
        }
        // Pad the chart to at least seven points, continuing the x labels
        if(dataSize < 7){
            // Each pad point has y 0 and a label one more than the previous label, and an
            // unparseable previous label counts as 0. The label wraps to 1 when type is 8 and the
            // previous label is above 30, or type is 9 and it is above 11. Since & binds tighter
            // than ||, each pair is tested together. Example: type 8 with labels ending in "31" at
            // index 3 gives pads "1", "2", "3".
            for (int i=dataSize;i<7;i++){
                yVals1.add(new Entry(i, 0));
                int value=NumberFormatUtils.obj2int(xdata[i-1],0);
                if(8 == type & value>30||9 == type & value>11){
                    value=0;
                }
                xdata[i] = (value+1)+"";
            }
        }
        LineDataSet set1 = new LineDataSet(yVals1, "DataSet");
        LineManager.initSingleLineChart(mLineChart, set1);

        // The marker receives the same label array as the axis, so a touched point's index
        // resolves to the same label.
        MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view, xdata);
        mv.setChartView(mLineChart); // For bounds control
        // getText always ends with a fixed three-character suffix, which is cut here so the marker
        // shows only the amount or points label.
        mv.setShowTypeContent(getText().substring(0, getText().length() - 3));
        mv.setType(type);
        mLineChart.setMarker(mv); // Set the marker to the chart

        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(set1);
        LineData dates = new LineData(dataSets);
        // The formatter turns each x index into its xdata label, using type.
        mLineChart.getXAxis().setValueFormatter(new DateIndexAxisValueFormatter(xdata, type));
        mLineChart.setData(dates);
    }

    /**
     * Chart caption for the current chartType: the spending or points label plus a three-character
     * suffix. generateData relies on that suffix length when it strips it.
     */
    public String getText() {
        if (chartType != 1) {
            return getString(R.string.label_total_spending) + "分布图";
        }
        return getString(R.string.label_consumption_points) + "分布图";
    }

    public void initView() {
        txvSelectTime = (TextView) findViewById(R.id.txv_select_time);
        // Today's date is shown until a date button replaces it.
        txvSelectTime.setText(Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD));
        txvInfoTitleContent = (TextView) findViewById(R.id.txv_info_title_content);
        txvInfoTitle = (TextView) findViewById(R.id.txv_info_title);
        mTitleView = (TitleView) findViewById(R.id.turnover_titleview);
        dateChooseView = (DateChooseView) findViewById(R.id.turnover_choose);
        mLineChart = (LineChart) findViewById(R.id.vip_chart);
        includeNodata = (LinearLayout) findViewById(R.id.include_nodata);
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.vipgrowth_refresh_layout);
        mRecyclerView = (RecyclerView) findViewById(R.id.vip_recyclerview);
        txvChartViewContent = (TextView) findViewById(R.id.turn_over_turnview);
        mTitleView.setLeftImage(R.drawable.img_left);
        // Title and header label are fixed here from chartType, so chartType must be set first.
        mTitleView.setTitleText(chartType == 1 ? "积分详情" : "消费详情");
        txvInfoTitle.setText(chartType == 1 ? "消费积分(分)" : "消费金额(元)");
        mRefreshLayout.setColorSchemeResources(R.color.color_1B88EE);
        // Pull to refresh repeats the request for the current type.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestDepositList();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayout.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setNestedScrollingEnabled(false);
        // The adapter keeps mMemberPointList, which updateUI clears and refills in place, so this
        // same instance must stay in use.
        mMemberPointAdapter = new MemberPointAdapter(mMemberPointList);
        mRecyclerView.setAdapter(mMemberPointAdapter);
        // Each handler sets type before requesting, since requestDepositList reads type for
        // typeTime.
        dateChooseView.setTodayOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                type = 1;
                requestDepositList();
                txvSelectTime.setText(Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD));
            }
        });
        dateChooseView.setWeekOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                type = 2;
                requestDepositList();
                txvSelectTime.setText(String.format(getString(R.string.text_between_point), Utils.getFirstDayOfWeek(), Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));
            }
        });
        dateChooseView.setMonthOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                type = 3;
                requestDepositList();
                txvSelectTime.setText(String.format(getString(R.string.text_between_point), Utils.getFirstDayOfMonth(), Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));
            }
        });

        dateChooseView.setYearOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                type = 4;
                requestDepositList();
                txvSelectTime.setText(String.format(getString(R.string.text_between_point), Utils.getFirstDayOfYear(), Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));
            }
        });

        dateChooseView.setHistoryOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                type = 7;
                requestDepositList();
                txvSelectTime.setText(String.format(getString(R.string.text_between_point), "开店", Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));
            }
        });
        dateChooseView.setYesterdayOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                type = 6;
                requestDepositList();
                txvSelectTime.setText(Utils.getYesterdayDate(Utils.DEFAULT_FORMAT_YYYYMMDD));
            }
        });
        // Custom and yesterday buttons are hidden and week and history are shown. History is
        // relabelled, and year gets the center background.
        dateChooseView.getButCustom().setVisibility(View.GONE);
        dateChooseView.getButYesterday().setVisibility(View.GONE);
        dateChooseView.getButWeek().setVisibility(View.VISIBLE);
        dateChooseView.getButHistory().setVisibility(View.VISIBLE);
        dateChooseView.getButHistory().setText("累计");
        dateChooseView.getButYear().setBackgroundResource(R.drawable.home_but_center);
        mTitleView.setLeftImageOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_deposit_detail);
        Intent intent = getIntent();
        if (intent != null) {
            chartType = intent.getIntExtra("type", 2);
        }
        initView();
        // With the initial type 7 this clicks history, which sends the first request.
        changBtnStatu();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The date_type preference (default 1) picks the range on resume. When it differs from
        // type, the matching button is clicked, and that second request's number supersedes the
        // one from onCreate.
        int curType = PrefUtils.getInt(getActivity(), "date_type", 1);
        if (type == curType) return;
        type = curType;
        changBtnStatu();
    }

    private void requestDepositList() {
        // The number is captured here so the callback can compare it with lastRequest once the
        // answer arrives.
        final int request = ++lastRequest;
        // Asks Api/Vip/getPondDetail with shopId set to the brand id for brand users and the shop
        // id otherwise. The query also carries type as chartType and typeTime as the range.
        CommonUtil.makeThreadGetForUI(new HttpCallBack() {
            // Holds the answer from back until updateUI reads it. It belongs to this callback, not
            // to the activity field of the same name.
            private JSONObject memberDepositDetailInfo;

            @Override
            public void back(JSONObject json, String info) {
                memberDepositDetailInfo = json;
            }

            @Override
            public void updateUI(int flag, String info) {
                // The spinner is stopped before the staleness check, so stale answers still end
                // it.
                mRefreshLayout.setRefreshing(false);
                // Example: a history request numbered 1 is followed by a resumed today request
                // numbered 2. If number 1 answers last, it is dropped here.
                if (request != lastRequest) {
                    return;
                }
                if (memberDepositDetailInfo != null && memberDepositDetailInfo.has("total")) {
                    try {
                        total = memberDepositDetailInfo.getString("total");
                        if (memberDepositDetailInfo.has("list")) {
                            // TypeToken keeps the element type so Gson builds MemberPointEntity
                            // objects rather than maps.
                            Type dataType = new TypeToken<List<MemberPointEntity>>() {
                            }.getType();
                            String listJson = memberDepositDetailInfo.getString("list").toString();
                            list = new Gson().fromJson(listJson, dataType);
                            // The manager is reloaded before generateData reads it further down.
                            depositManager.reLoadData(list, type, chartType);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Amounts are shown as a price and points as an integer.
                if (chartType != 1) {
                    txvInfoTitleContent.setText(NumberFormatUtils.getPrice(total));
                } else {
                    txvInfoTitleContent.setText(NumberFormatUtils.getInt(total));
                }

                // The list, chart and caption are redrawn only when flag is 0; any other flag
                // updates only the total.
                if (flag == 0) {
                    mMemberPointList.clear();
                    if (list == null || list.isEmpty()) {
                        mLineChart.setVisibility(View.GONE);
                        txvChartViewContent.setVisibility(View.GONE);
                        includeNodata.setVisibility(View.VISIBLE);
                    } else {
                        mLineChart.setVisibility(View.VISIBLE);
                        txvChartViewContent.setVisibility(View.VISIBLE);
                        mMemberPointList.addAll(list);
                        includeNodata.setVisibility(View.GONE);
                    }

                    // The adapter gets chartType and type before notifying, so rows are bound with
                    // the current mode.
                    mMemberPointAdapter.setShowType(chartType);
                    mMemberPointAdapter.setTimeType(type);
                    mMemberPointAdapter.notifyDataSetChanged();
                    // The chart is drawn from the manager data reloaded above, then the caption is
                    // set to match.
                    generateData();
                    setChartText();
                }
            }

        }, true, this, false, "Api/Vip/getPondDetail", 
                "shopId=" + ((UserInfoManager.checkIsBrand(this) ? PrefUtils.getString(getActivity(), "brand_id") : UserInfoManager.getInstance().getShopId())),
                "type=" + chartType,
                "brandId=" + (PrefUtils.getString(getActivity(), "brand_id")),
                "typeTime=" + type);
    }

    /**
     * Caption prefix by type: today, week, month, year, or the history label for 7. Any other
     * type, such as 6, uses the date text shown above the chart.
     */
    private void setChartText() {
        switch (type) {
            case 1:
                txvChartViewContent.setText(getString(R.string.but_today) + getText());
                break;
            case 2:
                txvChartViewContent.setText(getString(R.string.but_week) + getText());
                break;
            case 3:
                txvChartViewContent.setText(getString(R.string.but_month) + getText());
                break;
            case 4:
                txvChartViewContent.setText(getString(R.string.but_year) + getText());
                break;
            case 7:
                txvChartViewContent.setText("累计" + getText());
                break;
            default:
                txvChartViewContent.setText(txvSelectTime.getText() + getText());
                break;
        }
    }
}
