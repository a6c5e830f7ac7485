/*
 * Fetches turnover and order statistics for a shop and hands them to the view as summary figures,
 * adapter rows and a line chart. Each list method builds a string parameter map, with begin and
 * end integer-divided by 1000. It runs the model's request with a loading or refresh indicator
 * tied to the view lifecycle, and on a non-empty list stores the column maxima in the adapter. The
 * list is then copied into the shared turnOverItems, padded by reLoadData according to the period
 * type, and turned into chart entries and labels by generateData. The two brand methods instead
 * push one summary row through setDetailData, and getBrandPlatTurnStat then starts a list request.
 */
package net.britevel.app.mvp.presenter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.britevel.app.app.errorhandle.ErrorSubscriber;
import net.britevel.app.app.utils.RxUtils;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.mvp.contract.TakeoutContract;
import net.britevel.app.mvp.model.entity.TakeoutEntity;
import net.britevel.app.mvp.ui.adapter.TurnOverAdapter;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.Utils;
import net.britevel.app.v9.turnover.entity.TurnOverItem;
import net.britevel.arms.di.scope.ActivityScope;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.integration.AppManager;
import net.britevel.arms.mvp.BasePresenter;
import net.britevel.arms.utils.RxLifecycleUtils;

/**
 * Activity-scoped presenter. The injected adapter and item list are changed from result callbacks,
 * which every chain here observes on the Android main thread.
 */
@ActivityScope
public class TakeoutPresenter extends BasePresenter<TakeoutContract.Model, TakeoutContract.View> {

    /**
     * Handed to every ErrorSubscriber, so a failed request goes to the shared error handling
     * instead of toNext; set to null in onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;

    /**
     * Holds the column maxima and the list rows. generateData also reads its takeoutType and
     * typechart to decide which field each chart point plots.
     */
    @Inject
    TurnOverAdapter turnOverAdapter;
    /**
     * Chart source shared by reLoadData and generateData. It is cleared and refilled on each
     * non-empty response, then padded so that generateData sees one entry per slot of the period.
     */
    @Inject
    List<TurnOverItem> turnOverItems;

