/*
 * Shows one month of staff statistics for the current shop: a horizontal row of job-title tabs,
 * whose first tab "全部" holds every employee, above a vertical list of the selected tab's
 * employees. onCreate builds the views, and setDate fills startTime and endTime. getJob then loads
 * job titles into EmployeeManager and, on success, getEmployeeList loads the month's staff
 * records, whose callback calls refreshData to rebuild both lists. Changing the month with the
 * arrows or the year/month picker updates calStartDate, calls setDate again and restarts that same
 * request chain. Sorting, tab selection and name search all refill the shared employeeInfos list
 * in place and then notify the adapters.
 */
package net.britevel.app.v13.employeelist;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.britevel.app.R;
import net.britevel.app.base.BaseActivity;
import net.britevel.app.date.ArrayDataDemo;
import net.britevel.app.date.OptionsWindowHelper;
import net.britevel.app.date.widget.CharacterPickerWindow;
import net.britevel.app.dialog.AlertDialog;
import net.britevel.app.http.HttpCallBack;
import net.britevel.app.manager.EmployeeManager;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.v13.employeelist.adapter.EmployeeAdapter;
import net.britevel.app.v13.employeelist.adapter.EmployeeInfoAdapter;
import net.britevel.app.v13.employeelist.entity.EmployeeInfo;
import net.britevel.app.v13.employeelist.entity.JobTitle;
import net.britevel.app.widget.TitleView;

import org.json.JSONObject;

/**
 * 员工统计
 */

