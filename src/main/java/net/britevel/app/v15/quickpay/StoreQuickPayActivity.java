/*
 * Shows quick-pay statistics for a shop, or equity statistics when the "quanyi" extra is 1, over a
 * chosen period as totals, a line chart and a list. The date buttons of DateChooseView set `type`
 * and call getTurnoverList. Its callback's back method stores the parsed JSON in
 * StoreQuickPayManager, and its updateUI method then rebuilds the chart with generateData, refills
 * the list and sets the totals. The metric tabs only change typechart and redraw from the stored
 * data, without a new request. A custom range is picked in two steps, showSelectTime(1) and then
 * showSelectTime(2). Its timestamps go to TimeUtil and its type (8 or 9) to the "date_type"
 * preference, which onCreate and onResume read back.
 */
package net.britevel.app.v15.quickpay;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import net.britevel.app.R;
import net.britevel.app.base.BaseActivity;
import net.britevel.app.chartmanager.DateIndexAxisValueFormatter;
import net.britevel.app.chartmanager.LineManager;
import net.britevel.app.http.HttpCallBack;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.mvp.ui.activity.ZiyingWaimaiActivity;
import net.britevel.app.mvp.ui.widget.TitleView;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.utils.TimeUtil;
import net.britevel.app.utils.Utils;
import net.britevel.app.v15.quickpay.adapter.QucikPayAdapter;
import net.britevel.app.v15.quickpay.entity.QuickPayItem;
import net.britevel.app.v15.quickpay.entity.StoreQuickPayManager;
import net.britevel.app.widget.DateChooseView;
import net.britevel.app.widget.MyMarkerView;
import net.britevel.arms.utils.PrefUtils;

import org.json.JSONObject;

