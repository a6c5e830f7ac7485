/*
 * Shows sales statistics for one dish or set meal over a chosen period: totals, a line chart per
 * interval, a list per interval and a breakdown per staff member. onCreate reads the item and
 * period code from the intent and triggers the matching period button. That button's handler
 * stores the code in type and calls getTurnData, which saves the response in GoodDetailManager,
 * refills the list, totals, title and chart, and then chains getGoodStaffList. Tabs change
 * typechart, which picks the metric that generateData plots. The custom button opens a two-step
 * start/end picker that saves the range through TimeUtil and reloads with type 8 or 9.
 */
package net.britevel.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.britevel.app.R;
import net.britevel.app.adapter.GoodDetailAdapter;
import net.britevel.app.adapter.GoodStaffAdapter;
import net.britevel.app.base.BaseActivity;
import net.britevel.app.chartmanager.DateIndexAxisValueFormatter;
import net.britevel.app.chartmanager.LineManager;
import net.britevel.app.constant.StringConstant;
import net.britevel.app.entiy.Good;
import net.britevel.app.entiy.GoodDetailItem;
import net.britevel.app.entiy.GoodStaffEntity;
import net.britevel.app.http.HttpCallBack;
import net.britevel.app.manager.GoodDetailManager;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TimeUtil;
import net.britevel.app.utils.Utils;
import net.britevel.app.widget.CustomPopWindow;
import net.britevel.app.widget.DateChooseView;
import net.britevel.app.widget.MyMarkerView;
import net.britevel.arms.utils.PrefUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own click listener only for the back arrows and the note icon; tabs, period buttons
 * and the picker use inline listeners.
 */
public class GoodDetailActivity extends BaseActivity implements View.OnClickListener
{
    /**
     * Replaced by a new GoodDetailAdapter on each metric tab click, always built over the
     * goodDetailItems field.
     */
    private GoodDetailAdapter turnOverAdapter;
    /**
     * Holds the picker from the latest showSelectTime call; the picker's inner listeners read this
     * field, so they act on whichever picker was built last.
     */
    private TimePickerView pvStartTime;
    /**
     * Created in onCreate after initView and filled by getGoodStaffList; shown only when the staff
     * tab is chosen.
     */
    private GoodStaffAdapter mGoodStaffAdapter;
    /**
     * Cleared and refilled by the staff request's back callback, and also passed to
     * mGoodStaffAdapter as its data.
     */
    private List<GoodStaffEntity> mGoodStaffEntityList = new ArrayList<>();
    /**
     * Period code sent as the "type" query parameter: 1 today, 2 week, 3 month, 4 year, 5 history,
     * 6 yesterday, 8 custom range by day, 9 custom range by month.
     */
    private int type = 1;
    private int typechart = 0;// 当前图表：0 商品销量，1 消费总额，2 商品实收
    private int wheretype = 0;// 0是菜品，1是优惠套餐
    private boolean isSelectedDay = true;// true 日，false 月
    /**
     * Start of the range in milliseconds, sent as seconds (divided by 1000); loaded from and saved
     * back to TimeUtil. Zero means unset, and the picker then falls back to now.
     */
    private long beginTimestamp = 0;
    /**
     * End of the range in milliseconds, set to 23:59:59 of the chosen end day by the picker.
     */
    private long endTimestamp = 0;

    /**
     * Built once on the first tap of the note icon and reused after that.
     */
    private CustomPopWindow notePopWindow;

    private DateChooseView dateChooseView;
    private RelativeLayout turnOverTurnover;
    private RelativeLayout turnOverOrdernum;
    private TextView turnOverTurnoverText;
    private TextView turnOverOrdernumText;
    private View turnOverTurnoverView;
    private View turnOverOrdernumView;
    private View txvGoodStaffView;
    private LinearLayout includeNodata;
    private SwipeRefreshLayout gooddetailRefreshLayout;
    private RelativeLayout llReceivable;
    private TextView txvReceivableTitle;// 应收文字
    private View txvReceivable;
    /**
     * Rows with isShow equal to 1, kept in this single list instance that every GoodDetailAdapter
     * is built on, so clearing and refilling it in getTurnData updates whichever adapter is
     * current.
     */
    private ArrayList<GoodDetailItem> goodDetailItems = new ArrayList<>();
    private TextView txvTitle;
    private Good mGood;
    private LineChart goodChart;
    private LinearLayout llMiddle;//icon和文字整体
    private ImageView imgMiddle;//图标icon
    private TextView txvMiddle;//文字
    private TextView txvSelectTime;
    private TextView turnoverTextviewEachturnover;
    private TextView turnoverTextviewOrdernum;
    private TextView turnoverOrdernum;
    private TextView turnoverTextviewTurnover;
    private TextView turnoverTextviewTurnovermoney;
    private TextView txvGiftTitle;
    private TextView txvGift;
    private LinearLayout activityTurnover;
    private RelativeLayout llTitle;
    private ImageView imgLeft;
    private ImageView imgNote;
    private ImageView imgRight;
    private RelativeLayout viewRlImageRight;
    private RelativeLayout rlGoodStaff;
    private TextView txvGoodStaffTitle;
    private RecyclerView turnOverRecyclerview;
    private TextView turnOverTurnview;