    @Inject
    public TakeoutPresenter(TakeoutContract.Model model, TakeoutContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads the general turnover list. With forceRefresh the view's refresh indicator is shown and
     * hidden, otherwise the loading indicator is, so the caller picks which widget reacts.
     */
    public void getTurnoverStat(boolean forceRefresh, int type, long begin, long end, String shopId) {
        HashMap<String, String> params = new HashMap<>(4);
        params.put("type", String.valueOf(type));
        // Integer division drops any remainder, so a begin of 86400999 is sent as "86400"; end is
        // converted the same way.
        params.put("begin", String.valueOf(begin / 1000));
        params.put("end", String.valueOf(end / 1000));
        // A brand account sends the shop id as trueShopId and any other account sends "0"; shopId
        // itself is sent in both cases.
        params.put("trueShopId", UserInfoManager.checkIsBrand(mRootView.getActivity()) ? shopId : "0");
        params.put("shopId", shopId);
        // The first subscribeOn runs the request on the io scheduler. The later
        // subscribeOn(mainThread) makes the doOnSubscribe indicator call run on the main thread,
        // and observeOn delivers the result there. doFinally hides the indicator after success,
        // error or disposal. Dropping either subscribeOn would move the request or the indicator
        // call onto the other thread.
        mModel.getTurnoverStat(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (forceRefresh) {
                        mRootView.showRefresh();
                    } else {
                        mRootView.showLoading();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            if (forceRefresh) {
                mRootView.hideRefresh();
            } else {
                mRootView.hideLoading();
            }
        }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<List<TurnOverItem>>(mErrorHandler) {
                    @Override
                    public void toNext(List<TurnOverItem> entity) {
                        // A null or empty result shows the no-data view and returns before the
                        // shared list, adapter or chart are touched, so they keep whatever the
                        // previous response left.
                        if (entity == null || entity.isEmpty()) {
                            mRootView.setNodataVisibility(true);
                            return;
                        }
                        // The rows are copied rather than aliased, so the padding reLoadData adds
                        // changes turnOverItems but not entity; the row objects themselves are
                        // shared, so their isShow flags are set on both.
                        turnOverItems.clear();
                        turnOverItems.addAll(entity);
                        // Each maximum starts at "0" and is kept as a two-decimal string from
                        // getRoundPoint. Every comparison parses it back, so values that are zero,
                        // negative or unreadable (fallback 0) never replace it. Example: amounts
                        // 5, 30.1 and 12 raise the maximum to 5, then to 30.1, and 12 leaves it
                        // there.
                        String maxAmount = "0";
                        String maxTurnover = "0";
                        String maxOrderNum = "0";
                        for (TurnOverItem t : entity) {
                            double amount = NumberFormatUtils.obj2double(t.getAmount(), 0);
                            double orderNum = NumberFormatUtils.obj2double(t.getOrderNum(), 0);
                            double turnover = NumberFormatUtils.obj2double(t.getTurnover(), 0);
                            if (amount > NumberFormatUtils.obj2double(maxAmount, 0)) {
                                maxAmount = NumberFormatUtils.getRoundPoint(amount, 2);
                            }
                            if (orderNum > NumberFormatUtils.obj2double(maxOrderNum, 0)) {
                                maxOrderNum = NumberFormatUtils.getRoundPoint(orderNum, 2);
                            }
                            if (turnover > NumberFormatUtils.obj2double(maxTurnover, 0)) {
                                maxTurnover = NumberFormatUtils.getRoundPoint(turnover, 2);
                            }
                        }
                        turnOverAdapter.setAmount(maxAmount);
                        turnOverAdapter.setOrderNum(maxOrderNum);
                        turnOverAdapter.setTurnover(maxTurnover);

                        // Must run before generateData, which reads the padded turnOverItems. The
                        // adapter below still receives entity as returned, so the list rows and
                        // the chart points can differ in count.
                        reLoadData(type, turnOverItems);

                        turnOverAdapter.setNewData(entity);
                        turnOverAdapter.notifyDataSetChanged();
                        mRootView.setNodataVisibility(false);
                        // Rebuilds the chart from the padded list using the adapter's current
                        // chart selection.
                        generateData(type);
                    }
                });
    }

    /**
     * Same flow and result handling as getTurnoverStat for one platform; platform is sent and
     * trueShopId is not.
     */
    public void getPlatformTurnoverStat(boolean forceRefresh, int type, long begin, long end, String shopId, int platform) {
        HashMap<String, String> params = new HashMap<>(4);
        params.put("type", String.valueOf(type));
        params.put("begin", String.valueOf(begin / 1000));
        params.put("end", String.valueOf(end / 1000));
        params.put("platform", String.valueOf(platform));
        params.put("shopId", shopId);
        mModel.getPlatformTurnoverStat(params)
                .subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            if (forceRefresh) {
                mRootView.showRefresh();
            } else {
                mRootView.showLoading();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            if (forceRefresh) {
                mRootView.hideRefresh();
            } else {
                mRootView.hideLoading();
            }
        }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<List<TurnOverItem>>(mErrorHandler) {
                    @Override
                    public void toNext(List<TurnOverItem> entity) {
                        if (entity == null || entity.isEmpty()) {
                            mRootView.setNodataVisibility(true);
                            return;
                        }
                        turnOverItems.clear();
                        turnOverItems.addAll(entity);
                        String maxAmount = "0";
                        String maxTurnover = "0";
                        String maxOrderNum = "0";
                        for (TurnOverItem t : entity) {
                            double amount = NumberFormatUtils.obj2double(t.getAmount(), 0);
                            double orderNum = NumberFormatUtils.obj2double(t.getOrderNum(), 0);
                            double turnover = NumberFormatUtils.obj2double(t.getTurnover(), 0);
                            if (amount > NumberFormatUtils.obj2double(maxAmount, 0)) {
                                maxAmount = NumberFormatUtils.getRoundPoint(amount, 2);
                            }
                            if (orderNum > NumberFormatUtils.obj2double(maxOrderNum, 0)) {
                                maxOrderNum = NumberFormatUtils.getRoundPoint(orderNum, 2);
                            }
                            if (turnover > NumberFormatUtils.obj2double(maxTurnover, 0)) {
                                maxTurnover = NumberFormatUtils.getRoundPoint(turnover, 2);
                            }
                        }
                        turnOverAdapter.setAmount(maxAmount);
                        turnOverAdapter.setOrderNum(maxOrderNum);
                        turnOverAdapter.setTurnover(maxTurnover);

                        reLoadData(type, turnOverItems);

                        turnOverAdapter.setNewData(entity);
                        turnOverAdapter.notifyDataSetChanged();
                        mRootView.setNodataVisibility(false);
                        generateData(type);
                    }
                });
    }

