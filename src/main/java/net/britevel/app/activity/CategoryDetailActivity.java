/*
 * Shows the sales of one category over a chosen period as a line chart, a list per period and a
 * breakdown of goods grouped by category. The category comes from the launching Intent and the
 * period code from its "type" extra. Each change of period goes through getTurnData, whose UI
 * callback fills the chart and list from CategoryDetailManager and then chains getDetailData,
 * which fills mCategoryDetails with the breakdown. Three header tabs switch between the
 * original-price chart, the real-price chart and the expandable breakdown through the shared
 * typechart field. Custom ranges come from a two-step date picker (start, then end) that saves the
 * timestamps through TimeUtil and reloads.
 */
package net.britevel.app.activity;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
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

import net.britevel.app.R;
import net.britevel.app.adapter.CategoryDetailsAdapter;
import net.britevel.app.adapter.CategroyDetailItemAdapter;
import net.britevel.app.base.BaseActivity;
import net.britevel.app.chartmanager.DateIndexAxisValueFormatter;
import net.britevel.app.chartmanager.LineManager;
import net.britevel.app.constant.StringConstant;
import net.britevel.app.entiy.CategoryDetail;
import net.britevel.app.entiy.CategoryDetailItem;
import net.britevel.app.entiy.remote.CategoryItemEntity;
import net.britevel.app.http.HttpCallBack;
import net.britevel.app.manager.CategoryDetailManager;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.StringUtil;
import net.britevel.app.utils.TimeUtil;
import net.britevel.app.utils.ToastEx;
import net.britevel.app.utils.Utils;
import net.britevel.app.widget.CustomPopWindow;
import net.britevel.app.widget.DateChooseView;
import net.britevel.app.widget.MyMarkerView;
import net.britevel.arms.utils.PrefUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分类详情
 */
public class CategoryDetailActivity extends BaseActivity implements View.OnClickListener {
    private TextView txvTitle;
    private RelativeLayout llTitle;
    private ImageView imgLeft;
    private ImageView imgNote;
    private LinearLayout llMiddle;
    private ImageView imgMiddle;
    private TextView txvMiddle;
    private RelativeLayout viewRlImageRight;
    private ImageView imgRight;
    private NestedScrollView scrollView;
    private CustomPopWindow notePopWindow;

    private TextView txvSelectTime;
    private DateChooseView dateChooseView;
    private LineChart lineChart;
    private TextView categroyOriginalpriceyuan;
    private TextView categoryRealPriceyuan;
    private TextView categoryOriginalpriceText;
    private TextView categoryRealpriceText;
    private TextView categoryDetailTv;
    private View categoryOriginalpriceView;
    private View categoryRealpriceView;
    private View categoryDetailView;

    private LinearLayout categroyDetailLl;
    private LinearLayout categroyStatisicsLl;
    private TextView turnOverTurnview;
    private LinearLayout includeNodata;
    private SwipeRefreshLayout categoryRefreshLayout;

    private ExpandableListView categroyListview;
    /**
     * Category read from the Intent. Its id is sent as the cid parameter and compared with each
     * "cate" id in detaildate, and both requests stop with a toast when it is null.
     */
    private CategoryItemEntity mMCategory;
    /**
     * Adapter of the expandable breakdown list, built over the same mCategoryDetails instance that
     * detaildate refills.
     */
    private CategroyDetailItemAdapter mCategroyDetailItemAdapter;

    /**
     * Rows of the statistics RecyclerView: the manager's items that have isShow equal to 1. The
     * list is refilled in place so the adapter, which holds this same list, sees the changes after
     * notifyDataSetChanged.
     */
    private ArrayList<CategoryDetailItem> mCategoryDetailItems = new ArrayList<>();
    private CategoryDetailsAdapter categoryDeatilAdapter;
    /**
     * Period code, sent as the type parameter and used for labels: 1 today, 2 week, 3 month, 4
     * year, 6 yesterday, 8 custom range by day, 9 custom range by month.
     */
    private int type = 1;
    /**
     * 0 plots and lists original prices, 1 plots and lists real prices. It is set by the two
     * statistics tabs and read by generateData, getText and the list adapter.
     */
    private int typechart = 0;
    /**
     * Breakdown shown in the expandable list. Goods of the current category appear as flat rows of
     * type 2, and every other category appears as a type 1 group that carries its goods.
     */
    private ArrayList<CategoryDetail> mCategoryDetails = new ArrayList<>();

