/*
 * Shows one member level's details in an Android screen: its attributes, fetched once on creation,
 * and monthly statistics for consumption, recharge and new members, shown as totals, a line chart
 * and a list. calStartDate holds the month on view, and the arrows and the year/month picker all
 * change it through setDate. setDate turns that month into a start/end range in seconds and
 * requests the statistics again. Both requests store their JSON through VipDetailManager, and each
 * updateUI callback reads the results back from it. typechart picks which metric the chart, list
 * rows, caption and no-data view show; switching tabs redraws from the cached data without a new
 * request.
 */
package net.britevel.app.v11.memberrank;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.britevel.app.R;
import net.britevel.app.adapter.VipDetailAdapter;
import net.britevel.app.base.BaseActivity;
import net.britevel.app.chartmanager.DateIndexAxisValueFormatter;
import net.britevel.app.chartmanager.LineManager;
import net.britevel.app.date.ArrayDataDemo;
import net.britevel.app.date.OptionsWindowHelper;
import net.britevel.app.date.widget.CharacterPickerWindow;
import net.britevel.app.entiy.VipDetailItem;
import net.britevel.app.http.HttpCallBack;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.manager.VipDetailManager;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.v2.selectshop.entity.ShopInfo;
import net.britevel.app.widget.MyMarkerView;
import net.britevel.app.widget.TitleView;
import net.britevel.arms.utils.PrefUtils;

import org.json.JSONObject;

public class VipDetailActivity extends BaseActivity implements View.OnClickListener {


    private LinearLayout llVipdataDetail;
    private ImageView ivVipdataLeft;
    private ImageView ivVipdataRight;
    private TextView tvVipDate;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private TitleView mTitleView;

    private TextView textName;
    private TextView tvDiscount;
    private TextView tvTotalcharge;
    private TextView tvService;
    private TextView tvNextLevel;

    private RelativeLayout rlConsume;
    private RelativeLayout rlRecharge;
    private RelativeLayout rlAdd;
    private TextView txvConsumeText;
    private TextView txvRechargeText;
    private TextView txvAddText;
    private TextView txvVipConsume;
    private TextView txvVipRecharge;
    private TextView txvVipAdd;
    private View viewConsume;
    private View viewRecharge;
    private View viewAdd;
    private TextView txvDate;

    private VipDetailAdapter vipDetailAdapter;
    /**
     * Backing list for vipDetailAdapter; getVipLevelData clears and refills it in place before
     * notifying the adapter.
     */
    private List<VipDetailItem> vipDetailItems = new ArrayList<>();

    private String levelId = "";
    private String levelName = "";

    private long startTime;
    private long endTime;

    private LineChart mLineChart;

    /**
     * Selected metric: 0 consumption, 1 recharge, anything else new members, matching the branches
     * in generateData and getText.
     */
    private int typechart = 0;
    /**
     * The month currently on view, starting at the present month; setDate reads its year and month
     * for the labels and the query range.
     */
    private Calendar calStartDate = Calendar.getInstance();
    /**
     * Scratch year and month used while stepping or picking a month; they hold a 0-based month
     * after getDateForMonth but a 1-based one after a picker selection.
     */
    private int iMonthViewCurrentMonth = 0;
    private int iMonthViewCurrentYear = 0;

    private LinearLayout includeNodata;
    private LinearLayout llContent;

    /**
     * Month labels from 12 down to 1, so the picker lists months newest first; index monthH stands
     * for month 12 - monthH.
     */
    private List<String> monthList = new LinkedList<String>() {{
        add("12");
        add("11");
        add("10");
        add("9");
        add("8");
        add("7");
        add("6");
        add("5");
        add("4");
        add("3");
        add("2");
        add("1");
    }};

    private String shopId = UserInfoManager.getInstance().getShopId();
    private String brandId = "";


