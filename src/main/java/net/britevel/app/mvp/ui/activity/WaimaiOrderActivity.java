/*
 * Shows the takeout orders of one shop on one platform over a chosen date range, with order count
 * and amount totals above the list. initData picks the shop and a starting range from a saved
 * preset, wires the adapter and pull-to-refresh, then simulates a click on a platform button so
 * that onViewClicked issues the first load. setDate turns calStartDate and calEndDate into the
 * second-based starttime and endtime that every presenter call passes. The two date pickers run in
 * a chain, start then end, and only confirming the end picker recomputes the range and reloads.
 * The presenter reports back through hideLoading and showOrderInfo.
 */
package net.britevel.app.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.britevel.app.R;
import net.britevel.app.date.ArrayDataDemo;
import net.britevel.app.date.OptionsWindowHelper;
import net.britevel.app.date.widget.CharacterPickerWindow;
import net.britevel.app.di.component.DaggerWaimaiOrderComponent;
import net.britevel.app.di.module.WaimaiOrderModule;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.mvp.contract.WaimaiOrderContract;
import net.britevel.app.mvp.model.entity.ElemeOrder;
import net.britevel.app.mvp.model.entity.WaimaiOrder;
import net.britevel.app.mvp.presenter.WaimaiOrderPresenter;
import net.britevel.app.mvp.ui.adapter.ElemeOrderAdapter;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.utils.TimeUtil;
import net.britevel.app.v2.selectshop.entity.ShopInfo;
import net.britevel.app.widget.AdaptionSizeTextView;
import net.britevel.arms.base.BaseActivity;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.utils.ArmsUtils;
import net.britevel.arms.utils.PrefUtils;

/**
 * 外卖订单列表
 */
public class WaimaiOrderActivity extends BaseActivity<WaimaiOrderPresenter> implements WaimaiOrderContract.View {

