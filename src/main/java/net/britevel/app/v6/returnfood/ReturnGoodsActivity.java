/*
 * Shows returned dishes grouped by return reason for a chosen day range, as a list and a pie
 * chart. onCreate builds the views and calls setDate with both calendars on the current day;
 * setDate turns the range into epoch-second bounds and calls getReturnList, whose updateUI reloads
 * the list from ReturnDishManager, stores the totals and redraws the chart through generateData.
 * Picking a range runs two pickers in sequence, start then end, and only the end selection
 * triggers a new query. The count and amount tabs switch showType, and tapping a row opens
 * ReturnListActivity with that reason and the current bounds.
 */
package net.britevel.app.v6.returnfood;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.britevel.app.R;
import net.britevel.app.base.BaseActivity;
import net.britevel.app.chartmanager.PieManager;
import net.britevel.app.date.ArrayDataDemo;
import net.britevel.app.date.OptionsWindowHelper;
import net.britevel.app.date.widget.CharacterPickerWindow;
import net.britevel.app.http.HttpCallBack;
import net.britevel.app.manager.ReturnDishManager;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.v6.returnfood.adapter.ReturnGoodAdapter;
import net.britevel.app.v6.returnfood.entity.ReturnCase;
import net.britevel.app.widget.TitleView;

import org.json.JSONObject;

/**
 *  退菜
 */
public class ReturnGoodsActivity extends BaseActivity implements View.OnClickListener {

    private PieChart pieChartView;
    private LinearLayout wasteTimeSelect;
    private TextView wasteTimeLeft;
    private TextView wasteTimeRight;
    private LinearLayout includeNodata;
    private TextView statisticsArea;
    private TextView statisticsNum;
    private ReturnGoodAdapter returnGoodAdapter;
    private TextView tableOrderCount;
    private TextView tableOrderCountTv;
    private TextView vipNumTv;
    private View vipNumView;
    private TextView vipMoneyTv;
    private View vipMoneyView;
    private RelativeLayout llOrderNum;
    private RelativeLayout llOrderMoney;