    /**
     * Rebuilds the chart from VipDetailManager's cached items, using the 1-based item index as x
     * and the selected metric as y, with unparsable values read as 0. With no items, the chart
     * keeps whatever data it last had.
     */
    private void generateData() {
        ArrayList<Entry> values = new ArrayList<>();
        ArrayList<VipDetailItem> datas = VipDetailManager.getVipDetail().getVipDetailItems();
        if (datas != null && !datas.isEmpty()) {
            for (int i = 0; i < datas.size(); i++) {
                VipDetailItem vipTrend = datas.get(i);
                Entry entry = null;
                switch (typechart) {
                    case 0:
                        entry = new Entry(i + 1, NumberFormatUtils.obj2float(vipTrend.getConsume(), 0));
                        break;
                    case 1:
                        entry = new Entry(i + 1, NumberFormatUtils.obj2float(vipTrend.getCharge(), 0));
                        break;
                    default:
                        entry = new Entry(i + 1, NumberFormatUtils.obj2float(vipTrend.getNewMember(), 0));
                        break;
                }

                values.add(entry);
            }

            LineDataSet set1 = new LineDataSet(values, "DataSet");
            LineManager.initSingleLineChart(mLineChart, set1);
            MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view);
            mv.setChartView(mLineChart); // For bounds control
            // Strips the last three characters of the metric label for the marker; getText must
            // return at least three characters or substring throws.
            mv.setShowTypeContent(getText().substring(0, getText().length() - 3));
            mv.setType(3);
            mLineChart.setMarker(mv); // Set the marker
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets

            // create a data object with the datasets
            LineData data = new LineData(dataSets);
            mLineChart.getXAxis().setValueFormatter(new DateIndexAxisValueFormatter(3));
            // set data
            mLineChart.setData(data);
        }

    }

    /**
     * Copies calStartDate back into the scratch fields, giving a 0-based month, so stepping starts
     * from the month on view and not from a 1-based value left by the picker.
     */
    private void getDateForMonth() {
        iMonthViewCurrentYear = calStartDate.get(Calendar.YEAR);
        iMonthViewCurrentMonth = calStartDate.get(Calendar.MONTH);
    }

    /**
     * Loads the level's attributes once. back hands the JSON to VipDetailManager, and updateUI
     * reads the static fields name, discount, totalCharge, isService and nextLevel, so it relies
     * on back having stored them first.
     */
    private void getShopMemberLevel() {
        CommonUtil.makeThreadGetForUI(new HttpCallBack() {
            @Override
            public void back(JSONObject data, String flag) {
                if (data != null) {
                    VipDetailManager.setVipDetails(data);
                }
            }

            @Override
            public void updateUI(int what, String flag) {
                textName.setText(VipDetailManager.name);
                tvDiscount.setText(VipDetailManager.discount+"%");
                tvTotalcharge.setText(VipDetailManager.totalCharge+getString(R.string.turnover_yuan));
                // isService is shown as yes only for the exact string "1"; any other value,
                // including null turned into text, shows no.
                if ("1".equals(TextUtils.valueOfNoNull(VipDetailManager.isService))) {
                    tvService.setText("是");
                } else {
                    tvService.setText("否");
                }

                tvNextLevel.setText(VipDetailManager.nextLevel);


            }

        }, true, this, false, "Api/Vip/getShopMemberLevel",
                "id=" + levelId,
                "brandId=" + PrefUtils.getString(getActivity() , "brand_id"),
                "shopId=" + (UserInfoManager.checkIsBrand(this)?
                        PrefUtils.getString(getActivity() , "brand_id"):
                        UserInfoManager.getInstance().getShopId()));
    }

    /**
     * Maps typechart to its label resource; used for the txvDate caption and, shortened, for the
     * chart marker.
     */
    public String getText() {
        String text = "";
        if (typechart == 0) {
            text = getString(R.string.vip_speedtext);
        } else if (typechart == 1) {
            text = getString(R.string.vip_rechaegetext);
        } else {
            text = getString(R.string.vip_addtext);
        }
        return text;
    }

    //获取该会员等级的统计数据
    private void getVipLevelData() {
        // back passes the current typechart along with the response, so the cached data is parsed
        // for the metric selected when the request was made.
        CommonUtil.makeThreadGetForUI(new HttpCallBack() {
            @Override
            public void back(JSONObject data, String flag) {
                if (data != null) {
                    VipDetailManager.setVipLevelDatas(data, typechart);

                }

            }

            @Override
            public void updateUI(int what, String flag) {
                // Only a what of 0 updates totals, chart and list; the refresh spinner is stopped
                // below in every case.
                if (what == 0) {
                    String consume = VipDetailManager.getVipDetail().getConsume();
                    if (null != consume) {
                        txvConsumeText.setText(consume);
                    }
                    String charge = VipDetailManager.getVipDetail().getCharge();
                    if (null != charge) {
                        txvRechargeText.setText(charge);
                    }
                    String newMember = VipDetailManager.getVipDetail().getNewMember();
                    if (null != newMember) {
                        txvAddText.setText(newMember);
                    }
                    // The chart is regenerated before the list is refilled; both read the same
                    // cached items.
                    ArrayList<VipDetailItem> simpleTrades = VipDetailManager.getVipDetail().getVipDetailItems();
                    generateData();
                    vipDetailItems.clear();
                    vipDetailItems.addAll(simpleTrades);
                    vipDetailAdapter.notifyDataSetChanged();

                    // Shows the no-data view when the selected metric's total parses to 0, using 0
                    // as the fallback for text that does not parse.
                    if (typechart == 0) {
                        if (NumberFormatUtils.obj2double(consume, 0) == 0) {
                            includeNodata.setVisibility(View.VISIBLE);
                            llContent.setVisibility(View.GONE);
                        } else {
                            includeNodata.setVisibility(View.GONE);
                            llContent.setVisibility(View.VISIBLE);
                        }
                    } else if (typechart == 1) {
                        if (NumberFormatUtils.obj2double(charge, 0) == 0) {
                            includeNodata.setVisibility(View.VISIBLE);
                            llContent.setVisibility(View.GONE);
                        } else {
                            includeNodata.setVisibility(View.GONE);
                            llContent.setVisibility(View.VISIBLE);
                        }
                    } else if (typechart == 2) {
                        if (NumberFormatUtils.obj2double(newMember, 0) == 0) {
                            includeNodata.setVisibility(View.VISIBLE);
                            llContent.setVisibility(View.GONE);
                        } else {
                            includeNodata.setVisibility(View.GONE);
                            llContent.setVisibility(View.VISIBLE);
                        }
                    }

                }
                mSwipeRefreshLayout.setRefreshing(false);
            }

        }, true, this, false, "Api/Vip/getStatisticsByLevel",
                "id=" + levelId,
                "shopId=" + (UserInfoManager.checkIsBrand(this) ?
                        PrefUtils.getString(getActivity(), "brand_id") :
                        UserInfoManager.getInstance().getShopId()),
                "startTime=" + startTime,
                "endTime=" + endTime);

    }

    /**
     * Binds views and listeners, then ends with setDate, which starts the first statistics
     * request. It must run before getShopMemberLevel so that updateUI has views to fill.
     */
    private void initView() {
        mSwipeRefreshLayout = findViewById(R.id.vipdetail_refresh_layout);
        mTitleView = findViewById(R.id.vip_detail_titleview);
        mTitleView.setTitleText(levelName);
        mTitleView.setLeftImageOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        llVipdataDetail = findViewById(R.id.ll_vipdata_detail);
        ivVipdataLeft = findViewById(R.id.iv_vipdata_left);
        ivVipdataLeft.setOnClickListener(this);
        ivVipdataRight = findViewById(R.id.iv_vipdata_right);
        ivVipdataRight.setOnClickListener(this);
        tvVipDate = findViewById(R.id.tv_vip_date);
        tvVipDate.setOnClickListener(this);

        textName = findViewById(R.id.text_name);
        tvDiscount = findViewById(R.id.tv_discount);
        tvTotalcharge = findViewById(R.id.tv_totalcharge);
        tvService = findViewById(R.id.tv_service);
        tvNextLevel = findViewById(R.id.tv_next_level);
        txvConsumeText = findViewById(R.id.vip_consume_text);
        txvRechargeText = findViewById(R.id.vip_recharge_text);
        txvAddText = findViewById(R.id.vip_add_text);
        mLineChart = findViewById(R.id.vip_detail_chart);
        rlConsume = findViewById(R.id.vip_consume);
        rlConsume.setOnClickListener(this);
        rlRecharge = findViewById(R.id.vip_recharge);
        rlRecharge.setOnClickListener(this);
        rlAdd = findViewById(R.id.vip_add);
        rlAdd.setOnClickListener(this);

        txvVipConsume = findViewById(R.id.tv_vip_consume);
        txvVipRecharge = findViewById(R.id.tv_vip_recharge);
        txvVipAdd = findViewById(R.id.tv_vip_add);
        viewConsume = findViewById(R.id.iv_vip_consume);
        viewRecharge = findViewById(R.id.iv_vip_recharge);
        viewAdd = findViewById(R.id.iv_vip_add);
        txvDate = findViewById(R.id.vip_detail_date);
        llContent = findViewById(R.id.ll_content);
        txvVipConsume.setSelected(true);
        includeNodata = (LinearLayout) findViewById(R.id.include_nodata);

        mRecyclerView = findViewById(R.id.vip_detail_recyclerview);
        // Pull-to-refresh reloads only the monthly statistics for the current range, not the level
        // attributes.
        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_1B88EE);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getVipLevelData();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        vipDetailAdapter = new VipDetailAdapter(vipDetailItems);
        mRecyclerView.setAdapter(vipDetailAdapter);

        setDate();
    }

    /**
     * Formats the month without padding: 3 gives "3", 12 gives "12".
     */
    String monthFormat(int month) {
        DecimalFormat df = new DecimalFormat("0");
        return df.format(month);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The left arrow steps back one month; setDate then reloads that month.
            case R.id.iv_vipdata_left:

                getDateForMonth();
                setPrevViewItem();
                setDate();
                break;
            case R.id.iv_vipdata_right:
                getDateForMonth();
                setNextViewItem();
                setDate();
                break;
            case R.id.tv_vip_date:
                // Rebuilds the shared picker data each time it opens, since the upper bound
                // depends on today's date.
                ArrayDataDemo.DATAs.clear();

                Map<String, Map<String, List<String>>> ALL_MAP = ArrayDataDemo.DATAs;
                Calendar c = Calendar.getInstance();
                int nianChaYear = c.get(Calendar.YEAR);
                // Years run from the current year down to 2010, so listYearGap + 1 year keys are
                // built. With the current year five past 2010, listYearGap is 5 and six keys are
                // made.
                int listYearGap = nianChaYear - 2010;
                int month = c.get(Calendar.MONTH) + 1;
                int dIndex = 0, pIndex = 0;
                for (int nianH = 0; nianH < listYearGap + 1; nianH++) {
                    Map<String, List<String>> dayMap = new LinkedHashMap<>();
                    for (int monthH = 0; monthH < 12; monthH++) {
                        List<String> dayList = new ArrayList<>();
                        pIndex = 0;
                        // Each month gets a list of strings "0" up to listYearGap; the picker
                        // below is set to hide this third column.
                        for (int dayH = 0; dayH < listYearGap + 1; dayH++) {
                            dayList.add("" + pIndex);
                            pIndex++;
                        }
                        // dIndex is the year for this pass: nianH 0 is the current year, nianH 1
                        // the one before, and so on.
                        dIndex = nianChaYear - nianH;
                        // past years get all months, the current year only up to the current month
                        if (dIndex < nianChaYear) {
                            dayMap.put(monthList.get(monthH) + "月", dayList);
                        } else if (month >= Integer.parseInt(monthList.get(monthH))) {
                            dayMap.put(monthList.get(monthH) + "月", dayList);

                        }
                    }
                    ALL_MAP.put(dIndex + "年", dayMap);
                }
                CharacterPickerWindow pickerWindow = OptionsWindowHelper.builder(this,
                        new OptionsWindowHelper.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(String yb, String jd, String dsd) {
                                // Selections come back with their "年" and "月" suffixes, so the
                                // number is taken from before the suffix.
                                String year = yb.split("年")[0];
                                String month = jd.split("月")[0];
                                iMonthViewCurrentYear = NumberFormatUtils.obj2int(year, 0);
                                iMonthViewCurrentMonth = NumberFormatUtils.obj2int(month, 0);
                                // The day is set to 1 first; otherwise a day such as 31 carried
                                // into a shorter month would roll over into the next month under
                                // lenient Calendar resolution.
                                calStartDate.set(Calendar.DAY_OF_MONTH, 1);
                                calStartDate.set(Calendar.YEAR, iMonthViewCurrentYear);
                                // The picker month is 1-based and Calendar.MONTH is 0-based, hence
                                // the minus one.
                                calStartDate.set(Calendar.MONTH, iMonthViewCurrentMonth - 1);
                                setDate();
                            }
                        });
                pickerWindow.setIsShowDay(false);
                pickerWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);

                break;
            // The consumption tab redraws chart, rows and caption from cached data without a new
            // request.
            case R.id.vip_consume:
                txvVipConsume.setSelected(true);
                txvVipRecharge.setSelected(false);
                txvVipAdd.setSelected(false);
                viewConsume.setVisibility(View.VISIBLE);
                viewRecharge.setVisibility(View.INVISIBLE);
                viewAdd.setVisibility(View.INVISIBLE);
                typechart = 0;
                generateData();
                for (VipDetailItem vipTrend : VipDetailManager.getVipDetail().getVipDetailItems()) {
                    // Each cached item is told the new type, and the adapter is notified inside
                    // the loop after every item.
                    vipTrend.setCharttype(typechart);
                    vipDetailAdapter.notifyDataSetChanged();
                }

                setTextView(typechart);
                // Unlike the refresh path, here a null total shows the content view; only a
                // non-null total that parses to 0 shows the no-data view.
                if (VipDetailManager.getVipDetail().getConsume() != null && NumberFormatUtils.obj2double(VipDetailManager.getVipDetail().getConsume(), 0) == 0) {
                    includeNodata.setVisibility(View.VISIBLE);
                    llContent.setVisibility(View.GONE);
                } else {
                    includeNodata.setVisibility(View.GONE);
                    llContent.setVisibility(View.VISIBLE);
                }

                break;
            // Same steps as the consumption tab, for recharge with typechart 1.
            case R.id.vip_recharge:

                txvVipConsume.setSelected(false);
                txvVipRecharge.setSelected(true);
                txvVipAdd.setSelected(false);
                viewConsume.setVisibility(View.INVISIBLE);
                viewRecharge.setVisibility(View.VISIBLE);
                viewAdd.setVisibility(View.INVISIBLE);
                typechart = 1;
                generateData();
                for (VipDetailItem vipTrend : VipDetailManager.getVipDetail().getVipDetailItems()) {
                    vipTrend.setCharttype(typechart);
                    vipDetailAdapter.notifyDataSetChanged();
                }
                setTextView(typechart);
                if (VipDetailManager.getVipDetail().getCharge() != null && NumberFormatUtils.obj2double(VipDetailManager.getVipDetail().getCharge(), 0) == 0) {
                    includeNodata.setVisibility(View.VISIBLE);
                    llContent.setVisibility(View.GONE);
                } else {
                    includeNodata.setVisibility(View.GONE);
                    llContent.setVisibility(View.VISIBLE);
                }


                break;
            // Same steps as the consumption tab, for new members with typechart 2.
            case R.id.vip_add:

                txvVipConsume.setSelected(false);
                txvVipRecharge.setSelected(false);
                txvVipAdd.setSelected(true);
                viewConsume.setVisibility(View.INVISIBLE);
                viewRecharge.setVisibility(View.INVISIBLE);
                viewAdd.setVisibility(View.VISIBLE);
                typechart = 2;

                generateData();

                for (VipDetailItem vipTrend : VipDetailManager.getVipDetail().getVipDetailItems()) {
                    vipTrend.setCharttype(typechart);
                    vipDetailAdapter.notifyDataSetChanged();
                }
                setTextView(typechart);
                if (VipDetailManager.getVipDetail().getNewMember() != null && NumberFormatUtils.obj2double(VipDetailManager.getVipDetail().getNewMember(), 0) == 0) {
                    includeNodata.setVisibility(View.VISIBLE);
                    llContent.setVisibility(View.GONE);
                } else {
                    includeNodata.setVisibility(View.GONE);
                    llContent.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_detail);

        // Level id and title come from the launching intent; levelId is sent as the id parameter
        // of both requests.
        levelId = getIntent().getStringExtra("levelId");
        levelName = getIntent().getStringExtra("levelName");

        ShopInfo shopInfo = UserInfoManager.getInstance().getCurrentShopInfo(this);
        // A brand id is resolved only for chain shops or brand accounts. The shop's own brand id
        // is used unless it is blank, in which case the stored "brand_id" preference is used.
        if (shopInfo != null
                && (TextUtils.valueOfNoNull(shopInfo.getIschain()).equals("1")
                || UserInfoManager.checkIsBrand(this))
                ) {
            String infoBrandId = shopInfo.getBrandId();
            this.brandId = !TextUtils.isEmptyOrOnlyWhiteSpace(infoBrandId) ? infoBrandId : TextUtils.valueOfNoNull(PrefUtils.getString(getActivity(), "brand_id"));
        }


        initView();

        getShopMemberLevel();
    }

    /**
     * Steps the scratch month back with a year wrap: month 0 becomes 11 of the previous year. It
     * expects getDateForMonth to have filled the fields first.
     */
    private void setPrevViewItem() {
        iMonthViewCurrentMonth--;
        if (iMonthViewCurrentMonth == -1) {
            iMonthViewCurrentMonth = 11;
            iMonthViewCurrentYear--;
        }
        // The day is set to 1 before year and month, so that the target month cannot overflow into
        // the next one.
        calStartDate.set(Calendar.DAY_OF_MONTH, 1);
        calStartDate.set(Calendar.YEAR, iMonthViewCurrentYear);
        calStartDate.set(Calendar.MONTH, iMonthViewCurrentMonth);
    }

    /**
     * Steps forward with a wrap: month 11 becomes 0 of the next year, then the day-first update is
     * applied to calStartDate.
     */
    private void setNextViewItem() {
        iMonthViewCurrentMonth++;
        if (iMonthViewCurrentMonth == 12) {
            iMonthViewCurrentMonth = 0;
            iMonthViewCurrentYear++;
        }
        calStartDate.set(Calendar.DAY_OF_MONTH, 1);
        calStartDate.set(Calendar.MONTH, iMonthViewCurrentMonth);
        calStartDate.set(Calendar.YEAR, iMonthViewCurrentYear);
    }

    /**
     * Writes the "year年month月" label and stores the viewed month's bounds as seconds, the
     * millisecond times divided by 1000, for the statistics request. It then reloads and refreshes
     * the caption, so every month change goes through here.
     */
    private void setDate() {
        String date = calStartDate.get(Calendar.YEAR) + "年";
        String monthFormat = monthFormat(calStartDate.get(Calendar.MONTH) + 1);
        date = date + monthFormat + "月";
        Date lastDate = calStartDate.getTime();
        Date theDate = CommonUtil.getFirstDayOfMonth(lastDate);
        Date lastDate2 = CommonUtil.getLastDayOfMonth(lastDate);
        startTime = theDate.getTime() / 1000;
        endTime = lastDate2.getTime() / 1000;
        tvVipDate.setText(date);

        getVipLevelData();
        setTextView(typechart);
    }

    /**
     * The caption is "year-month" plus the metric label, for example "2010-3" followed by the
     * label; a chartType outside 0 to 2 leaves txvDate unchanged.
     */
    private void setTextView(int chartType) {
        String viewItem = calStartDate.get(Calendar.YEAR) + "-";
        String monthFormat = monthFormat(calStartDate.get(Calendar.MONTH) + 1);
        switch (chartType) {
            case 0:
                txvDate.setText(viewItem + monthFormat + getText());
                break;
            case 1:

                txvDate.setText(viewItem + monthFormat + getText());
                break;
            case 2:

                txvDate.setText(viewItem + monthFormat + getText());
                break;
        }
    }
}