    /**
     * Same flow as getTurnoverStat, sending both trueShopId and platform.
     */
    public void getTakeoutPlatformTurnoverStat(boolean forceRefresh, int type, long begin, long end, String shopId, int platform) {
        HashMap<String, String> params = new HashMap<>(4);
        params.put("type", String.valueOf(type));
        params.put("begin", String.valueOf(begin / 1000));
        params.put("end", String.valueOf(end / 1000));
        params.put("platform", String.valueOf(platform));
        params.put("trueShopId", UserInfoManager.checkIsBrand(mRootView.getActivity()) ? shopId : "0");
        // String.valueOf turns a null shopId into the text "null" here, whereas the other methods
        // put null itself into the map.
        params.put("shopId", String.valueOf(shopId));
        mModel.getTakeoutPlatformTurnoverStat(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (forceRefresh) {
                        mRootView.showRefresh();
                    } else {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            if (forceRefresh) {
                mRootView.hideRefresh();
            } else {
                mRootView.hideLoading();
            }
        }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<List<TurnOverItem>>(mErrorHandler) {
                    @Override
                    public void toNext(List<TurnOverItem> entity) {
                        if (entity == null || entity.isEmpty()) {
                            mRootView.setNodataVisibility(true);
                            return;
                        }
                        turnOverItems.clear();
                        turnOverItems.addAll(entity);
                        String maxAmount = "0";
                        String maxTurnover = "0";
                        String maxOrderNum = "0";
                        // Before the maxima are taken, each row's amount is overwritten with
                        // recordAmount and its turnover with consume. The maxima, the adapter rows
                        // and any later reader of amount or turnover therefore see those values.
                        for (TurnOverItem t : entity) {
                            //兼容接口
                            t.setAmount(t.getRecordAmount());
                            t.setTurnover(t.getConsume());

                            double amount = NumberFormatUtils.obj2double(t.getAmount(), 0);
                            double orderNum = NumberFormatUtils.obj2double(t.getOrderNum(), 0);
                            double turnover = NumberFormatUtils.obj2double(t.getTurnover(), 0);
                            if (amount > NumberFormatUtils.obj2double(maxAmount, 0)) {
                                maxAmount = NumberFormatUtils.getRoundPoint(amount, 2);
                            }
                            if (orderNum > NumberFormatUtils.obj2double(maxOrderNum, 0)) {
                                maxOrderNum = NumberFormatUtils.getRoundPoint(orderNum, 2);
                            }
                            if (turnover > NumberFormatUtils.obj2double(maxTurnover, 0)) {
                                maxTurnover = NumberFormatUtils.getRoundPoint(turnover, 2);
                            }
                        }
                        turnOverAdapter.setAmount(maxAmount);
                        turnOverAdapter.setOrderNum(maxOrderNum);
                        turnOverAdapter.setTurnover(maxTurnover);

                        reLoadData(type, turnOverItems);

                        turnOverAdapter.setNewData(entity);
                        turnOverAdapter.notifyDataSetChanged();
                        mRootView.setNodataVisibility(false);
                        generateData(type);
                    }
                });
    }