    /**
     * 形成图形
     */
    private void generateData() {
        // Reads the manager's full item list through a local that shadows the field, so the chart
        // plots every interval, including those the list hides because isShow is not 1. With no
        // items it returns before touching the chart.
        LineData mLineData;
        ArrayList<GoodDetailItem> goodDetailItems = GoodDetailManager.getGoodDetail().getGoodDetailItems();
        ArrayList<Entry> yVals = new ArrayList<>();
        if (goodDetailItems == null || goodDetailItems.isEmpty()) {
            return;
        } else {
            int len = goodDetailItems.size();
            // The x-axis always has at least 7 slots; for example, 3 items give 7 labels, with 4
            // of them padded.
            int xAxisLen = len < 7 ? 7 : len;
            String[] xAxisValues = new String[xAxisLen];
            // Each item i becomes point (i, metric). Its label is the last two characters of its
            // time passed through NumberFormatUtils.getInt, or the whole time when it has two
            // characters or fewer.
            for (int i = 0; i < len; i++) {
                GoodDetailItem goodDetailItem = goodDetailItems.get(i);
                String time = goodDetailItem.getTime();
                int timeLen = time.length();
                if (timeLen > 2) {
                    xAxisValues[i] = NumberFormatUtils.getInt(time.substring(timeLen - 2, timeLen));
                } else {
                    xAxisValues[i] = time;
                }
                // typechart picks the metric: 0 sales count, 1 original price total, 2 real price
                // total. Any other value adds no point.
                switch (typechart) {
                    case 0:
                        yVals.add(new Entry(i, NumberFormatUtils.obj2float(goodDetailItem.getSalesNum(), 0f)));
                        break;
                    case 1:
                        yVals.add(new Entry(i, NumberFormatUtils.obj2float(goodDetailItem.getOriginalPrice(), 0f)));
                        break;
                    case 2:
                        yVals.add(new Entry(i, NumberFormatUtils.obj2float(goodDetailItem.getRealPrice(), 0f)));
                        break;
                }
            }

            // 不足 7 个点时补零，横坐标按日/月递增并回绕
            if (len < 7) {
                // len is at least 1 here, so xAxisValues[i - 1] always exists. Each padded label
                // is the previous label plus one, and its point is zero.
                for (int i = len; i < 7; i++) {
                    yVals.add(new Entry(i, 0));
                    int day = NumberFormatUtils.obj2int(xAxisValues[i - 1], 0);
                    // Wraps only for custom ranges. With type 8, a label of 31 resets so the next
                    // one is 1 (29, 30, 31, 1). With type 9, 12 resets to 1. Other types keep
                    // counting upward, so "23" is followed by "24".
                    if ((type == 8 & day > 30) | (type == 9 & day > 11)) {
                        day = 0;
                    }
                    xAxisValues[i] = (day + 1) + "";
                }
            }

            LineDataSet mLineDataSet;
            mLineDataSet = new LineDataSet(yVals, "DataSet");
            LineManager.initSingleLineChart(goodChart, mLineDataSet);
            // The marker gets the same labels as the axis, plus the metric name from showInfoText
            // and the period type, for its popup text.
            MyMarkerView myMarkerView = new MyMarkerView(this, R.layout.custom_marker_view, xAxisValues);
            myMarkerView.setChartView(goodChart);
            myMarkerView.setShowTypeContent(showInfoText());
            myMarkerView.setType(type);
            goodChart.setMarker(myMarkerView);
            List<ILineDataSet> mLineDataSets = new ArrayList<>();
            mLineDataSets.add(mLineDataSet);
            mLineData = new LineData(mLineDataSets);
            // The axis formatter maps each x index to its label in xAxisValues, using type for the
            // formatting.
            goodChart.getXAxis().setValueFormatter(new DateIndexAxisValueFormatter(xAxisValues, type));
            goodChart.setData(mLineData);
        }
    }