    private TitleView statisticsTitle;
    private LinearLayout llSwitchover;
    private LinearLayout activityStatistics;
    private RecyclerView statisticsRecyclerview;
    /**
     * Also held by ReturnGoodAdapter, so it is refilled in place with clear and addAll rather than
     * reassigned.
     */
    private ArrayList<ReturnCase> returnCases = new ArrayList<>();
    /**
     * Starts as the all-area label from resources; generateData later reuses the field for the
     * center text.
     */
    private String chartext = "";
    private String timetype = "今天";
    /**
     * Scratch fields written by each picker; after the start pick they carry the start day into
     * nextTime for the end picker.
     */
    private int iMonthViewCurrentMonth = 0;
    private int iMonthViewCurrentYear = 0;
    private int iMonthViewCurrentDay = 0;
    /**
     * Both calendars start at the current moment, so the first query from onCreate covers today
     * only.
     */
    private Calendar calStartDate = Calendar.getInstance();
    private Calendar calEndDate = Calendar.getInstance();
    /**
     * 1 means by count and 2 by amount, as set in onClick; the adapter and the center text follow
     * it.
     */
    private int showType = 1;
    /**
     * Query bounds in epoch seconds, both inclusive, written by setDate and passed on to the row
     * screen.
     */
    private long starttime = 0;
    private long endtime = 0;
    /**
     * Preformatted totals from the last response, read by generateData for the center text.
     */
    private String totalMoney = "";
    private String totalNum = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_returngoods);
        initView();
        setDate();
    }

    /**
     * Looks up every view and wires the adapter, picker and tab listeners; it must finish before
     * setDate, whose callback touches the adapter, chart and no-data view.
     */
    private void initView(){

        tableOrderCount = (TextView) findViewById(R.id.table_orderCount);

        tableOrderCountTv = (TextView) findViewById(R.id.table_orderCount_tv);
        llSwitchover = (LinearLayout) findViewById(R.id.ll_switchover);
        llOrderNum = (RelativeLayout) findViewById(R.id.ll_order_num);
        vipNumTv = (TextView) findViewById(R.id.vip_num_tv);

        vipNumView = findViewById(R.id.vip_num_view);

        llOrderMoney = (RelativeLayout) findViewById(R.id.ll_order_money);
        vipMoneyTv = (TextView) findViewById(R.id.vip_money_tv);

        vipMoneyView = findViewById(R.id.vip_money_view);
        llOrderNum.setOnClickListener(this);
        llOrderMoney.setOnClickListener(this);


        activityStatistics = (LinearLayout) findViewById(R.id.activity_statistics);
        statisticsTitle = (TitleView) findViewById(R.id.statistics_title);
        statisticsRecyclerview = (RecyclerView) findViewById(R.id.statistics_recyclerview);
        statisticsArea = (TextView) findViewById(R.id.statistics_area);
        statisticsNum = (TextView) findViewById(R.id.statistics_num);
        includeNodata = (LinearLayout) findViewById(R.id.include_nodata);

        wasteTimeSelect = (LinearLayout) findViewById(R.id.waste_time_select);
        wasteTimeLeft = (TextView) findViewById(R.id.waste_time_left);
        wasteTimeRight = (TextView) findViewById(R.id.waste_time_right);

        statisticsTitle.setLeftImage(R.drawable.img_left);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        statisticsRecyclerview.setLayoutManager(layoutManager);
        statisticsRecyclerview.setNestedScrollingEnabled(false);
        returnGoodAdapter = new ReturnGoodAdapter(returnCases);
        statisticsRecyclerview.setAdapter(returnGoodAdapter);
        // Each row passes its own reason together with the current showType and time label, while
        // the bounds come from the last setDate.
        returnGoodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ReturnGoodsActivity.this,ReturnListActivity.class);
                intent.putExtra("timeType",timetype);
                intent.putExtra("showType",showType);
                intent.putExtra("reasonId", TextUtils.valueOfNoNull(returnCases.get(position).getReasonId()));
                intent.putExtra("reasonName",TextUtils.valueOfNoNull(returnCases.get(position).getReturncase()));
                intent.putExtra("startTime",starttime);
                // endtime is already the last second of the range, so the list screen gets it as is.
                intent.putExtra("endTime",endtime);
                startActivity(intent);
            }
        });
        statisticsTitle.setTitleText(getString(R.string.return_name));
        statisticsArea.setText(getString(R.string.return_case));
        statisticsNum.setText(getString(R.string.return_num));
        chartext = getString(R.string.return_all_area);

        pieChartView = (PieChart) findViewById(R.id.pieChartView);
        PieManager.initDataStyle(pieChartView);
        wasteTimeSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                ArrayDataDemo.setDayMonthYearFirst();
                CharacterPickerWindow window = OptionsWindowHelper.builder(ReturnGoodsActivity.this, new OptionsWindowHelper.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(String mY, String mM, String mD) {
                        // Picker values carry a unit suffix, so splitting on it leaves the number:
                        // "3月" gives "3", stored as MONTH 2 because Calendar months start at 0.
                        String[] mYa = mY.split("年");
                        String[] mMa = mM.split("月");
                        String[] mDa = mD.split("日");
                        iMonthViewCurrentYear = Integer.parseInt(mYa[0]);
                        iMonthViewCurrentMonth = Integer.parseInt(mMa[0]);
                        iMonthViewCurrentDay = Integer.parseInt(mDa[0]);

                        calStartDate.set(Calendar.YEAR, iMonthViewCurrentYear);
                        calStartDate.set(Calendar.MONTH, iMonthViewCurrentMonth - 1);
                        calStartDate.set(Calendar.DAY_OF_MONTH, iMonthViewCurrentDay);

                        // The end picker opens only after a start is chosen; cancelling it leaves
                        // calStartDate changed but runs no new query until the next setDate.
                        nextTime(view);
                    }
                });
                window.setBtnSubmitText(getString(R.string.order_next));
                window.setTitleText(getString(R.string.order_start));
                window.setIsShowDay(true);
                window.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            }
        });

        statisticsTitle.setLeftImageOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void nextTime(final View view) {
        // Passes the chosen start day, still in the scratch fields, to ArrayDataDemo before the
        // end picker is built.
        ArrayDataDemo.setDayMonthYearSecond(iMonthViewCurrentDay, iMonthViewCurrentMonth, iMonthViewCurrentYear);
        CharacterPickerWindow window = OptionsWindowHelper.builder(ReturnGoodsActivity.this, new OptionsWindowHelper.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(String mY, String mM, String mD) {
                String[] mYa = mY.split("年");
                String[] mMa = mM.split("月");
                String[] mDa = mD.split("日");
                iMonthViewCurrentYear = Integer.parseInt(mYa[0]);
                iMonthViewCurrentMonth = Integer.parseInt(mMa[0]);
                iMonthViewCurrentDay = Integer.parseInt(mDa[0]);
                calEndDate.set(Calendar.YEAR, iMonthViewCurrentYear);
                calEndDate.set(Calendar.MONTH, iMonthViewCurrentMonth - 1);
                calEndDate.set(Calendar.DAY_OF_MONTH, iMonthViewCurrentDay);
                // Only this selection refreshes the labels and reloads data.
                setDate();
            }
        });
        window.setIsShowDay(true);
        window.setTitleText(getString(R.string.order_end));
        window.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View view) {
        // Both tabs recolor the active tab and its underline, tell the adapter the new showType,
        // and call generateData so the center text shows the matching total.
        switch (view.getId()) {
            case R.id.ll_order_money://按金额
                showType = 2;
                vipMoneyTv.setTextColor(getResources().getColor(R.color.color_FFB118));
                vipMoneyView.setBackgroundResource(R.color.color_FFB118);
                vipNumTv.setTextColor(getResources().getColor(R.color.color_999999));
                vipNumView.setBackgroundResource(R.color.white);
                returnGoodAdapter.setShowType(showType);
                returnGoodAdapter.notifyDataSetChanged();
                generateData();
                statisticsNum.setText(getString(R.string.return_money));
                break;
            case R.id.ll_order_num://按数量
                showType = 1;
                vipNumTv.setTextColor(getResources().getColor(R.color.color_FFB118));
                vipNumView.setBackgroundResource(R.color.color_FFB118);
                vipMoneyTv.setTextColor(getResources().getColor(R.color.color_999999));
                vipMoneyView.setBackgroundResource(R.color.white);
                returnGoodAdapter.setShowType(showType);
                returnGoodAdapter.notifyDataSetChanged();
                generateData();
                statisticsNum.setText(getString(R.string.return_num));
                break;
        }
    }

    private void generateData() {
        List<PieEntry> pieEntries = new ArrayList<>();
        ArrayList<Integer> colorList = new ArrayList<>();

        // Entries and colors are added in the same loop, so each slice keeps its case's color at
        // the same index.
        for (ReturnCase returnCase : returnCases) {
            double count = returnCase.getReturnnum();
            PieEntry pieEntry = new PieEntry((float) count);
            colorList.add(returnCase.getColor());
            pieEntries.add(pieEntry);
        }

        // The data set label is chartext as it stands before the center text below replaces it.
        PieDataSet pieDataSet = new PieDataSet(pieEntries, chartext);
        PieManager.initPieChart(pieChartView, pieDataSet);
        pieDataSet.setColors(colorList);
        PieData pieData = new PieData(pieDataSet);
        // PercentFormatter labels each slice with its share of the whole rather than the raw
        // value.
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(10f);
        pieData.setValueTextColor(Color.WHITE);
        // totalNum and totalMoney must already be set by getReturnList's updateUI, otherwise the
        // center shows the empty initial strings.
        if (showType == 1) {
            chartext = getString(R.string.label_return_all_count) + "\n" + totalNum;
        } else {
            chartext = getString(R.string.label_return_all_money) + "\n" + totalMoney;
        }

        pieChartView.setCenterText(PieManager.generateCenterSpannableText(chartext,4));
        // setData comes last, after the formatter, text style and center text are in place.
        pieChartView.setData(pieData);

    }

    /**
     * Requests Api/Turnover/getReturnList for the current shop with the given bounds; back stores
     * the response in ReturnDishManager and updateUI reads it back.
     */
    private void getReturnList(long starttime,long endtime) {
        CommonUtil.makeThreadGetForUI(new HttpCallBack() {
            @Override
            public void back(JSONObject result, String msg) {
                // A null result leaves ReturnDishManager as it was, and updateUI still reloads
                // from it.
                if (result!=null){
                    ReturnDishManager.setReturn(result);
                }
            }

            @Override
            public void updateUI(int what, String msg) {
                // clear then addAll keeps the adapter's list reference while replacing its
                // contents.
                returnCases.clear();
                returnCases.addAll(ReturnDishManager.getReturnCases());
                returnGoodAdapter.notifyDataSetChanged();
                // Totals are stored before generateData, which reads them for the center text.
                totalNum = NumberFormatUtils.getInt(ReturnDishManager.total);
                totalMoney = NumberFormatUtils.getPrice(ReturnDishManager.consume);
                generateData();
                if (returnCases.isEmpty()) {
                    includeNodata.setVisibility(View.VISIBLE);
                } else {
                    includeNodata.setVisibility(View.GONE);
                }
            }
        }, true, this, false, "Api/Turnover/getReturnList", "shopId=" + UserInfoManager.getInstance().getShopId(), "startTime=" + starttime, "endTime=" + endtime);
    }

    private void setDate() {
        // The start label is built before the time is zeroed; only the date fields matter for it.
        String startDateStr = calStartDate.get(Calendar.YEAR) + "年" + NumberFormatUtils.getInt((calStartDate.get(Calendar.MONTH) + 1)) + "月" + calStartDate.get(Calendar.DAY_OF_MONTH) + "日";
        // Both days are moved to midnight so the bounds start at 00:00:00.000.
        calStartDate.set(Calendar.HOUR_OF_DAY, 0);
        calStartDate.set(Calendar.SECOND, 0);
        calStartDate.set(Calendar.MINUTE, 0);
        calStartDate.set(Calendar.MILLISECOND, 0);
        calEndDate.set(Calendar.HOUR_OF_DAY, 0);
        calEndDate.set(Calendar.SECOND, 0);
        calEndDate.set(Calendar.MINUTE, 0);
        calEndDate.set(Calendar.MILLISECOND, 0);
        Date endDate = null;
        String endDateStr = "";
        // The query end is the start of the day after the chosen end day
        if (calEndDate.get(Calendar.DAY_OF_MONTH) == CommonUtil.getDaysOfMonth(calEndDate.getTime())) {
            // Example: end day 30 in a 30-day month moves the calendar to the 1st of the next
            // month for endDate, then restores month and day; the label keeps day 30.
            int iEndMonDay = CommonUtil.getDaysOfMonth(calEndDate.getTime());
            endDateStr = calEndDate.get(Calendar.YEAR) + "年" + NumberFormatUtils.getInt(calEndDate.get(Calendar.MONTH) + 1) + "月" + iEndMonDay + "日";
            // For December the month becomes 12, which the lenient Calendar rolls to January of
            // the next year, and the later minus one rolls it back.
            calEndDate.set(Calendar.MONTH, calEndDate.get(Calendar.MONTH) + 1);
            calEndDate.set(Calendar.DAY_OF_MONTH, 1);
            endDate = calEndDate.getTime();
            calEndDate.set(Calendar.MONTH, calEndDate.get(Calendar.MONTH) - 1);
            calEndDate.set(Calendar.DAY_OF_MONTH, iEndMonDay);
        } else {
            // Other days just add one: day 15 becomes 16 for endDate, the month cannot change, and
            // the label uses the saved 15.
            int iEndMonDay = calEndDate.get(Calendar.DAY_OF_MONTH);
            calEndDate.set(Calendar.DAY_OF_MONTH, calEndDate.get(Calendar.DAY_OF_MONTH) + 1);
            endDateStr = calEndDate.get(Calendar.YEAR) + "年" + NumberFormatUtils.getInt(calEndDate.get(Calendar.MONTH) + 1) + "月" + iEndMonDay + "日";
            endDate = calEndDate.getTime();
            calEndDate.set(Calendar.DAY_OF_MONTH, iEndMonDay);
        }
        // calEndDate is set to the end of its day here, but the query bound below is taken from
        // endDate.
        calEndDate.set(Calendar.HOUR_OF_DAY, 23);
        calEndDate.set(Calendar.SECOND, 59);
        calEndDate.set(Calendar.MINUTE, 59);
        calEndDate.set(Calendar.MILLISECOND, 59);

        Date startDate = calStartDate.getTime();
        wasteTimeLeft.setText(startDateStr);
        wasteTimeRight.setText(endDateStr);

        // Both bounds are epoch seconds; subtracting one second from the next day's midnight makes
        // endtime the last second of the chosen end day, so on a day without a clock change a
        // one-day range ends 86399 seconds after starttime.
        starttime = startDate.getTime() / 1000;
        endtime = endDate.getTime() / 1000 - 1;
        getReturnList(starttime, endtime);
    }

}