public class EmployeeStsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Search bar container: the title bar's search icon shows it and the cancel button hides it
     * again.
     */
    private RelativeLayout rlSerchEmployee;
    private EditText etEmployeeName;
    /**
     * The cancel button is disabled whenever the search bar is hidden. It becomes clickable only
     * 100 ms after the bar is shown.
     */
    Button btSerchCancel;
    private AlertDialog dialogSetting;
    /**
     * Backing list of employeeAdapter. refreshData puts the synthetic "全部" entry at index 0 and
     * then the titles from EmployeeManager. It is cleared and refilled rather than reassigned,
     * because the adapter was built with this instance and is only notified afterwards.
     */
    private ArrayList<JobTitle> jobTitles = new ArrayList<JobTitle>();
    /**
     * Rows of the vertical list, shared with employeeInfoAdapter. It holds either the selected
     * tab's employees or the current name-search results.
     */
    private ArrayList<EmployeeInfo> employeeInfos = new ArrayList<EmployeeInfo>();
    private EmployeeAdapter employeeAdapter;
    private EmployeeInfoAdapter employeeInfoAdapter;
    private Animation searchShowAction;
    private Animation searchHiddenAction;
    /**
     * employeeLl1 and employeeLl2 are hidden during search. employeeNosearch shows while the
     * search text is empty, and includeNodata shows when the selected tab has no employees.
     */
    private LinearLayout employeeLl1;
    private RelativeLayout employeeLl2;
    private LinearLayout employeeNosearch;
    private LinearLayout includeNodata;
    private RelativeLayout employeeSortRl;
    private TextView employeeSort;
    private ImageView employeeSortIv;
    /**
     * 0 sorts ascending and 1 descending by typeOpen; 2 sorts ascending and 3 descending by
     * openOrderMoney. The default of 1 applies until the sort dialog is used.
     */
    private int sort = 1;//排序方式 0-3
    /**
     * Index into jobTitles, where 0 is always the synthetic "全部" entry. It is kept across
     * refreshData calls while still in range, so the selected tab survives a reload.
     */
    private int currentPosition = 0;//职称位置

    /**
     * startTime and endTime are epoch seconds for the first and last day of the displayed month.
     * setDate sets them and getEmployeeList sends them as query parameters.
     */
    private long startTime;
    private long endTime;


    /**
     * initView must run before getJob: its setDate call fills startTime and endTime, and
     * refreshData relies on the adapters it creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_sts);
        initView();
        getJob();
    }

    /**
     * Loads staff records for the shop and the current time range. updateUI calls refreshData
     * whatever the status, so a failed request re-renders from whatever EmployeeManager already
     * holds.
     */
    public void getEmployeeList() {
        CommonUtil.makeThreadGetForUI(new HttpCallBack() {
            @Override
            public void back(JSONObject jsonObject, String msg) {
                if (null != jsonObject) {
                    // The parsed response is stored only when a JSON object arrived; a null result
                    // leaves the previous employees in place.
                    EmployeeManager.setEmployee(jsonObject);
                }
            }

            @Override
            public void updateUI(int status, String msg) {
                refreshData();
            }
        }, true, this, false, "Api/StaffLog/getList", "shopId=" + UserInfoManager.getInstance().getShopId(), "startTime=" + startTime, "endTime=" + endTime);
    }

    /**
     * Loads the shop's job titles first so that refreshData groups employees by the fresh title
     * list. The employee request is chained only when the status is 0; any other status leaves the
     * screen unchanged.
     */
    public void getJob() {
        CommonUtil.makeThreadGetForUI(new HttpCallBack() {
            @Override
            public void back(JSONObject jsonObject, String msg) {
                if (null != jsonObject) {
                    EmployeeManager.setJob(jsonObject);
                }
            }

            @Override
            public void updateUI(int status, String msg) {
                if (status == 0) {
                    getEmployeeList();
                }
            }
        }, true, this, false, "Api/chooseshop/getJobList", "shopId=" + UserInfoManager.getInstance().getShopId());
    }

    /**
     * Finds the views, wires the title bar, search, tab and list adapters and the month controls,
     * and finishes by computing the initial month range.
     */
    public void initView() {
        TitleView titleView = (TitleView) findViewById(R.id.employee_titleview);
        rlSerchEmployee = (RelativeLayout) findViewById(R.id.rl_serch_employee);
        btSerchCancel = (Button) findViewById(R.id.bt_serch_cancel);
        btSerchCancel.setOnClickListener(this);
        etEmployeeName = (EditText) findViewById(R.id.et_employee_name);
        findViewById(R.id.rl_serch_clear).setOnClickListener(this);
        RecyclerView employeeRecycle = (RecyclerView) findViewById(R.id.employee_recycle);
        RecyclerView employeeRecycleSts = (RecyclerView) findViewById(R.id.employee_recycle_sts);
        employeeLl1 = (LinearLayout) findViewById(R.id.employee_ll1);
        employeeLl2 = (RelativeLayout) findViewById(R.id.employee_ll2);
        employeeNosearch = (LinearLayout) findViewById(R.id.employee_nosearch);
        includeNodata = (LinearLayout) findViewById(R.id.include_nodata);
        employeeSortRl = (RelativeLayout) findViewById(R.id.employee_sort_rl);
        employeeSort = (TextView) findViewById(R.id.employee_sort);
        employeeSortIv = (ImageView) findViewById(R.id.employee_sort_iv);

        titleView.setLeftImage(R.drawable.img_left);
        titleView.setRightTextWithImage("", ContextCompat.getDrawable(this, R.drawable.img_title_right));
        titleView.setRightImage2View(R.drawable.img_search);
        titleView.setTitleText(getString(R.string.employee_name));
        titleView.setLeftImageOnclick(v -> {
            EmployeeStsActivity.this.finish();
        });
        // The right title text opens a bottom dialog that is built anew on each tap with four sort
        // items. The item index maps directly to sort. Each case re-sorts through refreshData and
        // then shows the chosen label with an up arrow (0, 2) or a down arrow (1, 3).
        titleView.setRightTextOnclick(v -> {
            View layout = LayoutInflater.from(EmployeeStsActivity.this).inflate(R.layout.dialog_employee, null);
            dialogSetting = new AlertDialog(EmployeeStsActivity.this, layout, Gravity.BOTTOM);
            dialogSetting.addItem(EmployeeStsActivity.this.getString(R.string.employee_sort1));
            dialogSetting.addItem(EmployeeStsActivity.this.getString(R.string.employee_sort2));
            dialogSetting.addItem(EmployeeStsActivity.this.getString(R.string.employee_sort3));
            dialogSetting.addItem(EmployeeStsActivity.this.getString(R.string.employee_sort4));
            dialogSetting.show();
            dialogSetting.setOnItemClickListener((adapterView, view, i, l) -> {
                dialogSetting.dissmiss();
                switch (i) {
                    case 0:
                        EmployeeStsActivity.this.sort = 0;
                        refreshData();
                        employeeSortRl.setVisibility(View.VISIBLE);
                        employeeSort.setText(EmployeeStsActivity.this.getString(R.string.employee_sort1));
                        employeeSortIv.setImageResource(R.drawable.img_msgup);
                        break;
                    case 1:
                        EmployeeStsActivity.this.sort = 1;
                        refreshData();
                        employeeSortRl.setVisibility(View.VISIBLE);
                        employeeSort.setText(EmployeeStsActivity.this.getString(R.string.employee_sort2));
                        employeeSortIv.setImageResource(R.drawable.img_msgdown);
                        break;
                    case 2:
                        EmployeeStsActivity.this.sort = 2;
                        refreshData();
                        employeeSortRl.setVisibility(View.VISIBLE);
                        employeeSort.setText(EmployeeStsActivity.this.getString(R.string.employee_sort3));
                        employeeSortIv.setImageResource(R.drawable.img_msgup);
                        break;
                    case 3:
                        EmployeeStsActivity.this.sort = 3;
                        refreshData();
                        employeeSortRl.setVisibility(View.VISIBLE);
                        employeeSort.setText(EmployeeStsActivity.this.getString(R.string.employee_sort4));
                        employeeSortIv.setImageResource(R.drawable.img_msgdown);
                        break;


                }
            });
        });
        // Starts disabled because the search bar is hidden at launch.
        btSerchCancel.setEnabled(false);
        searchShowAction = AnimationUtils.loadAnimation(this, R.anim.search_alpha_in);
        searchHiddenAction = AnimationUtils.loadAnimation(this, R.anim.search_alpha_out);
        // Entering search mode hides the tab and list panels, shows the empty-search prompt and
        // clears both the text and the result list.
        titleView.setRightImage2Onclick(v -> {
            //搜索按钮点击
            rlSerchEmployee.setVisibility(View.VISIBLE);
            rlSerchEmployee.startAnimation(searchShowAction);
            employeeLl1.setVisibility(View.GONE);
            employeeLl2.setVisibility(View.GONE);
            employeeNosearch.setVisibility(View.VISIBLE);
            etEmployeeName.setText("");
            employeeInfos.clear();
            employeeInfoAdapter.notifyDataSetChanged();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    btSerchCancel.setEnabled(true);
                }
            }, 100);
        });
        // Re-runs the search on every change using the full current text. Empty text shows the
        // prompt and empties the list instead of matching every name.
        etEmployeeName.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,

                                      int count) {
                if ("".equals(EmployeeStsActivity.this.etEmployeeName.getText().toString())) {
                    employeeNosearch.setVisibility(View.VISIBLE);
                    employeeInfos.clear();
                    employeeInfoAdapter.notifyDataSetChanged();
                } else {
                    employeeNosearch.setVisibility(View.GONE);
                    search(EmployeeStsActivity.this.etEmployeeName.getText().toString());
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,

                                          int after) {

            }

            @Override

            public void afterTextChanged(Editable s) {


            }

        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Job-title tabs scroll horizontally.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        employeeRecycle.setLayoutManager(linearLayoutManager);

        employeeAdapter = new EmployeeAdapter(jobTitles);
        employeeRecycle.setAdapter(employeeAdapter);
        // Tab click: currentPosition is kept so that later refreshData calls reopen the same tab.
        // That tab's list, already sorted by refreshData, is copied into employeeInfos, and
        // includeNodata is shown when it is empty.
        employeeAdapter.setOnItemClickListener((adapter, view, position) -> {
            EmployeeStsActivity.this.currentPosition = position;
            employeeAdapter.setSelection(position);
            employeeAdapter.notifyDataSetChanged();
            employeeInfos.clear();
            employeeInfos.addAll(jobTitles.get(position).getChildemployee());
            if (employeeInfos.isEmpty()) {
                includeNodata.setVisibility(View.VISIBLE);
            } else {
                includeNodata.setVisibility(View.GONE);
            }
            employeeInfoAdapter.notifyDataSetChanged();

        });
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        // The employee rows scroll vertically.
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);

        employeeRecycleSts.setLayoutManager(linearLayoutManager1);
        employeeInfoAdapter = new EmployeeInfoAdapter(employeeInfos);
        employeeRecycleSts.setAdapter(employeeInfoAdapter);
        // Highlights tab 0, matching the initial currentPosition of 0.
        employeeAdapter.setSelection(0);
        ImageView ivLeft = (ImageView) findViewById(R.id.iv_left);
        ImageView ivRight = (ImageView) findViewById(R.id.iv_right);
        tvDate = (TextView) findViewById(R.id.tv_date);
        ivLeft.setOnClickListener(this);
        ivRight.setOnClickListener(this);
        tvDate.setOnClickListener(this);
        // Fills startTime, endTime and the date label before onCreate starts getJob.
        setDate();
    }

    /**
     * Shows the displayed month as year 年 month 月; tapping it opens the year/month picker.
     */
    private TextView tvDate;
    /**
     * The displayed month. Before any month change, the day is set to 1 so a lenient Calendar
     * cannot roll over: day 31 moved into a 30-day month would otherwise land in the following
     * month.
     */
    private Calendar calStartDate = Calendar.getInstance();
    /**
     * The arrow buttons treat these as Calendar fields, with a 0-based month. The picker stores a
     * 1-based month here, but getDateForMonth reloads both fields before every arrow step.
     */
    private int iMonthViewCurrentMonth = 0;
    private int iMonthViewCurrentYear = 0;

    /**
     * Re-reads year and month from calStartDate so that arrow steps start from the month actually
     * shown, including after a picker choice.
     */
    private void getDateForMonth() {
        iMonthViewCurrentYear = calStartDate.get(Calendar.YEAR);
        iMonthViewCurrentMonth = calStartDate.get(Calendar.MONTH);
    }

    /**
     * The pattern "0" gives no leading zero, so month 3 formats as "3" rather than "03".
     */
    private String monthFormat(int month) {
        DecimalFormat decimalFormat = new DecimalFormat("0");
        return decimalFormat.format(month);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Leaving search restores the panels. refreshData then replaces the search results
            // with the current tab's sorted list.
            case R.id.bt_serch_cancel:
                rlSerchEmployee.setVisibility(View.GONE);
                rlSerchEmployee.startAnimation(searchHiddenAction);
                employeeLl1.setVisibility(View.VISIBLE);
                employeeLl2.setVisibility(View.VISIBLE);
                employeeNosearch.setVisibility(View.GONE);
                refreshData();
                //搜索框隐藏时按钮禁止点击
                btSerchCancel.setEnabled(false);
                break;
            case R.id.iv_left:
                // Month stepping updates the calendar and the time range, then loads that month.
                getDateForMonth();
                // Must follow getDateForMonth, which supplies the starting year and month.
                setPrevViewItem();
                setDate();
                getJob();
                break;
            case R.id.iv_right:
                getDateForMonth();
                setNextViewItem();
                setDate();
                getJob();
                break;
            case R.id.rl_serch_clear:
                // Clearing the text fires the TextWatcher, which empties the results and shows the
                // prompt.
                etEmployeeName.setText("");
                break;
            case R.id.tv_date:
                // Rebuilds the picker's data in the shared ArrayDataDemo.DATAs map, so entries
                // from an earlier opening are discarded first. Keys are years, then months, then
                // day lists.
                Map<String, Map<String, List<String>>> map = ArrayDataDemo.DATAs;
                map.clear();
                Map<String, List<String>> mapMonth;
                Calendar cal = Calendar.getInstance();
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH) + 1;
                int size = 2010;
                // size counts the years from 2010 through the current year inclusive. n = 0 is the
                // current year and n = size - 1 is 2010, so years appear newest first.
                size = year - size + 1;
                int strYear = 0;
                for (int n = 0; n < size; n++) {
                    mapMonth = new LinkedHashMap<>();
                    for (int m = 0; m < monthList.size(); m++) {
                        List<String> strDay = new ArrayList<>();
                        int d = 0;
                        for (int i = 0; i < size; i++) {
                            strDay.add(String.valueOf(d));
                            d++;
                        }
                        strYear = year - n;
                        // Past years get all twelve months. The current year gets only months up
                        // to the current 1-based month: month 3, for example, yields the keys 3月,
                        // 2月 and 1月.
                        if (strYear < year) {
                            mapMonth.put(monthList.get(m) + "月", strDay);
                        } else if (month >= Integer.parseInt(monthList.get(m))) {
                            mapMonth.put(monthList.get(m) + "月", strDay);
                        }
                    }
                    map.put(strYear + "年", mapMonth);
                }
                // The callback strips the 年 and 月 suffixes and parses the numbers. The picked
                // month is 1-based, so Calendar.MONTH gets it minus 1, with the day set to 1 first
                // to avoid rollover. The label and range are then refreshed and the data reloaded.
                CharacterPickerWindow window = OptionsWindowHelper.builder(this, (option1, option2, option3) -> {
                    String[] year1 = option1.split("年");
                    String[] month1 = option2.split("月");
                    iMonthViewCurrentYear = Integer.parseInt(year1[0]);
                    iMonthViewCurrentMonth = Integer.parseInt(month1[0]);
                    calStartDate.set(Calendar.DAY_OF_MONTH, 1);
                    calStartDate.set(Calendar.YEAR, iMonthViewCurrentYear);
                    calStartDate.set(Calendar.MONTH, iMonthViewCurrentMonth - 1);
                    setDate();
                    getJob();
                });
                // The day column is hidden, so only a year and a month are chosen and the day
                // lists built above are not shown.
                window.setIsShowDay(false);
                window.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
        }

    }

    /**
     * Rebuilds every tab from EmployeeManager. Tab 0 "全部" gets a copy of all employees. Each later
     * title gets the employees whose roleName equals its name exactly, so an employee with an
     * unmatched role appears only under 全部. Each list is sorted by the current sort, and
     * employeeInfos is then filled from the currentPosition tab.
     */
    public void refreshData()

    {
        employeeInfos.clear();
        jobTitles.clear();
        JobTitle jobTitle = new JobTitle();
        jobTitle.setName("全部");
        ArrayList<EmployeeInfo> childEmployee = new ArrayList<EmployeeInfo>();
        childEmployee.addAll(EmployeeManager.getEmployees());
        refreshSort(childEmployee);
        jobTitle.setChildemployee(childEmployee);

        jobTitles.add(jobTitle);
        jobTitles.addAll(EmployeeManager.getJobTitles());
        // Starts at 1 to skip the "全部" entry, which already holds every employee.
        for (int i = 1; i < jobTitles.size(); i++) {
            ArrayList<EmployeeInfo> tempEmployee = new ArrayList<EmployeeInfo>();
            for (int j = 0; j < EmployeeManager.getEmployees().size(); j++) {
                if (EmployeeManager.getEmployees().get(j).getRoleName().equals(jobTitles.get(i).getName())) {
                    tempEmployee.add(EmployeeManager.getEmployees().get(j));
                }
            }
            // Each title's list is sorted separately so that switching tabs needs no further
            // sorting.
            refreshSort(tempEmployee);
            jobTitles.get(i).setChildemployee(tempEmployee);
        }
        // currentPosition falls back to the "全部" tab when the rebuilt job list is shorter.
        if (currentPosition >= jobTitles.size()) {
            currentPosition = 0;
            employeeAdapter.setSelection(0);
        }
        // Also serves the return from search mode and a sort change, showing the remembered tab's
        // list.
        employeeInfos.addAll(jobTitles.get(currentPosition).getChildemployee());
        if (employeeInfos.isEmpty()) {
            includeNodata.setVisibility(View.VISIBLE);
        } else {
            includeNodata.setVisibility(View.GONE);
        }
        // Both adapters are notified because both backing lists were cleared and refilled.
        employeeInfoAdapter.notifyDataSetChanged();
        employeeAdapter.notifyDataSetChanged();

    }

    /**
     * Sorts the given list in place by the current sort mode. Values go through
     * NumberFormatUtils.obj2double with 0.0 passed as the fallback. Collections.sort is stable, so
     * employees with equal values keep their EmployeeManager order. A sort value outside 0–3
     * leaves the list unsorted.
     */
    private void refreshSort(ArrayList<EmployeeInfo> employees) {
        if (sort == 0) {
            Collections.sort(employees, (o1, o2) -> {
                double o11 = NumberFormatUtils.obj2double(o1.getTypeOpen(), 0.0);
                double o22 = NumberFormatUtils.obj2double(o2.getTypeOpen(), 0.0);
                if (o11 > o22) {
                    return 1;
                } else {
                    if (o11 == o22) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            });
        } else if (sort == 1) {
            // The same comparison with the results flipped, so larger typeOpen values come first.
            Collections.sort(employees, (o1, o2) -> {
                double o11 = NumberFormatUtils.obj2double(o1.getTypeOpen(), 0.0);
                double o22 = NumberFormatUtils.obj2double(o2.getTypeOpen(), 0.0);
                if (o11 < o22) {
                    return 1;
                } else {
                    if (o11 == o22) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            });
        } else if (sort == 2) {
            // Like mode 0 but keyed on openOrderMoney, so the smallest amount comes first.
            Collections.sort(employees, (o1, o2) -> {
                double o11 = NumberFormatUtils.obj2double(o1.getOpenOrderMoney(), 0.0);
                double o22 = NumberFormatUtils.obj2double(o2.getOpenOrderMoney(), 0.0);
                if (o11 > o22) {
                    return 1;
                } else {
                    if (o11 == o22) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            });
        } else if (sort == 3) {
            // Largest openOrderMoney first.
            Collections.sort(employees, (o1, o2) -> {
                double o11 = NumberFormatUtils.obj2double(o1.getOpenOrderMoney(), 0.0);
                double o22 = NumberFormatUtils.obj2double(o2.getOpenOrderMoney(), 0.0);
                if (o11 < o22) {
                    return 1;
                } else {
                    if (o11 == o22) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            });
        }

    }

    /**
     * Month numbers from 12 down to 1, so the picker lists months newest first. The tv_date case
     * parses them with Integer.parseInt to compare them with the current month. They are filled in
     * the anonymous subclass's instance initializer when the activity is constructed.
     */
    private List<String> monthList = new LinkedList<String>() {
        {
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
        }
    };

    /**
     * 按员工名搜索
     *
     * @param employeeName
     */

    private void search(String employeeName) {
        // Matches a case-sensitive substring of the staff name against all employees, whatever tab
        // is selected. Results keep EmployeeManager order rather than the chosen sort, and
        // includeNodata is not changed here.
        employeeInfos.clear();
        for (EmployeeInfo bean : EmployeeManager.getEmployees()) {
            if (bean.getStaffName().indexOf(employeeName) != -1) {
                employeeInfos.add(bean);
            }
        }
        employeeInfoAdapter.notifyDataSetChanged();
    }

    /**
     * 显示当前日期
     */
    private void setDate() {
        // Builds the label from calStartDate, adding 1 because Calendar.MONTH is 0-based. It then
        // derives the month's first and last day and stores them as epoch seconds.
        final StringBuilder date = new StringBuilder();
        date.append(calStartDate.get(Calendar.YEAR)).append("年").append(monthFormat(calStartDate.get(Calendar.MONTH) + 1)).append("月");
        Date time = calStartDate.getTime();
        Date beginDateOfMonth = CommonUtil.getFirstDayOfMonth(time);
        Date endDateOfMonth = CommonUtil.getLastDayOfMonth(time);
        // Integer division by 1000 drops the milliseconds, giving the seconds the request
        // parameters carry.
        startTime = beginDateOfMonth.getTime() / 1000;
        endTime = endDateOfMonth.getTime() / 1000;
        tvDate.setText(date.toString());
    }

    /**
     * 点击下一个月
     */
    private void setNextViewItem() {
        // Works on the 0-based month: 11 + 1 reaches 12, which wraps to 0 and advances the year.
        iMonthViewCurrentMonth++;
        if (iMonthViewCurrentMonth == 12) {
            iMonthViewCurrentMonth = 0;
            iMonthViewCurrentYear++;
        }
        // The day is set to 1 before the month changes to prevent end-of-month rollover.
        calStartDate.set(Calendar.DAY_OF_MONTH, 1);
        calStartDate.set(Calendar.MONTH, iMonthViewCurrentMonth);
        calStartDate.set(Calendar.YEAR, iMonthViewCurrentYear);
    }

    /**
     * 点击上一个月
     */
    private void setPrevViewItem() {
        // 0 - 1 reaches -1, which wraps to 11 (December) and moves back one year.
        iMonthViewCurrentMonth--;
        if (iMonthViewCurrentMonth == -1) {
            iMonthViewCurrentMonth = 11;
            iMonthViewCurrentYear--;
        }
        // With the day already at 1, setting the year before the month cannot roll the date over.
        calStartDate.set(Calendar.DAY_OF_MONTH, 1);
        calStartDate.set(Calendar.YEAR, iMonthViewCurrentYear);
        calStartDate.set(Calendar.MONTH, iMonthViewCurrentMonth);
    }
}