    @Inject
    ElemeOrderAdapter mWaimaiOrderAdapter;
    @Inject
    List<ElemeOrder.ElemeOrderDetail> orderList;
    @BindView(R.id.btn_meituan)
    Button btnMeituan;
    @BindView(R.id.btn_eleme)
    Button btnEleme;
    @BindView(R.id.btn_baidu)
    Button btnBaidu;
    @BindView(R.id.order_time_left)
    TextView orderTimeLeft;
    @BindView(R.id.order_time_right)
    TextView orderTimeRight;
    @BindView(R.id.ll_data_select)
    LinearLayout llDataSelect;
    @BindView(R.id.txv_order_number)
    AdaptionSizeTextView txvOrderNumber;
    @BindView(R.id.order_num_text)
    TextView orderNumText;
    @BindView(R.id.txv_order_amount)
    AdaptionSizeTextView txvOrderAmount;
    @BindView(R.id.txv_order_num_money_title)
    TextView txvOrderNumMoneyTitle;
    @BindView(R.id.include_im)
    ImageView includeIm;
    @BindView(R.id.include_nodata)
    LinearLayout includeNodata;
    @BindView(R.id.order_recycle)
    RecyclerView orderRecycle;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.activity_order)
    LinearLayout activityOrder;

    private long starttime;//开始时间的时间戳(秒)
    private long endtime;//结束时间的时间戳(秒)

    /**
     * Both calendars start at the current moment, so a preset that only moves the start leaves the
     * end at today.
     */
    private Calendar calStartDate = Calendar.getInstance();
    private Calendar calEndDate = Calendar.getInstance();

    /**
     * Last date read from a picker, with the month counted from 1 as the picker shows it (hence
     * the -1 when it is written into a Calendar); a value that fails to parse becomes 0. The start
     * picker's values seed the end picker in showNextTime.
     */
    private int iMonthViewCurrentMonth = 0;
    private int iMonthViewCurrentYear = 0;
    private int iMonthViewCurrentDay = 0;

    int takeoutType;//外卖平台标识，1饿了么、2美团、3百度
    String shopId = "";//门店ID

    /**
     * Builds the Dagger component with this view in the module and injects the presenter, adapter
     * and order list into this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerWaimaiOrderComponent
                .builder()
                .appComponent(appComponent)
                .waimaiOrderModule(new WaimaiOrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initLayout(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_waimai_order;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // The logged-in user's shop is the default; a non-blank shopId extra replaces it below.
        shopId = UserInfoManager.getInstance().getShopId();
        // A missing extra gives platform 1.
        takeoutType = getIntent().getIntExtra("takeoutType", 1);

        Intent intent = getIntent();
        if (intent != null) {
            String intentShopId = TextUtils.valueOfNoNull(intent.getStringExtra("shopId"));
            if (!TextUtils.isEmptyOrOnlyWhiteSpace(intentShopId))
                shopId = intentShopId;

            Map<String, ShopInfo> shopMap = UserInfoManager.getCacheShopMap();
            if (shopMap != null && !TextUtils.isEmptyOrOnlyWhiteSpace(shopId)) {
                ShopInfo si = shopMap.get(shopId);
                if (si != null) {
                    TextUtils.valueOfNoNull(si.getName());
                }
            }

            // Preset range stored under date_type, default 1; a value not matched by the cases
            // below falls to the stored begin and end timestamps.
            int datetype = PrefUtils.getInt(getActivity(), "date_type", 1);
            Calendar calendar = Calendar.getInstance();
            // java.util.Date gives day of month 1-31 and day of week 0-6 with Sunday as 0.
            int day_of_month = calendar.getTime().getDate();
            int day_of_week = calendar.getTime().getDay();

            switch (datetype) {
                case 6://昨日
                    // Start and end both land on yesterday.
                    calendar.add(Calendar.DAY_OF_MONTH, -1);
                    calStartDate = calendar;
                    calEndDate = Calendar.getInstance();
                    calEndDate.add(Calendar.DAY_OF_MONTH, -1);
                    break;
                case 1://今日
                    // The end keeps its default of now, so the range is today only.
                    calStartDate = calendar;
                    break;
                case 2://本周
                    // 周从周一开始，周日(0)按第7天计算
                    calendar.add(Calendar.DATE, -(day_of_week == 0 ? 7 : day_of_week) + 1);
                    calStartDate = calendar;
                    break;
                case 3://本月
                    // On the 15th this adds -14, landing on the 1st.
                    calendar.add(Calendar.DATE, -day_of_month + 1);
                    calStartDate = calendar;
                    break;
                case 4:
                    // Start moves 89 days back, and with the end at today the range spans 90
                    // calendar days.
                    calendar.add(Calendar.DATE, -89);
                    calStartDate = calendar;
                    break;
                default:
                    long begin = TimeUtil.getBeginTimestamp(this);
                    long end = TimeUtil.getEndTimestamp(this);

                    // Values are applied with setTimeInMillis. A begin of 0 leaves the start at
                    // now, and an end not after begin leaves the end at now.
                    if (begin != 0) calStartDate.setTimeInMillis(begin);
                    if (end > begin) calEndDate.setTimeInMillis(end);
                    break;
            }
        }
        ArmsUtils.configRecyclerView(orderRecycle, new LinearLayoutManager(this));
        // Inflated against the RecyclerView without attaching; the adapter shows it when it has no
        // rows.
        View view = LayoutInflater.from(this).inflate(R.layout.view_empty, orderRecycle, false);
        TextView textView = (TextView) view.findViewById(R.id.txvNoDataInfo);
        textView.setText("没有查找到订单信息");
        mWaimaiOrderAdapter.setEmptyView(view);
        // Loading more passes false, while pull-to-refresh, platform switches and a new date range
        // pass true.
        mWaimaiOrderAdapter.setOnLoadMoreListener(() -> mPresenter.getOrderList(takeoutType, shopId, starttime, endtime, false), orderRecycle);
        orderRecycle.setAdapter(mWaimaiOrderAdapter);
        // Opens the detail screen with the tapped order, its id, the shop and the current
        // platform.
        mWaimaiOrderAdapter.setOnItemClickListener((adapter, view1, position) -> {
            ElemeOrder.ElemeOrderDetail orderDetail = (ElemeOrder.ElemeOrderDetail) adapter.getData().get(position);
            Intent intent1 = new Intent(getActivity(), OrderDetailMoreActivity.class);
            intent1.putExtra("order",orderDetail);//订单对象
            intent1.putExtra("orderId", orderDetail.getOrderId());//订单ID
            intent1.putExtra("shopId", shopId);//商户ID
            intent1.putExtra("takeoutType", takeoutType);//平台标识
            launchActivity(intent1);
        });

        refresh.setColorSchemeResources(R.color.color_1B88EE);
        refresh.setOnRefreshListener(() -> mPresenter.getOrderList(takeoutType, shopId, starttime, endtime, true));
        // Must run before the simulated click below, since that click sends the first request with
        // starttime and endtime.
        setDate();

        // performClick goes through the bound click listener into onViewClicked, which selects the
        // button and loads; any type other than 1 or 2 selects Baidu.
        switch (takeoutType) {
            case 1:
                btnEleme.performClick();
                break;
            case 2:
                btnMeituan.performClick();
                break;
            default:
                btnBaidu.performClick();
                break;
        }
    }

    /**
     * A platform button leaves only itself selected, sets takeoutType (Meituan 2, Eleme 1, Baidu
     * 3) and reloads the current range. The date bar opens the start-date picker.
     */
    @OnClick({R.id.btn_meituan, R.id.btn_eleme, R.id.btn_baidu, R.id.ll_data_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_meituan:
                btnMeituan.setSelected(true);
                btnEleme.setSelected(false);
                btnBaidu.setSelected(false);
                takeoutType = 2;
                mPresenter.getOrderList(takeoutType, shopId, starttime, endtime, true);
                break;
            case R.id.btn_eleme:
                btnMeituan.setSelected(false);
                btnEleme.setSelected(true);
                btnBaidu.setSelected(false);
                takeoutType = 1;
                mPresenter.getOrderList(takeoutType, shopId, starttime, endtime, true);
                break;
            case R.id.btn_baidu:
                btnMeituan.setSelected(false);
                btnEleme.setSelected(false);
                btnBaidu.setSelected(true);
                takeoutType = 3;
                mPresenter.getOrderList(takeoutType, shopId, starttime, endtime, true);
                break;
            case R.id.ll_data_select:
                ArrayDataDemo.setDayMonthYearFirst();
                CharacterPickerWindow window = OptionsWindowHelper.builder(this, (options1, options2, options3) -> {
                    // Each option is a number followed by its label, so splitting on the label
                    // leaves the number in element 0; for example, a month option of 7 becomes
                    // Calendar.MONTH 6.
                    String[] year = options1.split(getString(R.string.label_year));
                    String[] month = options2.split(getString(R.string.label_month));
                    String[] day = options3.split(getString(R.string.label_day));

                    iMonthViewCurrentYear = NumberFormatUtils.obj2int(year[0], 0);
                    iMonthViewCurrentMonth = NumberFormatUtils.obj2int(month[0], 0);
                    iMonthViewCurrentDay = NumberFormatUtils.obj2int(day[0], 0);

                    // calStartDate changes here, but starttime stays as it was until the end
                    // picker is confirmed and setDate runs.
                    calStartDate.set(Calendar.YEAR, iMonthViewCurrentYear);
                    calStartDate.set(Calendar.MONTH, iMonthViewCurrentMonth - 1);
                    calStartDate.set(Calendar.DAY_OF_MONTH, iMonthViewCurrentDay);

                    showNextTime(view);
                });
                window.setBtnSubmitText(getString(R.string.order_next));
                window.setTitleText(getString(R.string.order_start));
                window.setIsShowDay(true);
                window.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    /**
     * Second picker of the chain, seeded with the start date just chosen; on confirm it sets
     * calEndDate, recomputes the range and reloads.
     */
    private void showNextTime(View view) {
        ArrayDataDemo.setDayMonthYearSecond(iMonthViewCurrentDay, iMonthViewCurrentMonth, iMonthViewCurrentYear);
        CharacterPickerWindow window = OptionsWindowHelper.builder(this, (options1, options2, options3) -> {
            String[] year = options1.split(getString(R.string.label_year));
            String[] month = options2.split(getString(R.string.label_month));
            String[] day = options3.split(getString(R.string.label_day));

            iMonthViewCurrentYear = NumberFormatUtils.obj2int(year[0], 0);
            iMonthViewCurrentMonth = NumberFormatUtils.obj2int(month[0], 0);
            iMonthViewCurrentDay = NumberFormatUtils.obj2int(day[0], 0);

            calEndDate.set(Calendar.YEAR, iMonthViewCurrentYear);
            calEndDate.set(Calendar.MONTH, iMonthViewCurrentMonth - 1);
            calEndDate.set(Calendar.DAY_OF_MONTH, iMonthViewCurrentDay);

            // Recomputes starttime and endtime first, so the request below carries the new range.
            setDate();
            mPresenter.getOrderList(takeoutType, shopId, starttime, endtime, true);
        });
        window.setIsShowDay(true);
        window.setTitleText(getString(R.string.order_end));
        window.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Builds the two date labels, pins the start to 00:00:00 and the end to 23:59:59, clamps an
     * end that falls before the start, and stores both bounds in seconds.
     */
    private void setDate() {
        String end, begin;
        // The label shows the month plus 1 because Calendar months count from 0.
        begin = calStartDate.get(Calendar.YEAR) + getString(R.string.label_year) + NumberFormatUtils.getInt(
                calStartDate.get(Calendar.MONTH) + 1) + getString(R.string.label_month) + calStartDate.get(
                Calendar.DAY_OF_MONTH) + getString(R.string.label_day);
        calStartDate.set(Calendar.HOUR_OF_DAY, 0);
        calStartDate.set(Calendar.SECOND, 0);
        calStartDate.set(Calendar.MINUTE, 0);
        calStartDate.set(Calendar.MILLISECOND, 0);

        calEndDate.set(Calendar.HOUR_OF_DAY, 23);
        calEndDate.set(Calendar.SECOND, 59);
        calEndDate.set(Calendar.MINUTE, 59);
        calEndDate.set(Calendar.MILLISECOND, 0);

        // An end earlier than the start is moved to the start's day.
        if (calEndDate.before(calStartDate)) {
            // The copy is the start's midnight; the 23:59:59 reset below then moves it to the end
            // of that day. For example, start day 10 and end day 8 give an end of day 10 at
            // 23:59:59.
            calEndDate.setTimeInMillis(calStartDate.getTimeInMillis());
        }

        // Built after the clamp, so a clamped end shows the start's date.
        end = calEndDate.get(Calendar.YEAR) + getString(R.string.label_year) + NumberFormatUtils.getInt(
                calEndDate.get(Calendar.MONTH) + 1) + getString(R.string.label_month) + calEndDate.get(
                Calendar.DAY_OF_MONTH) + getString(R.string.label_day);

        calStartDate.set(Calendar.HOUR_OF_DAY, 0);
        calStartDate.set(Calendar.SECOND, 0);
        calStartDate.set(Calendar.MINUTE, 0);
        calStartDate.set(Calendar.MILLISECOND, 0);

        // Restores the end of day after a possible clamp to the start's midnight.
        calEndDate.set(Calendar.HOUR_OF_DAY, 23);
        calEndDate.set(Calendar.SECOND, 59);
        calEndDate.set(Calendar.MINUTE, 59);

        Date dateStart = calStartDate.getTime();
        Date dateEnd = calEndDate.getTime();
        // Milliseconds to seconds, e.g. 86,399,000 ms becomes 86399.
        starttime = dateStart.getTime() / 1000;
        endtime = dateEnd.getTime() / 1000;
        orderTimeLeft.setText(begin);
        orderTimeRight.setText(end);
    }

    /**
     * 隐藏刷新
     */
    @Override
    public void hideLoading() {
        // Also stops the pull-to-refresh spinner, whether the load came from a swipe or a button.
        super.hideLoading();
        refresh.setRefreshing(false);
    }

    @Override
    public void showOrderInfo(WaimaiOrder.TotalStatBean totalStatBean) {
        // The count is formatted as an integer and the amount as a price before being shown.
        String orderNum = NumberFormatUtils.getInt(totalStatBean.getOrderNum());
        String orderAmount = NumberFormatUtils.getPrice(totalStatBean.getAmount());
        txvOrderNumber.setText(orderNum);
        txvOrderAmount.setText(orderAmount);
    }

}
