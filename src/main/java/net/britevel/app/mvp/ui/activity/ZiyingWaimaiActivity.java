/*
 * Shows one shop's orders for a chosen date range, with totals, pull-to-refresh and paging.
 * initData resolves the shop id, the page type and the stored date type. initView then sets up the
 * adapter and refresh, initListener connects the date buttons, and changeBtnStatu clicks the
 * button for the stored type, which triggers the first load. Every load passes the shared fields
 * timeType, pageType, shopId, beginTimestamp and endTimestamp to the presenter. The custom range
 * uses a start picker and then an end picker, and saves the result in preferences and TimeUtil so
 * that onResume and the next launch can reapply it.
 */
package net.britevel.app.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.britevel.app.R;
import net.britevel.app.di.component.DaggerZiyingWaimaiComponent;
import net.britevel.app.di.module.ZiyingWaimaiModule;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.mvp.contract.ZiyingWaimaiContract;
import net.britevel.app.mvp.model.entity.WaimaiOrderEntity;
import net.britevel.app.mvp.presenter.ZiyingWaimaiPresenter;
import net.britevel.app.mvp.ui.adapter.WaimaiOrderAdapter;
import net.britevel.app.mvp.ui.widget.TitleView;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.utils.TimeUtil;
import net.britevel.app.utils.Utils;
import net.britevel.app.v2.selectshop.entity.ShopInfo;
import net.britevel.app.widget.AdaptionSizeTextView;
import net.britevel.app.widget.DateChooseView;
import net.britevel.arms.base.BaseActivity;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.utils.ArmsUtils;
import net.britevel.arms.utils.PrefUtils;

public class ZiyingWaimaiActivity extends BaseActivity<ZiyingWaimaiPresenter> implements ZiyingWaimaiContract.View {
    @BindView(R.id.tv_store_title)
    TitleView tvStoreTitle;

    @BindView(R.id.date_choose_view)
    DateChooseView dateChooseView;
    @BindView(R.id.txv_select_time)
    TextView txvSelectTime;
    @BindView(R.id.include_im)
    ImageView includeIm;

    @BindView(R.id.txv_order_number)
    AdaptionSizeTextView txvOrderNumber;
    @BindView(R.id.txv_order_num_money_title)
    TextView txvOrderNumMoneyTitle;
    @BindView(R.id.txv_order_amount)
    AdaptionSizeTextView txvOrderAmount;
    @BindView(R.id.order_num_text)
    TextView orderNumText;

    @BindView(R.id.include_nodata)
    LinearLayout includeNodata;

    @BindView(R.id.order_recycle)
    RecyclerView orderRecycle;

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    @Inject
    WaimaiOrderAdapter mWaimaiOrderAdapter;

    @Inject
    List<WaimaiOrderEntity.WaimaiOrder> orderList;

    /**
     * Shop id sent with every query. It comes from UserInfoManager unless the intent carries a
     * non-blank "shopId" extra.
     */
    String shopId = "";
    TimePickerView pvStartTime;

    /**
     * Also decides whether the pickers show a day column and whether the range text uses
     * yyyy-MM-dd or yyyy-MM.
     */
    boolean isSelectedDay = true; // 是否选择日维度

    /**
     * Custom range bounds in epoch milliseconds. initView loads them from TimeUtil, and they are
     * sent with every query, including the preset types, which never change them.
     */
    long beginTimestamp = 0;
    long endTimestamp = 0;

    /**
     * Values used here: 1 today, 2 week, 3 month, 4 last three months, 6 yesterday, 8 custom by
     * day, 9 custom by month. Only the three-month and custom choices write it back to
     * "date_type".
     */
    int timeType = 1; // 日期类型，默认今天