    /**
     * Equity statistics, with the same parameters, indicators and result handling as
     * getTurnoverStat.
     */
    public void getEquityStat(boolean forceRefresh, int type, long begin, long end, String shopId) {
        HashMap<String, String> params = new HashMap<>(4);
        params.put("type", String.valueOf(type));
        params.put("begin", String.valueOf(begin / 1000));
        params.put("end", String.valueOf(end / 1000));
        params.put("trueShopId", UserInfoManager.checkIsBrand(mRootView.getActivity()) ? shopId : "0");
        params.put("shopId", shopId);
        mModel.getEquityStat(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (forceRefresh) {
                        mRootView.showRefresh();
                    } else {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            if (forceRefresh) {
                mRootView.hideRefresh();
            } else {
                mRootView.hideLoading();
            }
        }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<List<TurnOverItem>>(mErrorHandler) {
                    @Override
                    public void toNext(List<TurnOverItem> entity) {
                        if (entity == null || entity.isEmpty()) {
                            mRootView.setNodataVisibility(true);
                            return;
                        }
                        turnOverItems.clear();
                        turnOverItems.addAll(entity);
                        String maxAmount = "0";
                        String maxTurnover = "0";
                        String maxOrderNum = "0";
                        for (TurnOverItem t : entity) {
                            double amount = NumberFormatUtils.obj2double(t.getAmount(), 0);
                            double orderNum = NumberFormatUtils.obj2double(t.getOrderNum(), 0);
                            double turnover = NumberFormatUtils.obj2double(t.getTurnover(), 0);
                            if (amount > NumberFormatUtils.obj2double(maxAmount, 0)) {
                                maxAmount = NumberFormatUtils.getRoundPoint(amount, 2);
                            }
                            if (orderNum > NumberFormatUtils.obj2double(maxOrderNum, 0)) {
                                maxOrderNum = NumberFormatUtils.getRoundPoint(orderNum, 2);
                            }
                            if (turnover > NumberFormatUtils.obj2double(maxTurnover, 0)) {
                                maxTurnover = NumberFormatUtils.getRoundPoint(turnover, 2);
                            }
                        }
                        turnOverAdapter.setAmount(maxAmount);
                        turnOverAdapter.setOrderNum(maxOrderNum);
                        turnOverAdapter.setTurnover(maxTurnover);

                        reLoadData(type, turnOverItems);

                        turnOverAdapter.setNewData(entity);
                        turnOverAdapter.notifyDataSetChanged();
                        mRootView.setNodataVisibility(false);
                        generateData(type);
                    }
                });
    }


