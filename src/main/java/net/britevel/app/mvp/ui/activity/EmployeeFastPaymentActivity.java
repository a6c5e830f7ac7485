/*
 * Shows scan-pay totals for each staff code over a date period the user picks. initData sets up
 * the list and the date chooser, sets today as the period and asks the presenter for the staff
 * codes; the presenter then calls getStaffData, which queries with the stored startTime and
 * endTime. Each period button goes through changeRange, which rewrites startTime, endTime and the
 * label through setRange before it queries, so the query always sees the new period. An empty
 * injected staffList is taken to mean the codes are not loaded yet, and the code list is requested
 * instead.
 */
package net.britevel.app.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.britevel.app.R;
import net.britevel.app.di.component.DaggerEmployeeFastPaymentComponent;
import net.britevel.app.di.module.EmployeeFastPaymentModule;
import net.britevel.app.mvp.contract.EmployeeFastPaymentContract;
import net.britevel.app.mvp.presenter.EmployeeFastPaymentPresenter;
import net.britevel.app.mvp.ui.adapter.StaffFastPayAdapter;
import net.britevel.app.mvp.ui.widget.TitleView;
import net.britevel.app.utils.Utils;
import net.britevel.app.v13.employeelist.entity.Staff;
import net.britevel.app.widget.DateChooseView;
import net.britevel.arms.base.BaseActivity;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.utils.ArmsUtils;

/**
 * 员工快捷支付: the shop's own code and each staff code with their scan-pay totals for the chosen
 * period. A row opens its detail.
 */
public class EmployeeFastPaymentActivity extends BaseActivity<EmployeeFastPaymentPresenter> implements EmployeeFastPaymentContract.View {
    @BindView(R.id.datachooseview)
    DateChooseView datachooseview;
    @BindView(R.id.txv_select_time)
    TextView txvSelectTime;
    @BindView(R.id.rv_brand_turnover)
    RecyclerView rvBrandTurnover;
    @BindView(R.id.tv_store_title)
    TitleView tvStoreTitle;

    @Inject
    StaffFastPayAdapter mAdapter;
    @Inject
    List<Staff> staffList;
    @Inject
    Map<String, Staff> staffMap;

    /**
     * The chosen period in seconds, as the scan-pay query takes it.
     */
    private long startTime;
    /**
     * Last second of the chosen period, inclusive. For a single day it is 86399 seconds after
     * startTime, when that day has no clock change.
     */
    private long endTime;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the view and fills the @Inject fields that
        // initData and changeRange read.
        DaggerEmployeeFastPaymentComponent
                .builder()
                .appComponent(appComponent)
                .employeeFastPaymentModule(new EmployeeFastPaymentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initLayout(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_employee_fast_payment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvStoreTitle.setToobarTitle("员工快捷支付");

        ArmsUtils.configRecyclerView(rvBrandTurnover, new LinearLayoutManager(this));
        rvBrandTurnover.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Guards against a tap that arrives while the adapter has no rows, where get(position)
            // would have nothing to return.
            if (adapter.getData().isEmpty()) return;
            Staff staff = (Staff) adapter.getData().get(position);
            Intent intent = new Intent(getActivity(), EmployeeFastPaymentDetailActivity.class);
            intent.putExtra("staff", staff);
            // Passes the label text, which is either one date or the formatted range, rather than
            // the second values.
            intent.putExtra("time", txvSelectTime.getText().toString());
            startActivity(intent);
        });

        // Only whole periods up to today are offered here.
        datachooseview.getButCustom().setVisibility(View.GONE);
        datachooseview.getButHistory().setVisibility(View.GONE);
        // Today and yesterday give the same day for both ends, so setRange shows a single date.
        datachooseview.setTodayOnclick(() -> {
            String today = Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD);
            changeRange(today, today);
        });
        datachooseview.setYesterdayOnclick(() -> {
            String yesterday = Utils.getYesterdayDate(Utils.DEFAULT_FORMAT_YYYYMMDD);
            changeRange(yesterday, yesterday);
        });
        // Week, month and year run from their first day up to today, so the label shows a range.
        datachooseview.setWeekOnclick(() -> changeRange(Utils.getFirstDayOfWeek(), Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));
        datachooseview.setMonthOnclick(() -> changeRange(Utils.getFirstDayOfMonth(), Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));
        datachooseview.setYearOnclick(() -> changeRange(Utils.getFirstDayOfYear(), Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));

        String today = Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD);
        // Calls setRange rather than changeRange, so the only request made here is the code list
        // below.
        setRange(today, today);
        // The staff codes come first; getStaffData then starts the query for the period.
        mPresenter.getAllCodeList();
    }

    /**
     * Sets the period from its first to its last day (yyyy-MM-dd), both whole days.
     */
    private void setRange(String beginDay, String endDay) {
        SimpleDateFormat format = new SimpleDateFormat(Utils.DEFAULT_FORMAT_YYYYMMDD);
        Calendar begin = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        try {
            begin.setTime(format.parse(beginDay));
            end.setTime(format.parse(endDay));
        } catch (ParseException e) {
            // A day that cannot be parsed falls back to the current day for both ends.
            begin.setTime(new Date());
            end.setTime(new Date());
        }
        begin.set(Calendar.HOUR_OF_DAY, 0);
        begin.set(Calendar.MINUTE, 0);
        begin.set(Calendar.SECOND, 0);
        end.set(Calendar.HOUR_OF_DAY, 23);
        end.set(Calendar.MINUTE, 59);
        end.set(Calendar.SECOND, 59);
        // Dividing millis by 1000 gives epoch seconds; for example, 1700000000123 ms becomes
        // 1700000000.
        startTime = begin.getTimeInMillis() / 1000;
        endTime = end.getTimeInMillis() / 1000;
        // Equal day strings put one date in the label; otherwise text_between_point formats the
        // first and last day.
        if (beginDay.equals(endDay)) {
            txvSelectTime.setText(beginDay);
        } else {
            txvSelectTime.setText(String.format(getString(R.string.text_between_point), beginDay, endDay));
        }
    }

    private void changeRange(String beginDay, String endDay) {
        setRange(beginDay, endDay);
        // Before the staff codes are in, the list holds nothing to query for.
        if (staffList.isEmpty()) {
            mPresenter.getAllCodeList();
        } else {
            // The codes are already loaded, so the new period is queried straight away.
            mPresenter.startScanPayQuery(startTime, endTime);
        }
    }

    /**
     * Called once the staff codes are loaded.
     */
    @Override
    public void getStaffData() {
        mPresenter.startScanPayQuery(startTime, endTime);
    }
}
