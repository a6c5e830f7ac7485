/*
 * Shows a shop's payment totals split across four channels for a chosen date range, with four tabs
 * of PayChannelListFragment below the totals. initData takes the shop id from the intent, or from
 * UserInfoManager when the extra is blank. It then restores the saved date type and range, and
 * changeBtnStatu either clicks the matching date button or, for custom ranges, fetches directly.
 * Every fetch goes through getPayChannelList, which resets the preference waimai_type to 1,
 * rebuilds the tabs and calls the presenter. The presenter answers through showPayChannelInfo. The
 * fields type, beginTimestamp, endTimestamp and isSelectedDay are shared by all handlers and are
 * mirrored in preferences, so onResume can pick up a date type written elsewhere.
 */
package net.britevel.app.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import net.britevel.app.R;
import net.britevel.app.di.component.DaggerPayChannelComponent;
import net.britevel.app.di.module.PayChannelModule;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.mvp.contract.PayChannelContract;
import net.britevel.app.mvp.model.entity.PayTypeEntity;
import net.britevel.app.mvp.presenter.PayChannelPresenter;
import net.britevel.app.mvp.ui.fragment.PayChannelListFragment;
import net.britevel.app.mvp.ui.widget.TitleView;
import net.britevel.app.utils.LogEx;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.utils.TimeUtil;
import net.britevel.app.utils.Utils;
import net.britevel.app.widget.DateChooseView;
import net.britevel.arms.base.BaseActivity;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.utils.PrefUtils;

/**
 * 收款通道详情
 */
public class PayChannelActivity extends BaseActivity<PayChannelPresenter> implements PayChannelContract.View {

    /**
     * Default shop id, read when the activity object is created; initData replaces it only when
     * the intent carries a non-blank shopId extra.
     */
    private String shopId = UserInfoManager.getInstance().getShopId();