    /**
     * Loads one platform summary for the brand view. Only the refresh indicator is toggled, so a
     * call with forceRefresh false shows no indicator at all.
     */
    public void getBrandTakeoutData(boolean forceRefresh, int type, long begin, long end, String shopId, int takeoutType) {
        HashMap<String, String> params = new HashMap<>(4);
        params.put("type", String.valueOf(type));
        params.put("begin", String.valueOf(begin / 1000));
        params.put("end", String.valueOf(end / 1000));
        params.put("shopId", shopId);
        mModel.getBrandTakeoutData(params).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            if (forceRefresh) {
                mRootView.showRefresh();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            if (forceRefresh) {
                mRootView.hideRefresh();
            }
        }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<TakeoutEntity>(mErrorHandler) {
                    @Override
                    public void toNext(TakeoutEntity entity) {
                        // takeoutType picks the field group: 1 reads the Ele fields, 2 the Mt
                        // fields and 3 the Bd fields. Any other value leaves the view unchanged.
                        switch (takeoutType) {
                            case 1:
                                double v = NumberFormatUtils.obj2BigDecimal(entity.getEleTurnover(), 0d).doubleValue();
                                double i = NumberFormatUtils.obj2double(entity.getEleOrderNum(), 0);
                                // The average per order is turnover divided by order count through
                                // NumberFormatUtils.div with scale argument 2. It is 0 when there
                                // are no orders, which avoids dividing by zero. Example: turnover
                                // 100 and 8 orders give 12.5.
                                String div = String.valueOf(i == 0 ? 0 : NumberFormatUtils.div(v, i, 2));
                                mRootView.setDetailData(entity.getEleOrderNum(), entity.getEleTurnover(), entity.getEleAmount(), div);
                                break;
                            case 2:
                                v = NumberFormatUtils.obj2BigDecimal(entity.getMtTurnover(), 0d).doubleValue();
                                i = NumberFormatUtils.obj2double(entity.getMtOrderNum(), 0);
                                div = String.valueOf(i == 0 ? 0 : NumberFormatUtils.div(v, i, 2));
                                mRootView.setDetailData(entity.getMtOrderNum(), entity.getMtTurnover(), entity.getMtAmount(), div);
                                break;
                            case 3:
                                v = NumberFormatUtils.obj2BigDecimal(entity.getBdTurnover(), 0d).doubleValue();
                                i = NumberFormatUtils.obj2double(entity.getBdOrderNum(), 0);
                                div = String.valueOf(i == 0 ? 0 : NumberFormatUtils.div(v, i, 2));
                                mRootView.setDetailData(entity.getBdOrderNum(), entity.getBdTurnover(), entity.getBdAmount(), div);
                                break;
                        }
                    }
                });
    }

    /**
     * Loads a platform summary, shows it with setDetailData, then starts the list request. The
     * list is therefore only loaded after the summary succeeds.
     */
    public void getBrandPlatTurnStat(boolean forceRefresh, int type, long begin, long end, String shopId, int takeoutType) {
        HashMap<String, String> params = new HashMap<>(4);
        params.put("type", String.valueOf(type));
        params.put("begin", String.valueOf(begin / 1000));
        params.put("end", String.valueOf(end / 1000));
        params.put("shopId", shopId);
        // Only takeoutType 1, 3 and 4 add a platform parameter, each sent as the same number; any
        // other value sends none.
        switch (takeoutType) {
            case 1:
                params.put("platform", "1");
                break;
            case 3:
                params.put("platform", "3");
                break;
            case 4:
                params.put("platform", "4");
                break;
        }
        // Threading and indicators come from RxUtils.applySchedulers here, not from the
        // forceRefresh branches used by the other methods.
        mModel.getBrandPlatTurnStat(params)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorSubscriber<TakeoutEntity>(mErrorHandler) {
                    @Override
                    public void toNext(TakeoutEntity entity) {
                        double v = NumberFormatUtils.obj2BigDecimal(entity.getTurnover(), 0d).doubleValue();
                        double i = NumberFormatUtils.obj2double(entity.getOrderNum(), 0);
                        // The same zero-order guard as in getBrandTakeoutData.
                        String div = String.valueOf(i == 0 ? 0 : NumberFormatUtils.div(v, i, 2));
                        mRootView.setDetailData(entity.getOrderNum(), entity.getTurnover(), entity.getAmount(), div);
                        // Type 1 continues with the general turnover list. Every other takeoutType
                        // is passed on as the platform of getPlatformTurnoverStat, with the same
                        // period and refresh mode.
                        if (takeoutType == 1) {
                            getTurnoverStat(forceRefresh, type, begin, end, shopId);
                        } else {
                            getPlatformTurnoverStat(forceRefresh, type, begin, end, shopId, takeoutType);
                        }
                    }
                });
    }

    /**
     * 填充数据source
     */
    public void generateData(int type) {
        ArrayList<Entry> values = new ArrayList<>();
        // Nothing is sent to the view when there are no items, so the previous chart stays.
        if (turnOverItems == null || turnOverItems.isEmpty()) {
            return;
        }
        int count = turnOverItems.size();
        int len = turnOverItems.size();
        // At least seven labels are allocated so that a short series can be padded to seven points
        // below; 3 items give 7 labels, 24 items give 24.
        String[] label = new String[len < 7 ? 7 : len];
        for (int i = 0; i < count; i++) {
            TurnOverItem t = turnOverItems.get(i);
            String tt = t.getTime();
            int length = tt.length();
            // The label is the last two characters of the time passed through getInt; a time of
            // two characters or fewer is used whole.
            if (length > 2) {
                label[i] = NumberFormatUtils.getInt(tt.substring(length - 2, length));
            } else {
                label[i] = tt;
            }
            // For the day types 1 and 6, the label is rebuilt through getInt from the item's
            // business time together with the parsed label value.
            if (type == 1 || type == 6) {//日
                label[i] = NumberFormatUtils.getInt(t.getBusinessTime() + NumberFormatUtils.obj2int(label[i], 0));
            }
            // The adapter's takeoutType picks the source fields: 1 plots recordAmount or consume,
            // any other value plots amount or turnover. In both branches typechart 1 plots the
            // amount-side field, 3 the turnover-side field and any other value the order count;
            // unreadable values plot with fallback 0.
            if (turnOverAdapter.getTakeoutType() == 1) {
                switch (turnOverAdapter.getTypechart()) {
                    case 1:
                        //用实收来统计 数据
                        values.add(new Entry(i, NumberFormatUtils.obj2float(t.getRecordAmount(), 0)));
                        break;
                    case 3:
                        //营业额
                        values.add(new Entry(i, NumberFormatUtils.obj2float(t.getConsume(), 0)));
                        break;
                    default:
                        values.add(new Entry(i, NumberFormatUtils.obj2float(t.getOrderNum(), 0)));
                        break;
                }

            } else {
                switch (turnOverAdapter.getTypechart()) {
                    case 1:
                        //用实收来统计 数据
                        values.add(new Entry(i, NumberFormatUtils.obj2float(t.getAmount(), 0)));
                        break;
                    case 3:
                        //营业额
                        values.add(new Entry(i, NumberFormatUtils.obj2float(t.getTurnover(), 0)));
                        break;
                    default:
                        values.add(new Entry(i, NumberFormatUtils.obj2float(t.getOrderNum(), 0)));
                        break;
                }
            }
        }
        // A series shorter than seven points gets zero entries, each labelled one more than the
        // label before it. For type 8 a previous label above 30, and for type 9 one above 11,
        // restarts at 1. Example: type 8 labels 29, 30, 31 continue as 1, 2, 3, 4.
        if (count < 7) {
            for (; count < 7; count++) {
                values.add(new Entry(count, 0));
                // count is at least 1 here because an empty list returned early, so count - 1 is a
                // valid index.
                int valueInt = NumberFormatUtils.obj2int(label[count - 1], 0);
                if ((type == 8 & valueInt > 30)//本月
                        | (type == 9 & valueInt > 11)//本年
                ) {
                    valueInt = 0;
                }
                label[count] = valueInt + 1 + "";
            }
        }

        // The entries and labels share index positions, since both are filled using i and then
        // count as the x position.
        LineDataSet set1 = new LineDataSet(values, "DataSet");
        mRootView.setDate(set1, label);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released after the base teardown. Requests bound through RxLifecycleUtils are ended by
        // the view lifecycle, not by this method.
        this.mErrorHandler = null;
        this.mAppManager = null;
    }

    /**
     * 重新加载数据
     */
    private void reLoadData(int type, List<TurnOverItem> turnOverItems) {
        // Rewrites the shared list in place so that it covers every slot of the period. Day types
        // 1 and 6 get 24 hourly slots starting at the business start hour, type 3 gets one slot
        // per day of the month, and type 4 gets twelve months. Missing slots become zero rows with
        // isShow 0, and present rows get isShow 1. Types 8 and 9 are only sorted, and any other
        // type is left unchanged. When two items have the same key, the later one replaces the
        // earlier, which is dropped.
        List<TurnOverItem> newList = new ArrayList<>();
        Map<Integer, TurnOverItem> map = new HashMap<>();
        Calendar cale = Calendar.getInstance();
        switch (type) {//1日 3月 4 年
            case 1:
            case 6:
                // Slots run from businessTime to businessTime + 23. Example: with a start of 6,
                // hours 6 to 23 fill slots 6 to 23 and hours 0 to 5 fill slots 24 to 29, so the
                // early hours follow the evening. An item whose key lands outside these slots is
                // not copied to the new list.
                int businessTime = Utils.getBusinessHours();
                for (TurnOverItem t : turnOverItems) {
                    String time = t.getTime() == null ? "" : t.getTime();
                    // The map key is the last two characters of the time read as an int.
                    // "2024010309" gives 9. Hours before the business start hour are shifted by
                    // 24 to match the slot indexes below. A missing or shorter time is read whole.
                    int key = NumberFormatUtils.obj2int(time.substring(Math.max(0, time.length() - 2), time.length()), 0);
                    if (key < businessTime) {
                        key += 24;
                    }
                    map.put(key, t);
                    t.setIsShow(1);
                }
                //24小时
                for (int i = businessTime; i < businessTime + 24; i++) {
                    // Walking the slots in order builds newList already in slot order, so this
                    // case needs no sort.
                    TurnOverItem turnOverItem = map.get(i);
                    if (turnOverItem == null) {
                        turnOverItem = new TurnOverItem();
                        turnOverItem.setConsume("0");
                        turnOverItem.setOrderNum("0");
                        turnOverItem.setType(type);
                        turnOverItem.setIsShow(0);
                        // Placeholder times for a nonzero start: type 1 uses today's date for
                        // slots below 24 and tomorrow's for 24 and above. Type 6 uses yesterday's
                        // date, then today's. Each date is followed by the two-digit hour.
                        // Example: start 6, type 1, an empty slot 27 gets tomorrow's date plus
                        // "03".
                        if (businessTime > 0) {
                            if (1 == type) {
                                if (i < 10) {
                                    turnOverItem.setTime(Utils.getTodayDate("yyyyMMdd") + "0" + i);
                                } else {
                                    if (i >= 24) {
                                        turnOverItem.setTime(Utils.getTomorrowDate("yyyyMMdd") + "0" + (i - 24));
                                    } else {
                                        turnOverItem.setTime(Utils.getTodayDate("yyyyMMdd") + i);
                                    }
                                }
                            } else {
                                if (i < 10) {
                                    turnOverItem.setTime(Utils.getYesterdayDate("yyyyMMdd") + "0" + i);
                                } else {
                                    if (i >= 24) {
                                        turnOverItem.setTime(Utils.getTodayDate("yyyyMMdd") + "0" + (i - 24));
                                    } else {
                                        turnOverItem.setTime(Utils.getYesterdayDate("yyyyMMdd") + i);
                                    }
                                }
                            }
                        } else {
                            // With a start of 0 the slots stop at 23, so only today's date (type
                            // 1) or yesterday's date is needed.
                            if (i < 10) {
                                turnOverItem.setTime((1 == type ? Utils.getTodayDate("yyyyMMdd") :
                                        Utils.getYesterdayDate("yyyyMMdd")) + 0 + "" + i);
                            } else {
                                turnOverItem.setTime((1 == type ? Utils.getTodayDate("yyyyMMdd") :
                                        Utils.getYesterdayDate("yyyyMMdd")) + i + "");

                            }
                        }

                        map.put(i, turnOverItem);
                    }
                    newList.add(turnOverItem);
                }
                // The contents are replaced rather than the reference, so generateData keeps
                // reading the same injected list object.
                turnOverItems.clear();
                turnOverItems.addAll(newList);
                break;
            case 3://本月
                // Each time is parsed as yyyyMMdd and keyed by day of month. A time that fails to
                // parse is logged and still marked shown, but it is never mapped, so it drops out
                // of the result.
                for (TurnOverItem t : turnOverItems) {
                    try {
                        String time = t.getTime();
                        cale.setTime(new SimpleDateFormat("yyyyMMdd").parse(time));
                        map.put(cale.get(Calendar.DATE), t);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    t.setIsShow(1);
                }
                //days
                for (int i = 1; i <= cale.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
                    // The day count used as the loop bound comes from the calendar as it was last
                    // set. That is the month of the last item that parsed, or the current month if
                    // none did. Placeholders use the current yyyyMM prefix.
                    TurnOverItem turnOverItem = map.get(i);
                    if (turnOverItem == null) {
                        turnOverItem = new TurnOverItem();
                        turnOverItem.setConsume("0");
                        turnOverItem.setOrderNum("0");
                        turnOverItem.setType(type);
                        turnOverItem.setIsShow(0);
                        if (i < 10) {
                            turnOverItem.setTime(Utils.getTodayDate("yyyyMM") + "0" + i);
                        } else {
                            turnOverItem.setTime(Utils.getTodayDate("yyyyMM") + i);
                        }
                        map.put(i, turnOverItem);
                    }
                    newList.add(turnOverItem);
                }
                // Sorts by the time read as a number, which puts yyyyMMdd strings in date order; a
                // time that cannot be read compares with fallback 0 and goes first.
                Collections.sort(newList, new Comparator<TurnOverItem>() {
                    @Override
                    public int compare(TurnOverItem o1, TurnOverItem o2) {
                        BigDecimal o1time = NumberFormatUtils.obj2BigDecimal(o1.getTime(), 0d);
                        BigDecimal o2time = NumberFormatUtils.obj2BigDecimal(o2.getTime(), 0d);
                        return o1time.compareTo(o2time);
                    }
                });
                turnOverItems.clear();
                turnOverItems.addAll(newList);
                break;
            case 4:
                for (TurnOverItem t : turnOverItems) {
                    try {
                        String time = t.getTime();
                        cale.setTime(new SimpleDateFormat("yyyyMM").parse(time));
                        // Calendar months count from 0, so 1 is added to key January as 1 and
                        // match slots 1 to 12; placeholders use the current year.
                        map.put(cale.get(Calendar.MONTH) + 1, t);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    t.setIsShow(1);
                }
                //months
                for (int i = 1; i < 13; i++) {
                    TurnOverItem turnOverItem = map.get(i);
                    if (turnOverItem == null) {
                        turnOverItem = new TurnOverItem();
                        turnOverItem.setConsume("0");
                        turnOverItem.setOrderNum("0");
                        turnOverItem.setType(type);
                        turnOverItem.setIsShow(0);
                        if (i < 10) {
                            turnOverItem.setTime(Utils.getTodayDate("yyyy") + "0" + i);
                        } else {
                            turnOverItem.setTime(Utils.getTodayDate("yyyy") + i);
                        }
                        map.put(i, turnOverItem);
                    }
                    newList.add(turnOverItem);
                }
                Collections.sort(newList, new Comparator<TurnOverItem>() {
                    @Override
                    public int compare(TurnOverItem o1, TurnOverItem o2) {
                        BigDecimal o1time = NumberFormatUtils.obj2BigDecimal(o1.getTime(), 0d);
                        BigDecimal o2time = NumberFormatUtils.obj2BigDecimal(o2.getTime(), 0d);
                        return o1time.compareTo(o2time);
                    }
                });
                turnOverItems.clear();
                turnOverItems.addAll(newList);
                break;
            // Type 8 keeps only the returned days. Items are marked shown and the shared list is
            // sorted by time in place with no padding, so generateData pads it to seven points if
            // it is shorter.
            case 8: {
                for (TurnOverItem t : turnOverItems) {
                    try {
                        String time = t.getTime();
                        cale.setTime(new SimpleDateFormat("yyyyMMdd").parse(time));
                        map.put(cale.get(Calendar.DATE), t);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    t.setIsShow(1);
                }
                Collections.sort(turnOverItems, new Comparator<TurnOverItem>() {
                    @Override
                    public int compare(TurnOverItem o1, TurnOverItem o2) {
                        BigDecimal o1time = NumberFormatUtils.obj2BigDecimal(o1.getTime(), 0d);
                        BigDecimal o2time = NumberFormatUtils.obj2BigDecimal(o2.getTime(), 0d);
                        return o1time.compareTo(o2time);
                    }
                });
            }
            break;
            // Type 9 likewise keeps only the returned months, marked shown and sorted in place by
            // their yyyyMM time.
            case 9: {
                for (TurnOverItem t : turnOverItems) {
                    try {
                        String time = t.getTime();
                        cale.setTime(new SimpleDateFormat("yyyyMM").parse(time));
                        map.put(cale.get(Calendar.MONTH), t);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    t.setIsShow(1);
                }
                Collections.sort(turnOverItems, new Comparator<TurnOverItem>() {
                    @Override
                    public int compare(TurnOverItem o1, TurnOverItem o2) {
                        BigDecimal o1time = NumberFormatUtils.obj2BigDecimal(o1.getTime(), 0d);
                        BigDecimal o2time = NumberFormatUtils.obj2BigDecimal(o2.getTime(), 0d);
                        return o1time.compareTo(o2time);
                    }
                });
            }
            break;
        }

    }
}