    /**
     * The value 2 selects the self-operated delivery title and any other value selects the quick
     * payment title. It is passed to every query.
     */
    int pageType = 2;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the module's view and injects mPresenter, the
        // adapter and orderList.
        DaggerZiyingWaimaiComponent
                .builder()
                .appComponent(appComponent)
                .ziyingWaimaiModule(new ZiyingWaimaiModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initLayout(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ziying_waimai_order;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        shopId = UserInfoManager.getInstance().getShopId();
        // The stored type decides which button changeBtnStatu clicks at the end of this method; it
        // defaults to 1, today.
        timeType = PrefUtils.getInt(getActivity(), "date_type", 1);

        Intent intent = getIntent();
        if (intent != null) {
            pageType = intent.getIntExtra("page_type", 2);
            // valueOfNoNull together with the blank check keeps the logged-in shop when the extra
            // is missing or blank.
            String tSid = TextUtils.valueOfNoNull(intent.getStringExtra("shopId"));
            if (!TextUtils.isEmptyOrOnlyWhiteSpace(tSid)) {
                shopId = tSid;
            }

            Map<String, ShopInfo> shopInfoMap = UserInfoManager.getCacheShopMap();
            if (shopInfoMap != null && !TextUtils.isEmptyOrOnlyWhiteSpace(shopId)) {
                ShopInfo shopInfo = shopInfoMap.get(shopId);
                if (shopInfo != null) {
                    TextUtils.valueOfNoNull(shopInfo.getName());
                }
            }
        }
        String title = pageType == 2 ? "自营外卖订单" : "快捷支付订单";
        tvStoreTitle.setToobarTitle(title);
        // initView must run before changeBtnStatu, because the click that changeBtnStatu fires
        // issues a query that uses the adapter and timestamps set up there.
        initView();
        initListener();
        changeBtnStatu();
    }

    public void initView() {

        // Restores the last saved custom range, so that the custom types and the pickers start
        // from it.
        beginTimestamp = TimeUtil.getBeginTimestamp(this);
        endTimestamp = TimeUtil.getEndTimestamp(this);

        ArmsUtils.configRecyclerView(orderRecycle, new LinearLayoutManager(this));

        View view = LayoutInflater.from(this).inflate(R.layout.view_empty, orderRecycle, false);
        TextView tv = view.findViewById(R.id.txvNoDataInfo);
        tv.setText("没有订单信息~");
        mWaimaiOrderAdapter.setEmptyView(view);

        ZiyingWaimaiActivity activity = this;
        // Opens the detail screen and passes the tapped order entity as the "orderInfo" extra.
        mWaimaiOrderAdapter.setOnItemClickListener((adapter, view1, position) -> {
            WaimaiOrderEntity.WaimaiOrder orderInfo = (WaimaiOrderEntity.WaimaiOrder) adapter.getData().get(position);
            Intent intent = new Intent(activity, OrderDetailMoreActivity.class);
            intent.putExtra("orderInfo", orderInfo);
            activity.launchActivity(intent);
        });

        mWaimaiOrderAdapter.setEnableLoadMore(true);
        // Load more asks for the next page with the same filters (last argument false). Refresh
        // and filter changes pass true to start again from the first page.
        mWaimaiOrderAdapter.setOnLoadMoreListener(() -> {
            activity.mPresenter.getOrderByTimeType(activity.timeType, activity.pageType, activity.shopId, activity.beginTimestamp, activity.endTimestamp, false);
        }, orderRecycle);
        orderRecycle.setAdapter(mWaimaiOrderAdapter);

        refresh.setColorSchemeResources(R.color.color_1B88EE);
        refresh.setOnRefreshListener(() -> activity.mPresenter.getOrderByTimeType(activity.timeType, activity.pageType, activity.shopId, activity.beginTimestamp, activity.endTimestamp, true));
    }

    private void initListener() {
        ZiyingWaimaiActivity activity = this;
        // Each preset sets timeType, reloads the first page and shows its range text. The
        // timestamps are left as they are, so timeType alone tells the presenter which preset is
        // active.
        dateChooseView.setTodayOnclick(() -> {
            activity.timeType = 1;
            activity.getOrderList();
            activity.txvSelectTime.setText(Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD));
        });

        dateChooseView.setWeekOnclick(() -> {
            activity.timeType = 2;
            activity.getOrderList();
            String date = String.format(activity.getString(R.string.text_between_point), Utils.getFirstDayOfWeek(), Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD));
            activity.txvSelectTime.setText(date);
        });

