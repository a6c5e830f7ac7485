/*
 * Shows table statistics for a date range and lets the user re-sort the per-table list. A range is
 * chosen either through a DateChooseView preset button or through a two-step custom picker (start,
 * then end). Either way getTableData sends the range to "Api/Turnover/getTableStatistic" and hands
 * the reply to TableManager; updateUI then reads TableManager's totals and calls getTableStatics
 * to sort the tables into the adapter. The fields type, beginTimestamp, endTimestamp and
 * isSelectedDay are shared by the listeners, the picker and the request. The chosen type is stored
 * under "date_type" in PrefUtils and the custom range through TimeUtil, so onCreate and onResume
 * can replay the last choice.
 */
package net.britevel.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import net.britevel.app.R;
import net.britevel.app.adapter.TableStatisticsAdapter;
import net.britevel.app.base.BaseActivity;
import net.britevel.app.constant.StringConstant;
import net.britevel.app.entiy.Table;
import net.britevel.app.http.HttpCallBack;
import net.britevel.app.manager.TableManager;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.mvp.ui.widget.TitleView;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TimeUtil;
import net.britevel.app.utils.Utils;
import net.britevel.app.widget.DateChooseView;
import net.britevel.arms.utils.PrefUtils;

import org.json.JSONObject;

/**
 * 餐台情况
 */
