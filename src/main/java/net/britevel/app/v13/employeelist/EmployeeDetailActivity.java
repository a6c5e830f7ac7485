/*
 * Lists one staff member's documents for a chosen month, split across five type tabs, with
 * pull-to-refresh and page-by-page loading on scroll. Every change of month or tab sets nowpage to
 * 1 and calls setDate, which turns calStartDate into start and end times in seconds and requests
 * type currentPosition + 1. The response is stored in EmployeeDetailManager. back copies the page
 * counters from there, and updateUI calls refreshData, which reads the manager's stored list and
 * either replaces or extends orderTypeItems. The static EndlessRecyclerOnScrollListener.loading
 * flag is shared with the scroll listener: it is set true on the last page to stop further loads
 * and reset to false whenever a fresh load starts.
 */
package net.britevel.app.v13.employeelist;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import net.britevel.app.R;
import net.britevel.app.base.BaseActivity;
import net.britevel.app.date.ArrayDataDemo;
import net.britevel.app.date.OptionsWindowHelper;
import net.britevel.app.date.widget.CharacterPickerWindow;
import net.britevel.app.http.HttpCallBack;
import net.britevel.app.manager.EmployeeDetailManager;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.LogEx;
import net.britevel.app.v13.employeelist.adapter.EmployeeMenuAdapter;
import net.britevel.app.v13.employeelist.entity.EmployeeMenu;
import net.britevel.app.v7.order.OrderDetailActivity;
import net.britevel.app.v7.order.adapter.OrderTypeItemAdapter;
import net.britevel.app.v7.order.entity.OrderTypeItem;
import net.britevel.app.widget.EndlessRecyclerOnScrollListener;
import net.britevel.app.widget.HeaderViewRecyclerAdapter;
import net.britevel.app.widget.TitleView;

import org.json.JSONObject;

public class EmployeeDetailActivity extends BaseActivity implements View.OnClickListener{