    @BindView(R.id.activity_statistics)
    LinearLayout activityStatistics;
    @BindView(R.id.tv_pay_title)
    TitleView titleView;
    @BindView(R.id.txv_select_time)
    TextView txvSelectTime;
    @BindView(R.id.date_choose_view)
    DateChooseView dateChooseView;
    @BindView(R.id.txv_pay_total)
    TextView txvPayTotal;
    @BindView(R.id.txv_tangshi_title)
    TextView txvTangshiTitle;
    @BindView(R.id.txv_tangshi)
    TextView txvTangshi;
    @BindView(R.id.txv_waimai_title)
    TextView txvWaimaiTitle;
    @BindView(R.id.txv_waimai)
    TextView txvWaimai;
    @BindView(R.id.txv_kuaijiezhifu_title)
    TextView txvKuaijiezhifuTitle;
    @BindView(R.id.txv_kuaijiezhifu)
    TextView txvKuaijiezhifu;
    @BindView(R.id.txv_ziyingwaimai_title)
    TextView txvZiyingwaimaiTitle;
    @BindView(R.id.txv_ziyingwaimai)
    TextView txvZiyingwaimai;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.viewpagertab)
    SmartTabLayout viewpagertab;

    /**
     * Date picker currently on screen, replaced on each showSelectTime call; the picker's own
     * button handlers reach it through this field, so it must hold the picker they belong to.
     */
    private TimePickerView pvStartTime;
    /**
     * True means the range is chosen by day, false by month. This decides whether the picker has a
     * day column, which date pattern labels use, how far the end picker reaches, and whether a
     * confirmed range is saved as type 8 or 9.
     */
    private boolean isSelectedDay = true;
    /**
     * Range bounds in epoch milliseconds; they stay 0 until initData loads them through TimeUtil.
     */
    private long beginTimestamp = 0L;
    private long endTimestamp = 0L;
    /**
     * Values used here: 1 today, 2 week, 3 month, 4 year, 6 yesterday, 8 custom by day, 9 custom
     * by month; persisted under date_type.
     */
    private int type = 1;//时间类型

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the injection graph with this activity as the view and injects mPresenter, which
        // getPayChannelList needs for every fetch.
        DaggerPayChannelComponent
                .builder()
                .appComponent(appComponent)
                .payChannelModule(new PayChannelModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initLayout(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_pay_channel;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        //接收页面传值
        Intent _Intent = getIntent();
        if (_Intent != null) {
            // A missing extra becomes a non-null value here, and a blank or whitespace-only one is
            // ignored, so the default shop id stays.
            String _shopId = TextUtils.valueOfNoNull(_Intent.getStringExtra("shopId"));
            if (!TextUtils.isEmptyOrOnlyWhiteSpace(_shopId)) {
                shopId = _shopId;
            }
        }
        // Saves the resolved shop id under trueShopId in preferences.
        PrefUtils.setString(getActivity(), "trueShopId", shopId);
        type = PrefUtils.getInt(getActivity(), "date_type", 1);//初始化时间类型
        // Restores the last saved range, so a custom range confirmed earlier is shown again with
        // type 8 or 9.
        beginTimestamp = TimeUtil.getBeginTimestamp(this);
        endTimestamp = TimeUtil.getEndTimestamp(this);
        // initListener runs before changeBtnStatu so that the performClick calls there reach the
        // handlers that set the type and fetch.
        initView();
        initListener();
        changeBtnStatu();
        // Starts waimai_type at 1, the value for the first tab.
        PrefUtils.setString(getActivity(), "waimai_type", String.valueOf(1));
        // All four tabs use the same fragment class; this activity tells them apart only by the
        // waimai_type value it writes on selection.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add("堂食", PayChannelListFragment.class)
                .add("外卖", PayChannelListFragment.class)
                .add("自营外卖", PayChannelListFragment.class)
                .add("快捷支付", PayChannelListFragment.class)
                .create());

        viewpager.setAdapter(adapter);
        viewpagertab.setViewPager(viewpager);
        viewpagertab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps tab position to a stored code with the third and fourth swapped: positions
                // 0,1,2,3 give 1,2,4,3. For example, selecting the third tab writes "4".
                int waimaiTp = position + 1;
                if (waimaiTp == 3) {
                    waimaiTp = 4;
                } else if (waimaiTp == 4) {
                    waimaiTp = 3;
                }
                PrefUtils.setString(getActivity(), "waimai_type", String.valueOf(waimaiTp));
                LogEx.e("Activity 位置：" + waimaiTp);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Clicks apply the same mapping as page selection, so clicking the tab that is already
        // shown still rewrites the value.
        viewpagertab.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {
                int waimaiTp = position + 1;
                if (waimaiTp == 3) {
                    waimaiTp = 4;
                } else if (waimaiTp == 4) {
                    waimaiTp = 3;
                }
                PrefUtils.setString(getActivity(), "waimai_type", String.valueOf(waimaiTp));
                LogEx.e("点击 位置：" + waimaiTp);
            }
        });
    }

    public void initView() {
        //设置默认时间
        String date = Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD);
        // Placeholder label; the date button clicked from changeBtnStatu overwrites it, as does
        // the custom branch there.
        txvSelectTime.setText(date);
    }

    /**
     * Brings the date buttons in line with type. Types 2, 3, 4 and 6 and the default click a
     * button, whose handler saves the type and fetches. Types 8 and 9 have no button, so they mark
     * "custom" by hand and fetch directly.
     */
    private void changeBtnStatu() {
        switch (type) {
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
            case 6:
                Button butYesterday = dateChooseView.getButYesterday();
                if (butYesterday != null) {
                    butYesterday.performClick();
                }
                break;
            case 8:
            case 9:
                // Marks only the custom button as selected, the same way the end picker's finish
                // handler does, because no button click sets this state for types 8 and 9.
                dateChooseView.getButCustom().setSelected(true);
                dateChooseView.getButToday().setSelected(false);
                dateChooseView.getButYesterday().setSelected(false);
                dateChooseView.getButWeek().setSelected(false);
                dateChooseView.getButMonth().setSelected(false);
                dateChooseView.getButYear().setSelected(false);
                dateChooseView.getButHistory().setSelected(false);
                // Rereads the bounds from storage rather than trusting the fields, since a change
                // in onResume may follow a range saved by another screen.
                beginTimestamp = TimeUtil.getBeginTimestamp(this);
                endTimestamp = TimeUtil.getEndTimestamp(this);
                isSelectedDay = type == 8;
                // Example: with type 8 both bounds are shown as yyyy-MM-dd; with type 9 only year
                // and month are shown, as yyyy-MM.
                String t3 = new SimpleDateFormat(isSelectedDay ? "yyyy-MM-dd" : "yyyy-MM").format(new Date(beginTimestamp));
                String t4 = new SimpleDateFormat(isSelectedDay ? "yyyy-MM-dd" : "yyyy-MM").format(new Date(endTimestamp));
                txvSelectTime.setText(String.format(getString(R.string.text_between_point), t3, t4));
                getPayChannelList();
                break;
            // Every other value falls back to the today button.
            default:
                Button butToday = dateChooseView.getButToday();
                if (butToday != null) {
                    butToday.performClick();
                }
                break;
        }
    }

    /**
     * Each fetch resets waimai_type to 1 and replaces the adapter, so the tabs start again at the
     * first one. It then sends shopId, type and the current bounds to the presenter, whose result
     * comes back through showPayChannelInfo.
     */
    private void getPayChannelList() {
        PrefUtils.setString(getActivity(), "waimai_type", String.valueOf(1));
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add("堂食", PayChannelListFragment.class)
                .add("外卖", PayChannelListFragment.class)
                .add("自营外卖", PayChannelListFragment.class)
                .add("快捷支付", PayChannelListFragment.class)
                .create());

        viewpager.setAdapter(adapter);
        viewpagertab.setViewPager(viewpager);
        mPresenter.getNewPayStatistic(shopId, type, beginTimestamp, endTimestamp);
    }

    /**
     * 显示选择时间对话框
     */
    private void showSelectTime(final int showTimeType) {
        // showTimeType 1 opens the start picker; any other value opens the end picker, which is
        // reached through the start picker's finish button.
        Calendar startCalendar = Calendar.getInstance();
        //准备默认时间
        if (showTimeType == 1) {
            // The start picker opens on the saved begin date, or on the current date when begin is
            // still 0.
            if (beginTimestamp != 0) {
                startCalendar.setTime(new Date(beginTimestamp));
            }
        } else {
            // The end picker opens on the saved end date only when that date falls after begin and
            // within the fixed span checked here; otherwise it opens on begin.
            if (endTimestamp != 0 && (endTimestamp - beginTimestamp) > 0 && (endTimestamp - beginTimestamp) < 31536000000L) {
                startCalendar.setTime(new Date(endTimestamp));
            } else {
                startCalendar.setTime(new Date(beginTimestamp));
            }
        }
        //1.赋值默认时间
        startCalendar.set(Calendar.HOUR_OF_DAY, 0);
        startCalendar.set(Calendar.MINUTE, 0);
        startCalendar.set(Calendar.SECOND, 0);

        //2.可选时间范围
        Calendar startLimitCalendar = Calendar.getInstance();
        // Both limits begin as the default day, from 00:00:00 to 23:59:59, before each branch
        // widens them.
        startLimitCalendar.setTime(startCalendar.getTime());
        startLimitCalendar.set(Calendar.HOUR_OF_DAY, 0);
        startLimitCalendar.set(Calendar.MINUTE, 0);
        startLimitCalendar.set(Calendar.SECOND, 0);

        Calendar endLimitCalendar = Calendar.getInstance();
        endLimitCalendar.setTime(startCalendar.getTime());
        endLimitCalendar.set(Calendar.HOUR_OF_DAY, 23);
        endLimitCalendar.set(Calendar.MINUTE, 59);
        endLimitCalendar.set(Calendar.SECOND, 59);
        // The start picker spans from January 1 five years back to December 31 five years ahead.
        if (showTimeType == 1) {
            startLimitCalendar.add(Calendar.YEAR, -5);//年
            startLimitCalendar.set(Calendar.MONTH, 1);//月
            // DAY_OF_YEAR is set after MONTH, so Calendar resolves the date from it and the lower
            // limit becomes January 1 of that year.
            startLimitCalendar.set(Calendar.DAY_OF_YEAR, 1);//日

            endLimitCalendar.add(Calendar.YEAR, 5);//年
            endLimitCalendar.set(Calendar.MONTH, Calendar.DECEMBER);//月
            endLimitCalendar.set(Calendar.DAY_OF_MONTH, 31);//日
        } else {
            // The end picker cannot go before the chosen start. It allows at most 90 days after it
            // in day mode, or one year after it in month mode.
            startLimitCalendar.setTime(new Date(beginTimestamp));
            endLimitCalendar.setTime(new Date(beginTimestamp));
            if (isSelectedDay) {
                // Example: if begin falls on day D, the latest end date that can be chosen is D
                // plus 90 days at 23:59:59.
                endLimitCalendar.add(Calendar.DAY_OF_YEAR, 90);//按日搜索最大只能支持3个月范围值
            } else {
                endLimitCalendar.add(Calendar.YEAR, 1);
            }
            endLimitCalendar.set(Calendar.HOUR_OF_DAY, 23);
            endLimitCalendar.set(Calendar.MINUTE, 59);
            endLimitCalendar.set(Calendar.SECOND, 59);
        }

        // This runs when the finish button calls returnData. Confirming the start only stores
        // beginTimestamp. Confirming the end moves it to the last second of the chosen day,
        // updates the label and saves type 8 or 9 according to isSelectedDay.
        pvStartTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (showTimeType == 1) {
                    beginTimestamp = date.getTime();
                } else {
                    Calendar calEndTm = Calendar.getInstance();
                    calEndTm.setTime(date);
                    calEndTm.set(Calendar.HOUR, 23);
                    calEndTm.set(Calendar.MINUTE, 59);
                    calEndTm.set(Calendar.SECOND, 59);
                    endTimestamp = calEndTm.getTime().getTime();
                    String time1 = new SimpleDateFormat(isSelectedDay ? "yyyy-MM-dd" : "yyyy-MM").format(new Date(beginTimestamp));
                    String time2 = new SimpleDateFormat(isSelectedDay ? "yyyy-MM-dd" : "yyyy-MM").format(new Date(endTimestamp));

                    txvSelectTime.setText(String.format(getString(R.string.text_between_point), time1, time2));
                    if (isSelectedDay) {
                        type = 8;
                        PrefUtils.setInt(getActivity(), "date_type", type);
                    } else {
                        type = 9;
                        PrefUtils.setInt(getActivity(), "date_type", type);
                    }
                }
                // Both bounds are saved on every confirm so that initData, changeBtnStatu and the
                // tabs rebuilt below can reload them.
                TimeUtil.setBeginTimestamp(getActivity(), beginTimestamp);
                TimeUtil.setEndTimestamp(getActivity(), endTimestamp);
                // Only confirming the end triggers a fetch; confirming the start just saves begin,
                // and the finish handler then opens the end picker.
                if (showTimeType != 1) {
                    getPayChannelList();
                }
                pvStartTime.dismiss();
            }
        }).setLayoutRes(R.layout.layout_picker_date_time_view, new CustomListener() {

            @Override
            public void customLayout(View v) {
                //设置选择标题
                View llTitle = v.findViewById(R.id.ll_title);
                // Clearing the title bar's click listener keeps taps on it from doing anything.
                llTitle.setOnClickListener(null);
                TextView txvTitle = v.findViewById(R.id.tv_title);
                txvTitle.setText(showTimeType == 1 ? R.string.order_start : R.string.order_end);
                //选择
                TextView txvFinish = v.findViewById(R.id.tv_finish);
                // The start picker's button reads as next and the end picker's as confirm, which
                // matches the two steps of the finish handler below.
                txvFinish.setText(showTimeType == 1 ? R.string.order_next : R.string.app_sure);
                txvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData fires onTimeSelect above, which stores the chosen date and
                        // dismisses this picker before the end picker is opened or the buttons are
                        // updated.
                        pvStartTime.returnData();
                        if (showTimeType == 1) {
                            //选择结束时间
                            showSelectTime(2);
                        } else {
                            //无需进入其它选择，更改自定义按钮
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
                // Cancel only dismisses; beginTimestamp keeps any value already confirmed on the
                // start picker.
                TextView ivCancel = v.findViewById(R.id.iv_cancel);
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvStartTime.dismiss();
                    }
                });
                //日期选择
                LinearLayout llCondition = v.findViewById(R.id.ll_condition);
                // The day/month switch appears only on the start picker, so the end picker
                // inherits whichever mode was chosen there.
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
                        // Toggling the day column changes the visible picker at once. The new
                        // isSelectedDay is used for the end picker's limits and day column, which
                        // are set when that picker is built.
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

                // Tab text colours follow the current mode when the picker opens, so they match
                // the day column set by setType below.
                if (isSelectedDay) {
                    txvSelectDay.setTextColor(getResources().getColor(R.color.black));
                    txvSelectMonth.setTextColor(getResources().getColor(R.color.color_888888));
                } else {
                    // Month mode is saved as type 9 only when a range is confirmed.
                    txvSelectMonth.setTextColor(getResources().getColor(R.color.black));
                    txvSelectDay.setTextColor(getResources().getColor(R.color.color_888888));
                }
            }
        })
                .setContentTextSize(18)
                .setDate(startCalendar)
                .setRangDate(startLimitCalendar, endLimitCalendar)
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

    /**
     * Each preset handler follows one pattern: set type, persist it under date_type, fetch, then
     * write a label built by Utils from today's date. The custom button instead opens the start
     * picker, and its fetch happens after the end date is confirmed.
     */
    private void initListener() {
        dateChooseView.setTodayOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                type = 1;
                PrefUtils.setInt(getActivity(), "date_type", type);
                // The label is worked out by Utils from today's date, not from beginTimestamp or
                // endTimestamp.
                getPayChannelList();
                String date = Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD);
                txvSelectTime.setText(date);
            }
        });
        dateChooseView.setWeekOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                type = 2;
                PrefUtils.setInt(getActivity(), "date_type", type);
                getPayChannelList();
                String week = Utils.getFirstDayOfWeek();
                String date = Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD);
                txvSelectTime.setText(String.format(getString(R.string.text_between_point), week, date));
            }
        });
        dateChooseView.setMonthOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                type = 3;
                PrefUtils.setInt(getActivity(), "date_type", type);
                getPayChannelList();
                String month = Utils.getFirstDayOfMonth();
                String date = Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD);
                txvSelectTime.setText(String.format(getString(R.string.text_between_point), month, date));
            }
        });
        dateChooseView.setYearOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                type = 4;
                PrefUtils.setInt(getActivity(), "date_type", type);
                getPayChannelList();
                String year = Utils.getFirstDayOfYear();
                String date = Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD);
                txvSelectTime.setText(String.format(getString(R.string.text_between_point), year, date));
            }
        });
        dateChooseView.setYesterdayOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                // Yesterday uses code 6; types 5 and 7 are not set anywhere in this class.
                type = 6;
                PrefUtils.setInt(getActivity(), "date_type", type);
                getPayChannelList();
                String date = Utils.getYesterdayDate(Utils.DEFAULT_FORMAT_YYYYMMDD);
                txvSelectTime.setText(date);
            }
        });
        dateChooseView.setCustomOnClick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                showSelectTime(1);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After initData the saved type equals the field, so the first resume does no second
        // fetch; only a date_type changed elsewhere makes the buttons re-sync and refetch.
        int localDateType = PrefUtils.getInt(getActivity(), "date_type", 1);
        if (type == localDateType) {
            return;
        }
        type = localDateType;
        changeBtnStatu();
    }

    @Override
    public void showPayChannelInfo(PayTypeEntity info) {
        // Each amount falls back to 0.0 through the second argument of obj2double; the total is
        // the sum of all four.
        double tangshi = NumberFormatUtils.obj2double(info.getPayment(), 0.0);//堂食
        double waimai = NumberFormatUtils.obj2double(info.getTakeoutPayment(), 0.0);//外卖
        double ziyingwaimai = NumberFormatUtils.obj2double(info.getSelfPayment(), 0.0);//自营外卖
        double kuaijiezhifu = NumberFormatUtils.obj2double(info.getFastPayment(), 0.0);//快捷支付
        double totalPay = kuaijiezhifu + ziyingwaimai + waimai + tangshi;
        txvPayTotal.setText(NumberFormatUtils.getPrice(totalPay));
        // Checking the total first avoids dividing by zero: with no payments each share reads
        // 0.0%.
        if (totalPay <= 0) {
            txvTangshiTitle.setText(String.format("堂食(%s%%)", "0.0"));
            txvWaimaiTitle.setText(String.format("外卖(%s%%)", "0.0"));
            txvZiyingwaimaiTitle.setText(String.format("自营外卖(%s%%)", "0.0"));
            txvKuaijiezhifuTitle.setText(String.format("快捷支付(%s%%)", "0.0"));
        } else {
            // Each share is amount times 100 divided by the total, at one decimal place. Example:
            // 30 of a total of 120 gives div(3000, 120, 1), shown as 25.0%.
            txvTangshiTitle.setText(String.format("堂食(%s%%)", NumberFormatUtils.div(tangshi * 100, totalPay, 1)));
            txvWaimaiTitle.setText(String.format("外卖(%s%%)", NumberFormatUtils.div(waimai * 100, totalPay, 1)));
            txvZiyingwaimaiTitle.setText(String.format("自营外卖(%s%%)", NumberFormatUtils.div(ziyingwaimai * 100, totalPay, 1)));
            txvKuaijiezhifuTitle.setText(String.format("快捷支付(%s%%)", NumberFormatUtils.div(kuaijiezhifu * 100, totalPay, 1)));
        }


        txvTangshi.setText(NumberFormatUtils.getPrice(tangshi));
        txvWaimai.setText(NumberFormatUtils.getPrice(waimai));
        txvZiyingwaimai.setText(NumberFormatUtils.getPrice(ziyingwaimai));
        txvKuaijiezhifu.setText(NumberFormatUtils.getPrice(kuaijiezhifu));
    }
}