    /**
     * Loads per-staff sales for the same item, period and range as getTurnData, which calls it
     * after each detail load. The endpoint depends on wheretype: goods or set meal.
     */
    private void getGoodStaffList(final int timeType)
    {
        CommonUtil.makeThreadGetForUI(new HttpCallBack()
        {

            @Override
            public void back(JSONObject result, String msg)
            {

                // The list is cleared before parsing, so a null result or a failed parse leaves it
                // empty or partly filled, never holding earlier data.
                mGoodStaffEntityList.clear();
                if (result != null)
                {
                    try
                    {
                        // optJSONArray gives null when "list" is missing; the length call then
                        // throws, and the empty catch ends parsing with whatever rows were already
                        // added.
                        JSONArray data = result.optJSONArray("list");
                        for (int i = 0; i < data.length(); i++)
                        {
                            GoodStaffEntity mGoodStaffEntity = new GoodStaffEntity();
                            JSONObject da = data.getJSONObject(i);
                            mGoodStaffEntity.setCreateUid(da.optString("createUid"));
                            mGoodStaffEntity.setSalesVolumn(da.optString("SalesVolumn"));
                            mGoodStaffEntity.setFreeVolumn(da.optString("freeVolumn"));
                            mGoodStaffEntity.setStaffName(da.optString("staffName"));
                            mGoodStaffEntityList.add(mGoodStaffEntity);
                        }
                    } catch (Exception e)
                    {
                    }
                }
            }

            @Override
            public void updateUI(int code, String msg)
            {
                // The adapter is refreshed only on code 0; with any other code it keeps its old
                // rows.
                if (code == 0)
                {
                    if (mGoodStaffEntityList != null && !mGoodStaffEntityList.isEmpty()) {
                        mGoodStaffAdapter.setNewData(mGoodStaffEntityList);
                    } else {
                        mGoodStaffAdapter.setNewData(new ArrayList<GoodStaffEntity>());
                    }
                }
            }
        }, false, this, false, wheretype == 0 ? "Api/Turnover/getStaffGoodsSalesVolume" : "Api/Turnover/getStaffPackageSalesVolume", "shopId=" + UserInfoManager.getInstance().getShopId(), "type=" + timeType, "gid=" + mGood.getGoodsId(), "packageId=" + mGood.getPackageId(), "begin=" + beginTimestamp / 1000, "end=" + endTimestamp / 1000);
    }

    /**
     * Fetches detail for the current item and timeType. back stores the raw result in
     * GoodDetailManager, and updateUI rebuilds the screen from it. The range is sent as begin/end
     * in seconds, and the endpoint depends on wheretype.
     */
    private void getTurnData(final int timeType) {
        CommonUtil.makeThreadGetForUI(new HttpCallBack() {

            @Override
            public void back(JSONObject result, String msg) {
                if (result != null) {
                    GoodDetailManager.setGoodDetail(result, timeType);
                }
            }

            @Override
            public void updateUI(int code, String msg) {
                if (code == 0) {
                    // The adapter holds this same list, so it is refilled in place and then
                    // notified, with no new adapter needed.
                    goodDetailItems.clear();
                    for (GoodDetailItem goodDetailItem : GoodDetailManager.getGoodDetail().getGoodDetailItems()) {
                        if (NumberFormatUtils.obj2int(goodDetailItem.getIsShow(), 0) == 1)
                        {
                            goodDetailItems.add(goodDetailItem);
                        }
                    }
                    turnOverAdapter.notifyDataSetChanged();
                    String salesNumber = NumberFormatUtils.getInt(GoodDetailManager.getGoodDetail().getSalesNumber());
                    turnoverTextviewTurnovermoney.setText(salesNumber);//总数量
                    String realPrice = NumberFormatUtils.getPrice(GoodDetailManager.getGoodDetail().getRealPrice());
                    turnoverTextviewEachturnover.setText(realPrice);
                    String giveNum = NumberFormatUtils.getInt(GoodDetailManager.getGoodDetail().getGiveNum());
                    txvGift.setText(giveNum);
                    String originalPrice = NumberFormatUtils.getPrice(GoodDetailManager.getGoodDetail().getOriginalPrice());
                    turnoverTextviewOrdernum.setText(originalPrice);
                    setShowInfoText();//标题
                    // Both totals are parsed with default 0, so missing values count as zero. The
                    // no-data view shows only when the sales count and the sales money are both
                    // zero; otherwise the chart is redrawn.
                    if (NumberFormatUtils.obj2double(GoodDetailManager.getGoodDetail().getSalesNumber(), 0) == 0 && NumberFormatUtils.obj2double(GoodDetailManager.getGoodDetail().getSalesMoney(), 0) == 0) {
                        includeNodata.setVisibility(View.VISIBLE);
                    } else {
                        generateData();
                        includeNodata.setVisibility(View.GONE);
                    }
                }
                // Stops the swipe spinner whatever the code, so a failed load does not leave it
                // spinning.
                gooddetailRefreshLayout.setRefreshing(false);

                // Chained here so the staff list is requested after each detail response with the
                // same period code, failed ones included.
                getGoodStaffList(timeType);
            }
        }, true, this, false, wheretype == 0 ? "Api/Turnover/getGoodsDetail" : "Api/Turnover/getPackageDetail", "shopId=" + UserInfoManager.getInstance().getShopId(), "type=" + timeType, "goodsId=" + mGood.getGoodsId(), "packageId=" + mGood.getPackageId(), "begin=" + beginTimestamp / 1000, "end=" + endTimestamp / 1000);
    }