public class StoreQuickPayActivity extends BaseActivity {
    private RelativeLayout rl_order;
    private View cutLine;
    private TextView turnover_ordernum;
    private DateChooseView dateChooseView;
    private LineChart tuenoverChart;
    private TextView turnOverTurnview;
    /**
     * Period code, also sent as the "type" request parameter: 1 today, 2 week, 3 month, 4 year, 6
     * yesterday, 8 custom range in days, 9 custom range in months; 5 is only named in
     * setChartInfo.
     */
    private int type = 1;//日期类型
    /**
     * Backing list of the adapter built in initView; updateUI clears and refills it in place with
     * the items whose isshow is 1, then notifies the adapter.
     */
    private ArrayList<QuickPayItem> quickPayItems = new ArrayList<>();
    private QucikPayAdapter qucikPayAdapter;
    private SwipeRefreshLayout turnRefreshLayout;
    /**
     * Metric the chart plots: 0 getRealPrice, 1 getOrderNum, 2 getOriginalPrice. It also picks the
     * label in getText and is passed to the adapter.
     */
    private int typechart = 0;
    private LinearLayout llChatView;
    private LinearLayout includeNodata;
    private TitleView titleView;
    private TextView turnoverReal;
    private RelativeLayout rl_real;//实收的容器
    private TextView txv_real_title;
    private View view_real;//实收的下方的线
    /**
     * Starts as the logged-in shop and is replaced in onCreate by a non-blank "shopId" extra.
     */
    private String shopId = UserInfoManager.getInstance().getShopId();
    private TimePickerView pvStartTime;
    /**
     * True picks days and false picks months; it decides type 8 or 9, the date format of the range
     * label, whether the picker shows a day wheel, and how far the end picker reaches.
     */
    private boolean isSelectedDay = true;//是否按日查询
    /**
     * Both timestamps are in milliseconds and are sent to the server divided by 1000. A begin of 0
     * means the start picker opens at the current time.
     */
    private long beginTimestamp = 0;
    private long endTimestamp = 0;
    private TextView txvSelectTime;
    /**
     * When 1, switches the title and the endpoint and hides the order area; any other value keeps
     * quick-pay mode.
     */
    private int quanyi = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_quick_pay);
        // initView must run first because titleView, dateChooseView and the other views used below
        // are only looked up there.
        initView();
        Intent intent = getIntent();
        if (intent != null) {
            String sid = TextUtils.valueOfNoNull(intent.getStringExtra("shopId"));
            if (!TextUtils.isEmptyOrOnlyWhiteSpace(sid)) {
                shopId = sid;
            }
            type = intent.getIntExtra("timeType", 1);
            // Reads the same intent again through getIntent().
            quanyi = getIntent().getIntExtra("quanyi", 0);
            if (quanyi == 1) {
                titleView.setToobarTitle("权益统计");
            } else {
                titleView.setToobarTitle("快捷支付统计");
            }
        }

        // Whatever "timeType" held, type ends equal to the stored "date_type" preference (default
        // 1).
        int theType = PrefUtils.getInt(getActivity(), "date_type", 1);
        if (type != theType) {
            type = theType;
        }
        // Clicks the matching date button, which triggers the first request; for types 8 and 9 it
        // loads directly.
        changeBtnStatu();

        // Loads the saved custom range so the pickers open at it; for types 8 and 9,
        // changeBtnStatu has already read the same values for its request.
        beginTimestamp = TimeUtil.getBeginTimestamp(this);
        endTimestamp = TimeUtil.getEndTimestamp(this);

        // In equity mode the order area is hidden and its drawables removed, so it neither shows
        // nor gets a click listener.
        if (quanyi == 1) {
            cutLine.setVisibility(View.INVISIBLE);
            rl_order.setVisibility(View.INVISIBLE);
            turnover_ordernum.setCompoundDrawables(null, null, null, null);
        } else {
            cutLine.setVisibility(View.VISIBLE);
            rl_order.setVisibility(View.VISIBLE);
            // The lambda reads type when clicked, so the detail screen gets the period shown at
            // that moment, with page_type 6.
            findViewById(R.id.ll_order_area).setOnClickListener(v -> {
                Intent detailintent = new Intent(this, ZiyingWaimaiActivity.class);
                detailintent.putExtra("shopId", shopId);
                detailintent.putExtra("page_type", 6);
                detailintent.putExtra("timeType", type);
                startActivity(detailintent);
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        int theType = PrefUtils.getInt(getActivity(), "date_type", 1);
        // On first launch onCreate has already set type to the stored value, so this returns early
        // and no second request is made. It only reloads when the stored date type differs from
        // the one shown.
        if (type == theType) {
            return;
        }

        type = theType;
        changeBtnStatu();
    }

    /**
     * Maps type to the matching date button and clicks it, so that button's listener sets type and
     * loads. Types 8 and 9 have no button listener. They select the custom button by hand, restore
     * the saved range from TimeUtil and load directly. Any other value, including 5, falls back
     * to today.
     */
    private void changeBtnStatu() {
        switch (type) {
            case 2:
                Button week = dateChooseView.getButWeek();
                // The listener set in initView for this button sets type to the same value,
                // fetches and updates the range label.
                if (week != null) week.performClick();
                break;
            case 3:
                Button month = dateChooseView.getButMonth();
                if (month != null) month.performClick();
                break;
            case 4:
                Button year = dateChooseView.getButYear();
                if (year != null) year.performClick();
                break;
            case 6:
                Button yesterday = dateChooseView.getButYesterday();
                if (yesterday != null) yesterday.performClick();
                break;
            case 8:
            case 9:
                // The custom button has no listener that loads data, so the selection is set by
                // hand here, without null checks.
                dateChooseView.getButCustom().setSelected(true);
                dateChooseView.getButToday().setSelected(false);
                dateChooseView.getButYesterday().setSelected(false);
                dateChooseView.getButWeek().setSelected(false);
                dateChooseView.getButMonth().setSelected(false);
                dateChooseView.getButYear().setSelected(false);
                dateChooseView.getButHistory().setSelected(false);

                beginTimestamp = TimeUtil.getBeginTimestamp(this);
                endTimestamp = TimeUtil.getEndTimestamp(this);

                // Type 8 means a day range and type 9 a month range; this also decides the date
                // pattern below.
                isSelectedDay = type == 8;
                String startDate = new SimpleDateFormat(isSelectedDay ? "yyyy-MM-dd" : "yyyy-MM").format(new Date(beginTimestamp));
                String endDate = new SimpleDateFormat(isSelectedDay ? "yyyy-MM-dd" : "yyyy-MM").format(new Date(endTimestamp));
                txvSelectTime.setText(String.format(getString(R.string.text_between_point), startDate, endDate));

                // Loads directly, because clicking the custom button would open the picker instead
                // of fetching.
                getTurnoverList(type);
                break;
            default:
                Button toady = dateChooseView.getButToday();
                if (toady != null) toady.performClick();
                break;
        }
    }

    /**
     * 生成折线图数据
     */
    private void generateData() {
        ArrayList<Entry> yaxInfo = new ArrayList<Entry>();
        ArrayList<QuickPayItem> mList = StoreQuickPayManager.getQuickPay().getQuickPayItems();
        // With no stored items it returns early, so the chart keeps whatever data and marker it
        // had before.
        if (null == mList || mList.isEmpty()) return;

        int length = mList.size();
        // The axis always has at least 7 slots: with 3 items xlen is 7, and slots 3 to 6 are
        // filled by the padding loop below.
        int xlen = length < 7 ? 7 : length;
        String xArray[] = new String[xlen];
        for (int i = 0; i < length; i++) {
            QuickPayItem c = mList.get(i);
            String times = c.getTime();

            // Labels use the last two characters of the time string, passed through
            // NumberFormatUtils.getInt; strings of at most two characters are kept whole.
            int dindex = times.length();
            if (dindex > 2) {
                xArray[i] = NumberFormatUtils.getInt(times.substring(dindex - 2, dindex));
            } else {
                xArray[i] = times;
            }
            //将x轴时间根据营业时间进行修改
            if(type == 1 || type == 6) {
                // For today and yesterday, the label becomes getBusinessTime() + the current label
                // parsed as an int, with 0 when it can't be parsed.
                xArray[i] = NumberFormatUtils.getInt(c.getBusinessTime()+NumberFormatUtils.obj2int(xArray[i], 0));
            }

            // x is the item index i, not the time; xArray maps each index to its label for the
            // axis formatter and the marker. Values that can't be parsed plot as 0.
            switch (typechart) {
                case 0: // turnover
                    yaxInfo.add(new Entry(i, (float) NumberFormatUtils.obj2float(c.getRealPrice(), 0F)));
                    break;
                case 1:// ordernum
                    yaxInfo.add(new Entry(i, (float) NumberFormatUtils.obj2float(c.getOrderNum(), 0F)));
                    break;
                case 2:
                    yaxInfo.add(new Entry(i, (float) NumberFormatUtils.obj2float(c.getOriginalPrice(), 0F)));
                    break;
                default:
                    yaxInfo.add(new Entry(i, (float) NumberFormatUtils.obj2float(c.getRealPrice(), 0F)));
                    break;
            }

        }

        // Padding points have the value 0, and each label continues from the previous one. For
        // example, with type 8 and a last real label of "31", the next labels are "1", "2", "3";
        // with type 3 and a last label of "5", they are "6" and "7".
        if (length < 7) {   // can't smaller than 7 days
            for (int i = length; i < 7; i++) {
                yaxInfo.add(new Entry(i, 0F));
                // For i equal to length this reads the last real label; after that it reads the
                // label just padded.
                int arrayIdx = NumberFormatUtils.obj2int(xArray[i - 1], 0);

                boolean isCurMonth = (type == 8 && arrayIdx > 30);
                boolean isCurYear = (type == 9 && arrayIdx > 11);

                // past the last day of the month or the last month of the year, start again at 1
                int num = 1;
                if (!isCurMonth & !isCurYear) {
                    num = arrayIdx + 1;
                }

                xArray[i] = num + "";
            }
        }

        LineDataSet set1;
        set1 = new LineDataSet(yaxInfo, "DataSet");
        // The chart and the data set go to LineManager.initSingleLineChart before the data is
        // attached.
        LineManager.initSingleLineChart(tuenoverChart, set1);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the datasets

        LineData lineData = new LineData(dataSets);
        // The marker gets the same xArray as the axis formatter, so a tapped point shows the same
        // label as its axis tick.
        MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view, xArray);
        mv.setChartView(tuenoverChart); // For bounds control
        // The marker's content is the current metric label without its last three characters.
        mv.setShowTypeContent(getText().substring(0, getText().length() - 3));
        mv.setType(type);
        tuenoverChart.setMarker(mv); // Set the marker to the chart

        XAxis xAxis = tuenoverChart.getXAxis();
        // The formatter also gets type, so it can render labels differently for each period.
        xAxis.setValueFormatter(new DateIndexAxisValueFormatter(xArray, type));
        // set data
        tuenoverChart.setData(lineData);
    }

    /**
     * Returns the label for the current typechart: 0 the real text, 1 the number text, 2 the
     * turnover text. Any other value keeps the number text. Both the marker and setChartInfo use
     * it.
     */
    public String getText() {
        String info = getString(R.string.turnover_numtext);
        switch (typechart) {
            case 0:
                info = getString(R.string.turnover_realtext);
                break;
            case 1:
                info = getString(R.string.turnover_numtext);
                break;
            case 2:
                info = getString(R.string.turnover_text);
                break;
            default:
                break;
        }
        return info;
    }

    /**
     * The type parameter hides the field and is what gets sent. The endpoint depends on quanyi
     * only.
     */
    private void getTurnoverList(final int type) {
        String method;
        if (quanyi == 1) {
            method = "api/Turnover/getEquityStat";
        } else {
            method = "api/turnover/getQuickPayStat";
        }
        // back stores the result with the type it was requested for; a null result leaves the
        // earlier stored data in place. Brand accounts send the brand_id preference as shopId and
        // the shop as trueShopId; others send shopId and trueShopId 0. begin and end are sent for
        // every period, converted from milliseconds to seconds: 1,700,000,000,000 becomes
        // 1,700,000,000.
        CommonUtil.makeThreadGetForUI(new HttpCallBack() {
            @Override
            public void back(final JSONObject mapResult, String msg) {
                if (mapResult != null) {
                    StoreQuickPayManager.setTurnOver(mapResult, type);
                }
            }

            @Override
            public void updateUI(final int code, String msg) {
                if (code == 0) {
                    // generateData reads from StoreQuickPayManager, so it depends on back having
                    // stored this response first.
                    generateData();

                    quickPayItems.clear();
                    // The list shows only items with isshow 1, while the chart plots every stored
                    // item.
                    for (QuickPayItem item : StoreQuickPayManager.getQuickPay().getQuickPayItems()) {
                        if (item.getIsshow() == 1) {
                            quickPayItems.add(item);
                        }
                    }

                    qucikPayAdapter.notifyDataSetChanged();
                    turnoverTextviewTurnovermoney.setText(NumberFormatUtils.getPrice(StoreQuickPayManager.getQuickPay().getOriginalPrice()));
                    turnoverTextviewOrdernum.setText(NumberFormatUtils.getInt(StoreQuickPayManager.getQuickPay().getOrderNum()));
                    turnoverTextviewEachturnover.setText(NumberFormatUtils.getPrice(StoreQuickPayManager.getQuickPay().getPerson()));
                    turnoverReal.setText(NumberFormatUtils.getPrice(StoreQuickPayManager.getQuickPay().getRealPrice()));

                    // Called after the data is in, so the default case can read the range label
                    // already set by the date handler.
                    setChartInfo();
                    // An order count that is 0 or can't be parsed swaps the chart area for the
                    // no-data view, in both quick-pay and equity mode.
                    if (NumberFormatUtils.obj2double(StoreQuickPayManager.getQuickPay().getOrderNum(), 0) == 0.0) {
                        llChatView.setVisibility(View.GONE);
                        includeNodata.setVisibility(View.VISIBLE);
                    } else {
                        llChatView.setVisibility(View.VISIBLE);
                        includeNodata.setVisibility(View.GONE);
                    }
                }
                // The refresh spinner stops for every result code, not only on success.
                turnRefreshLayout.setRefreshing(false);
            }
        }, true, this, false, method,
                "shopId=" + (UserInfoManager.checkIsBrand(this) ? TextUtils.valueOfNoNull(PrefUtils.getString(getActivity(), "brand_id")) : shopId),
                "trueShopId=" + (UserInfoManager.checkIsBrand(this) ? shopId : "0"),
                "type=" + type,
                "begin=" + beginTimestamp / 1000,
                "end=" + endTimestamp / 1000);
    }

    /**
     * Totals views, bound in initView and filled in updateUI; the text and view pairs below are
     * the tab titles and underlines.
     */
    private TextView turnoverTextviewTurnovermoney;
    private TextView turnoverTextviewOrdernum;
    private TextView turnoverTextviewEachturnover;
    private TextView turnOverTurnoverText;
    private TextView turnOverOrdernumText;
    private View turnOverTurnoverView;
    private View turnOverOrdernumView;

    /**
     * Binds the views and wires refresh, the list, the three metric tabs and the date buttons. It
     * must run before changeBtnStatu, whose performClick relies on the listeners set here.
     */
    public void initView() {
        txvSelectTime = (TextView) findViewById(R.id.txv_select_time);
        // The label shows today until a date handler or the custom picker replaces it.
        txvSelectTime.setText(Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD));

        titleView = (TitleView) findViewById(R.id.tv_turnover_title);
        rl_order = (RelativeLayout) findViewById(R.id.rl_order);
        cutLine = findViewById(R.id.cut_line);
        turnover_ordernum = (TextView) findViewById(R.id.turnover_ordernum);
        dateChooseView = (DateChooseView) findViewById(R.id.turnover_choose);
        tuenoverChart = (LineChart) findViewById(R.id.tuenover_chart);
        RelativeLayout turn_over_turnover = (RelativeLayout) findViewById(R.id.turn_over_turnover);
        RelativeLayout turn_over_ordernum = (RelativeLayout) findViewById(R.id.turn_over_ordernum);
        turnOverTurnoverText = (TextView) findViewById(R.id.turn_over_turnover_text);
        turnOverOrdernumText = (TextView) findViewById(R.id.turn_over_ordernum_text);
        turnOverTurnoverView = findViewById(R.id.turn_over_turnover_view);
        turnOverOrdernumView = findViewById(R.id.turn_over_ordernum_view);
        turnoverTextviewTurnovermoney = (TextView) findViewById(R.id.turnover_textview_turnovermoney);
        turnoverTextviewOrdernum = (TextView) findViewById(R.id.turnover_textview_ordernum);
        turnoverTextviewEachturnover = (TextView) findViewById(R.id.turnover_textview_eachturnover);
        RecyclerView turn_over_recyclerview = (RecyclerView) findViewById(R.id.turn_over_recyclerview);

        turnOverTurnview = (TextView) findViewById(R.id.turn_over_turnview);
        includeNodata = (LinearLayout) findViewById(R.id.include_nodata);
        llChatView = (LinearLayout) findViewById(R.id.ll_chatView);
        turnRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.turn_refresh_layout);
        turnoverReal = (TextView) findViewById(R.id.turnover_real);

        // The turnover tab starts selected, matching typechart 0.
        turnOverTurnoverText.setSelected(true);
        turnRefreshLayout.setColorSchemeResources(R.color.color_1B88EE);
        turnRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads with the current type and the timestamps held at that moment.
                getTurnoverList(type);
            }
        });
        //营收账单列表
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        turn_over_recyclerview.setLayoutManager(linearLayoutManager1);
        turn_over_recyclerview.setNestedScrollingEnabled(false);
        // The adapter is built on quickPayItems, which updateUI refills in place.
        qucikPayAdapter = new QucikPayAdapter(quickPayItems);
        turn_over_recyclerview.setAdapter(qucikPayAdapter);

        rl_real = (RelativeLayout) findViewById(R.id.rl_real);
        txv_real_title = (TextView) findViewById(R.id.txv_real_title);
        view_real = findViewById(R.id.view_real);
        // Each of the three tab handlers selects its own title and underline and clears the
        // others, then sets typechart and rebuilds the chart, the adapter mode and the title from
        // the stored data, without a request. This one plots getOriginalPrice.
        rl_real.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                turnOverTurnoverText.setSelected(false);
                turnOverOrdernumText.setSelected(false);
                txv_real_title.setSelected(true);
                turnOverTurnoverView.setVisibility(View.INVISIBLE);
                turnOverOrdernumView.setVisibility(View.INVISIBLE);
                view_real.setVisibility(View.VISIBLE);
                typechart = 2;
                //营收账户    订单数量   年度营收对账单图表
                generateData();
                qucikPayAdapter.setCharttype(typechart);
                qucikPayAdapter.notifyDataSetChanged();
                setChartInfo();
            }
        });
        //营收账户    订单数量   年度营收对账单图表切换
        turn_over_turnover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                turnOverTurnoverText.setSelected(true);
                turnOverOrdernumText.setSelected(false);
                txv_real_title.setSelected(false);
                turnOverTurnoverView.setVisibility(View.VISIBLE);
                turnOverOrdernumView.setVisibility(View.INVISIBLE);
                view_real.setVisibility(View.INVISIBLE);
                typechart = 0;
                //营收账户    订单数量   年度营收对账单图表
                generateData();
                qucikPayAdapter.setCharttype(typechart);
                qucikPayAdapter.notifyDataSetChanged();
                setChartInfo();
            }
        });
        //营收账户    订单数量   年度营收对账单图表切换
        turn_over_ordernum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                turnOverTurnoverText.setSelected(false);
                turnOverOrdernumText.setSelected(true);
                txv_real_title.setSelected(false);
                turnOverTurnoverView.setVisibility(View.INVISIBLE);
                turnOverOrdernumView.setVisibility(View.VISIBLE);
                view_real.setVisibility(View.INVISIBLE);
                typechart = 1;
                //营收账户    订单数量   年度营收对账单图表
                generateData();
                // This tab updates the adapter only when stored items exist; the chart call
                // returns early on an empty list, and the title is refreshed anyway.
                ArrayList<QuickPayItem> mList = StoreQuickPayManager.getQuickPay().getQuickPayItems();
                if (null != mList && !mList.isEmpty()) {
                    qucikPayAdapter.setCharttype(typechart);
                    qucikPayAdapter.notifyDataSetChanged();
                }
                setChartInfo();
            }
        });

        // Each date handler sets type before fetching, because setChartInfo later reads the field.
        // The begin and end it sends are the timestamps held from the custom range.
        dateChooseView.setTodayOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                type = 1;
                getTurnoverList(type);
                txvSelectTime.setText(Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD));
            }
        });
        dateChooseView.setWeekOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                type = 2;
                getTurnoverList(type);
                txvSelectTime.setText(String.format(getString(R.string.text_between_point), Utils.getFirstDayOfWeek(), Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));
            }
        });
        dateChooseView.setMonthOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                type = 3;
                getTurnoverList(type);
                txvSelectTime.setText(String.format(getString(R.string.text_between_point), Utils.getFirstDayOfMonth(), Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));
            }
        });
        dateChooseView.setYearOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                type = 4;
                getTurnoverList(type);
                txvSelectTime.setText(String.format(getString(R.string.text_between_point), Utils.getFirstDayOfYear(), Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));
            }
        });
        dateChooseView.setYesterdayOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                type = 6;
                getTurnoverList(type);
                txvSelectTime.setText(Utils.getYesterdayDate(Utils.DEFAULT_FORMAT_YYYYMMDD));
            }
        });
        // Only opens the start picker; nothing loads until the end picker is confirmed.
        dateChooseView.setCustomOnClick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                showSelectTime(1);
            }
        });
    }

    /**
     * Builds the chart title from the period name and the metric label: type 2 with typechart 1
     * gives but_week followed by turnover_numtext. Types 8, 9 and any other value use the shown
     * range text instead.
     */
    private void setChartInfo() {
        switch (type) {
            case 1:
                turnOverTurnview.setText(getString(R.string.but_today) + getText());
                break;
            case 2:
                turnOverTurnview.setText(getString(R.string.but_week) + getText());
                break;
            case 3:
                turnOverTurnview.setText(getString(R.string.but_month) + getText());
                break;
            case 4:
                turnOverTurnview.setText(getString(R.string.but_year) + getText());
                break;
            case 5:
                turnOverTurnview.setText(getString(R.string.but_history) + getText());
                break;
            case 6:
                turnOverTurnview.setText(getString(R.string.but_yesterday) + getText());
                break;
            default:
                turnOverTurnview.setText(txvSelectTime.getText() + getText());
                break;
        }
    }

    /**
     * showTimeType 1 picks the start date and the day or month mode; 2 picks the end. The end
     * can't be before the start and is limited to 90 days in day mode or one year in month mode.
     */
    private void showSelectTime(final int showTimeType) {
        Calendar startCalendar = Calendar.getInstance();
        if (showTimeType == 1) {
            if (beginTimestamp != 0) {//如果上次有选择过，默认是上次选择的
                startCalendar.setTime(new Date(beginTimestamp));
            }
        } else {
            // The end picker reopens at the previous end only when that end is after begin by less
            // than 365 days; otherwise it opens at begin. 365L keeps the product in long, since
            // 31,536,000,000 exceeds the int maximum of 2,147,483,647.
            if (endTimestamp != 0 && endTimestamp - beginTimestamp > 0 && endTimestamp - beginTimestamp < 365L * 24 * 3600 * 1000) {
                startCalendar.setTime(new Date(endTimestamp));
            } else {
                startCalendar.setTime(new Date(beginTimestamp));
            }
        }

        // Clears hour, minute and second so the wheel and the range bounds start at midnight of
        // the chosen day.
        startCalendar.set(Calendar.HOUR_OF_DAY, 0);
        startCalendar.set(Calendar.MINUTE, 0);
        startCalendar.set(Calendar.SECOND, 0);

        Calendar startDate = Calendar.getInstance();
        startDate.setTime(startCalendar.getTime());
        startDate.set(Calendar.HOUR_OF_DAY, 0);
        startDate.set(Calendar.MINUTE, 0);
        startDate.set(Calendar.SECOND, 0);

        // The upper bound starts as the end of the same day and is widened below.
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(startCalendar.getTime());
        endDate.set(Calendar.HOUR_OF_DAY, 23);
        endDate.set(Calendar.MINUTE, 59);
        endDate.set(Calendar.SECOND, 59);

        // For the start, the lower bound moves to the first day of the year five years earlier and
        // the upper bound to December 31 five years later.
        if (showTimeType == 1) {
            startDate.add(Calendar.YEAR, -5);
            startDate.set(Calendar.MONTH, 1);
            startDate.set(Calendar.DAY_OF_YEAR, 1);

            endDate.add(Calendar.YEAR, 5);
            endDate.set(Calendar.MONTH, Calendar.DECEMBER);
            endDate.set(Calendar.DAY_OF_MONTH, 31);
        } else {
            // For the end, both bounds start from begin, so an end before the chosen start can't
            // be picked.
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

        // onTimeSelect runs when the finish button calls returnData. It also dismisses this
        // picker, after which the finish handler opens the end stage.
        pvStartTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The start stage only records begin; the range label, type and request wait for
                // the end stage.
                if (showTimeType == 1) {
                    beginTimestamp = date.getTime();
                } else {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    calendar.set(Calendar.HOUR, 23);
                    calendar.set(Calendar.MINUTE, 59);
                    calendar.set(Calendar.SECOND, 59);
                    // Stored in milliseconds, like beginTimestamp.
                    endTimestamp = calendar.getTime().getTime();

                    String startDate = new SimpleDateFormat(isSelectedDay ? "yyyy-MM-dd" : "yyyy-MM").format(new Date(beginTimestamp));
                    String endDate = new SimpleDateFormat(isSelectedDay ? "yyyy-MM-dd" : "yyyy-MM").format(new Date(endTimestamp));
                    txvSelectTime.setText(String.format(getString(R.string.text_between_point), startDate, endDate));

                    // The stored type lets onCreate and onResume restore the custom range on a
                    // later visit.
                    if (isSelectedDay) {
                        type = 8;
                        PrefUtils.setInt(getActivity(), "date_type", type);
                    } else {
                        type = 9;
                        PrefUtils.setInt(getActivity(), "date_type", type);
                    }

                    getTurnoverList(type);
                }

                // Both values are saved after each stage, so a confirmed start alone already
                // replaces the saved begin while the saved end stays as it was.
                TimeUtil.setBeginTimestamp(getActivity(), beginTimestamp);
                TimeUtil.setEndTimestamp(getActivity(), endTimestamp);

                pvStartTime.dismiss();
            }
        })
                .setLayoutRes(R.layout.layout_picker_date_time_view, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        v.findViewById(R.id.ll_title).setOnClickListener(null);
                        TextView txvTitle = v.findViewById(R.id.tv_title);
                        txvTitle.setText(showTimeType == 1 ? R.string.order_start : R.string.order_end);

                        TextView txvFinish = v.findViewById(R.id.tv_finish);
                        txvFinish.setText(showTimeType == 1 ?  R.string.order_next: R.string.app_sure);
                        txvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Delivers the wheel's date to onTimeSelect before either branch
                                // below runs.
                                pvStartTime.returnData();

                                if(showTimeType == 1){
                                    showSelectTime(2);
                                }else {
                                    // After the end is confirmed, the custom button is marked by
                                    // hand, since no button click happened.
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

                        TextView txvCancel = v.findViewById(R.id.iv_cancel);
                        txvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvStartTime.dismiss();
                            }
                        });

                        // The day or month switch is shown only in the start stage, so the mode is
                        // fixed while the end is picked.
                        LinearLayout layoutCondition = v.findViewById(R.id.ll_condition);
                        if(showTimeType == 1){
                            layoutCondition.setVisibility(View.VISIBLE);
                        }else {
                            layoutCondition.setVisibility(View.GONE);
                        }

                        TextView txvSelectDay = v.findViewById(R.id.txv_select_day);
                        TextView txvSelectMonth = v.findViewById(R.id.txv_select_month);
                        txvSelectDay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The chosen mode is written to isSelectedDay at once and stays
                                // there even if the picker is cancelled.
                                pvStartTime.findViewById(R.id.day).setVisibility(View.VISIBLE);
                                isSelectedDay = true;
                                txvSelectDay.setTextColor(getResources().getColor(R.color.black));
                                txvSelectMonth.setTextColor(getResources().getColor(R.color.color_888888));
                            }
                        });

                        txvSelectMonth.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvStartTime.findViewById(R.id.day).setVisibility(View.GONE);
                                isSelectedDay = false;
                                txvSelectMonth.setTextColor(getResources().getColor(R.color.black));
                                txvSelectDay.setTextColor(getResources().getColor(R.color.color_888888));
                            }
                        });

                        // Month mode is stored as type 9 only when a range is confirmed.
                        if(isSelectedDay){
                            txvSelectDay.setTextColor(getResources().getColor(R.color.black));
                            txvSelectMonth.setTextColor(getResources().getColor(R.color.color_888888));
                        }else {
                            txvSelectMonth.setTextColor(getResources().getColor(R.color.black));
                            txvSelectDay.setTextColor(getResources().getColor(R.color.color_888888));
                        }
                    }
                })
                .setContentTextSize(18)//滚轮文字大小
                .setDate(startCalendar)
                .setRangDate(startDate,endDate)
                .setLabel("年", "月", "日", "", "", "")//设置空字符串以隐藏单位提示   hide label
                .setLineSpacingMultiplier(1.5f)//设置两横线之间的间隔倍数
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .setType(new boolean[]{true, true, isSelectedDay, false, false, false})// 年、月，按日查询时再显示日
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setTextColorCenter(getResources().getColor(R.color.color_888888))
                .build();

        pvStartTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {

            }
        });

        // Each call builds a new picker and replaces pvStartTime, which the callbacks above
        // dismiss.
        pvStartTime.show();
    }
}
