/*
 * Shows a brand's quick-pay statistics for a chosen time range as a pie chart plus a per-shop
 * list, ranked either by order count or by paid amount. A range button or the two-step custom date
 * picker sets timeType, and for custom ranges also the begin and end timestamps.
 * getBrandQuickPayData then clears every list and requests the stats for the brand id kept in
 * preferences. The response callback fills parallel pie-entry and color lists, merges the result
 * with the cached shop list, and builds two copies, one sorted by orders and one by amount.
 * updateUI shows the copy that matches chartType, and the order/amount tabs later swap copies and
 * redraw the chart without a new request.
 */
package net.britevel.app.v15.quickpay;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.britevel.app.R;
import net.britevel.app.base.BaseActivity;
import net.britevel.app.chartmanager.PieManager;
import net.britevel.app.http.HttpCallBack;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.GsonUtil;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.utils.TimeUtil;
import net.britevel.app.utils.Utils;
import net.britevel.app.v15.quickpay.adapter.BrandQuickPayAdapter;
import net.britevel.app.v15.quickpay.entity.BrandShopEntity;
import net.britevel.app.v2.selectshop.entity.ShopInfo;
import net.britevel.app.widget.DateChooseView;
import net.britevel.app.widget.FixedRecyclerView;
import net.britevel.arms.utils.PrefUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 品牌快捷支付饼状图统计
 */