    private TitleView mTitleView;
    private TextView tvDetailDate;
    private ImageView ivDetailLeft;
    private ImageView ivDetailRight;
    private RecyclerView rvEmployeeMenu;
    private RecyclerView rvOrderDetail;
    /**
     * Five tabs, filled in initView. A tab's index plus one is the type sent to the server.
     */
    private ArrayList<EmployeeMenu> menuList = new ArrayList<>();
    private ArrayList<OrderTypeItem> orderTypeItems = new ArrayList<>();
    private EmployeeMenuAdapter employeeMenuAdapter;
    private OrderTypeItemAdapter orderTypeItemAdapter;
    private RelativeLayout rlSerchEmployee;//搜索状态的相对布局
    private EditText etEmployeeName;//搜索框
    private Button btSerchCancel;
    private HeaderViewRecyclerAdapter headerAdapter;
    private RelativeLayout itemLoad;//等待加载Item
    private TextView loadFinish;//加载完毕
    private LinearLayout loadLoding;  //加载中
    private LinearLayout employee_ll1;//员工线性布局，上下分
    private RelativeLayout employee_ll2;
    private LinearLayout employee_nosearch;//为搜到任何结果
    private String staffId = "";
    private String staffName = "";
    private String typeGive = "";
    private String typeReturn = "";
    private String typeWaste = "";
    private LinearLayout includeNodata;//没有数据
    private TextView tvTypeName;//类型的名字
    private TextView tvTotalAmount;//合计多少钱
    /**
     * Holds the month being shown. Whenever the month is changed, the day is first set to 1.
     */
    private Calendar calStartDate = Calendar.getInstance();
    /**
     * Zero-based after getDateForMonth, but the picker callback stores the one-based month it
     * parsed. These fields are only valid for stepping right after getDateForMonth has run.
     */
    private int iMonthViewCurrentMonth = 0;//当前月
    private int iMonthViewCurrentYear = 0;//当前年
    /**
     * Seconds since the epoch, set by setDate and sent as startTime. endtime is set the same way
     * and sent as endTime.
     */
    private long starttime;//开始时间
    private long endtime;//结束时间
    /**
     * Index of the selected tab, starting at 0 so the first tab is selected on open.
     */
    private int currentPosition = 0;//当前类型的position
    private RelativeLayout rlSerchClear;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Stays false until the first refreshData, so onLoadMore does nothing before any page has been
     * shown.
     */
    private boolean mIsRefreshing = false;
    private int nowpage = 1;//当前页
    /**
     * Total page count copied from EmployeeDetailManager after each successful response.
     * refreshData compares it with nowpage.
     */
    private int total;            //总页数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_detail);
        initView();
    }

    /**
     * Must run before setPrevViewItem or setNextViewItem, because those step from these fields
     * rather than from calStartDate.
     */
    private void getDateForMonth() {
        iMonthViewCurrentYear = calStartDate.get(Calendar.YEAR);
        iMonthViewCurrentMonth = calStartDate.get(Calendar.MONTH);
    }

    /**
     * 按类型获取员工的单据明细
     */
    public void getEmployeeType(final int type) {
        // Sends the shop id, the month bounds in seconds, the staff id, the type and the current
        // page.
        CommonUtil.makeThreadGetForUI(new HttpCallBack() {
            // Belongs to this one request. It is set only when back receives a non-null JSON
            // object, and updateUI uses it to decide whether to show the result.
            private boolean received = false;

            @Override
            public void back(JSONObject ret, String errorInfo) {
                if (ret != null) {
                    received = true;
                    String typeName = "";
                    // Maps types 1 to 5 to the same string resources the tabs use. Any other type
                    // leaves typeName empty.
                    switch (type) {

                        case 1:
                            typeName = getString(R.string.order_detail_type1);
                            break;
                        case 2:
                            typeName = getString(R.string.order_detail_type2);
                            break;
                        case 3:
                            typeName = getString(R.string.order_detail_type3);
                            break;
                        case 4:
                            typeName = getString(R.string.order_detail_type4);
                            break;
                        case 5:
                            typeName = getString(R.string.order_detail_type5);
                            break;
                        default:
                            break;
                    }
                    // The tab name comes from currentPosition at the moment the response arrives,
                    // not when the request was sent.
                    EmployeeDetailManager.setEmployeeDetail(ret, menuList.get(currentPosition).getTypeName(), typeName);
                    //获取当前页
                    nowpage = EmployeeDetailManager.nowpage;
                    //获取总页数
                    total = EmployeeDetailManager.totalpage;
                }
            }


            @Override
            public void updateUI(int status, String msg) {
                // refreshData reads EmployeeDetailManager's stored result, not ret. A failed later
                // page is not appended; its page number is given back and scrolling may ask again.
                if (received || nowpage == 1) {
                    refreshData();
                } else {
                    nowpage--;
                    EndlessRecyclerOnScrollListener.loading = false;
                }
                // The pull-to-refresh spinner is stopped in both outcomes.
                refreshLayout.setRefreshing(false);
            }
        }, true, this, false, "Api/Stafflog/getListDetail",
                "shopId=" + UserInfoManager.getInstance().getShopId(),
                "startTime=" + starttime, "endTime=" + endtime,
                "staffId=" + staffId, "type=" + type, "page=" + nowpage);
    }

    private void initView() {
        mTitleView = (TitleView) findViewById(R.id.employee_detail_titleview);
        tvDetailDate = (TextView) findViewById(R.id.tv_detail_date);
        ivDetailLeft = (ImageView) findViewById(R.id.iv_detail_left);
        ivDetailRight = (ImageView) findViewById(R.id.iv_detail_right);
        rvEmployeeMenu = (RecyclerView) findViewById(R.id.rv_employee_menu);
        rvOrderDetail = (RecyclerView) findViewById(R.id.rv_order_detail);
        rlSerchEmployee = (RelativeLayout) findViewById(R.id.rl_serch_employee);
        rlSerchClear = (RelativeLayout) findViewById(R.id.rl_serch_clear);
        etEmployeeName = (EditText) findViewById(R.id.et_employee_name);//输入框
        btSerchCancel = (Button) findViewById(R.id.bt_serch_cancel);//取消
        employee_ll1 = (LinearLayout) findViewById(R.id.employee_ll1);
        employee_ll2 = (RelativeLayout) findViewById(R.id.employee_ll2);
        employee_nosearch = (LinearLayout) findViewById(R.id.employee_nosearch);
        includeNodata = (LinearLayout) findViewById(R.id.include_nodata);
        tvTypeName = (TextView) findViewById(R.id.tv_type_name);
        tvTotalAmount = (TextView) findViewById(R.id.tv_total_amount);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        ivDetailLeft.setOnClickListener(this);
        ivDetailRight.setOnClickListener(this);
        tvDetailDate.setOnClickListener(this);
        Intent intent = getIntent();
        if (intent != null) {
            staffId = intent.getStringExtra("staffId");
            staffName = intent.getStringExtra("staffName");
            typeGive = intent.getStringExtra("typeGive");
            typeReturn = intent.getStringExtra("typeReturn");
            typeWaste = intent.getStringExtra("typeWaste");

        }

        mTitleView.setTitleText(staffName);
        mTitleView.setLeftImageOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshLayout.setColorSchemeResources(R.color.color_1B88EE);
        // A pull reloads page 1 of the current month and tab and clears the loading flag so that
        // scrolling can load more pages again.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                EndlessRecyclerOnScrollListener.loading = false;
                nowpage = 1;
                setDate();
            }
        });
        LinearLayoutManager typeLinearLayoutManager = new LinearLayoutManager(this);
        typeLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvEmployeeMenu.setLayoutManager(typeLinearLayoutManager);
        // The tabs are added in the same order as types 1 to 5, so position + 1 in setDate picks
        // the matching type.
        EmployeeMenu type1 = new EmployeeMenu();
        type1.setTypeName(getString(R.string.order_detail_type1));
        EmployeeMenu type2 = new EmployeeMenu();
        type2.setTypeName(getString(R.string.order_detail_type2));
        EmployeeMenu type3 = new EmployeeMenu();
        type3.setTypeName(getString(R.string.order_detail_type3));
        EmployeeMenu type4 = new EmployeeMenu();
        type4.setTypeName(getString(R.string.order_detail_type4));
        EmployeeMenu type5 = new EmployeeMenu();
        type5.setTypeName(getString(R.string.order_detail_type5));
        menuList.add(type1);
        menuList.add(type2);
        menuList.add(type3);
        menuList.add(type4);
        menuList.add(type5);
        employeeMenuAdapter = new EmployeeMenuAdapter(menuList);
        rvEmployeeMenu.setAdapter(employeeMenuAdapter);
        employeeMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                currentPosition = position;
                employeeMenuAdapter.setSeclection(position);
                employeeMenuAdapter.notifyDataSetChanged();
                nowpage = 1;
                setDate();
            }
        });

        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(this);
        verticalLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvOrderDetail.setLayoutManager(verticalLayoutManager);
        orderTypeItemAdapter = new OrderTypeItemAdapter(this, orderTypeItems);
        headerAdapter = new HeaderViewRecyclerAdapter(orderTypeItemAdapter);
        rvOrderDetail.setAdapter(headerAdapter);
        // The footer is inflated against rvOrderDetail without attaching it, so it gets the list's
        // layout params. It stays hidden until the first load-more.
        View itemProgressBar = LayoutInflater.from(this).inflate(R.layout.item_load_more, rvOrderDetail, false);
        headerAdapter.addFooterView(itemProgressBar);
        itemLoad = (RelativeLayout) itemProgressBar.findViewById(R.id.item_load);
        loadLoding = (LinearLayout) itemProgressBar.findViewById(R.id.load_loding);
        loadFinish = (TextView) itemProgressBar.findViewById(R.id.load_finish);
        itemLoad.setVisibility(View.GONE);
        employeeMenuAdapter.setSeclection(0);
        btSerchCancel.setEnabled(false);//点击事件的开关
        orderTypeItemAdapter.setOnSelectLinstener(new OrderTypeItemAdapter.OnSelectLinstener() {
            @Override
            public void select(OrderTypeItem typeItem) {
                Intent intent = new Intent(EmployeeDetailActivity.this, OrderDetailActivity.class);
                intent.putExtra("oid", typeItem.getOid());
                startActivity(intent);
            }
        });
        // Example: with total 3 and nowpage 3 the footer is shown but no request is made. With
        // nowpage 1, page 2 is requested.
        rvOrderDetail.addOnScrollListener(new EndlessRecyclerOnScrollListener(verticalLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                if (mIsRefreshing) {
                    itemLoad.setVisibility(View.VISIBLE);
                    if (nowpage < total) {
                        ++nowpage;
                        setDate();
                    }
                }
            }

        });
        setDate();

    }

    // 月份按整数显示，不补零
    private String monthFormat(int month) {
        DecimalFormat formatter = new DecimalFormat("0");
        return formatter.format(month);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_detail_date:
                ArrayDataDemo.setMonthYear();
                // The picker returns year text ending in 年 and month text ending in 月. Splitting
                // on each character keeps the leading number.
                CharacterPickerWindow window = OptionsWindowHelper.builder(EmployeeDetailActivity.this, new OptionsWindowHelper.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(String day, String month, String title) {
                        String[] yearList = day.split("年");
                        String[] dayList = month.split("月");
                        iMonthViewCurrentYear = Integer.parseInt(yearList[0]);
                        iMonthViewCurrentMonth = Integer.parseInt(dayList[0]);
                        //成员变量 表示选中的日期
                        calStartDate.set(Calendar.DAY_OF_MONTH, 1);
                        calStartDate.set(Calendar.YEAR, iMonthViewCurrentYear);
                        // The picker month is one-based and Calendar.MONTH is zero-based, so a
                        // chosen 3 is stored as 2.
                        calStartDate.set(Calendar.MONTH, iMonthViewCurrentMonth - 1);
                        LogEx.d("opp", month + "::" + title);
                        EndlessRecyclerOnScrollListener.loading = false;
                        nowpage = 1;
                        setDate();
                    }
                });
                // Only year and month are offered, not a day.
                window.setIsShowDay(false);
                window.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.iv_detail_left:
                // Reloads the month fields from calStartDate so that stepping starts from the
                // month currently shown, even after a picker selection.
                getDateForMonth();
                setPrevViewItem();
                EndlessRecyclerOnScrollListener.loading = false;
                nowpage = 1;
                setDate();
                break;
            case R.id.iv_detail_right:
                getDateForMonth();
                setNextViewItem();
                nowpage = 1;
                EndlessRecyclerOnScrollListener.loading = false;
                setDate();
                break;

        }
    }

    /**
     * Page 1 replaces the list and any later page is appended. The title and total always come
     * from the latest stored response.
     */
    public void refreshData() {
        if (nowpage == 1) {
            orderTypeItems.clear();
        }
        orderTypeItems.addAll(EmployeeDetailManager.getOrderTypeInfos().getChildeOrderTypeItem());
        tvTypeName.setText(EmployeeDetailManager.getOrderTypeInfos().getTypeName());
        tvTotalAmount.setText(EmployeeDetailManager.getOrderTypeInfos().getTypeprice());
        if (orderTypeItems.size() == 0) {
            includeNodata.setVisibility(View.VISIBLE);
        } else {
            includeNodata.setVisibility(View.GONE);
        }
        // Example: with total 3, page 3 shows the finished text and sets loading true so the
        // scroll listener stops asking. Any earlier page keeps the spinner and allows another
        // load.
        if (nowpage == total) {
            loadLoding.setVisibility(LinearLayout.GONE);
            loadFinish.setVisibility(TextView.VISIBLE);
            EndlessRecyclerOnScrollListener.loading = true;
        } else {
            loadLoding.setVisibility(LinearLayout.VISIBLE);
            loadFinish.setVisibility(TextView.GONE);
            EndlessRecyclerOnScrollListener.loading = false;
        }
        orderTypeItemAdapter.notifyDataSetChanged();
        // Turns on onLoadMore from now on.
        mIsRefreshing = true;
    }

    //根据当前选中的月份计算起止时间并刷新数据
    private void setDate() {
        // Example: Calendar.MONTH 2 is shown as 3 followed by 月, without zero padding.
        String result = calStartDate.get(Calendar.YEAR) + "年" + monthFormat(calStartDate.get(Calendar.MONTH) + 1) + "月";
        //==========================时间戳取法==================================
        Date startDate = calStartDate.getTime();
        Date firstDayOfMonth = CommonUtil.getFirstDayOfMonth(startDate);
        Date lastDayOfMonth = CommonUtil.getLastDayOfMonth(startDate);
        // Milliseconds are divided down to whole seconds, the unit the request sends.
        long timeStart = (firstDayOfMonth.getTime()) / 1000;
        long timeEnd = (lastDayOfMonth.getTime()) / 1000;
        starttime = timeStart;
        endtime = timeEnd;
        // The label is set after the request starts. The list itself changes later, when updateUI
        // runs.
        getEmployeeType(currentPosition + 1);
        tvDetailDate.setText(result);
    }


    /**
     * Example: December is month 11. Stepping gives 12, which wraps to 0 and adds one to the year.
     * The day is set to 1 before the month so no overflow into a later month occurs.
     */
    private void setNextViewItem() {
        iMonthViewCurrentMonth++; // 添加一个月
        // 计算年,如果还和计算到12月份的年
        if (iMonthViewCurrentMonth == 12) {
            iMonthViewCurrentMonth = 0;
            iMonthViewCurrentYear++;
        }
        calStartDate.set(Calendar.DAY_OF_MONTH, 1);
        calStartDate.set(Calendar.MONTH, iMonthViewCurrentMonth);
        calStartDate.set(Calendar.YEAR, iMonthViewCurrentYear);
    }

    /**
     * Stepping back from January, month 0, gives -1, which wraps to 11 and takes one from the
     * year.
     */
    private void setPrevViewItem() {
        iMonthViewCurrentMonth--;
        if (iMonthViewCurrentMonth == -1) {
            iMonthViewCurrentMonth = 11;
            iMonthViewCurrentYear--;
        }
        calStartDate.set(Calendar.DAY_OF_MONTH, 1);
        calStartDate.set(Calendar.YEAR, iMonthViewCurrentYear);
        calStartDate.set(Calendar.MONTH, iMonthViewCurrentMonth);
    }
}