public class TableStatisticsActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView tableRecyclerview;
    private TextView txvSelectTime;
    private DateChooseView dateChooseView;
    private TextView txvOrdernum;//订单总数
    private TextView txvOrdermoney;//订单总金额
    private TextView txvTableuse;//台位占比
    private TextView tableOrderCountTv;//就餐人数
    private TextView vipNumTv;
    private TextView vipMoneyTv;
    private View vipNumView;//下划线
    private View vipMoneyView;//下划线
    private TableStatisticsAdapter tableAdapter;
    private LinearLayout nodataView;
    TitleView tvStatisticsTitle;//标题
    /**
     * Backing list owned by the adapter; it is cleared and refilled in place so the adapter
     * created in initView keeps seeing the same instance.
     */
    private ArrayList<Table> tableArrayList = new ArrayList<>();
    /**
     * 0 sorts ascending and 1 sorts descending in getTableStatics; starting at 1 means the first
     * list shows the largest values on top.
     */
    private int sort = 1; // 排序
    /**
     * 1 orders by order count and 2 by consume; it also picks which value the adapter shows.
     */
    private int showType = 1; // 显示类型

    /**
     * Holds whichever picker is open, start or end; showSelectTime reassigns it for each step.
     */
    private TimePickerView pvStartTime;
    /**
     * True for a custom range by day (type 8, "yyyy-MM-dd"), false for one by month (type 9,
     * "yyyy-MM").
     */
    private boolean isSelectedDay = true;
    /**
     * Range kind sent to the server: 1 today, 2 this week, 3 this month, 4 this year, 6 yesterday,
     * 8 or 9 custom.
     */
    private int type = 1;
    /**
     * Custom range bounds in milliseconds, 0 until set; getTableData sends them divided by 1000.
     */
    private long beginTimestamp = 0;
    private long endTimestamp = 0;

    /**
     * 切换日期时间按钮
     */
    private void changeBtnStatu() {
        // Replays a type by clicking the matching preset button, so that button's listener sets
        // type, requests data and sets the label as if the user had tapped it; any unknown type
        // falls back to today.
        switch (type) {
            case 2://本周
                Button butWeek = dateChooseView.getButWeek();
                if (butWeek != null) {
                    butWeek.performClick();
                }
                break;
            case 3://本月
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
            case 6://昨日
                Button butYesterday = dateChooseView.getButYesterday();
                if (butYesterday != null) {
                    butYesterday.performClick();
                }
                break;
            // No preset button exists for a custom range, so the selection state, label and
            // request are all done here by hand.
            case 8://自定义
            case 9://自定义
                dateChooseView.getButCustom().setSelected(true);
                dateChooseView.getButToday().setSelected(false);
                dateChooseView.getButYesterday().setSelected(false);
                dateChooseView.getButWeek().setSelected(false);
                dateChooseView.getButMonth().setSelected(false);
                dateChooseView.getButYear().setSelected(false);
                dateChooseView.getButHistory().setSelected(false);
                // Reloads the range saved by the picker's onTimeSelect, so a restored custom type
                // asks for the same span as before.
                beginTimestamp = TimeUtil.getBeginTimestamp(this);
                endTimestamp = TimeUtil.getEndTimestamp(this);
                // Type 8 means a day range and 9 a month range; this restores the granularity that
                // the picker and the label formats depend on.
                isSelectedDay = type == 8 ? true : false;
                String beginTime = new SimpleDateFormat(isSelectedDay ? "yyyy-MM-dd" : "yyyy-MM").format(new Date(beginTimestamp));
                String endTime = new SimpleDateFormat(isSelectedDay ? "yyyy-MM-dd" : "yyyy-MM").format(new Date(endTimestamp));
                txvSelectTime.setText(String.format(getString(R.string.text_between_point), beginTime, endTime));
                getTableData(type);
                break;
            default://今日
                Button butToday = dateChooseView.getButToday();
                if (butToday != null) {
                    butToday.performClick();
                }
                break;
        }
    }

    /**
     * 获取餐台统计数据
     */
    private void getTableData(int type) {

        // Sends the type plus begin and end in seconds, for example 1,700,000,000,000 ms becomes
        // 1,700,000,000; back stores a non-null reply in TableManager and updateUI then reads the
        // results back from it.
        CommonUtil.makeThreadGetForUI(new HttpCallBack() {

            @Override
            public void back(JSONObject object, String msg) {
                if (object != null) {
                    TableManager.setTables(object);
                }
            }

            @Override
            public void updateUI(int getCode, String getMsg) {
                // Only a code of 0 refreshes the screen; on any other code the totals and list
                // keep their previous values.
                if (getCode == 0) {
                    txvOrdernum.setText(NumberFormatUtils.getPrice(Double.valueOf(TableManager.allnum)));
                    txvOrdermoney.setText(NumberFormatUtils.getPrice(Double.valueOf(TableManager.allmoney)));
                    txvTableuse.setText(NumberFormatUtils.getPrice(TableManager.proprotion));
                    tableOrderCountTv.setText(NumberFormatUtils.getPrice(TableManager.consume));
                    getTableStatics();
                    // The empty view shows only when the total order count is 0 and no table rows
                    // came back; either one alone keeps the list visible.
                    if (TableManager.allnum == 0 && tableArrayList.isEmpty()) {
                        nodataView.setVisibility(View.VISIBLE);
                    } else {
                        nodataView.setVisibility(View.GONE);
                    }
                }
            }
        }, true, this, false, "Api/Turnover/getTableStatistic", "shopId=" + UserInfoManager.getInstance().getShopId(), "type=" + type, "begin=" + beginTimestamp / 1000, "end=" + endTimestamp / 1000);
    }

    //列表显示
    private void getTableStatics() {
        // Clearing first means a reply with no tables leaves an empty list rather than the
        // previous range's rows.
        tableArrayList.clear();
        final ArrayList<Table> tables = TableManager.getTables();
        // Sorts by the value picked by showType in the direction picked by sort; values are read
        // as floats with 0 passed as the fallback. Example with order counts 3 and 5: when sort is
        // 1, compare(3, 5) returns 1, so 5 comes first; when sort is 0 it returns -1, so 3 comes
        // first.
        Collections.sort(tables, new Comparator<Table>() {
            @Override
            public int compare(Table lhs, Table rhs) {
                switch (showType) {
                    case 1://订单量
                        float l = NumberFormatUtils.obj2float(lhs.getOrderNum(), 0);
                        float r = NumberFormatUtils.obj2float(rhs.getOrderNum(), 0);
                        if (sort == 0) {
                            if (l == r) {
                                return 0;
                            } else if (l > r) {
                                return 1;
                            }
                        } else {
                            if (l == r) {
                                return 0;
                            } else if (l < r) {
                                return 1;
                            }
                        }
                        break;
                    case 2://订单额
                        float a = NumberFormatUtils.obj2float(lhs.getConsume(), 0);
                        float b = NumberFormatUtils.obj2float(rhs.getConsume(), 0);
                        if (sort == 0) {
                            if (a == b) {
                                return 0;
                            } else if (a > b) {
                                return 1;
                            }
                        } else {
                            if (a == b) {
                                return 0;
                            } else if (a < b) {
                                return 1;
                            }
                        }
                        break;
                    // Any other showType returns 0 for every pair, and since Collections.sort is
                    // stable the server's order is kept.
                    default:
                        return 0;
                }
                return -1;
            }
        });
        // Scrolling to the top after refilling shows the new first row, whichever direction was
        // chosen.
        tableArrayList.addAll(tables);
        tableAdapter.notifyDataSetChanged();
        tableRecyclerview.scrollToPosition(0);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        txvSelectTime = (TextView) findViewById(R.id.txv_select_time);
        txvSelectTime.setText(Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD));
        dateChooseView = (DateChooseView) findViewById(R.id.table_datachoose);
        LinearLayout activity_table_statistics = (LinearLayout) findViewById(R.id.activity_table_statistics);
        tableRecyclerview = (RecyclerView) findViewById(R.id.table_recyclerview);
        txvOrdernum = (TextView) findViewById(R.id.table_ordernum_tv);
        txvOrdermoney = (TextView) findViewById(R.id.table_ordermoney_tv);
        nodataView = (LinearLayout) findViewById(R.id.include_nodata);
        txvTableuse = (TextView) findViewById(R.id.table_use_tv);
        tvStatisticsTitle = (TitleView) findViewById(R.id.tv_statistics_title);
        //点击排序
        tvStatisticsTitle.getToobarRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips between ascending and descending and re-sorts only the rows already held;
                // no new request is made.
                if (sort == 0) {
                    sort = 1;
                } else {
                    sort = 0;
                }
                getTableStatics();
            }
        });
        tableOrderCountTv = (TextView) findViewById(R.id.table_orderCount_tv);

        RelativeLayout llOrderNum = (RelativeLayout) findViewById(R.id.ll_order_num);
        vipNumTv = (TextView) findViewById(R.id.vip_num_tv);
        vipNumView = findViewById(R.id.vip_num_view);

        RelativeLayout llOrderMoney = (RelativeLayout) findViewById(R.id.ll_order_money);
        vipMoneyTv = (TextView) findViewById(R.id.vip_money_tv);
        vipMoneyView = findViewById(R.id.vip_money_view);

        llOrderNum.setOnClickListener(this);
        llOrderMoney.setOnClickListener(this);
        tableRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        tableAdapter = new TableStatisticsAdapter(tableArrayList);
        // Opens the detail screen for the tapped row and passes the current type, so it can query
        // the same kind of range.
        tableAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent(TableStatisticsActivity.this, TableNoDetailActivity.class);
            intent.putExtra(StringConstant.SELECT_TABLE, tableArrayList.get(position));
            intent.putExtra("type", type);
            startActivity(intent);
        });
        tableRecyclerview.setAdapter(tableAdapter);
    }

    /**
     * 按钮监听器
     */
    private void initListener() {
        // Each preset stores its own type before requesting, because getTableData reads begin and
        // end from the fields while the type comes from this value.
        dateChooseView.setTodayOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                type = 1;
                getTableData(type);
                txvSelectTime.setText(Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD));
            }
        });

        dateChooseView.setWeekOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                type = 2;
                getTableData(type);
                txvSelectTime.setText(String.format(getString(R.string.text_between_point), Utils.getFirstDayOfWeek(), Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));
            }
        });

        dateChooseView.setMonthOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                type = 3;
                getTableData(type);
                txvSelectTime.setText(String.format(getString(R.string.text_between_point), Utils.getFirstDayOfMonth(), Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));
            }
        });

        dateChooseView.setYearOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                type = 4;
                getTableData(type);
                txvSelectTime.setText(String.format(getString(R.string.text_between_point), Utils.getFirstDayOfYear(), Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));
            }
        });
        dateChooseView.setYesterdayOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                type = 6;
                getTableData(type);
                txvSelectTime.setText(Utils.getYesterdayDate(Utils.DEFAULT_FORMAT_YYYYMMDD));
            }
        });
        // Custom starts with the start-date step; the end step and the request follow from that
        // picker's submit button.
        dateChooseView.setCustomOnClick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                showSelectTime(1);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Switching the shown value restyles both tabs and redraws, but does not re-sort; the
            // new showType takes effect the next time getTableStatics runs, after a sort toggle or
            // a reload.
            case R.id.ll_order_num:
                showType = 1;
                vipNumTv.setTextColor(getResources().getColor(R.color.color_FFB118));
                vipNumView.setBackgroundResource(R.color.color_FFB118);
                vipMoneyTv.setTextColor(getResources().getColor(R.color.color_999999));
                vipMoneyView.setBackgroundResource(R.color.white);
                tableAdapter.setShowType(showType);
                tableAdapter.notifyDataSetChanged();
                tableRecyclerview.scrollToPosition(0);
                break;
            case R.id.ll_order_money:
                showType = 2;
                vipMoneyTv.setTextColor(getResources().getColor(R.color.color_FFB118));
                vipMoneyView.setBackgroundResource(R.color.color_FFB118);
                vipNumTv.setTextColor(getResources().getColor(R.color.color_999999));
                vipNumView.setBackgroundResource(R.color.white);
                tableAdapter.setShowType(showType);
                tableAdapter.notifyDataSetChanged();
                tableRecyclerview.scrollToPosition(0);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_table_statistics);
        initView();
        initListener();
        // Defaults to 1 (today) when nothing has been stored; changeBtnStatu then requests data
        // for that type.
        type = PrefUtils.getInt(getActivity(), "date_type", 1);
        changeBtnStatu();
        // Loaded after the replay so the custom picker opens on the stored range even when a
        // preset type was replayed.
        beginTimestamp = TimeUtil.getBeginTimestamp(this);
        endTimestamp = TimeUtil.getEndTimestamp(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        int newType = PrefUtils.getInt(getActivity(), "date_type", 1);
        // Another screen may have changed "date_type" while this one was paused; the data is
        // reloaded only when it differs, which avoids a duplicate request on every resume.
        if (type == newType) {
            return;
        }
        type = newType;
        changeBtnStatu();
    }

    //显示选择时间
    private void showSelectTime(final int showTimeType) {
        // Step 1 opens on the saved start, or on now when no start exists yet. Step 2 opens on the
        // saved end unless it is missing, not after the start, or 31536000000 ms (365 ×
        // 86,400,000) or more away, in which case it opens on the start.
        Calendar calendarNow = Calendar.getInstance();
        if (showTimeType == 1) {
            if (beginTimestamp != 0) {
                calendarNow.setTime(new Date(beginTimestamp));
            }
        } else {
            if (endTimestamp == 0 || endTimestamp - beginTimestamp <= 0 || endTimestamp - beginTimestamp >= 31536000000L) {
                calendarNow.setTime(new Date(beginTimestamp));
            } else {
                calendarNow.setTime(new Date(endTimestamp));
            }
        }
        // The shown date and both bounds are moved to day edges: the lower bound to 00:00:00 and
        // the upper bound to 23:59:59.
        calendarNow.set(Calendar.HOUR_OF_DAY, 0);
        calendarNow.set(Calendar.MINUTE, 0);
        calendarNow.set(Calendar.SECOND, 0);
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(calendarNow.getTime());
        startDate.set(Calendar.HOUR_OF_DAY, 0);
        startDate.set(Calendar.MINUTE, 0);
        startDate.set(Calendar.SECOND, 0);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(calendarNow.getTime());
        endDate.set(Calendar.HOUR_OF_DAY, 23);
        endDate.set(Calendar.MINUTE, 59);
        endDate.set(Calendar.SECOND, 59);
        // The start step allows a wide window from the first day of the year five years back to
        // December 31 five years ahead; for example, opening in year Y allows Y−5 to Y+5.
        if (showTimeType == 1) {
            startDate.add(Calendar.YEAR, -5);
            startDate.set(Calendar.MONTH, 1);
            startDate.set(Calendar.DAY_OF_YEAR, 1);
            endDate.add(Calendar.YEAR, 5);
            endDate.set(Calendar.MONTH, Calendar.DECEMBER);
            endDate.set(Calendar.DAY_OF_MONTH, 31);

        } else {
            // The end picker's lower bound is the chosen start day. Its upper bound is 90 days
            // later for days, for example a start on the 1st allows up to the 91st. For months it
            // is one year later.
            startDate.setTime(new Date(beginTimestamp));
            endDate.setTime(new Date(beginTimestamp));
            if (isSelectedDay) {
                endDate.add(Calendar.DAY_OF_YEAR, 90);
            } else {
                endDate.add(Calendar.YEAR, 1);
            }
            endDate.set(Calendar.HOUR_OF_DAY, 23);
            endDate.set(Calendar.MINUTE, 59);
            endDate.set(Calendar.SECOND, 59);
        }

        //时间选择
        pvStartTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The start step only records beginTimestamp; it does not request, label or
                // persist a type, so cancelling before the end step leaves the shown data
                // unchanged.
                if (showTimeType == 1) {
                    beginTimestamp = date.getTime();
                } else {
                    // The end is pushed to the last second of the chosen date so that the request
                    // covers that whole day or month boundary.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    calendar.set(Calendar.HOUR, 23);
                    calendar.set(Calendar.MINUTE, 59);
                    calendar.set(Calendar.SECOND, 59);
                    endTimestamp = calendar.getTime().getTime();
                    String beginTime = new SimpleDateFormat(isSelectedDay ? "yyyy-MM-dd" : "yyyy-MM").format(new Date(beginTimestamp));
                    String endTime = new SimpleDateFormat(isSelectedDay ? "yyyy-MM-dd" : "yyyy-MM").format(new Date(endTimestamp));
                    txvSelectTime.setText(String.format(getString(R.string.text_between_point), beginTime, endTime));
                    // Stores 8 or 9 so changeBtnStatu and onResume can rebuild this custom range
                    // and its date format later.
                    if (isSelectedDay) {
                        type = 8;
                        PrefUtils.setInt(getActivity(), "date_type", 8);
                    } else {
                        type = 9;
                        PrefUtils.setInt(getActivity(), "date_type", 9);
                    }
                    getTableData(type);
                }
                // Both steps save both bounds, so the next open of the picker and a restored
                // custom type start from these values.
                TimeUtil.setBeginTimestamp(getActivity(), beginTimestamp);
                TimeUtil.setEndTimestamp(getActivity(), endTimestamp);
                // Dismissing here closes the start picker before the submit handler goes on to
                // build the end picker.
                pvStartTime.dismiss();
            }
        }).setLayoutRes(R.layout.layout_picker_date_time_view, new CustomListener() {

            @Override
            public void customLayout(final View v) {
                View ll_title = v.findViewById(R.id.ll_title);
                ll_title.setOnClickListener(null);
                TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                // The same layout serves both steps; the title and button text switch between
                // start/next and end/confirm.
                tv_title.setText(showTimeType == 1 ? R.string.order_start : R.string.order_end);
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                tvSubmit.setText(showTimeType == 1 ? R.string.order_next : R.string.app_sure);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData delivers the wheel's date to onTimeSelect first, so
                        // beginTimestamp is already updated when showSelectTime(2) builds the end
                        // picker's bounds from it.
                        pvStartTime.returnData();
                        if (showTimeType == 1) {
                            // Chains to the end step; the custom request is sent only from that
                            // step's onTimeSelect.
                            showSelectTime(2);
                        } else {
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
                TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvStartTime.dismiss();
                    }
                });
                // The day/month toggle appears only on the start step; the end step keeps whatever
                // granularity was chosen there.
                LinearLayout llCondition = (LinearLayout) v.findViewById(R.id.ll_condition);
                if (showTimeType == 1) {
                    llCondition.setVisibility(View.VISIBLE);
                } else {
                    llCondition.setVisibility(View.GONE);
                }
                final TextView txvSelectDay = (TextView) v.findViewById(R.id.txv_select_day);
                final TextView txvSelectMonth = (TextView) v.findViewById(R.id.txv_select_month);
                txvSelectDay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The day or month choice is saved to date_type once the end date is
                        // confirmed.
                        // Shows or hides the day wheel on the open picker. setType only fixes it
                        // when the picker is built.
                        pvStartTime.findViewById(R.id.day).setVisibility(View.VISIBLE);
                        isSelectedDay = true;
                        txvSelectDay.setTextColor(getResources().getColor(R.color.black));
                        txvSelectMonth.setTextColor(getResources().getColor(R.color.color_888888));
                    }
                });
                txvSelectMonth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvStartTime.findViewById(R.id.day).setVisibility(View.GONE);
                        isSelectedDay = false;
                        txvSelectMonth.setTextColor(getResources().getColor(R.color.black));
                        txvSelectDay.setTextColor(getResources().getColor(R.color.color_888888));
                    }
                });
                // Colours the toggles from the current isSelectedDay, which also decides through
                // setType below whether the day wheel is built visible; for the end step this
                // carries over the choice made on the start step.
                if (isSelectedDay) {
                    txvSelectDay.setTextColor(getResources().getColor(R.color.black));
                    txvSelectMonth.setTextColor(getResources().getColor(R.color.color_888888));
                } else {
                    txvSelectMonth.setTextColor(getResources().getColor(R.color.black));
                    txvSelectDay.setTextColor(getResources().getColor(R.color.color_888888));
                }
            }
        }).setContentTextSize(18)
                .setDate(calendarNow)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "", "", "")
                .setLineSpacingMultiplier((float) 1.5)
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
        // Built afresh on each call, so every step gets bounds and a title that match the current
        // fields.
        pvStartTime.show();
    }
}