    /**
     * Binds views and attaches every listener. It must run before onCreate triggers a period
     * button, because those handlers update txvSelectTime and the chart.
     */
    private void initView()
    {
        txvSelectTime = (TextView) findViewById(R.id.txv_select_time);
        txvSelectTime.setText(Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD));
        rlGoodStaff = (RelativeLayout) findViewById(R.id.rl_good_staff);
        txvGoodStaffTitle = (TextView) findViewById(R.id.txv_good_staff_title);
        txvGoodStaffView = findViewById(R.id.txv_good_staff_view);
        llTitle = (RelativeLayout) findViewById(R.id.ll_title);
        imgLeft = (ImageView) findViewById(R.id.img_left);
        txvTitle = (TextView) findViewById(R.id.txv_title);
        imgNote = (ImageView) findViewById(R.id.img_note);
        llMiddle = (LinearLayout) findViewById(R.id.ll_middle);
        viewRlImageRight = (RelativeLayout) findViewById(R.id.view_rl_Image_right);
        imgMiddle = (ImageView) findViewById(R.id.img_middle);
        txvMiddle = (TextView) findViewById(R.id.txv_middle);
        imgRight = (ImageView) findViewById(R.id.img_right);
        findViewById(R.id.ll_back).setOnClickListener(this);
        llMiddle.setVisibility(View.GONE);
        imgRight.setVisibility(View.GONE);
        imgLeft.setOnClickListener(this);
        imgNote.setOnClickListener(this);
        dateChooseView = (DateChooseView) findViewById(R.id.turnover_choose);
        activityTurnover = (LinearLayout) findViewById(R.id.activity_turnover);
        turnOverTurnover = (RelativeLayout) findViewById(R.id.turn_over_turnover);
        turnOverOrdernum = (RelativeLayout) findViewById(R.id.turn_over_ordernum);
        turnOverTurnoverText = (TextView) findViewById(R.id.turn_over_turnover_text);
        turnOverOrdernumText = (TextView) findViewById(R.id.turn_over_ordernum_text);
        turnOverTurnoverView = findViewById(R.id.turn_over_turnover_view);
        turnOverOrdernumView = findViewById(R.id.turn_over_ordernum_view);
        llReceivable = (RelativeLayout) findViewById(R.id.ll_receivable);
        txvReceivableTitle = (TextView) findViewById(R.id.txv_receivable_title);
        txvReceivable = findViewById(R.id.txv_receivable);
        turnoverTextviewOrdernum = (TextView) findViewById(R.id.turnover_textview_ordernum);
        turnoverTextviewEachturnover = (TextView) findViewById(R.id.turnover_textview_eachturnover);
        turnOverRecyclerview = (RecyclerView) findViewById(R.id.turn_over_recyclerview);
        turnOverTurnview = (TextView) findViewById(R.id.turn_over_turnview);
        includeNodata = (LinearLayout) findViewById(R.id.include_nodata);
        turnoverOrdernum = (TextView) findViewById(R.id.turnover_ordernum);
        gooddetailRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.gooddetail_refresh_layout);
        turnoverTextviewTurnover = (TextView) findViewById(R.id.turnover_textview_turnover);
        turnoverTextviewTurnovermoney = (TextView) findViewById(R.id.turnover_textview_turnovermoney);
        txvGiftTitle = (TextView) findViewById(R.id.txv_gift_title);
        txvGift = (TextView) findViewById(R.id.txv_gift);

        turnOverTurnoverText.setSelected(true);
        gooddetailRefreshLayout.setColorSchemeResources(R.color.color_1B88EE);
        // A pull to refresh reloads with the current type and the stored range, leaving the period
        // unchanged.
        gooddetailRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                getTurnData(type);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        turnOverRecyclerview.setLayoutManager(linearLayoutManager);
        // Nested scrolling is off so the list scrolls with the enclosing layout.
        turnOverRecyclerview.setNestedScrollingEnabled(false);
        turnOverAdapter = new GoodDetailAdapter(goodDetailItems);
        turnOverRecyclerview.setAdapter(turnOverAdapter);
        // Sales count tab: typechart 0. It highlights this tab, hides the other underlines, shows
        // the chart and its title again, rebuilds the adapter, redraws the chart and retitles it.
        turnOverTurnover.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                turnOverTurnoverText.setSelected(true);
                turnOverOrdernumText.setSelected(false);
                txvReceivableTitle.setSelected(false);
                txvGoodStaffTitle.setSelected(false);
                txvGoodStaffView.setVisibility(View.INVISIBLE);
                turnOverTurnoverView.setVisibility(View.VISIBLE);
                turnOverOrdernumView.setVisibility(View.INVISIBLE);
                txvReceivable.setVisibility(View.INVISIBLE);
                goodChart.setVisibility(View.VISIBLE);
                turnOverTurnview.setVisibility(View.VISIBLE);
                typechart = 0;
                turnOverAdapter.setShowType(1);
                turnOverAdapter = new GoodDetailAdapter(goodDetailItems);
                turnOverRecyclerview.setAdapter(turnOverAdapter);
                // No-data is chosen from the filtered list, which can be empty even when the
                // manager holds hidden rows.
                if (goodDetailItems.isEmpty()) {
                    includeNodata.setVisibility(View.VISIBLE);
                } else {
                    includeNodata.setVisibility(View.GONE);
                }
                generateData();
                // Tags each manager item with the current chart type so that rows read it when the
                // list is redrawn.
                for (GoodDetailItem goodDetailItem : GoodDetailManager.getGoodDetail().getGoodDetailItems()) {
                    goodDetailItem.setCharttype(typechart);
                    turnOverAdapter.notifyDataSetChanged();
                }
                setShowInfoText();
            }
        });

        // Original price total tab: typechart 1. Same steps as the sales count tab.
        turnOverOrdernum.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                turnOverTurnoverText.setSelected(false);
                turnOverOrdernumText.setSelected(true);
                txvReceivableTitle.setSelected(false);
                txvGoodStaffTitle.setSelected(false);
                turnOverOrdernumView.setVisibility(View.VISIBLE);
                txvGoodStaffView.setVisibility(View.INVISIBLE);
                turnOverTurnoverView.setVisibility(View.INVISIBLE);
                txvReceivable.setVisibility(View.INVISIBLE);
                goodChart.setVisibility(View.VISIBLE);
                turnOverTurnview.setVisibility(View.VISIBLE);
                typechart = 1;
                turnOverAdapter.setShowType(0);
                turnOverAdapter = new GoodDetailAdapter(goodDetailItems);
                turnOverRecyclerview.setAdapter(turnOverAdapter);
                if (goodDetailItems.isEmpty()) {
                    includeNodata.setVisibility(View.VISIBLE);
                } else {
                    includeNodata.setVisibility(View.GONE);
                }
                generateData();
                for (GoodDetailItem goodDetailItem : GoodDetailManager.getGoodDetail().getGoodDetailItems()) {
                    goodDetailItem.setCharttype(typechart);

                    turnOverAdapter.notifyDataSetChanged();
                }
                setShowInfoText();
            }
        });

        // Real price tab: typechart 2. Same steps as the other metric tabs.
        llReceivable.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                turnOverTurnoverText.setSelected(false);
                turnOverOrdernumText.setSelected(false);
                txvGoodStaffTitle.setSelected(false);
                txvReceivableTitle.setSelected(true);
                turnOverOrdernumView.setVisibility(View.INVISIBLE);
                txvGoodStaffView.setVisibility(View.INVISIBLE);
                turnOverTurnoverView.setVisibility(View.INVISIBLE);
                txvReceivable.setVisibility(View.VISIBLE);
                goodChart.setVisibility(View.VISIBLE);
                turnOverTurnview.setVisibility(View.VISIBLE);
                typechart = 2;
                turnOverAdapter.setShowType(2);
                turnOverAdapter = new GoodDetailAdapter(goodDetailItems);
                turnOverRecyclerview.setAdapter(turnOverAdapter);
                if (goodDetailItems.isEmpty()) {
                    includeNodata.setVisibility(View.VISIBLE);
                } else {
                    includeNodata.setVisibility(View.GONE);
                }
                generateData();
                for (GoodDetailItem goodDetailItem : GoodDetailManager.getGoodDetail().getGoodDetailItems()) {
                    goodDetailItem.setCharttype(1);
                    turnOverAdapter.notifyDataSetChanged();
                }
                setShowInfoText();
            }
        });
        // Staff tab: swaps the list to mGoodStaffAdapter. The chart and its title are hidden only
        // when staff data exists. A header view is inflated and set on each such click.
        rlGoodStaff.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                turnOverTurnoverText.setSelected(false);
                turnOverOrdernumText.setSelected(false);
                txvReceivableTitle.setSelected(false);
                txvGoodStaffTitle.setSelected(true);
                turnOverTurnoverView.setVisibility(View.INVISIBLE);
                turnOverOrdernumView.setVisibility(View.INVISIBLE);
                txvReceivable.setVisibility(View.INVISIBLE);
                txvGoodStaffView.setVisibility(View.VISIBLE);

                // With no staff rows the no-data view shows and the chart stays visible.
                if (mGoodStaffEntityList.isEmpty())
                {
                    includeNodata.setVisibility(View.VISIBLE);
                } else
                {
                    View headView = getLayoutInflater().inflate(R.layout.item_good_staff_head, null);
                    mGoodStaffAdapter.setHeaderView(headView);
                    includeNodata.setVisibility(View.GONE);
                    goodChart.setVisibility(View.GONE);
                    turnOverTurnview.setVisibility(View.GONE);
                }
                turnOverRecyclerview.setAdapter(mGoodStaffAdapter);
            }
        });

        // Each period button sets type, reloads with the stored begin/end, and updates the shown
        // range text.
        dateChooseView.setTodayOnclick(new DateChooseView.ButtonItemOnClick()
        {
            @Override
            public void onClick()
            {
                type = 1;
                getTurnData(type);
                txvSelectTime.setText(Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD));
            }
        });

        dateChooseView.setWeekOnclick(new DateChooseView.ButtonItemOnClick()
        {
            @Override
            public void onClick()
            {
                type = 2;
                getTurnData(type);
                txvSelectTime.setText(String.format(getString(R.string.text_between_point), Utils.getFirstDayOfWeek(), Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));
            }
        });

        dateChooseView.setMonthOnclick(new DateChooseView.ButtonItemOnClick()
        {
            @Override
            public void onClick()
            {
                type = 3;
                getTurnData(type);
                txvSelectTime.setText(String.format(getString(R.string.text_between_point), Utils.getFirstDayOfMonth(), Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));
            }
        });

        dateChooseView.setYearOnclick(new DateChooseView.ButtonItemOnClick()
        {
            @Override
            public void onClick()
            {
                type = 4;
                getTurnData(type);
                txvSelectTime.setText(String.format(getString(R.string.text_between_point), Utils.getFirstDayOfYear(), Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));
            }
        });

        // History sets type 5 and leaves txvSelectTime as it was, so setShowInfoText's default
        // branch titles the chart with that old text.
        dateChooseView.setHistoryOnclick(new DateChooseView.ButtonItemOnClick()
        {
            @Override
            public void onClick()
            {
                type = 5;
                getTurnData(type);
            }
        });

        dateChooseView.setYesterdayOnclick(new DateChooseView.ButtonItemOnClick()
        {
            @Override
            public void onClick()
            {
                type = 6;
                getTurnData(type);
                txvSelectTime.setText(Utils.getYesterdayDate(Utils.DEFAULT_FORMAT_YYYYMMDD));
            }
        });

        // Custom opens the first step of the range picker; nothing loads until the end date is
        // confirmed.
        dateChooseView.setCustomOnClick(new DateChooseView.ButtonItemOnClick()
        {
            @Override
            public void onClick()
            {
                showSelectTime(1);
            }
        });
        // Bound last. Every earlier use of goodChart is inside a listener that runs only after
        // initView returns.
        goodChart = (LineChart) findViewById(R.id.good_chart);
    }

    /**
     * Both back views close the screen. The note icon shows a dimmed popup anchored under it, and
     * a tap on the popup's blank area dismisses it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
            case R.id.img_left:
                onBackPressed();
                break;
            case R.id.img_note:
                final View packageView = LayoutInflater.from(this).inflate(R.layout.note_view_package_detail, null);
                packageView.findViewById(R.id.viewBlank).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (notePopWindow != null)
                        {
                            notePopWindow.dissmiss();
                        }
                    }
                });
                // The window is created on the first tap and reused, so its content stays the view
                // inflated that first time.
                if (notePopWindow == null) {
                    notePopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                            .setView(packageView).setBgDarkAlpha(0.7f)
                            .enableBackgroundDark(true).create();
                }
                notePopWindow.showAsDropDown(imgNote);
                break;
            default:
                break;
        }
    }

    /**
     * Reads the extras, loads the stored range, builds the views and the staff adapter, sets the
     * title and labels from the good's unit, and then starts the first load by period.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_detail);
        Intent intent = getIntent();
        if (intent != null)
        {
            wheretype = intent.getIntExtra("wheretype", 0);
            // A missing "type" extra gives 0, which falls to the default branch and loads today; 5
            // lands there too.
            type = intent.getIntExtra("type", 0);
            mGood = (Good) intent.getSerializableExtra(StringConstant.SELECT_GOOD);
        }
        // The range is read from TimeUtil storage, which the picker writes, so a custom range from
        // an earlier visit is reused here.
        beginTimestamp = TimeUtil.getBeginTimestamp(this);
        endTimestamp = TimeUtil.getEndTimestamp(this);
        initView();
        // Created before the switch below, because the load that the switch starts ends by filling
        // this adapter.
        mGoodStaffAdapter = new GoodStaffAdapter(mGoodStaffEntityList);
        mGoodStaffAdapter.setGoodUnit(mGood != null ? mGood.getUnit() : "");

        if (mGood != null)
        {
            txvTitle.setText(mGood.getGoodName());
            turnoverTextviewTurnover.setText(String.format(getString(R.string.label_saleNum_format), mGood.getUnit()));
            txvGiftTitle.setText(String.format(getString(R.string.label_giveNum_format), mGood.getUnit()));
        }


        // For codes 1–4 and 6 a click on the matching button reuses its handler to set type, load
        // and set the range text. Codes 8 and 9 have no button of their own, so the custom
        // selection is set by hand and the load is started directly.
        switch (type)
        {
            case 1:
            default:
                Button butToday = dateChooseView.getButToday();
                if (butToday != null) butToday.performClick();
                break;
            case 2:
                Button butWeek = dateChooseView.getButWeek();
                if (butWeek != null) butWeek.performClick();
                break;
            case 6:
                Button butYesterday = dateChooseView.getButYesterday();
                if (butYesterday != null) butYesterday.performClick();
                break;
            case 3:
                Button butMonth = dateChooseView.getButMonth();
                if (butMonth != null) butMonth.performClick();
                break;
            case 4:
                Button butYear = dateChooseView.getButYear();
                if (butYear != null) butYear.performClick();
                break;
            case 8:
            case 9:
                dateChooseView.getButCustom().setSelected(true);
                dateChooseView.getButToday().setSelected(false);
                dateChooseView.getButYesterday().setSelected(false);
                dateChooseView.getButWeek().setSelected(false);
                dateChooseView.getButMonth().setSelected(false);
                dateChooseView.getButYear().setSelected(false);
                dateChooseView.getButHistory().setSelected(false);
                beginTimestamp = TimeUtil.getBeginTimestamp(this);
                endTimestamp = TimeUtil.getEndTimestamp(this);
                // 8 means day granularity and 9 month granularity. For example, type 9 formats
                // both ends as yyyy-MM.
                isSelectedDay = type == 8;
                String sBeginTimeFormat = new SimpleDateFormat(isSelectedDay ? "yyyy-MM-dd" : "yyyy-MM").format(new Date(beginTimestamp));
                String sEndTimeFormat = new SimpleDateFormat(isSelectedDay ? "yyyy-MM-dd" : "yyyy-MM").format(new Date(endTimestamp));
                txvSelectTime.setText(String.format(getString(R.string.text_between_point), sBeginTimeFormat, sEndTimeFormat));
                getTurnData(type);
                break;
        }

    }

    /**
     * Chart title = period label + metric name + the scattergram suffix. History, the custom types
     * and any other code use the shown range text as the period label.
     */
    public void setShowInfoText() {
        switch (type) {
            case 1:
                turnOverTurnview.setText(getString(R.string.but_today) + showInfoText() + getString(R.string.text_scattergram));
                break;
            case 2:
                turnOverTurnview.setText(getString(R.string.but_week) + showInfoText() + getString(R.string.text_scattergram));
                break;
            case 3:
                turnOverTurnview.setText(getString(R.string.but_month) + showInfoText() + getString(R.string.text_scattergram));
                break;
            case 4:
                turnOverTurnview.setText(getString(R.string.but_year) + showInfoText() + getString(R.string.text_scattergram));
                break;
            case 6:
                turnOverTurnview.setText(getString(R.string.but_yesterday) + showInfoText() + getString(R.string.text_scattergram));
                break;
            default:
                turnOverTurnview.setText(txvSelectTime.getText() + showInfoText() + getString(R.string.text_scattergram));
                break;
        }
    }

    /**
     * Maps typechart to the metric name used in the title and in the marker popup; any value other
     * than 1 or 2 gives the sales count name.
     */
    public String showInfoText() {
        String text;
        switch (typechart) {
            case 1:
                text = "消费总额";
                break;
            case 2:
                text = "商品实收";
                break;
            default:
                text = "商品销量";
                break;
        }
        return text;
    }

    /**
     * 选择自定义时间
     */
    private void showSelectTime(final int showTimeType)
    {
        // showTimeType 1 is the start step and 2 the end step. The wheel opens on the stored
        // begin, or on now when begin is zero.
        Calendar selectedDate = Calendar.getInstance();
        if (showTimeType == 1)//开始日期
        {
            if (beginTimestamp != 0)
            {
                selectedDate.setTime(new Date(beginTimestamp));
            }
        }else
        {
            // 365L keeps the product in long: 365*24*60*60*1000 = 31,536,000,000 ms, which does
            // not fit in an int. Outside that window the end step opens on the start date.
            if (endTimestamp != 0 && endTimestamp - beginTimestamp > 0 && (endTimestamp - beginTimestamp < (365L * 24 * 60 * 60 * 1000)))
            {
                selectedDate.setTime(new Date(endTimestamp));//结束日期晚于开始日期且相差不到一年时，默认显示结束日期
            }else
            {
                selectedDate.setTime(new Date(beginTimestamp));
            }
        }
        // The time of day is cleared so the wheel and the lower bound start at midnight.
        selectedDate.set(Calendar.HOUR_OF_DAY, 0);
        selectedDate.set(Calendar.MINUTE, 0);
        selectedDate.set(Calendar.SECOND, 0);

        // startDate is the lower bound of the picker; in the end step it is the chosen start day,
        // so the earliest choosable end is that date.
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(selectedDate.getTime());
        startDate.set(Calendar.HOUR_OF_DAY, 0);
        startDate.set(Calendar.MINUTE, 0);
        startDate.set(Calendar.SECOND, 0);

        Calendar endDate = Calendar.getInstance();
        endDate.setTime(selectedDate.getTime());
        // The upper bound is the end of the same day; the start step widens it below.
        endDate.set(Calendar.HOUR_OF_DAY, 23);
        endDate.set(Calendar.MINUTE, 59);
        endDate.set(Calendar.SECOND, 59);
        if (showTimeType == 1)//开始日期
        {
            // Start step: the allowed range runs from the beginning of the year five years back to
            // 31 December five years ahead.
            startDate.add(Calendar.YEAR, -5);
            startDate.set(Calendar.MONTH, 1);
            startDate.set(Calendar.DAY_OF_YEAR, 1);
            endDate.add(Calendar.YEAR, 5);
            endDate.set(Calendar.MONTH, Calendar.DECEMBER);
            endDate.set(Calendar.DAY_OF_MONTH, 31);
        }else//结束日期，其实就是后三个月和后一年
        {
            // End step: the range starts at the chosen begin and reaches 90 days later in day
            // mode, or one year later in month mode.
            startDate.setTime(new Date(beginTimestamp));
            endDate.setTime(new Date(beginTimestamp));
            if (isSelectedDay)
            {
                endDate.add(Calendar.DAY_OF_YEAR, 90);
            }else
            {
                endDate.add(Calendar.YEAR, 1);
            }
            endDate.set(Calendar.HOUR_OF_DAY, 23);
            endDate.set(Calendar.MINUTE, 59);
            endDate.set(Calendar.SECOND, 59);
        }

        //时间选择器
        pvStartTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The start step only stores beginTimestamp. The end step stores the end, sets the
                // range text, type and saved "date_type", and reloads.
                if (showTimeType == 1)
                {
                    beginTimestamp = date.getTime();
                }else
                {
                    Calendar endDate = Calendar.getInstance();
                    endDate.setTime(date);
                    endDate.set(Calendar.HOUR, 23);
                    endDate.set(Calendar.MINUTE, 59);
                    endDate.set(Calendar.SECOND, 59);
                    endTimestamp = endDate.getTime().getTime();

                    String sBeginTimeFormat = new SimpleDateFormat(isSelectedDay ? "yyyy-MM-dd" : "yyyy-MM").format(new Date(beginTimestamp));
                    String sEndTimeFormat = new SimpleDateFormat(isSelectedDay ? "yyyy-MM-dd" : "yyyy-MM").format(new Date(endTimestamp));
                    txvSelectTime.setText(String.format(getString(R.string.text_between_point), sBeginTimeFormat, sEndTimeFormat));
                    if (isSelectedDay)
                    {
                        type = 8;
                        PrefUtils.setInt(getActivity(), "date_type", 8);
                    }else
                    {
                        type = 9;
                        PrefUtils.setInt(getActivity(), "date_type", 9);
                    }
                    getTurnData(type);
                }
                // Both steps write the range to TimeUtil, so onCreate on a later visit picks it
                // up; then this picker closes.
                TimeUtil.setBeginTimestamp(getActivity(), beginTimestamp);
                TimeUtil.setEndTimestamp(getActivity(), endTimestamp);
                pvStartTime.dismiss();
            }
        }).setLayoutRes(R.layout.layout_picker_date_time_view, new CustomListener() {

            @Override
            public void customLayout(View v) {
                final TextView txvSelectDay;
                final TextView txvSelectMonth;
                v.findViewById(R.id.ll_title).setOnClickListener(null);
                TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                tv_title.setText(showTimeType == 1 ? R.string.order_start : R.string.order_end);
                TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                tvSubmit.setText(showTimeType == 1 ? R.string.order_next : R.string.app_sure);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData hands the wheel's date to the OnTimeSelectListener above. In
                        // the start step this is followed by opening the end step, built with the
                        // new beginTimestamp.
                        pvStartTime.returnData();
                        if (showTimeType == 1)
                        {
                            showSelectTime(2);
                        }else
                        {
                            // After the end is confirmed the custom button is marked and all other
                            // period buttons cleared, since no button click changed them.
                            dateChooseView.getButCustom().setSelected(true);
                            dateChooseView.getButToday().setSelected(false);
                            dateChooseView.getButYesterday().setSelected(false);
                            dateChooseView.getButWeek().setSelected(false);
                            dateChooseView.getButMonth().setSelected(false);
                            dateChooseView.getButYear().setSelected(false);
                            dateChooseView.getButHistory().setSelected(false);
                        }
                    }
                });

                TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling closes the picker without storing anything, so the range and
                        // type stay as they were.
                        pvStartTime.dismiss();

                    }
                });
                // The day/month toggle appears only in the start step; the end step uses the
                // choice made there.
                LinearLayout llCondition = (LinearLayout) v.findViewById(R.id.ll_condition);
                if (showTimeType== 1)
                {
                    llCondition.setVisibility(View.VISIBLE);
                }else
                {
                    llCondition.setVisibility(View.GONE);
                }
                txvSelectDay = (TextView) v.findViewById(R.id.txv_select_day);
                txvSelectMonth = (TextView) v.findViewById(R.id.txv_select_month);
                txvSelectDay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // type and the saved "date_type" are set only once the end date is
                        // confirmed.
                        // Hides or shows the day wheel of the picker built with the current
                        // isSelectedDay; the next picker is built with the new value.
                        pvStartTime.findViewById(R.id.day).setVisibility(View.VISIBLE);
                        isSelectedDay = true;
                        txvSelectDay.setTextColor(getResources().getColor(R.color.black));
                        txvSelectMonth.setTextColor(getResources().getColor(R.color.color_888888));
                    }
                });
                txvSelectMonth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvStartTime.findViewById(R.id.day).setVisibility(View.GONE);
                        isSelectedDay = false;
                        txvSelectMonth.setTextColor(getResources().getColor(R.color.black));
                        txvSelectDay.setTextColor(getResources().getColor(R.color.color_888888));
                    }
                });

                // The toggle colours start from the current isSelectedDay, so a second run of the
                // picker reflects the last choice.
                if (isSelectedDay)
                {
                    txvSelectDay.setTextColor(getResources().getColor(R.color.black));
                    txvSelectMonth.setTextColor(getResources().getColor(R.color.color_888888));
                }else
                {
                    txvSelectMonth.setTextColor(getResources().getColor(R.color.black));
                    txvSelectDay.setTextColor(getResources().getColor(R.color.color_888888));
                }

            }
        })
                .setContentTextSize(18)//滚轮文字大小
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "", "", "")
                .setLineSpacingMultiplier(1.5f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .setType(new boolean[]{true, true, isSelectedDay, false, false, false})//分别对应年月日时分秒
                .isCenterLabel(false)
                .setTextColorCenter(getResources().getColor(R.color.color_888888))
                .build();
        pvStartTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {

            }
        });
        // Nothing is stored until a date is confirmed through the submit button.
        pvStartTime.show();
    }

}