        dateChooseView.setMonthOnclick(() -> {
            activity.timeType = 3;
            activity.getOrderList();
            String date = String.format(activity.getString(R.string.text_between_point), Utils.getFirstDayOfMonth(), Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD));
            activity.txvSelectTime.setText(date);
        });

        // Relabels the year button as the last three months, which matches type 4 below.
        dateChooseView.getButYear().setText("近三月");
        dateChooseView.setYearOnclick(() -> {
            activity.timeType = 4;
            // Unlike the other presets, this one persists its type, so a reopen or onResume clicks
            // this button again.
            PrefUtils.setInt(activity.getActivity(), "date_type", activity.timeType);
            activity.getOrderList();
            String date = String.format(activity.getString(R.string.text_between_point), Utils.getThreeMonthDate(Utils.DEFAULT_FORMAT_YYYYMMDD), Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD));
            activity.txvSelectTime.setText(date);
        });

        dateChooseView.setYesterdayOnclick(() -> {
            activity.timeType = 6;
            activity.getOrderList();
            activity.txvSelectTime.setText(Utils.getYesterdayDate(Utils.DEFAULT_FORMAT_YYYYMMDD));
        });

        // Opens the start picker; its confirm button opens the end picker.
        dateChooseView.setCustomOnClick(() -> activity.showSelectTime(1));
    }

    private void getOrderList() {
        // Always requests the first page (true).
        mPresenter.getOrderByTimeType(timeType, pageType, shopId, beginTimestamp, endTimestamp, true);
    }

    /**
     * 改变按钮状态
     */
    private void changeBtnStatu() {
        Button butToday;
        // Maps a stored time type to the filter button. 2, 3, 4 and 6 click their own buttons, and
        // any other value, including 1, clicks Today. Each click runs that button's handler, which
        // sets timeType and reloads.
        switch (timeType) {
            // Types 8 and 9 have no button handler to click, so this branch selects the custom
            // button by hand, restores the saved range, formats it in the saved granularity and
            // loads directly. For type 9, both ends print as yyyy-MM.
            case 8:
            case 9:
                // 自定义查询：按日或按月
                dateChooseView.getButCustom().setSelected(true);
                dateChooseView.getButToday().setSelected(false);
                dateChooseView.getButYesterday().setSelected(false);
                dateChooseView.getButWeek().setSelected(false);
                dateChooseView.getButMonth().setSelected(false);
                dateChooseView.getButYear().setSelected(false);
                dateChooseView.getButHistory().setSelected(false);
                beginTimestamp = TimeUtil.getBeginTimestamp(this);
                endTimestamp = TimeUtil.getEndTimestamp(this);
                // Re-derived so that the next custom picker opens in the same day or month mode.
                isSelectedDay = timeType == 8;
                SimpleDateFormat sdf = new SimpleDateFormat(isSelectedDay ? "yyyy-MM-dd" : "yyyy-MM");
                String start = sdf.format(new Date(beginTimestamp));
                String end = sdf.format(new Date(endTimestamp));
                txvSelectTime.setText(String.format(getString(R.string.text_between_point), start, end));
                getOrderList();
                break;
            case 6:
                Button butYesterday = dateChooseView.getButYesterday();
                if (butYesterday != null) {
                    butYesterday.performClick();
                }
                break;
            case 2://本周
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
            default:
                butToday = dateChooseView.getButToday();
                if (butToday != null) {
                    butToday.performClick();
                }
                break;
        }
    }

    /**
     * A showTimeType of 1 opens the start picker and any other value opens the end picker. Only
     * the end picker's confirm changes timeType and reloads.
     */
    private void showSelectTime(int showTimeType) {

        //时间选择器 （自定义时间筛选）
        Calendar calendar = Calendar.getInstance();
        // The start picker opens at the saved begin, or at the current time when no begin is saved
        // (0).
        if (showTimeType == 1) {
            if (beginTimestamp != 0) {
                calendar.setTime(new Date(beginTimestamp));
            }
        } else {
            // 结束时间有效时以结束时间为默认日期，否则以开始时间为默认日期
            if (endTimestamp != 0 && endTimestamp - beginTimestamp > 0 && endTimestamp - beginTimestamp < 31536000000L) {
                calendar.setTime(new Date(endTimestamp));
            } else {
                calendar.setTime(new Date(beginTimestamp));
            }
        }
        // Midnight of the default day. The start picker's bounds below are derived from it.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        //时间选择器 ，自定义时间范围
        Calendar startDate = Calendar.getInstance();
        // Start bound is midnight and end bound is 23:59:59 of the default day, widened below for
        // each picker.
        startDate.setTime(calendar.getTime());
        startDate.set(Calendar.HOUR_OF_DAY, 0);
        startDate.set(Calendar.MINUTE, 0);
        startDate.set(Calendar.SECOND, 0);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(calendar.getTime());
        endDate.set(Calendar.HOUR_OF_DAY, 23);
        endDate.set(Calendar.MINUTE, 59);
        endDate.set(Calendar.SECOND, 59);
        // The start picker spans five years before and after the default date. The end picker
        // opens at the default and allows from the chosen start up to 90 days later by day, or one
        // year later by month.
        if (showTimeType == 1) {
            //可查询年份范围(前5后5)
            startDate.add(Calendar.YEAR, -5);
            startDate.set(Calendar.MONTH, 1);
            startDate.set(Calendar.DAY_OF_YEAR, 1);
            endDate.add(Calendar.YEAR, 5);
            endDate.set(Calendar.MONTH, Calendar.DECEMBER);
            endDate.set(Calendar.DAY_OF_MONTH, 31);
        } else {
            //可查询开始选择结束范围
            startDate.setTime(new Date(beginTimestamp));
            endDate.setTime(new Date(beginTimestamp));
            if (isSelectedDay) {
                // 结束时间最大为开始时间90天后
                endDate.add(Calendar.DAY_OF_YEAR, 90);
            } else {
                // 结束时间最大为开始时间1年后
                endDate.add(Calendar.YEAR, 1);
            }
            endDate.set(Calendar.HOUR_OF_DAY, 23);
            endDate.set(Calendar.MINUTE, 59);
            endDate.set(Calendar.SECOND, 59);
        }

        //时间选择器
        int finalShowTimeType = showTimeType;
        pvStartTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (finalShowTimeType == 1) {
                    // Only the start is stored here; nothing reloads until the end is confirmed.
                    beginTimestamp = date.getTime();
                } else {
                    // Moves the chosen end date to 23:59:59, so the end day itself is inside the
                    // range.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    calendar.set(Calendar.HOUR, 23);
                    calendar.set(Calendar.MINUTE, 59);
                    calendar.set(Calendar.SECOND, 59);
                    endTimestamp = calendar.getTime().getTime();
                    SimpleDateFormat sdf = new SimpleDateFormat(isSelectedDay ? "yyyy-MM-dd" : "yyyy-MM");
                    String start = sdf.format(new Date(beginTimestamp));
                    String end = sdf.format(new Date(endTimestamp));
                    txvSelectTime.setText(String.format(getString(R.string.text_between_point), start, end));
                    // Day mode gives type 8 and month mode gives type 9. Both are persisted so
                    // that changeBtnStatu can restore the range.
                    if (isSelectedDay) {
                        timeType = 8;
                        PrefUtils.setInt(getActivity(), "date_type", 8);
                    } else {
                        timeType = 9;
                        PrefUtils.setInt(getActivity(), "date_type", 9);
                    }
                    getOrderList();
                }
                // Both the start and end confirmations save both bounds, which initView restores
                // on the next launch.
                TimeUtil.setBeginTimestamp(getActivity(), beginTimestamp);
                TimeUtil.setEndTimestamp(getActivity(), endTimestamp);
                pvStartTime.dismiss();
            }
        })
                .setLayoutRes(R.layout.layout_picker_date_time_view, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        v.findViewById(R.id.ll_title).setOnClickListener(null);
                        ((TextView) v.findViewById(R.id.tv_title)).setText(finalShowTimeType == 1 ? R.string.order_start : R.string.order_end);
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        tvSubmit.setText(finalShowTimeType == 1 ? R.string.order_next : R.string.app_sure);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData makes the library call onTimeSelect with the wheel's
                                // date before the end picker opens or the buttons are updated.
                                pvStartTime.returnData();
                                if (finalShowTimeType == 1) {
                                    showSelectTime(2);
                                } else {
                                    // Marks only the custom button as selected, because no preset
                                    // handler ran.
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
                        // Cancel closes the picker without storing anything; cancelling the start
                        // picker means the end picker never opens.
                        final TextView cancel = (TextView) v.findViewById(R.id.iv_cancel);
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvStartTime.dismiss();
                            }
                        });
                        // 日/月切换
                        LinearLayout llCondition = (LinearLayout) v.findViewById(R.id.ll_condition);
                        // The day/month switch is shown only on the start picker, so the end
                        // picker keeps the mode chosen there.
                        if (finalShowTimeType == 1) {
                            llCondition.setVisibility(View.VISIBLE);
                        } else {
                            llCondition.setVisibility(View.GONE);
                        }
                        TextView txvSelectDay = v.findViewById(R.id.txv_select_day);
                        TextView txvSelectMonth = v.findViewById(R.id.txv_select_month);
                        txvSelectDay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Shows the day wheel again and returns to day mode, which sets
                                // the end picker's 90-day limit and the yyyy-MM-dd text.
                                pvStartTime.findViewById(R.id.day).setVisibility(View.VISIBLE);
                                isSelectedDay = true;
                                txvSelectDay.setTextColor(getResources().getColor(R.color.black));
                                txvSelectMonth.setTextColor(getResources().getColor(R.color.color_888888));
                            }
                        });
                        txvSelectMonth.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Hides the day wheel of the open picker and records month mode,
                                // which sets the end picker's one-year limit and the yyyy-MM text.
                                pvStartTime.findViewById(R.id.day).setVisibility(View.GONE);
                                isSelectedDay = false;
                                txvSelectMonth.setTextColor(getResources().getColor(R.color.black));
                                txvSelectDay.setTextColor(getResources().getColor(R.color.color_888888));
                            }
                        });
                        // Colours the day/month switch to match the current mode; the type is
                        // only set once the end date is confirmed.
                        if (isSelectedDay) {
                            txvSelectDay.setTextColor(getResources().getColor(R.color.black));
                            txvSelectMonth.setTextColor(getResources().getColor(R.color.color_888888));
                        } else {
                            txvSelectMonth.setTextColor(getResources().getColor(R.color.black));
                            txvSelectDay.setTextColor(getResources().getColor(R.color.color_888888));
                        }

                    }
                })
                .setContentTextSize(18)
                .setDate(calendar)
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

        pvStartTime.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the stored type only when it differs from the current one; an equal value
        // skips the extra reload.
        int tmpType = PrefUtils.getInt(getActivity(), "date_type", 1);
        if (timeType == tmpType) {
            return;
        }
        timeType = tmpType;
        changeBtnStatu();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the pull-to-refresh spinner whenever loading ends, including for load-more and
        // filter reloads.
        refresh.setRefreshing(false);
    }

    @Override
    public void showTotalInfo(String totalPrice, String totalCount) {
        // Writes the totals text as given into the header: amount and order count.
        txvOrderAmount.setText(totalPrice);
        txvOrderNumber.setText(totalCount);
    }
}