public class BrandQuickPayActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout llBack;
    private TextView txvTitle;
    private ImageView imgNote;
    private LinearLayout llMiddle;
    private DateChooseView dateChooseView;
    private TextView txvNum;

    /**
     * The chart lives in the adapter's header view, inflated in initView, so it scrolls together
     * with the shop list.
     */
    private PieChart pieChartView;
    private FixedRecyclerView rvBanrdTurnover;
    private SwipeRefreshLayout srlDiscountAnalysis;
    private LinearLayout includeNodata;
    private RelativeLayout llOrderNum, llOrderMoney;
    private TextView txvNumber, txvMoney, txvSelectTime;
    /**
     * Reassigned each time showSelectTime runs; the picker callbacks read this field, so they
     * always act on the picker currently shown.
     */
    private TimePickerView pvStartTime;
    private View viewMoney, viewNumber;
    private static final int DEFAULT_PAGE_INDEX = 1;
    private BrandQuickPayAdapter anaysisAdapter;
    /**
     * Brand-wide totals from the response's data object; they are the denominators for every
     * shop's share and the numbers printed in the chart centre.
     */
    private int orderNum = 0;
    private double recordAmount = 0;

    private int chartType = 1;//图表显示类型，1：人数，2：金额

    public static final int CHART_TYPE_ORDER = 1;
    public static final int CHART_TYPE_MONEY = 2;
    /**
     * Values the code sets: 1 today, 2 week, 3 month, 4 year, 6 yesterday, 8 custom range by day,
     * 9 custom range by month; sent to the server as the type parameter.
     */
    private int timeType = 1;//数据显示类型
    /**
     * Initial backing list of the adapter, in cached-shop order; updateUI and the tabs later hand
     * the adapter orderList or moneyList instead.
     */
    private List<BrandShopEntity> detailEntityList = new ArrayList<>();
    private List<BrandShopEntity> orderList = new ArrayList<>();// 订单数据
    private List<BrandShopEntity> moneyList = new ArrayList<>();// 金额数据

    /**
     * These two lists and colors are filled in lockstep, one element per response row, so index i
     * of each describes the same shop.
     */
    private List<PieEntry> orderPieEntryList = new ArrayList<>();
    private List<PieEntry> moneyPieEntryList = new ArrayList<>();
    private LinkedList<Integer> colors = new LinkedList<>();
    /**
     * True when the custom picker works in days, false in months; it decides the column layout,
     * the end-date limit, the label format and whether type 8 or 9 is stored.
     */
    private boolean isSelectedDay = true;
    /**
     * Custom-range bounds in milliseconds; 0 means not yet set, and the picker then falls back to
     * the current time.
     */
    private long beginTimestamp = 0;
    private long endTimestamp = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_quickpay);
        // initView must run first because it creates dateChooseView and anaysisAdapter, which
        // every later step uses.
        initView();
        // Restores the range type shared through the date_type preference, or 1 (today) when it is
        // unset.
        timeType = PrefUtils.getInt(getActivity(), "date_type", 1);
        // Reloads the custom bounds persisted through TimeUtil, so the picker reopens on the last
        // chosen dates.
        beginTimestamp = TimeUtil.getBeginTimestamp(this);
        endTimestamp = TimeUtil.getEndTimestamp(this);
        // The listeners are attached before changBtnStatu clicks a range button, so that click
        // reaches a registered callback and triggers the first fetch.
        initListenter();
        changBtnStatu();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches only when another screen has changed the shared date_type since this screen
        // last read it; an unchanged type keeps the data already shown.
        int datetype = PrefUtils.getInt(getActivity(), "date_type", 1);
        if (this.timeType == datetype) return;
        this.timeType = datetype;
        changBtnStatu();
    }

    /**
     * Maps timeType to a DateChooseView button and clicks it, and the button's callback sets
     * timeType again and fetches. Types with no case here, such as 8 and 9 stored by the custom
     * picker, fall to default and select today, so a custom range is not shown again on create or
     * resume. A null button means no click and no fetch.
     */
    private void changBtnStatu() {
        switch (timeType) {
            case 1:
                Button todayButton = dateChooseView.getButToday();
                if (todayButton != null) todayButton.performClick();
                break;
            case 2:
                Button weekButton = dateChooseView.getButWeek();
                if (weekButton != null)
                    weekButton.performClick();
                break;
            case 3:
                Button monthButton = dateChooseView.getButMonth();
                if (monthButton != null) monthButton.performClick();
                break;
            case 4:
                Button yearButton = dateChooseView.getButYear();
                if (yearButton != null) yearButton.performClick();
                break;
            case 6:
                Button yesterdayButton = dateChooseView.getButYesterday();
                if (yesterdayButton != null) yesterdayButton.performClick();
                break;
            default:
                Button todayBtn = dateChooseView.getButToday();
                if (todayBtn != null) todayBtn.performClick();
                break;
        }
    }

    /**
     * 获取数据
     */
    private void getBrandQuickPayData() {
        // Resets all derived state and the chart before the request, so shops or totals from the
        // previous range never appear while loading or after a failed parse.
        detailEntityList.clear();
        orderList.clear();
        moneyList.clear();
        orderPieEntryList.clear();
        moneyPieEntryList.clear();
        colors.clear();
        orderNum = 0;
        recordAmount = 0;
        // The adapter may be backed by one of the lists just cleared, so it must be notified
        // before the next layout pass.
        anaysisAdapter.notifyDataSetChanged();
        if (pieChartView != null) {
            pieChartView.clear();
            // clearValues is guarded because there is nothing to clear once the chart has no data.
            if (pieChartView.getData() != null) pieChartView.clearValues();
        }
        HttpCallBack callBack = new HttpCallBack() {

            @Override
            public void updateUI(int code, String result) {
                // Renders only from the fields that back() fills and never reads result, so a
                // failed or empty response ends in the no-data state with empty lists.
                srlDiscountAnalysis.setRefreshing(false);
                // && binds tighter than ||, so no-data shows when the list is empty, or when both
                // totals are zero. Example: three cached shops padded with zero rows and totals 0
                // and 0.0 still show the no-data view.
                if (detailEntityList.isEmpty() || NumberFormatUtils.obj2double(orderNum, 0.0) == 0 && NumberFormatUtils.obj2double(recordAmount, 0.0) == 0) {
                    includeNodata.setVisibility(View.VISIBLE);
                } else {
                    includeNodata.setVisibility(View.GONE);
                }
                if (chartType == CHART_TYPE_ORDER) {
                    // Hands the adapter the copy sorted for the active tab; moneyList and
                    // orderList hold the same entities, only in a different order.
                    anaysisAdapter.setNewData(orderList);
                } else {
                    anaysisAdapter.setNewData(moneyList);
                }
                showQuickPayPieInfo();
                anaysisAdapter.setChartType(chartType);
                anaysisAdapter.loadMoreEnd();
                anaysisAdapter.notifyDataSetChanged();
            }

            @Override
            public void back(JSONObject jsonObject, String code) {
                if (jsonObject != null) {
                    try {
                        JSONObject object = jsonObject.optJSONObject("data");
                        if (object != null) {
                            // The totals are read before the loop because every per-shop share
                            // below divides by them; if data is absent they stay 0 and every share
                            // becomes "0".
                            orderNum = NumberFormatUtils.obj2int(object.optString("orderNum"), 0);
                            recordAmount = NumberFormatUtils.obj2double(object.optString("realPrice"), 0.0);
                        }
                        JSONArray jsonArray = jsonObject.optJSONArray("list");
                        // position is incremented before use, so the first response shop gets
                        // COLORS[1] and the 60th wraps to COLORS[0]. The counter keeps running
                        // through the padding loop, so zero rows take indices after the response
                        // shops.
                        int position = 0;
                        orderPieEntryList.clear();
                        moneyPieEntryList.clear();
                        colors.clear();
                        // Keyed by shopId; if the response repeats an id, the map keeps the last
                        // entry, while both rows still add pie slices and colors.
                        Map<String, BrandShopEntity> shopMap = new HashMap<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            position++;
                            BrandShopEntity detailEntity = new BrandShopEntity();
                            JSONObject json = jsonArray.getJSONObject(i);
                            detailEntity.setShopId(json.optString("shopId"));
                            detailEntity.setOrderNum(json.optString("orderNum"));
                            detailEntity.setRealPrice(json.optString("realPrice"));
                            detailEntity.setShopName(json.optString("shopName"));
                            detailEntity.setColor(CommonUtil.COLORS[position % 60]);

                            // 计算人数占比
                            double shopOrderNum = NumberFormatUtils.obj2double(detailEntity.getOrderNum(), 0.0); //当前商店的支付总人数
                            double totalOrderNum = NumberFormatUtils.obj2double(orderNum, 0.0); //所有商店的支付总人数
                            // Example: a shop with 3 of 8 orders gives 3 / 8 * 100 = 37.5, passed
                            // to getRoundPoint with 1. A zero total short-circuits to "0" instead
                            // of dividing by zero.
                            detailEntity.setNumberPer(totalOrderNum == 0.0 ? "0" : NumberFormatUtils.getRoundPoint(Double.valueOf(shopOrderNum / totalOrderNum * 100.0), 1));

                            // 计算金额占比
                            double shopAmount = NumberFormatUtils.obj2double(detailEntity.getRealPrice(), 0.0); //当前商店的实付金额
                            double totalAmount = NumberFormatUtils.obj2double(recordAmount, 0.0); //所有商店的实付金额
                            // Same scheme for amount: 25.5 paid out of 102 total gives 25.0 before
                            // rounding, and a zero total gives "0".
                            detailEntity.setMoneyPer(totalAmount == 0.0 ? "0" : NumberFormatUtils.getRoundPoint(Double.valueOf(shopAmount / totalAmount * 100.0), 1));


                            shopMap.put(detailEntity.getShopId(), detailEntity);

                            // The pie entries use raw counts and amounts rather than the
                            // percentages above; the chart's PercentFormatter computes each
                            // slice's share itself.
                            orderPieEntryList.add(new PieEntry(NumberFormatUtils.obj2float(detailEntity.getOrderNum(), 0.0f)));
                            colors.add(detailEntity.getColor());
                            moneyPieEntryList.add(new PieEntry(NumberFormatUtils.obj2float(detailEntity.getRealPrice(), 0.0f)));
                        }

                        // The cached SHOP_ALL list decides which shops are listed and in what
                        // order. Response shops missing from it still get pie slices but no list
                        // row, and when the cache is empty, detailEntityList stays empty and
                        // updateUI shows the no-data view.
                        String shopJson = PrefUtils.getString(getActivity(), "SHOP_ALL");
                        if (!TextUtils.isEmpty(shopJson)) {
                            List<ShopInfo> shopInfos = GsonUtil.parseJsonWithGson(shopJson, ShopInfo.class);
                            for (ShopInfo shopInfo : shopInfos) {
                                position++;
                                // A cached shop found in shopMap reuses the response entry with
                                // its computed shares; otherwise a zero row is added so that every
                                // cached shop is listed.
                                BrandShopEntity detailEntity = shopMap.get(shopInfo.getId());
                                if (detailEntity != null) {
                                    detailEntityList.add(detailEntity);
                                } else {
                                    detailEntity = new BrandShopEntity();
                                    detailEntity.setShopId(shopInfo.getShopId());
                                    detailEntity.setOrderNum("0");//订单数
                                    detailEntity.setRealPrice("0");
                                    detailEntity.setShopName(shopInfo.getName());
                                    detailEntity.setMoneyPer("0");
                                    detailEntity.setNumberPer("0");
                                    detailEntity.setColor(CommonUtil.COLORS[position % 60]);
                                    detailEntityList.add(detailEntity);
                                }
                            }
                        }

                        // Both copies are refilled from detailEntityList and share its entity
                        // objects; only their order differs.
                        orderList.clear();
                        moneyList.clear();
                        orderList.addAll(detailEntityList);
                        moneyList.addAll(detailEntityList);
                        // Descending by order count: counts 5, 12 and 0 sort to 12, 5, 0, and
                        // unparsable values count as 0. Collections.sort is stable, so ties keep
                        // the cached-shop order.
                        Collections.sort(orderList, new Comparator<BrandShopEntity>() {
                            @Override
                            public int compare(BrandShopEntity value1, BrandShopEntity value2) {
                                BigDecimal orderNum1 = NumberFormatUtils.obj2BigDecimal(value1.getOrderNum(), 0.0);
                                BigDecimal orderNum2 = NumberFormatUtils.obj2BigDecimal(value2.getOrderNum(), 0.0);
                                return orderNum2.compareTo(orderNum1);
                            }
                        });
                        // Descending by paid amount through BigDecimal, so string amounts compare
                        // numerically: "9.5" ranks below "10".
                        Collections.sort(moneyList, new Comparator<BrandShopEntity>() {
                            @Override
                            public int compare(BrandShopEntity value1, BrandShopEntity value2) {
                                BigDecimal realPrice1 = NumberFormatUtils.obj2BigDecimal(value1.getRealPrice(), 0.0);
                                BigDecimal realPrice2 = NumberFormatUtils.obj2BigDecimal(value2.getRealPrice(), 0.0);
                                return realPrice2.compareTo(realPrice1);
                            }
                        });
                    } catch (Exception e) {
                        // Any exception while parsing empties every list. The three chart lists
                        // then all have size 0, so showQuickPayPieInfo still passes its size check
                        // and draws an empty chart.
                        e.printStackTrace();
                        detailEntityList.clear();
                        orderList.clear();
                        moneyList.clear();
                        orderPieEntryList.clear();
                        moneyPieEntryList.clear();
                        colors.clear();
                    }
                }
            }
        };
        // The server takes seconds, so the millisecond bounds are divided with integer division:
        // 1700000000123 becomes 1700000000. begin and end are sent for every type, not only for
        // custom ranges.
        CommonUtil.makeThreadGetForUI(callBack, true, this, false, "api/turnover/getBrandQuickPayStat", "shopId=" + TextUtils.valueOfNoNull(PrefUtils.getString(getActivity(), "brand_id")), "type=" + timeType, "begin=" + beginTimestamp / 1000, "end=" + endTimestamp / 1000);
    }

    /**
     * Each preset button clears the list, sets timeType, fetches and rewrites the range label;
     * none of them writes date_type, which only the custom picker persists.
     */
    private void initListenter() {
        dateChooseView.setTodayOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                detailEntityList.clear();
                anaysisAdapter.notifyDataSetChanged();
                // timeType is set before the fetch because getBrandQuickPayData reads it when
                // building the request.
                timeType = 1;
                getBrandQuickPayData();
                txvSelectTime.setText(Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD));
            }
        });
        dateChooseView.setWeekOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                detailEntityList.clear();
                anaysisAdapter.notifyDataSetChanged();
                timeType = 2;
                getBrandQuickPayData();
                txvSelectTime.setText(String.format(getString(R.string.text_between_point), Utils.getFirstDayOfWeek(), Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));
            }
        });
        dateChooseView.setMonthOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                detailEntityList.clear();
                anaysisAdapter.notifyDataSetChanged();
                timeType = 3;
                getBrandQuickPayData();
                txvSelectTime.setText(String.format(getString(R.string.text_between_point), Utils.getFirstDayOfMonth(), Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));
            }
        });
        dateChooseView.setYearOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                detailEntityList.clear();
                anaysisAdapter.notifyDataSetChanged();
                timeType = 4;
                getBrandQuickPayData();
                txvSelectTime.setText(String.format(getString(R.string.text_between_point), Utils.getFirstDayOfYear(), Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));
            }
        });
        dateChooseView.setYesterdayOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                detailEntityList.clear();
                anaysisAdapter.notifyDataSetChanged();
                timeType = 6;
                getBrandQuickPayData();
                txvSelectTime.setText(Utils.getYesterdayDate(Utils.DEFAULT_FORMAT_YYYYMMDD));
            }
        });
        dateChooseView.setCustomOnClick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                // Opens step 1 (start date); confirming it opens step 2 for the end date.
                showSelectTime(1);
            }
        });
    }

    private void initView() {
        txvSelectTime = findViewById(R.id.txv_select_time);
        txvSelectTime.setText(Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD));
        llBack = findViewById(R.id.ll_back);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        txvTitle = findViewById(R.id.txv_title);
        txvTitle.setText(R.string.label_quick_pay);
        imgNote = findViewById(R.id.img_note);
        imgNote.setVisibility(View.GONE);
        llMiddle = findViewById(R.id.ll_middle);
        llMiddle.setVisibility(View.GONE);
        dateChooseView = findViewById(R.id.datachooseview);
        // The custom button is hidden and the week button is forced visible in this screen's date
        // bar.
        dateChooseView.getButCustom().setVisibility(View.GONE);//隐藏自定义按钮
        dateChooseView.getButWeek().setVisibility(View.VISIBLE);
        dateChooseView.getButYear().setBackgroundResource(R.drawable.home_but_right);
        // The no-data layout is toggled by updateUI based on the parsed lists and totals.
        includeNodata = (LinearLayout) findViewById(R.id.include_nodata);
        llOrderNum = findViewById(R.id.ll_order_num);
        txvNumber = findViewById(R.id.txv_number);
        viewNumber = findViewById(R.id.view_number);
        llOrderMoney = findViewById(R.id.ll_order_money);
        txvMoney = findViewById(R.id.txv_money);
        viewMoney = findViewById(R.id.view_money);
        llOrderNum.setOnClickListener(this);
        llOrderMoney.setOnClickListener(this);
        srlDiscountAnalysis = findViewById(R.id.srl_discount_analysis);
        srlDiscountAnalysis.setColorSchemeResources(R.color.color_1B88EE);
        // Pull-to-refresh repeats the fetch with the current timeType and timestamps.
        srlDiscountAnalysis.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getBrandQuickPayData();
            }
        });
        rvBanrdTurnover = findViewById(R.id.rv_brand_turnover);
        LinearLayoutManager llManager = new LinearLayoutManager(this);
        llManager.setSmoothScrollbarEnabled(true);
        llManager.setAutoMeasureEnabled(true);
        rvBanrdTurnover.setLayoutManager(llManager);
        rvBanrdTurnover.setHasFixedSize(true);
        rvBanrdTurnover.setNestedScrollingEnabled(false);
        // Returning true while a refresh runs consumes every touch, so rows cannot be tapped while
        // the lists are being cleared and refilled.
        rvBanrdTurnover.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (srlDiscountAnalysis.isRefreshing()) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        // The adapter starts on detailEntityList; updateUI and the tabs replace its data with the
        // sorted copies.
        anaysisAdapter = new BrandQuickPayAdapter(detailEntityList);
        anaysisAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getData returns the list the adapter currently holds, so the tapped entity comes
                // from whichever sorted copy is shown.
                BrandShopEntity shopEntity = (BrandShopEntity) adapter.getData().get(position);
                Intent intent = new Intent(BrandQuickPayActivity.this, StoreQuickPayActivity.class);
                String shopId = TextUtils.valueOfNoNull(shopEntity.getShopId());
                Map shopInfoMap = UserInfoManager.getCacheShopMap();
                ShopInfo shopInfo = (ShopInfo) shopInfoMap.get(shopId);
                String openTimeStr = "";
                if (shopInfo != null) {
                    openTimeStr = TextUtils.valueOfNoNull(shopInfo.getOpenTime());
                }
                // The first comma-separated part of the shop's open time is divided by 60 with
                // integer division: "480,1320" stores 8 as open_time. Without a comma, the stored
                // value is left unchanged.
                if (openTimeStr.contains(",")) {
                    String[] timeArray = openTimeStr.split(",");
                    if (timeArray.length > 0) {
                        int openDate = NumberFormatUtils.obj2int(timeArray[0], 0);
                        openDate = openDate / 60;
                        PrefUtils.setInt(BrandQuickPayActivity.this, "open_time", openDate);
                    }
                }
                intent.putExtra("shopId", shopId);
                // The current range type is passed on, including custom types 8 and 9.
                intent.putExtra("timeType", timeType);
                startActivity(intent);
            }
        });
        rvBanrdTurnover.setAdapter(anaysisAdapter);

        // Inflated against the list's parent only for layout parameters (attach is false), then
        // added as the adapter header.
        View header = getLayoutInflater().inflate(R.layout.quickpay_head_view_layout, (ViewGroup) rvBanrdTurnover.getParent(), false);
        pieChartView = header.findViewById(R.id.pieChartView);
        txvNum = header.findViewById(R.id.txv_num);
        anaysisAdapter.addHeaderView(header);
    }

    @Override
    public void onClick(View v) {
        // The tabs only restyle, set chartType, redraw the chart and swap the adapter list; they
        // reuse data already fetched and send no request.
        switch (v.getId()) {
            case R.id.ll_order_num://人数
                txvNumber.setTextColor(Color.parseColor("#FFB118"));
                txvMoney.setTextColor(Color.parseColor("#999999"));
                viewNumber.setBackgroundColor(Color.parseColor("#FFB118"));
                viewMoney.setBackgroundColor(Color.parseColor("#ffffff"));
                chartType = CHART_TYPE_ORDER;
                anaysisAdapter.setChartType(chartType);
                showQuickPayPieInfo();
                txvNum.setText(R.string.brand_order_number);
                // chartType was set to CHART_TYPE_ORDER just above, so this branch always picks
                // orderList.
                if (chartType == CHART_TYPE_ORDER) {
                    anaysisAdapter.setNewData(orderList);
                } else {
                    anaysisAdapter.setNewData(moneyList);
                }
                break;
            case R.id.ll_order_money://金额
                txvMoney.setTextColor(Color.parseColor("#FFB118"));
                txvNumber.setTextColor(Color.parseColor("#999999"));
                viewMoney.setBackgroundColor(Color.parseColor("#FFB118"));
                viewNumber.setBackgroundColor(Color.parseColor("#ffffff"));
                chartType = CHART_TYPE_MONEY;
                anaysisAdapter.setChartType(chartType);
                txvNum.setText(R.string.brand_real_amount);
                // Redraws before the list swap; the chart reads moneyPieEntryList because
                // chartType is now CHART_TYPE_MONEY.
                showQuickPayPieInfo();
                if (chartType == CHART_TYPE_ORDER) {
                    anaysisAdapter.setNewData(orderList);
                } else {
                    anaysisAdapter.setNewData(moneyList);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 显示饼状图信息
     */
    private void showQuickPayPieInfo() {
        // The size check keeps slices and colors paired. The else-if serves the money tab, and
        // also the order tab if the order entries ever differ in count from colors.
        if (chartType == CHART_TYPE_ORDER && orderPieEntryList.size() == colors.size()) {
            PieDataSet dataSet = new PieDataSet(orderPieEntryList, "快捷支付");
            PieManager.initPieChart(pieChartView, dataSet);
            dataSet.setColors(colors);
            // The centre text shows the brand-wide order total under its label; the slices carry
            // percentages.
            String value = getString(R.string.statistics_personnum_tv) + "\n" + NumberFormatUtils.getInt(orderNum);
            PieData pieData = new PieData(dataSet);
            pieData.setValueFormatter(new PercentFormatter());
            pieData.setValueTextSize(10f);
            pieData.setValueTextColor(Color.WHITE);
            pieChartView.setCenterText(PieManager.generateCenterSpannableText(value, 4));
            pieChartView.setData(pieData);
        } else if (moneyPieEntryList.size() == colors.size()) {
            PieDataSet dataSet = new PieDataSet(moneyPieEntryList, "快捷支付");
            PieManager.initPieChart(pieChartView, dataSet);
            dataSet.setColors(colors);
            // The money chart's centre shows recordAmount formatted by getPrice.
            String value = getString(R.string.brand_real_money) + "\n" + NumberFormatUtils.getPrice(recordAmount);
            PieData pieData = new PieData(dataSet);
            pieData.setValueFormatter(new PercentFormatter());
            pieData.setValueTextSize(10f);
            pieData.setValueTextColor(Color.WHITE);
            pieChartView.setCenterText(PieManager.generateCenterSpannableText(value, 4));
            pieChartView.setData(pieData);
        }
    }

    /**
     * 筛选自定义时间
     */
    private void showSelectTime(final int showTimeType) {
        // Shows one step of the custom range picker. Step 1 (showTimeType 1) picks the start and
        // then opens step 2, which picks the end and fetches. The day/month choice made in step 1
        // shapes step 2.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        if (showTimeType == 1) {
            if (beginTimestamp != 0) {
                selectedDate.setTime(new Date(beginTimestamp));
            }
        } else {
            // Step 2 opens on the saved end only if it lies after the begin and less than
            // 31,536,000,000 ms (365 days) later; otherwise it opens on the begin.
            if (endTimestamp != 0 && (endTimestamp - beginTimestamp) > 0 && (endTimestamp - beginTimestamp) < 31536000000L) {
                selectedDate.setTime(new Date(endTimestamp));
            } else {
                selectedDate.setTime(new Date(beginTimestamp));
            }
        }
        // Midnight of the preselected day; startDate and endDate are derived from it.
        selectedDate.set(Calendar.HOUR_OF_DAY, 0);
        selectedDate.set(Calendar.MINUTE, 0);
        selectedDate.set(Calendar.SECOND, 0);
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(selectedDate.getTime());
        startDate.set(Calendar.HOUR_OF_DAY, 0);
        startDate.set(Calendar.MINUTE, 0);
        startDate.set(Calendar.SECOND, 0);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(selectedDate.getTime());
        endDate.set(Calendar.HOUR_OF_DAY, 23);
        endDate.set(Calendar.MINUTE, 59);
        endDate.set(Calendar.SECOND, 59);
        if (showTimeType == 1) {
            // Step 1 allows from 1 January five years back to 31 December five years ahead; the
            // DAY_OF_YEAR set comes after the MONTH set, so the start resolves to 1 January.
            startDate.add(Calendar.YEAR, -5);
            startDate.set(Calendar.MONTH, 1);
            startDate.set(Calendar.DAY_OF_YEAR, 1);
            endDate.add(Calendar.YEAR, 5);
            endDate.set(Calendar.MONTH, Calendar.DECEMBER);
            endDate.set(Calendar.DAY_OF_MONTH, 31);
        } else {
            // Step 2 cannot go before the chosen start and reaches at most 90 days after it in day
            // mode, or one year after it in month mode.
            startDate.setTime(new Date(beginTimestamp));
            endDate.setTime(new Date(beginTimestamp));
            if (isSelectedDay) {
                endDate.add(Calendar.DAY_OF_YEAR, 90);
            } else {
                endDate.add(Calendar.YEAR, 1);
            }
            endDate.set(Calendar.HOUR_OF_DAY, 23);
            endDate.set(Calendar.MINUTE, 59);
            endDate.set(Calendar.SECOND, 59);
        }
        // onTimeSelect runs when the confirm button calls returnData, receiving the date on the
        // wheels.
        pvStartTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (showTimeType == 1) {
                    // Step 1 only records the start; the fetch waits for step 2.
                    beginTimestamp = date.getTime();
                } else {
                    Calendar selectedDate = Calendar.getInstance();
                    selectedDate.setTime(date);
                    selectedDate.set(Calendar.HOUR, 23);
                    selectedDate.set(Calendar.MINUTE, 59);
                    selectedDate.set(Calendar.SECOND, 59);
                    // Stored in milliseconds, like beginTimestamp, and later divided to seconds
                    // for the request.
                    endTimestamp = selectedDate.getTime().getTime();
                    // Day mode labels the range as yyyy-MM-dd and month mode as yyyy-MM, joined by
                    // the text_between_point format.
                    String startDate = new SimpleDateFormat(isSelectedDay ? "yyyy-MM-dd" : "yyyy-MM").format(new Date(beginTimestamp));
                    String endDate = new SimpleDateFormat(isSelectedDay ? "yyyy-MM-dd" : "yyyy-MM").format(new Date(endTimestamp));
                    txvSelectTime.setText(String.format(getString(R.string.text_between_point), startDate, endDate));
                    if (isSelectedDay) {
                        // Persisting 8 or 9 lets other screens see that a custom range is active;
                        // this screen's changBtnStatu treats both as today.
                        timeType = 8;
                        PrefUtils.setInt(getActivity(), "date_type", 8);
                    } else {
                        timeType = 9;
                        PrefUtils.setInt(getActivity(), "date_type", 9);
                    }
                    getBrandQuickPayData();
                }
                // Both steps persist the bounds, so the start from step 1 is saved even if step 2
                // is cancelled.
                TimeUtil.setBeginTimestamp(getActivity(), beginTimestamp);
                TimeUtil.setEndTimestamp(getActivity(), endTimestamp);
                pvStartTime.dismiss();
            }
        }).setLayoutRes(R.layout.layout_picker_date_time_view, new CustomListener() {
            @Override
            public void customLayout(View v) {
                v.findViewById(R.id.ll_title).setOnClickListener(null);
                TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                // One layout serves both steps; the title and confirm text show which step this
                // is.
                tvTitle.setText(showTimeType == 1 ? R.string.order_start : R.string.order_end);
                TextView tvConfirm = (TextView) v.findViewById(R.id.tv_finish);
                tvConfirm.setText(showTimeType == 1 ? R.string.order_next : R.string.app_sure);
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData must come first: it runs onTimeSelect, which stores
                        // beginTimestamp before showSelectTime(2) computes step 2's range from it.
                        pvStartTime.returnData();
                        if (showTimeType == 1) {
                            showSelectTime(2);
                        } else {
                            // After the end is confirmed, only the custom button is marked
                            // selected, so the preset buttons no longer look active.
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
                        // Cancel closes the picker without calling onTimeSelect, so no timestamps
                        // change in that step.
                        pvStartTime.dismiss();
                    }
                });
                LinearLayout llCondition = (LinearLayout) v.findViewById(R.id.ll_condition);
                // The day/month switch is offered only in step 1, so step 2 always uses the mode
                // chosen there.
                if (showTimeType == 1) {
                    llCondition.setVisibility(View.VISIBLE);
                } else {
                    llCondition.setVisibility(View.GONE);
                }
                final TextView txvSelectDay = v.findViewById(R.id.txv_select_day);
                final TextView txvSelectMonth = v.findViewById(R.id.txv_select_month);
                txvSelectDay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hides or shows the day column on the open picker at once; isSelectedDay
                        // is read later, when the date is confirmed and step 2 is built.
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
                // Month mode is stored as type 9 only when a range is confirmed.
                if (isSelectedDay) {
                    // Restores the highlight for the mode kept in isSelectedDay when the picker
                    // reopens.
                    txvSelectDay.setTextColor(getResources().getColor(R.color.black));
                    txvSelectMonth.setTextColor(getResources().getColor(R.color.color_888888));
                } else {
                    txvSelectMonth.setTextColor(getResources().getColor(R.color.black));
                    txvSelectDay.setTextColor(getResources().getColor(R.color.color_888888));
                }
            }
        })
                .setContentTextSize(18)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "", "", "")
                .setLineSpacingMultiplier(1.5f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .setType(new boolean[]{true, true, isSelectedDay, false, false, false})
                .isCenterLabel(false)
                .setTextColorCenter(getResources().getColor(R.color.color_888888))
                .build();
        pvStartTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {

            }
        });
        // The picker built above is shown; the builder's setType already hid the day column when
        // isSelectedDay was false at build time.
        pvStartTime.show();
    }

}
