/*
 * Shows one staff member's fast-payment totals as a list of label and value rows. The launching
 * intent supplies a serialized Staff under "staff" and a display string under "time". initData
 * shows the time text, sets the title to the staff name, and turns the staff's FastTotalInfo into
 * ten BaseKeyValue rows for FastPayInfoDetailAdapter. If the staff or its totals are absent, the
 * list stays empty and the adapter shows its empty view instead. The presenter is injected through
 * the Dagger component, but initData never calls it.
 */
package net.britevel.app.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.britevel.app.R;
import net.britevel.app.di.component.DaggerEmployeeFastPaymentDetailComponent;
import net.britevel.app.di.module.EmployeeFastPaymentDetailModule;
import net.britevel.app.mvp.contract.EmployeeFastPaymentDetailContract;
import net.britevel.app.mvp.model.entity.BaseKeyValue;
import net.britevel.app.mvp.model.entity.FastTotalInfo;
import net.britevel.app.mvp.presenter.EmployeeFastPaymentDetailPresenter;
import net.britevel.app.mvp.ui.adapter.FastPayInfoDetailAdapter;
import net.britevel.app.mvp.ui.widget.TitleView;
import net.britevel.app.v13.employeelist.entity.Staff;
import net.britevel.arms.base.BaseActivity;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.utils.ArmsUtils;

public class EmployeeFastPaymentDetailActivity extends BaseActivity<EmployeeFastPaymentDetailPresenter> implements EmployeeFastPaymentDetailContract.View {
    @BindView(R.id.tv_store_title)
    TitleView tvStoreTitle;
    @BindView(R.id.rv_info)
    RecyclerView rvInfo;
    FastPayInfoDetailAdapter mAdapter;
    @BindView(R.id.txv_select_time)
    TextView txvSelectTime;
    /**
     * Starts as an empty string, so a null intent leaves the time label blank rather than unset.
     */
    String timeInfo = "";

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The module is given this activity as its view, and inject then fills the presenter field
        // through the matching members injector.
        DaggerEmployeeFastPaymentDetailComponent
                .builder()
                .appComponent(appComponent)
                .employeeFastPaymentDetailModule(new EmployeeFastPaymentDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initLayout(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_employee_fast_payment_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        Staff staff = null;
        // With no intent, staff stays null and timeInfo keeps its default, which leads to an
        // untitled screen with an empty list.
        if (null != intent) {
            staff = (Staff) intent.getSerializableExtra("staff");
            timeInfo = intent.getStringExtra("time");
        }
        txvSelectTime.setText(timeInfo);
        FastTotalInfo fastTotalInfo = null;
        // The title is only set when a staff object arrived; otherwise whatever the TitleView
        // shows by default remains.
        if (null != staff) {
            fastTotalInfo = staff.getTotal();
            tvStoreTitle.setToobarTitle(staff.getStaffName());
        }
        List<BaseKeyValue> infoList = new ArrayList<>();
        // The rows are added in a fixed order, and that order is the display order. The voucher
        // row is the only one with a unit suffix appended: for example, a count of 3 is shown as
        // "3（张）".
        if (null != fastTotalInfo) {
            infoList.add(new BaseKeyValue("天数", fastTotalInfo.getDays()));
            infoList.add(new BaseKeyValue("支付次数", fastTotalInfo.getPayTimes()));
            infoList.add(new BaseKeyValue("消费总额", fastTotalInfo.getTotalConsumption()));
            infoList.add(new BaseKeyValue("实收总额", fastTotalInfo.getTotalPain()));
            infoList.add(new BaseKeyValue("优惠总额", fastTotalInfo.getTotalDiscount()));
            infoList.add(new BaseKeyValue("会员消费", fastTotalInfo.getTotalMemberConsumption()));
            infoList.add(new BaseKeyValue("代金券", fastTotalInfo.getTotalVouchersNum() + "（张）"));
            infoList.add(new BaseKeyValue("积分抵扣", fastTotalInfo.getTotalPointCash()));
            infoList.add(new BaseKeyValue("微信支付", fastTotalInfo.getTotalWeChatPain()));
            infoList.add(new BaseKeyValue("支付宝支付", fastTotalInfo.getTotalAliPayPain()));
        }
        // The adapter is created here on every initData call rather than injected, and it owns the
        // list built just above.
        mAdapter = new FastPayInfoDetailAdapter(infoList);

        ArmsUtils.configRecyclerView(rvInfo, new LinearLayoutManager(this));
        // Inflated with rvInfo as parent for layout params but not attached, because the adapter
        // places the empty view itself.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty, rvInfo, false);
        TextView textView = (TextView) emptyView.findViewById(R.id.txvNoDataInfo);
        textView.setText("无相关信息哟~");
        // The empty view is set before setAdapter, so an empty infoList shows the message as soon
        // as the list first lays out.
        mAdapter.setEmptyView(emptyView);

        rvInfo.setAdapter(mAdapter);
    }
}
