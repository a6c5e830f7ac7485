/*
 * Shows a shop's orders for one status and date range, with totals, paging, pull-to-refresh and a
 * filter popup. onCreate picks the first range from the intent and a stored preference. setDate
 * then turns the range into whole-day timestamps in seconds and calls getOrder. getOrder joins the
 * selected filter entries into a JSON condition and posts the request; its callback keeps the raw
 * reply in requestData, and updateUI parses it into orderLists and the totals. The filter entries
 * live in the static mSearchList, shared with the static mSearchAdapter, additem and removeItem,
 * and setOrderData rebuilds them from OrderManager. totalPage and currentPage are reset for each
 * new query and advanced by load-more.
 */
package net.britevel.app.v7.order;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import net.britevel.app.R;
import net.britevel.app.base.BaseActivity;
import net.britevel.app.date.ArrayDataDemo;
import net.britevel.app.date.OptionsWindowHelper;
import net.britevel.app.date.widget.CharacterPickerWindow;
import net.britevel.app.http.HttpCallBack;
import net.britevel.app.manager.OrderManager;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.mvp.ui.widget.TitleView;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.utils.TimeUtil;
import net.britevel.app.utils.ToastEx;
import net.britevel.app.utils.Utils;
import net.britevel.app.v7.order.adapter.OrderAdapter;
import net.britevel.app.v7.order.adapter.OrderSearchAdapter;
import net.britevel.app.v7.order.entity.OrderDetailEntity;
import net.britevel.app.v7.order.entity.OrderInfoEntity;
import net.britevel.app.v7.order.entity.OrderListEntity;
import net.britevel.app.v7.order.entity.OrderSearch;
import net.britevel.app.widget.CustomPopWindow;
import net.britevel.arms.utils.PrefUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Last values picked in either date picker; the end picker overwrites them, so after both
     * pickers they hold the end day.
     */
    private int iMonthViewCurrentDay = 0;   //选中的日
    private int iMonthViewCurrentMonth = 0; //选中的月(1-12)
    private int iMonthViewCurrentYear = 0;  //选中的年
    /**
     * Start and end of the queried range; both begin at the current time, onCreate may replace
     * them, and setDate clamps them to whole days before each request.
     */
    private Calendar calStartDate = Calendar.getInstance();
    private Calendar calEndDate = Calendar.getInstance();

    private RecyclerView rvOrder;
    private TextView tvOrderNumber;
    private TextView tvOrderAmount;
    private TextView txvBeginTime;
    private TextView txvEndTime;
    private SwipeRefreshLayout mRefresh;
    /**
     * Discount id from the intent; it preselects the matching discount entry on the paid status
     * and is sent as discountType when mSearchList is empty.
     */
    private String discountId = "";

    private Button btnPayed;
    private Button btnNopay;
    private Button btnNopayed;
    private Button btnTopay;

    /**
     * Range bounds in seconds since the epoch, sent as startTime and endTime.
     */
    private long mBeginTime;
    private long mEndTime;

    private OrderAdapter mOrderAdapter;
    /**
     * Status sent in the condition: 4 for the payed tab (the starting value, matching btnPayed
     * being selected), 5 for nopay, 6 for topay and 3 for nopayed, as set in onClick.
     */
    private int orderType = 4;
    private List<OrderInfoEntity> orderLists = new ArrayList<>();
    /**
     * Page count and page number from the last reply; refreshData turns load-more off once
     * currentPage reaches totalPage.
     */
    private int totalPage = 1;
    private int currentPage = 1;
    /**
     * Raw reply written by back and read by updateUI; getOrder empties it before each request so
     * an empty reply is not mistaken for the previous one.
     */
    private String requestData = "";
    private String shopId = UserInfoManager.getInstance().getShopId();
    private CustomPopWindow filterPopWindow;
    private RecyclerView rvCheckType;

    /**
     * Static so the static additem and removeItem can change the filter list and refresh its
     * adapter; onDestroy clears both.
     */
    private static OrderSearchAdapter mSearchAdapter;
    private static List<OrderSearch> mSearchList = new ArrayList<>();
    private TitleView tvOrderTitle;
    private LinearLayout llNodata;
    private TextView txvOrderNum;

    /**
     * When the entry at positon is an area, copies each table from OrderManager whose pid equals
     * that area's id and inserts the copies before the last two entries. If at least one table
     * matched and no tabletitle header exists, it adds one first. Example: with 10 entries and two
     * matching tables, the header goes to index 8, then the tables go to index 9 (11 − 2), right
     * after it, and the old last two entries end at 11 and 12. Entries of any other type change
     * nothing.
     */
    public static void additem(int positon) {
        boolean isContainTableTitle = false;
        boolean isContainTableList = false;

        List<OrderSearch> tableList = new ArrayList<>();
        if (mSearchList.get(positon).getType().equals("areaList")) {
            for (OrderSearch item : OrderManager.getTableList()) {
                if (item.getPid().equals(mSearchList.get(positon).getId())) {

                    // Copies the table entry, so the selection state kept on it belongs to this
                    // list alone.
                    OrderSearch orderSearch = new OrderSearch();
                    orderSearch.setId(item.getId());
                    orderSearch.setName(item.getName());
                    orderSearch.setPid(item.getPid());
                    orderSearch.setType(item.getType());

                    tableList.add(orderSearch);
                    isContainTableList = true;
                }
            }
            for (OrderSearch item : mSearchList) {
                if (item.getType().equals("tabletitle")) {
                    isContainTableTitle = true;
                }
            }
            if (isContainTableList && !isContainTableTitle) {
                OrderSearch tableTitle = new OrderSearch();//桌台
                tableTitle.setName("桌台");
                tableTitle.setType("tabletitle");
                tableTitle.setId("0");

                mSearchList.add(mSearchList.size() - 2, tableTitle);
            }

            mSearchList.addAll(mSearchList.size() - 2, tableList);
            mSearchAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Drops each tableList entry whose pid equals the id of the entry at position, which is how
     * additem linked tables to their area. Any other entry whose pid is neither that id nor "0"
     * sets isContainAreaList; if none is found, every tabletitle header is removed too.
     */
    public static void removeItem(int position) {

        boolean isContainAreaList = false;

        // Iterator.remove lets entries be dropped while walking the list without a
        // ConcurrentModificationException.
        Iterator<OrderSearch> it = mSearchList.iterator();
        while (it.hasNext()) {
            OrderSearch item = it.next();
            if (OrderActivity.mSearchList.get(position).getId().equals(item.getPid())) {
                if (item.getType().equals("tableList")) {
                    it.remove();
                }
            } else if (!item.getPid().equals("0")) {
                isContainAreaList = true;
            }
        }
        if (!isContainAreaList) {
            Iterator<OrderSearch> iterator = mSearchList.iterator();
            while (iterator.hasNext()) {
                OrderSearch item = iterator.next();
                if (item.getType().equals("tabletitle")) {
                    iterator.remove();
                }
            }
        }

        mSearchAdapter.notifyDataSetChanged();
    }

    /**
     * 请求订单信息
     *
     * @param orderType 订单状态
     * @param pageNum   页码
     */
    public void getOrder(final int orderType, final int pageNum) {

        // Each filter group becomes a comma-joined list of the ids of its selected entries; for
        // example, selected payment entries 1 and 3 give "1,3". A group with nothing selected
        // stays empty and is left out of the condition.
        String paytype = "";                        //支付方式
        String isvip = "";                          //是否vip
        String discounttyope = "";                  //折扣类型
        String areaids = "";                        //区域id
        String tableids = "";                       //桌台id
        String isreturn = "";                       //退单

        // With no filter entries yet, as before the popup is first opened, only the intent's
        // discountId is sent as discountType.
        if (mSearchList == null || mSearchList.isEmpty()) {
            discounttyope = discountId;
        } else {
            for (OrderSearch item : mSearchList) {
                if (item.getType().equals("paymentList") && item.isSelect()) {
                    if (paytype.equals("")) {
                        paytype = item.getId();
                    } else {
                        paytype += "," + item.getId();
                    }
                } else if (item.getType().equals("memberTypelist") && item.isSelect()) {
                    if (isvip.equals("")) {
                        isvip = item.getId();
                    } else {
                        isvip += "," + item.getId();
                    }
                } else if (item.getType().equals("discountList") && item.isSelect()) {
                    if (discounttyope.equals("")) {
                        discounttyope = item.getId();
                    } else {
                        discounttyope += "," + item.getId();
                    }
                } else if (item.getType().equals("areaList") && item.isSelect()) {
                    if (areaids.equals("")) {
                        areaids = item.getId();
                    } else {
                        areaids += "," + item.getId();
                    }

                } else if (item.getType().equals("tableList") && item.isSelect()) {

                    if (tableids.equals("")) {
                        tableids = item.getId();
                    } else {
                        tableids += "," + item.getId();
                    }
                } else if (item.getType().equals("otherList") && item.isSelect()) {

                    if (isreturn.equals("")) {
                        isreturn = item.getId();
                    } else {
                        isreturn += "," + item.getId();
                    }
                }
            }
        }

        requestData = "";
        final JsonObject jsonObject = new JsonObject();
        // status is always sent, as a string; the other keys are added only when their group has a
        // selection.
        jsonObject.addProperty("status", orderType + "");

        if (!"".equals(paytype)) {
            jsonObject.addProperty("payType", paytype);
        }
        if (!"".equals(isvip)) {
            jsonObject.addProperty("isVip", isvip);

        }

        if (!"".equals(discounttyope)) {
            jsonObject.addProperty("discountType", discounttyope);
        }


        if (!"".equals(areaids)) {
            jsonObject.addProperty("areaIds", areaids);
        }

        if (!"".equals(tableids)) {
            jsonObject.addProperty("tableIds", tableids);

        }

        if (!"".equals(isreturn)) {
            jsonObject.addProperty("isReturn", isreturn);

        }

        // updateUI reads what back stored in requestData; a null reply leaves it empty, and
        // updateUI then only shows msg.
        HttpCallBack callBack = new HttpCallBack() {
            @Override
            public void back(JSONObject data, String msg) {
                if (data == null) {
                    return;
                }
                requestData = data.toString();
            }

            @Override
            public void updateUI(int code, String msg) {

                // The refresh spinner is stopped before every return in updateUI, so a failed
                // request does not leave it spinning.
                mRefresh.setRefreshing(false);
                if (TextUtils.isEmptyOrOnlyWhiteSpace(requestData)) {
                    ToastEx.show(msg);
                    return;
                }

                String orderAmount = "";
                try {
                    JSONObject json = new JSONObject(requestData);
                    String pageNum1;
                    // orderNum and orderTotalPrice fall back to "0" and "0.00" when the reply
                    // lacks them.
                    if (json.has("orderNum")) {
                        pageNum1 = NumberFormatUtils.getInt(json.getString("orderNum"));
                    } else {
                        pageNum1 = "0";
                    }
                    tvOrderNumber.setText(pageNum1);

                    if (json.has("orderTotalPrice")) {
                        orderAmount = NumberFormatUtils.getPrice(json.getString("orderTotalPrice"));
                    } else {
                        orderAmount = "0.00";
                    }
                    tvOrderAmount.setText(orderAmount);
                    if (json.has("orderList")) {
                        // A value whose text is shorter than three characters, such as "{}" or
                        // "[]", counts as no orders: the list is cleared and shown empty.
                        if (json.get("orderList").toString().length() < 3) {
                            orderLists.clear();
                            refreshData();
                            return;
                        }
                        JSONObject orderList = json.getJSONObject("orderList");
                        if (orderList.has("list")) {
                            if (orderList.getJSONArray("list").length() == 0) {
                                orderLists.clear();
                                refreshData();
                                return;
                            }
                            // Gson maps the whole reply, not only orderList, onto ListInfoEnity;
                            // its getOrderList gives the paging fields and the rows.
                            OrderListEntity.ListInfoEnity listInfoEn16 = new Gson().fromJson(requestData, OrderListEntity.ListInfoEnity.class);
                            if (listInfoEn16 != null) {
                                OrderDetailEntity info = listInfoEn16.getOrderList();
                                if (info != null) {
                                    // The reply's pageNum is read as the page count and page as
                                    // the current page.
                                    totalPage = NumberFormatUtils.obj2int(info.getPageNum(), 0);
                                    currentPage = NumberFormatUtils.obj2int(info.getPage(), 0);
                                    List<OrderInfoEntity> orderInfoEntitys = info.getList();

                                    if (orderInfoEntitys == null || orderInfoEntitys.isEmpty()) {
                                        orderLists.clear();
                                    } else {

                                        // Page 1 replaces the list; later pages from load-more are
                                        // appended.
                                        if (currentPage == 1) {
                                            orderLists.clear();
                                        }

                                        orderLists.addAll(orderInfoEntitys);
                                    }
                                }
                            }
                        } else {
                            orderLists.clear();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                refreshData();
            }
        };

        // The condition becomes JSON text through string concatenation in the condion parameter.
        Gson gson = new Gson();
        JsonElement jsonElement = gson.toJsonTree(jsonObject);

        // Asks for one page of 30 orders for shopId between mBeginTime and mEndTime; isOpenTime is
        // always 1 here.
        CommonUtil.makeLoginThreadPostForUI(callBack, true, this, false, "Orderstatistics/getOrderListByCondition",
                "format=json", "shopId=" + shopId,
                "startTime=" + mBeginTime,
                "endTime=" + mEndTime,
                "page=" + pageNum,
                "num=30",
                "isOpenTime=1",
                "condion=" + jsonElement);
    }

    /**
     * Lays the filter entries out in three columns with 5 dp margins on every side. An entry whose
     * id is "0" takes the whole row unless it is a memberTypelist entry, so the tabletitle entry
     * from additem gets a row of its own.
     */
    private void initAdapter() {


        GridLayoutManager linearLayoutManager = new GridLayoutManager(OrderActivity.this, 3);
        linearLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if ((mSearchList.get(position).getId().equals("0")) && !(mSearchList.get(position).getType().equals("memberTypelist"))) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        rvCheckType.setLayoutManager(linearLayoutManager);
        rvCheckType.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(Utils.dp2px(OrderActivity.this, 5), Utils.dp2px(OrderActivity.this, 5), Utils.dp2px(OrderActivity.this, 5), Utils.dp2px(OrderActivity.this, 5));
            }
        });

        // The adapter wraps the static list itself, so additem, removeItem and setOrderData only
        // need to notify it.
        mSearchAdapter = new OrderSearchAdapter(mSearchList);
        rvCheckType.setAdapter(mSearchAdapter);
    }

    /**
     * 请求所有的筛选分类
     */
    private void initCateData() {

        // A filled static list means the conditions were already loaded. Otherwise they are
        // fetched from getCondition, stored in OrderManager and turned into entries before the
        // adapter is bound; updateUI does this even when no data came back, using whatever
        // OrderManager holds.
        if (!mSearchList.isEmpty()) {
            initAdapter();
        } else {
            HttpCallBack callBack = new HttpCallBack() {
                @Override
                public void back(JSONObject data, String msg) {
                    if (data != null) {
                        OrderManager.setData(data);
                    }
                }

                @Override
                public void updateUI(int code, String msg) {

                    setOrderData();
                    initAdapter();
                }
            };

            CommonUtil.makeLoginGetForUI(callBack, true, this, false, "Orderstatistics/getCondition", "shopId=" + shopId);
        }
    }

    /**
     * Rebuilds the entries from OrderManager as fresh copies, so earlier selections are dropped
     * except the discount entry preselected below. Only the paid status (orderType 4) gets the
     * getNoPay entries first; every status gets the getOrderSearches entries after them.
     */
    public void setOrderData() {
        mSearchList.clear();

        if (orderType == 4) {
            List<OrderSearch> pay = OrderManager.getNoPay();
            for (OrderSearch pay1 : pay) {
                OrderSearch orderSearch = new OrderSearch();
                orderSearch.setId(pay1.getId());
                orderSearch.setName(pay1.getName());
                orderSearch.setPid(pay1.getPid());
                orderSearch.setType(pay1.getType());
                String type = TextUtils.valueOfNoNull(pay1.getType());

                // Preselects the discount entry whose id equals discountId, so a screen opened for
                // one discount starts with that filter on.
                if ("discountList".equals(type) && discountId.equals(TextUtils.valueOfNoNull(pay1.getId()))) {//折扣类型
                    orderSearch.setSelect(true);

                }
                mSearchList.add(orderSearch);
            }
        }

        List<OrderSearch> pay = OrderManager.getOrderSearches();
        for (OrderSearch pay1 : pay) {
            OrderSearch orderSearch = new OrderSearch();
            orderSearch.setId(pay1.getId());
            orderSearch.setName(pay1.getName());
            orderSearch.setPid(pay1.getPid());
            orderSearch.setType(pay1.getType());
            mSearchList.add(orderSearch);
        }
    }

    /**
     * Routes the popup's cancel and confirm buttons to onClick and loads the filter entries into
     * its list.
     */
    private void initFilterView(View view) {
        rvCheckType = (RecyclerView) view.findViewById(R.id.rv_check_type);
        Button btnClearTask = (Button) view.findViewById(R.id.filter_canel);
        Button btnConfrim = (Button) view.findViewById(R.id.filter_confrim);
        btnClearTask.setOnClickListener(this);
        btnConfrim.setOnClickListener(this);
        initCateData();

    }


    private void initView() {
        txvOrderNum = (TextView) findViewById(R.id.order_num_text);
        tvOrderTitle = findViewById(R.id.tv_order_title);
        llNodata = (LinearLayout) findViewById(R.id.include_nodata);
        btnPayed = findViewById(R.id.payed);
        btnPayed.setSelected(true);
        btnPayed.setOnClickListener(this);
        btnNopay = findViewById(R.id.nopay);
        btnNopay.setOnClickListener(this);
        btnNopay.setSelected(false);
        btnTopay = findViewById(R.id.topay);
        btnTopay.setSelected(false);
        btnTopay.setOnClickListener(this);
        btnNopayed = findViewById(R.id.nopayed);
        btnNopayed.setSelected(false);
        btnNopayed.setOnClickListener(this);
        findViewById(R.id.ll_data_select).setOnClickListener(this);
        txvBeginTime = findViewById(R.id.order_time_left);
        txvEndTime = findViewById(R.id.order_time_right);
        rvOrder = findViewById(R.id.order_recycle);
        rvOrder.setHasFixedSize(true);
        mOrderAdapter = new OrderAdapter(orderLists);
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        rvOrder.setAdapter(mOrderAdapter);
        // Opens the detail screen for the tapped order, passing its oid and the current shopId.
        mOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
            OrderInfoEntity payInfoEntity = orderLists.get(position);
            Intent intent = new Intent(OrderActivity.this, OrderDetailActivity.class);
            intent.putExtra("oid", payInfoEntity.getOid());
            intent.putExtra("shopId", shopId);
            startActivity(intent);
        });
        // Load-more asks for the next page; updateUI appends it because its page is not 1.
        mOrderAdapter.setOnLoadMoreListener(() -> {
            currentPage++;
            getOrder(orderType, currentPage);
        }, rvOrder);
        // The popup and its filter list are built on the first tap only; later taps show the same
        // popup again below the title.
        tvOrderTitle.getToobarRightText().setOnClickListener(v -> {
            View filterView = LayoutInflater.from(OrderActivity.this).inflate(R.layout.popup_order_filter, null);
            if (filterPopWindow == null) {
                initFilterView(filterView);
                filterPopWindow = new
                        CustomPopWindow.PopupWindowBuilder(this)
                        .setView(filterView)
                        .setBgDarkAlpha(0.7f)
                        .enableBackgroundDark(true)
                        .create();
            }
            filterPopWindow.showAsDropDown(tvOrderTitle);
        });

        tvOrderNumber = (TextView) findViewById(R.id.tv_order_number);
        tvOrderAmount = (TextView) findViewById(R.id.tv_order_amount);
        mRefresh = (SwipeRefreshLayout) findViewById(R.id.refresh);
        mRefresh.setColorSchemeResources(R.color.color_1B88EE);
        // Pull-to-refresh empties the list, returns to page 1 and repeats the query for the
        // current range, status and filters.
        mRefresh.setOnRefreshListener(() -> {
            orderLists.clear();
            mOrderAdapter.notifyDataSetChanged();
            currentPage = 1;
            setDate();
        });
    }

    @Override
    public void onClick(View view) {
        // The four status tabs follow one pattern: reset paging, set orderType, rebuild the filter
        // entries if the popup exists (which drops chosen filters), mark only the tapped tab and
        // query again.
        switch (view.getId()) {
            case R.id.topay:
                totalPage = 1;
                currentPage = 1;
                orderType = 6;
                if (mSearchAdapter != null) {
                    setOrderData();
                    mSearchAdapter.notifyDataSetChanged();
                }
                btnPayed.setSelected(false);
                btnNopay.setSelected(false);
                btnTopay.setSelected(true);
                btnNopayed.setSelected(false);
                setDate();
                txvOrderNum.setText(getString(R.string.order_num_text2));
                break;
            case R.id.payed:
                totalPage = 1;
                currentPage = 1;
                orderType = 4;
                if (mSearchAdapter != null) {
                    setOrderData();
                    mSearchAdapter.notifyDataSetChanged();
                }
                btnPayed.setSelected(true);
                btnNopay.setSelected(false);
                btnTopay.setSelected(false);
                btnNopayed.setSelected(false);
                setDate();
                txvOrderNum.setText(getString(R.string.order_num_text2));

                break;
            case R.id.nopay:
                totalPage = 1;
                currentPage = 1;
                orderType = 5;
                if (mSearchAdapter != null) {
                    setOrderData();
                    mSearchAdapter.notifyDataSetChanged();
                }
                btnPayed.setSelected(false);
                btnNopay.setSelected(true);
                btnTopay.setSelected(false);
                btnNopayed.setSelected(false);
                setDate();
                txvOrderNum.setText(getString(R.string.order_num_text2));

                break;
            case R.id.nopayed:
                totalPage = 1;
                currentPage = 1;
                orderType = 3;
                if (mSearchAdapter != null) {
                    setOrderData();
                    mSearchAdapter.notifyDataSetChanged();
                }
                btnPayed.setSelected(false);
                btnNopay.setSelected(false);
                btnTopay.setSelected(false);
                btnNopayed.setSelected(true);
                setDate();
                txvOrderNum.setText(getString(R.string.order_num_text2));
                break;

            case R.id.ll_data_select:
                // Choosing dates takes two pickers: this one sets the start day, then showNextTime
                // asks for the end day and runs the query.
                ArrayDataDemo.setDayMonthYearFirst();
                CharacterPickerWindow pickerWindow = OptionsWindowHelper.builder(this, (s1, s2, s3) -> {
                    // Each picked value ends with its unit label, and the part before the label is
                    // parsed as the number. The month is lowered by one because Calendar months
                    // start at 0, so month 5 becomes MONTH 4.
                    s1 = s1.split(getString(R.string.label_year))[0];
                    s2 = s2.split(getString(R.string.label_month))[0];
                    s3 = s3.split(getString(R.string.label_day))[0];
                    iMonthViewCurrentYear = NumberFormatUtils.obj2int(s1, 0);
                    iMonthViewCurrentMonth = NumberFormatUtils.obj2int(s2, 0);
                    iMonthViewCurrentDay = NumberFormatUtils.obj2int(s3, 0);
                    calStartDate.set(Calendar.YEAR, iMonthViewCurrentYear);
                    calStartDate.set(Calendar.MONTH, iMonthViewCurrentMonth - 1);
                    calStartDate.set(Calendar.DAY_OF_MONTH, iMonthViewCurrentDay);
                    showNextTime(view);
                });
                pickerWindow.setBtnSubmitText(this.getString(R.string.order_next));
                pickerWindow.setTitleText(this.getString(R.string.order_start));
                pickerWindow.setIsShowDay(true);
                pickerWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.filter_canel:

                // Cancel rebuilds the entries with discountId "-1", dropping the selections; a
                // discount entry is preselected only if its id is "-1". Nothing is queried until
                // confirm.
                discountId = "-1";
                setOrderData();
                mSearchAdapter.notifyDataSetChanged();

                break;

            case R.id.filter_confrim:
                // Confirm queries from page 1 with the selected filters and closes the popup.
                totalPage = 1;
                currentPage = 1;
                setDate();
                filterPopWindow.dissmiss();
                break;
            default:
                break;
        }
    }

    /**
     * 选择结束时间
     *
     * @param v 视图
     */
    private void showNextTime(View v) {
        // Passes the chosen start day to ArrayDataDemo before the end picker is built.
        ArrayDataDemo.setDayMonthYearSecond(iMonthViewCurrentDay, iMonthViewCurrentMonth, iMonthViewCurrentYear);
        CharacterPickerWindow pickerWindow = OptionsWindowHelper.builder(this, (s1, s2, s3) -> {
            s1 = s1.split(getString(R.string.label_year))[0];
            s2 = s2.split(getString(R.string.label_month))[0];
            s3 = s3.split(getString(R.string.label_day))[0];
            iMonthViewCurrentYear = NumberFormatUtils.obj2int(s1, 0);
            iMonthViewCurrentMonth = NumberFormatUtils.obj2int(s2, 0);
            iMonthViewCurrentDay = NumberFormatUtils.obj2int(s3, 0);
            calEndDate.set(Calendar.YEAR, iMonthViewCurrentYear);
            calEndDate.set(Calendar.MONTH, iMonthViewCurrentMonth - 1);
            calEndDate.set(Calendar.DAY_OF_MONTH, iMonthViewCurrentDay);
            // A new range always queries from page 1.
            currentPage = 1;
            setDate();
        });

        pickerWindow.setIsShowDay(true);
        pickerWindow.setTitleText(this.getString(R.string.order_end));
        pickerWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            discountId = TextUtils.valueOfNoNull(intent.getStringExtra("id"));

            // The stored date_type picks the starting range; 8, used when nothing is stored, falls
            // to the custom branch. Cases 1 to 4 move only the start, and calEndDate stays at now,
            // which setDate extends to 23:59:59 today.
            int type = PrefUtils.getInt(getActivity(), "date_type", 8);
            Calendar calendar = Calendar.getInstance();
            // getDate gives the day of the month and getDay the weekday, with Sunday as 0.
            int day = calendar.getTime().getDate();
            int week = calendar.getTime().getDay();
            switch (type) {
                case 6: //昨天
                    calendar.add(Calendar.DATE, -1);
                    Calendar calendar2 = Calendar.getInstance();
                    calendar2.add(Calendar.DATE, -1);
                    calStartDate = calendar;
                    calEndDate = calendar2;
                    break;
                case 1: //今天
                    calStartDate = calendar;
                    break;
                case 2: //本周(从周一开始)
                    // Steps back to Monday: on Wednesday (3) it adds −2, and on Sunday (0) it adds
                    // −6.
                    calendar.add(Calendar.DATE, week == 0 ? -6 : -week + 1);
                    calStartDate = calendar;
                    break;
                case 3: //本月
                    // Steps back to the 1st: on the 15th it adds −14.
                    calendar.add(Calendar.DATE, -day + 1);
                    calStartDate = calendar;
                    break;
                case 4: //近90天
                    calendar.add(Calendar.DATE, -90);
                    calStartDate = calendar;
                    break;
                default: //自定义时间
                    // Custom range from TimeUtil: a zero start keeps the start at now, and an end
                    // that is not after the start keeps the end at now.
                    long start = TimeUtil.getBeginTimestamp(this);
                    long end = TimeUtil.getEndTimestamp(this);
                    if (start != 0) {
                        calStartDate.setTimeInMillis(start);
                    }
                    if (end > start) {
                        calEndDate.setTimeInMillis(end);
                    }
                    break;
            }
            // A non-blank shopId extra replaces the logged-in user's shop.
            String stringExtra = intent.getStringExtra("shopId");
            if (!TextUtils.isEmptyOrOnlyWhiteSpace(stringExtra)) {
                shopId = stringExtra;
            }

        }

        setContentView(R.layout.activity_order);
        initView();
        // setDate runs after initView because it writes the date labels and the request callback
        // updates the views.
        setDate();
    }


    @Override
    protected void onDestroy() {

        super.onDestroy();

        // Closes the popup and clears the static list and adapter, so a later instance loads the
        // conditions again in initCateData and does not reuse this screen's adapter.
        if (filterPopWindow != null) {
            filterPopWindow.dissmiss();
            filterPopWindow = null;
        }
        mSearchList.clear();
        mSearchAdapter = null;


    }

    private void refreshData() {

        // The no-data view is shown whenever orderLists is empty.
        if (orderLists == null || orderLists.isEmpty()) {
            llNodata.setVisibility(View.VISIBLE);
        } else {
            llNodata.setVisibility(View.GONE);
        }

        mOrderAdapter.setNewData(orderLists);
        // Load-more ends once the last reported page is reached: page 2 of 2 ends it, page 1 of 3
        // keeps it on.
        if (currentPage >= totalPage) {
            mOrderAdapter.loadMoreEnd();
        } else {
            mOrderAdapter.setEnableLoadMore(true);
        }
    }

    /**
     * 显示起止日期并按整天区间请求订单
     */
    private void setDate() {
        String strStartDate = (calStartDate.get(Calendar.YEAR)) + getString(R.string.label_year)
                + NumberFormatUtils.getInt(calStartDate.get(Calendar.MONTH) + 1) + getString(R.string.label_month)
                + calStartDate.get(Calendar.DATE) + getString(R.string.label_day);


        // The start is set to 00:00:00.000 and the end to 23:59:59.000, so the range covers whole
        // days; the start label shows only year, month and day, so building it first does not
        // change it.
        calStartDate.set(Calendar.HOUR_OF_DAY, 0);
        calStartDate.set(Calendar.SECOND, 0);
        calStartDate.set(Calendar.MINUTE, 0);
        calStartDate.set(Calendar.MILLISECOND, 0);

        calEndDate.set(Calendar.HOUR_OF_DAY, 23);
        calEndDate.set(Calendar.SECOND, 59);
        calEndDate.set(Calendar.MINUTE, 59);
        calEndDate.set(Calendar.MILLISECOND, 0);

        // If the end falls before the start, the end moves to the start's day.
        if (calEndDate.before(calStartDate)) {
            // Only the date moves; the end keeps 23:59:59, so the range becomes that single day.
            calEndDate.set(calStartDate.get(Calendar.YEAR), calStartDate.get(Calendar.MONTH), calStartDate.get(Calendar.DAY_OF_MONTH));
        }

        String strEndDate = (calEndDate.get(Calendar.YEAR)) + getString(R.string.label_year) + NumberFormatUtils.getInt(calEndDate.get(Calendar.MONTH) + 1)
                + getString(R.string.label_month) + calEndDate.get(Calendar.DATE) + getString(R.string.label_day);
        Date currentStartDate = calStartDate.getTime();
        Date currentEndDate = calEndDate.getTime();
        // Milliseconds are divided down to seconds, and one second is taken off the end, so an end
        // of 23:59:59 is sent as the second of 23:59:58.
        mBeginTime = currentStartDate.getTime() / 1000;
        mEndTime = currentEndDate.getTime() / 1000 - 1;
        txvBeginTime.setText(strStartDate);
        txvEndTime.setText(strEndDate);
        // Queries with the current orderType and currentPage, which callers reset to 1 for a new
        // range, status or filter.
        getOrder(orderType, currentPage);
    }


}