    /*选择日期或者月份*/
    private TimePickerView pvStartTime;
    /**
     * true picks whole days, false whole months. It is chosen in the start picker and decides the
     * label format, the day wheel, the limit on the end date and whether the custom type becomes 8
     * or 9.
     */
    private boolean isSelectedDay = true;    //是否是按日查询
    /**
     * Custom range in milliseconds, sent to the server in seconds. It is loaded from TimeUtil on
     * start and written back after each picker step.
     */
    private long beginTimestamp = 0;    //开始时间戳
    private long endTimestamp = 0;      //结束时间戳

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categtoy_detail);
        // Expects the Intent to carry extras, with a CategoryItemEntity stored under
        // SELECT_CATEGORY.
        mMCategory = (CategoryItemEntity) getIntent().getExtras().get(StringConstant.SELECT_CATEGORY);
        // A missing extra falls back to 1, which is today.
        type = getIntent().getIntExtra("type", 1);
        // Restores the last custom range saved by TimeUtil, so a screen opened with type 8 or 9
        // shows the same dates again.
        beginTimestamp = TimeUtil.getBeginTimestamp(this);
        endTimestamp = TimeUtil.getEndTimestamp(this);
        initView();
        // A preset period is loaded by clicking its DateChooseView button. The handler that
        // initView registered sets type, fetches data and writes the label, so initView must run
        // before this. A value without its own case, such as 5 or 7, ends up as today because the
        // today handler resets type to 1.
        switch (type) {
            default:
                Button butToday = dateChooseView.getButToday();
                if (butToday != null) {
                    butToday.performClick();
                }
                break;
            case 2:
                Button butWeek = dateChooseView.getButWeek();
                if (butWeek != null) {
                    butWeek.performClick();
                }
                break;
            case 3:
                Button butMonth = dateChooseView.getButMonth();
                if (butMonth != null) {
                    butMonth.performClick();
                }
                break;
            case 4:
                Button butYear = dateChooseView.getButYear();
                if (butYear != null) {
                    butYear.performClick();
                }
                break;
            case 6:
                Button butYesterday = dateChooseView.getButYesterday();
                if (butYesterday != null) {
                    butYesterday.performClick();
                }
                break;
            case 8:
            case 9:
                /*自定义*/
                dateChooseView.getButCustom().setSelected(true);
                dateChooseView.getButToday().setSelected(false);
                dateChooseView.getButYesterday().setSelected(false);
                dateChooseView.getButWeek().setSelected(false);
                dateChooseView.getButMonth().setSelected(false);
                dateChooseView.getButYear().setSelected(false);
                dateChooseView.getButHistory().setSelected(false);

                /*开始时间戳*/
                beginTimestamp = TimeUtil.getBeginTimestamp(this);
                endTimestamp = TimeUtil.getEndTimestamp(this);
                // 8 means day granularity and 9 month granularity. With type 9, for example, both
                // ends are formatted as year-month, so the label shows two months.
                isSelectedDay = type == 8;
                String begin = new SimpleDateFormat(isSelectedDay ? "yyyy-MM-dd" : "yyyy-MM").format(new Date(beginTimestamp));
                String end = new SimpleDateFormat(isSelectedDay ? "yyyy-MM-dd" : "yyyy-MM").format(new Date(endTimestamp));
                txvSelectTime.setText(String.format(getString(R.string.text_between_point), begin, end));

                /*刷新数据*/
                getTurnData(type);
                break;
        }
    }

    /**
     * 初始化控件信息
     */
    private void initView() {
        txvSelectTime = findViewById(R.id.txv_select_time);
        // The label shows today's date until a period handler overwrites it.
        txvSelectTime.setText(Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD));
        llTitle = findViewById(R.id.ll_title);
        imgLeft = findViewById(R.id.img_left);
        txvTitle = findViewById(R.id.txv_title);
        imgNote = findViewById(R.id.img_note);
        llMiddle = findViewById(R.id.ll_middle);
        viewRlImageRight = findViewById(R.id.view_rl_Image_right);
        imgMiddle = findViewById(R.id.img_middle);
        txvMiddle = findViewById(R.id.txv_middle);
        imgRight = findViewById(R.id.img_right);
        scrollView = findViewById(R.id.scrollView);

        // The back row and the left icon both leave the screen through onClick, and the note icon
        // opens the popup there.
        findViewById(R.id.ll_back).setOnClickListener(this);
        imgRight.setVisibility(View.GONE);
        imgMiddle.setVisibility(View.GONE);
        imgLeft.setOnClickListener(this);
        imgNote.setOnClickListener(this);

        // With no category, the title keeps the text from the layout.
        if (mMCategory != null) {
            txvTitle.setText(mMCategory.getName());
        }

        dateChooseView = (DateChooseView) findViewById(R.id.turnover_choose);
        TextView turnOverTextviewSell = findViewById(R.id.turnover_textview_sellnum);
        lineChart = (LineChart) findViewById(R.id.chart1);
        categroyOriginalpriceyuan = findViewById(R.id.categroy_originalpriceyuan);
        categoryRealPriceyuan = findViewById(R.id.category_real_priceyuan);
        RelativeLayout rvMoney = findViewById(R.id.rv_money);
        RelativeLayout rvTimes = findViewById(R.id.rv_times);
        RelativeLayout categoryDetail = findViewById(R.id.category_detail);
        categoryOriginalpriceText = findViewById(R.id.txv_money);
        categoryRealpriceText = findViewById(R.id.txv_times);
        categoryDetailTv = findViewById(R.id.category_detail_tv);
        categoryOriginalpriceView = findViewById(R.id.view_money);
        categoryRealpriceView = findViewById(R.id.view_times);
        categoryDetailView = findViewById(R.id.category_detail_view);
        categroyDetailLl = findViewById(R.id.categroy_detail_ll);
        categroyStatisicsLl = findViewById(R.id.categroy_statisics_ll);
        RecyclerView turnOverRecyleview = findViewById(R.id.turn_over_recyclerview);
        turnOverTurnview = findViewById(R.id.turn_over_turnview);
        includeNodata = findViewById(R.id.include_nodata);
        categoryRefreshLayout = findViewById(R.id.category__refresh_layout);
        categroyListview = findViewById(R.id.categroy_listview);
        // The adapter shares the mCategoryDetails instance with detaildate, so
        // notifyDataSetChanged alone is enough after parsing.
        mCategroyDetailItemAdapter = new CategroyDetailItemAdapter(this, mCategoryDetails);
        categroyListview.setAdapter(mCategroyDetailItemAdapter);
        categroyListview.setGroupIndicator(null);
        categoryRefreshLayout.setColorSchemeResources(R.color.color_1B88EE);
        // Pull-to-refresh repeats the request for the current period. The spinner is stopped at
        // the end of getTurnData's updateUI.
        categoryRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getTurnData(type);
            }
        });

        //设置布局管理器
        LinearLayoutManager linearLayoutManagerImg = new LinearLayoutManager(this);
        linearLayoutManagerImg.setOrientation(RecyclerView.VERTICAL);
        turnOverRecyleview.setLayoutManager(linearLayoutManagerImg);
        // Nested scrolling is off so the list moves with the enclosing NestedScrollView and does
        // not scroll on its own.
        turnOverRecyleview.setNestedScrollingEnabled(false);
        categoryDeatilAdapter = new CategoryDetailsAdapter(mCategoryDetailItems);
        turnOverRecyleview.setAdapter(categoryDeatilAdapter);
        // Each preset button sets the type field before fetching, because setText, generateData
        // and later refreshes read that field.
        dateChooseView.setTodayOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                type = 1;
                getTurnData(type);
                /*更新时间*/
                txvSelectTime.setText(Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD));
            }
        });
        dateChooseView.setWeekOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                type = 2;
                getTurnData(type);
                /*更新时间*/
                txvSelectTime.setText(String.format(CategoryDetailActivity.this.getString(R.string.text_between_point), Utils.getFirstDayOfWeek(), Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));
            }
        });
        dateChooseView.setMonthOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                type = 3;
                getTurnData(type);
                /*更新时间*/
                txvSelectTime.setText(String.format(CategoryDetailActivity.this.getString(R.string.text_between_point), Utils.getFirstDayOfMonth(), Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));
            }
        });
        dateChooseView.setYearOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                type = 4;
                getTurnData(type);
                /*更新时间*/
                txvSelectTime.setText(String.format(CategoryDetailActivity.this.getString(R.string.text_between_point), Utils.getFirstDayOfYear(), Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));
            }
        });

        dateChooseView.setYesterdayOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                type = 6;
                getTurnData(type);
                /*更新时间*/
                txvSelectTime.setText(Utils.getYesterdayDate(Utils.DEFAULT_FORMAT_YYYYMMDD));
            }
        });

        // The custom button only opens the start picker. The type changes and the fetch happen
        // once the end date is confirmed.
        dateChooseView.setCustomOnClick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                showSelectTime(1);
            }
        });

        // The original-price tab starts selected, which matches the initial typechart of 0.
        categoryOriginalpriceText.setSelected(true);
        // Shows the original-price statistics. It redraws the chart with typechart 0, switches the
        // list adapter to the same mode and shows the no-data view when the manager holds no
        // items.
        rvMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                categoryOriginalpriceText.setSelected(true);
                categoryRealpriceText.setSelected(false);
                categoryDetailTv.setSelected(false);
                categoryOriginalpriceView.setVisibility(View.VISIBLE);
                categoryRealpriceView.setVisibility(View.GONE);
                categoryDetailView.setVisibility(View.GONE);
                categroyDetailLl.setVisibility(View.GONE);
                categroyStatisicsLl.setVisibility(View.VISIBLE);
                typechart = 0;
                generateData();
                // Emptiness is judged from the manager's full item list, not from the filtered
                // mCategoryDetailItems, so items that are all hidden still count as data.
                ArrayList<CategoryDetailItem> categoryDeatilItem = CategoryDetailManager.getCategoryDetail().getCategoryDetailItem();
                if (categoryDeatilItem.isEmpty()) {
                    includeNodata.setVisibility(View.VISIBLE);
                } else {
                    categoryDeatilAdapter.setChartType(typechart);
                    categoryDeatilAdapter.notifyDataSetChanged();
                    includeNodata.setVisibility(View.GONE);
                }
                setText();
            }
        });
        // Same as the original-price tab, but with typechart 1 for real prices. Here the adapter
        // is switched even when there are no items.
        rvTimes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                categoryOriginalpriceText.setSelected(false);
                categoryRealpriceText.setSelected(true);
                categoryDetailTv.setSelected(false);
                categoryOriginalpriceView.setVisibility(View.GONE);
                categoryRealpriceView.setVisibility(View.VISIBLE);
                categoryDetailView.setVisibility(View.GONE);
                categroyDetailLl.setVisibility(View.GONE);
                categroyStatisicsLl.setVisibility(View.VISIBLE);
                typechart = 1;
                generateData();
                categoryDeatilAdapter.setChartType(typechart);
                categoryDeatilAdapter.notifyDataSetChanged();
                setText();
                if (CategoryDetailManager.getCategoryDetail().getCategoryDetailItem().size() == 0) {
                    includeNodata.setVisibility(View.VISIBLE);
                } else {
                    includeNodata.setVisibility(View.GONE);
                }
            }
        });
        // Shows the expandable breakdown in place of the statistics section. typechart is left
        // unchanged, so the chart mode persists when a statistics tab is picked again.
        categoryDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                categoryOriginalpriceText.setSelected(false);
                categoryRealpriceText.setSelected(false);
                categoryDetailTv.setSelected(true);
                categoryOriginalpriceView.setVisibility(View.GONE);
                categoryRealpriceView.setVisibility(View.GONE);
                categoryDetailView.setVisibility(View.VISIBLE);
                categroyDetailLl.setVisibility(View.VISIBLE);
                categroyStatisicsLl.setVisibility(View.GONE);
                // When the breakdown is empty, the list container is hidden again and the no-data
                // view takes its place.
                if (mCategoryDetails.isEmpty()) {
                    includeNodata.setVisibility(View.VISIBLE);
                    categroyDetailLl.setVisibility(View.GONE);
                } else {
                    includeNodata.setVisibility(View.GONE);
                    categroyDetailLl.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * 请求详情
     */
    private void getDetailData() {
        // Without a category there is no cid to send, so the request is skipped after a toast.
        if (mMCategory == null) {
            ToastEx.show("请求参数为空");
            return;
        }
        // back parses the response into mCategoryDetails, and updateUI refreshes the expandable
        // list when the result code is 0. The range is sent in seconds, so a beginTimestamp of
        // 1700000000000 goes out as begin=1700000000.
        CommonUtil.makeThreadGetForUI(new HttpCallBack() {
            @Override
            public void back(JSONObject result, String msg) {
                if (result != null) {
                    detaildate(result);
                }
            }

            @Override
            public void updateUI(int result, String msg) {
                if (result == 0) {
                    mCategroyDetailItemAdapter.notifyDataSetChanged();
                    // The no-data view is only updated while the breakdown tab is active, so the
                    // empty state of a statistics tab is not overwritten.
                    if (categoryDetailTv.isSelected()) {
                        if (mCategoryDetails.isEmpty()) {
                            includeNodata.setVisibility(View.VISIBLE);
                        } else {
                            includeNodata.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }, true, this, false, "Api/Turnover/getCateDetail", "shopId=" + UserInfoManager.getInstance().getShopId(), "type=" + type, "cid=" + mMCategory.getId(), "begin=" + (beginTimestamp / 1000), "end=" + (endTimestamp / 1000));
    }

    /**
     * 整理进入本分类的的详情数据，如果不是销售详情界面，整理小分类的详情数据
     *
     * @param result JSONObject
     */
    private void detaildate(JSONObject result) {
        // Clearing first keeps repeated loads from piling up. If a JSONException stops parsing
        // partway, the entries added before it remain.
        mCategoryDetails.clear();
        try {
            // Every "cate" entry needs a "goodsList" array, and every goods entry needs itemName,
            // realPrice and originalPrice. Otherwise the getter throws and the remaining
            // categories are skipped.
            JSONArray cateArray = result.getJSONArray("cate");
            for (int i = 0; i < cateArray.length(); i++) {
                JSONObject obj = cateArray.getJSONObject(i);
                CategoryDetail categoryDetail = new CategoryDetail();
                if (obj.has("name")) {
                    categoryDetail.setName(obj.getString("name"));
                }
                if (obj.has("id")) {
                    categoryDetail.setId(obj.getString("id"));
                }
                if (obj.has("sort")) {
                    categoryDetail.setRealPrice(obj.getDouble("sort"));
                }
                JSONArray dataArray = obj.getJSONArray("goodsList");
                ArrayList<CategoryDetailItem> items = new ArrayList();
                // Running totals for this category, stored on the group after the loop. Goods with
                // real prices 10 and 5.5, for example, give a real total of 15.5.
                double realPrice = 0;
                double originalPrice = 0;
                for (int j = 0; j < dataArray.length(); j++) {
                    JSONObject item = dataArray.getJSONObject(j);

                    String itemName = item.getString("itemName");
                    double itemRealPrice = item.getDouble("realPrice");
                    double itemOriginalPrice = item.getDouble("originalPrice");

                    // Goods of the category this screen shows become flat rows of type 2 instead
                    // of a nested group. This call needs obj to carry "id", because getString
                    // throws when it is missing.
                    if (obj.getString("id").equals(mMCategory.getId())) {
                        //是本分类的销售详情
                        CategoryDetail newCefault = new CategoryDetail();
                        newCefault.setName(itemName);
                        newCefault.setOriginalPrice(itemOriginalPrice);
                        newCefault.setRealPrice(itemRealPrice);
                        newCefault.setType(2);
                        mCategoryDetails.add(newCefault);
                    } else {

                        CategoryDetailItem categoryDetailItem = new CategoryDetailItem();
                        categoryDetailItem.setName(itemName);
                        categoryDetailItem.setOriginalPrice(itemOriginalPrice);
                        categoryDetailItem.setRealPrice(itemRealPrice);
                        items.add(categoryDetailItem);
                    }
                    realPrice += itemRealPrice;
                    originalPrice += itemOriginalPrice;
                }
                categoryDetail.setOriginalPrice(originalPrice);
                categoryDetail.setRealPrice(realPrice);
                // Only other categories become groups. The totals of the current category are
                // computed, but its group object is not added.
                if (!obj.getString("id").equals(mMCategory.getId())) {
                    categoryDetail.setCategoryDetailItem(items);
                    categoryDetail.setType(1);
                    mCategoryDetails.add(categoryDetail);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求详情
     */
    private void getTurnData(final int type) {
        // Same guard as getDetailData. Without it the cid parameter could not be built.
        if (mMCategory == null) {
            ToastEx.show("请求参数为空");
            return;
        }
        // Loads the statistics for the period. back passes the JSON and the period to
        // CategoryDetailManager, which keeps them as shared state that generateData and the tab
        // handlers read later.
        CommonUtil.makeThreadGetForUI(new HttpCallBack() {
            @Override
            public void back(JSONObject result, String msg) {
                if (result != null) {
                    CategoryDetailManager.setCategoryDetail(result, type);
                }
            }

            @Override
            public void updateUI(int result, String msg) {
                if (result == 0) {
                    // Rebuilds the visible list from the manager's items, keeping only those with
                    // isShow equal to 1. The chart in generateData uses all items.
                    mCategoryDetailItems.clear();
                    ArrayList<CategoryDetailItem> categoryDeatilItem = CategoryDetailManager.getCategoryDetail().getCategoryDetailItem();
                    for (CategoryDetailItem item : categoryDeatilItem) {
                        if (item.getIsShow() == 1) {
                            mCategoryDetailItems.add(item);
                        }
                    }

                    if (CategoryDetailManager.getCategoryDetail() != null) {
                        // Totals are turned into strings and formatted by
                        // StringUtil.getFloatDotStr for display.
                        categroyOriginalpriceyuan.setText(StringUtil.getFloatDotStr(CategoryDetailManager.getCategoryDetail().getOriginalPrice() + ""));
                        categoryRealPriceyuan.setText(StringUtil.getFloatDotStr(CategoryDetailManager.getCategoryDetail().getRealPrice() + ""));
                    }
                    // The chart is only regenerated when items exist, so for an empty period the
                    // previous chart data stays behind the no-data view.
                    if (CategoryDetailManager.getCategoryDetail().getCategoryDetailItem().size() == 0) {
                        includeNodata.setVisibility(View.VISIBLE);
                    } else {
                        includeNodata.setVisibility(View.GONE);
                        generateData();
                    }
                    categoryDeatilAdapter.notifyDataSetChanged();
                }
                // The breakdown request is chained here, after the statistics callback, whatever
                // the result code. Updating the caption and stopping the refresh spinner also
                // happen in every case.
                getDetailData();
                setText();
                categoryRefreshLayout.setRefreshing(false);
            }
        }, true, this, false, "Api/Turnover/getCateStatDetail", "shopId=" + UserInfoManager.getInstance().getShopId(), "type=" + type, "cid=" + mMCategory.getId(), "begin=" + (beginTimestamp / 1000), "end=" + (endTimestamp / 1000));
    }

    /*折线图*/
    private void generateData() {
        // Builds a single line from the manager's items. x is the item index and y is the original
        // or real price, depending on typechart.
        ArrayList<Entry> values = new ArrayList<>();
        ArrayList<CategoryDetailItem> categoryDeatilItem = CategoryDetailManager.getCategoryDetail().getCategoryDetailItem();
        // With no items nothing is drawn, and the chart keeps whatever data it had.
        if (categoryDeatilItem.isEmpty()) {
            return;
        }

        int listSize = categoryDeatilItem.size();
        // At least seven x slots are kept so a short period still fills the axis. For example, 3
        // items give 7 slots, and the last 4 are padded below.
        int maxListNum = Math.max(7, listSize);
        String[] xValues = new String[Math.max(7, maxListNum)];
        for (int i = 0; i < listSize; i++) {
            CategoryDetailItem turnOverChartBean = categoryDeatilItem.get(i);
            String time = turnOverChartBean.getTime();
            int posLen = time.length();
            // A label longer than two characters keeps only its last two characters, passed
            // through NumberFormatUtils.getInt. A shorter label is used as it is.
            if (posLen > 2) {
                xValues[i] = NumberFormatUtils.getInt(time.substring(posLen - 2, posLen));
            } else {
                xValues[i] = time;
            }
            float realPrice = NumberFormatUtils.obj2float(turnOverChartBean.getRealPrice(), 0f);
            float originalPrice = NumberFormatUtils.obj2float(turnOverChartBean.getOriginalPrice(), 0f);
            // typechart 0 plots the original price, and any other value plots the real price.
            float chartNum = typechart == 0 ? originalPrice : realPrice;
            Entry newEntry = new Entry(i, chartNum);
            values.add(newEntry);
        }

        // Missing points up to index 6 are plotted as zero and labelled by counting on from the
        // previous label. For type 8 a previous label above 30 wraps to 1, and for type 9 one
        // above 11 wraps to 1, so 30, 31 is followed by 1. Other types just keep counting, so 5 is
        // followed by 6. A non-numeric previous label counts as 0 and gives 1.
        if (listSize < 7) {
            //数据长度小于7，需要补齐
            for (int i = listSize; i < 7; i++) {
                values.add(new Entry(i, 0));

                int lastCateNum = NumberFormatUtils.obj2int(xValues[i - 1], 0);
                if ((type == 8 && lastCateNum > 30) ||
                        (type == 9 && lastCateNum > 11)) {
                    lastCateNum = 0;
                }
                xValues[i] = "" + (lastCateNum + 1);
            }
        }

        /*自定义x轴点击弹窗*/
        LineDataSet lineDataSet = new LineDataSet(values, "DataSet");
        // LineManager styles the chart using this data set before the set is wrapped in LineData.
        LineManager.initSingleLineChart(lineChart, lineDataSet);
        // The marker receives the same label array and type as the axis formatter, plus the
        // caption for the current price mode from getText.
        MyMarkerView myMarkerView = new MyMarkerView(this, R.layout.custom_marker_view, xValues);
        myMarkerView.setChartView(lineChart);
        myMarkerView.setShowTypeContent(getText());
        myMarkerView.setType(type);
        lineChart.setMarker(myMarkerView);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineDataSet); // add the datasets
        LineData data = new LineData(dataSets);

        //处理x轴坐标文字
        lineChart.getXAxis().setValueFormatter(new DateIndexAxisValueFormatter(xValues, type));
        lineChart.setData(data);
        // Tells the chart its data changed so it recomputes its ranges for the new data.
        lineChart.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
            case R.id.img_left:
                onBackPressed();
                break;
            case R.id.img_note:
                View view = LayoutInflater.from(this).inflate(R.layout.note_view_category_detail, null);
                view.findViewById(R.id.viewBlank).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (notePopWindow != null) {
                            notePopWindow.dissmiss();
                        }
                    }
                });
                if (notePopWindow == null) {
                    notePopWindow = new CustomPopWindow.PopupWindowBuilder(CategoryDetailActivity.this)
                            .setView(view)
                            .enableBackgroundDark(true)
                            .setBgDarkAlpha(0.7f)
                            .create();
                }
                notePopWindow.showAsDropDown(imgNote);
                break;
        }
    }

    /**
     * Sets the chart caption as the period name, then the price caption, then the scattergram
     * suffix. Types 8, 9 and any unlisted value use the range label currently shown in
     * txvSelectTime.
     */
    public void setText() {
        switch (type) {
            case 1:
                turnOverTurnview.setText(getString(R.string.but_today) + getText() + getString(R.string.text_scattergram));
                break;
            case 2:
                turnOverTurnview.setText(getString(R.string.but_week) + getText() + getString(R.string.text_scattergram));
                break;
            case 3:
                turnOverTurnview.setText(getString(R.string.but_month) + getText() + getString(R.string.text_scattergram));
                break;
            case 4:
                turnOverTurnview.setText(getString(R.string.but_year) + getText() + getString(R.string.text_scattergram));
                break;
            case 6:
                turnOverTurnview.setText(getString(R.string.home_yesterday) + getText() + getString(R.string.text_scattergram));
                break;
            default:
                turnOverTurnview.setText(txvSelectTime.getText() + getText() + getString(R.string.text_scattergram));
                break;
        }
    }

    /**
     * Caption for the price mode: typechart 0 uses categtoy_detail_text and any other value uses
     * good_detail_text. It is shared by setText and the chart marker.
     */
    public String getText() {
        String s;
        if (typechart == 0) {
            s = getString(R.string.categtoy_detail_text);
        } else {
            s = getString(R.string.good_detail_text);
        }
        return s;

    }

    /*
      显示选择时间弹窗
     */
    private void showSelectTime(final int showTimeType) {
        // showTimeType 1 opens the start-date picker and any other value opens the end-date
        // picker. Confirming the start picker opens the end picker, so a custom range is always
        // picked in that order. The picker opens on now, or on a stored timestamp when one
        // applies.
        Calendar selectedDate = Calendar.getInstance();   //系统当前时间
        // The start picker opens on the stored begin when one exists, and on the current date
        // otherwise.
        if (showTimeType == 1) {
            if (beginTimestamp != 0) {
                selectedDate.setTime(new Date(beginTimestamp));
            }
        } else {
            // The end picker opens on the stored end only when it lies after begin and less than
            // 365 days later. Otherwise it opens on begin, so a stale end earlier than begin is
            // ignored.
            if (endTimestamp != 0 && endTimestamp - beginTimestamp > 0 && endTimestamp - beginTimestamp < 365L * 24 * 60 * 60 * 1000) {
                selectedDate.setTime(new Date(endTimestamp));
            } else {
                selectedDate.setTime(new Date(beginTimestamp));
            }
        }
        selectedDate.set(Calendar.HOUR_OF_DAY, 0);
        selectedDate.set(Calendar.MINUTE, 0);
        selectedDate.set(Calendar.SECOND, 0);

        Calendar startMinDate = Calendar.getInstance();
        // For the end picker the lower bound is the chosen begin day, so the end cannot come
        // before the start.
        startMinDate.setTime(showTimeType == 1 ? selectedDate.getTime() : new Date(beginTimestamp));
        startMinDate.set(Calendar.HOUR_OF_DAY, 0);
        startMinDate.set(Calendar.MINUTE, 0);
        startMinDate.set(Calendar.SECOND, 0);
        Calendar startMaxDate = Calendar.getInstance();
        startMaxDate.setTime(selectedDate.getTime());
        startMaxDate.set(Calendar.HOUR_OF_DAY, 23);
        startMaxDate.set(Calendar.MINUTE, 59);
        startMaxDate.set(Calendar.SECOND, 59);
        // The start picker allows a wide window: the lower bound moves five years back, and the
        // upper bound moves five years ahead to December 31.
        if (showTimeType == 1) {
            startMinDate.add(Calendar.YEAR, -5);
            startMinDate.set(Calendar.MONTH, 1);
            startMinDate.set(Calendar.DAY_OF_YEAR, 1);
            startMaxDate.add(Calendar.YEAR, 5);
            startMaxDate.set(Calendar.MONTH, Calendar.DECEMBER);
            startMaxDate.set(Calendar.DAY_OF_MONTH, 31);
        } else {
            // The end window runs from begin to 90 days later in day mode, or one year later in
            // month mode. The upper bound is pushed to 23:59:59 so that whole final day stays
            // selectable.
            startMaxDate.setTime(startMinDate.getTime());
            if (isSelectedDay) {
                startMaxDate.add(Calendar.DAY_OF_YEAR, 90);
            } else {
                startMaxDate.add(Calendar.YEAR, 1);
            }
            startMaxDate.set(Calendar.HOUR_OF_DAY, 23);
            startMaxDate.set(Calendar.MINUTE, 59);
            startMaxDate.set(Calendar.SECOND, 59);
        }

        pvStartTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The start step only records beginTimestamp. Nothing is fetched until the end
                // step.
                if (showTimeType == 1) {
                    /*开始时间*/
                    beginTimestamp = date.getTime();
                } else {
                    /*结束时间*/
                    Calendar endDate = Calendar.getInstance();
                    endDate.setTime(date);
                    endDate.set(Calendar.HOUR, 23);
                    endDate.set(Calendar.MINUTE, 59);
                    endDate.set(Calendar.SECOND, 59);
                    endTimestamp = endDate.getTime().getTime();

                    /*更新时间*/
                    String begin = new SimpleDateFormat(isSelectedDay ? "yyyy-MM-dd" : "yyyy-MM").format(new Date(beginTimestamp));
                    String end = new SimpleDateFormat(isSelectedDay ? "yyyy-MM-dd" : "yyyy-MM").format(new Date(endTimestamp));
                    txvSelectTime.setText(String.format(getString(R.string.text_between_point), begin, end));
                    // The custom type follows the mode chosen at confirm time and is also saved
                    // under date_type in PrefUtils.
                    if (isSelectedDay) {
                        type = 8;
                        PrefUtils.setInt(getActivity(), "date_type", 8);
                    } else {
                        type = 9;
                        PrefUtils.setInt(getActivity(), "date_type", 9);
                    }

                    /*刷新数据*/
                    getTurnData(type);
                }
                // Both timestamps are saved after either step, and these are the values onCreate
                // reads back for types 8 and 9.
                TimeUtil.setBeginTimestamp(getActivity(), beginTimestamp);
                TimeUtil.setEndTimestamp(getActivity(), endTimestamp);
                pvStartTime.dismiss();
            }
        }).setLayoutRes(R.layout.layout_picker_date_time_view, new CustomListener() {
            @Override
            public void customLayout(View v) {
                v.findViewById(R.id.ll_title).setOnClickListener(null);
                TextView pickerTitle = v.findViewById(R.id.tv_title);
                pickerTitle.setText(showTimeType == 1 ? R.string.order_start : R.string.order_end);
                TextView tv_finish = v.findViewById(R.id.tv_finish);
                tv_finish.setText(showTimeType == 1 ? R.string.order_next : R.string.app_sure);
                tv_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData runs onTimeSelect, which dismisses the current picker. Only
                        // after that does showSelectTime(2) replace pvStartTime, so the dismiss
                        // reaches the start picker and not the new end picker.
                        pvStartTime.returnData();
                        if (showTimeType == 1) {
                            showSelectTime(2);
                        } else {
                            /*自定义*/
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
                TextView tv_finish1 = v.findViewById(R.id.iv_cancel);
                tv_finish1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling closes the picker without touching the stored timestamps, so
                        // the previous range and data stay.
                        pvStartTime.dismiss();
                    }
                });

                LinearLayout llCondition = v.findViewById(R.id.ll_condition);
                // The day/month switch appears only in the start picker. The end picker follows
                // the choice through isSelectedDay, which it reads when it is built.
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
                        // Showing or hiding the day wheel switches between picking a date and
                        // picking a year-month. The end picker gets a day wheel only in day mode.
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

                // The switch colours are set from the current mode, so a reopened picker shows the
                // mode that was chosen last.
                if (isSelectedDay) {
                    txvSelectDay.setTextColor(getResources().getColor(R.color.black));
                    txvSelectMonth.setTextColor(getResources().getColor(R.color.color_888888));
                } else {
                    txvSelectMonth.setTextColor(getResources().getColor(R.color.black));
                    txvSelectDay.setTextColor(getResources().getColor(R.color.color_888888));
                }
            }
        }).setContentTextSize(18).setDate(selectedDate).setRangDate(startMinDate, startMaxDate).setLabel("年", "月", "日", "", "", "").setLineSpacingMultiplier(1.5f).setTextXOffset(0, 0, 0, 40, 0, -40).setType(new boolean[]{true, true, isSelectedDay, false, false, false}).isCenterLabel(false).setTextColorCenter(getResources().getColor(R.color.color_888888)).build();
        // Nothing happens on dismiss, so closing the picker any way other than confirm changes no
        // state.
        pvStartTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
            }
        });
        pvStartTime.show();
    }
}
