/*
 * Loads a shop's turnover statistics for a time range and turns them into totals, per-channel rows
 * and a pie chart. getTurnoverStat builds the query. On a successful response it stores the entity
 * in discount, computes the three formatted totals, and passes them to the view and the adapter.
 * It then rebuilds the shared turnoverList in place and calls switchTab. switchTab reads discount
 * and those cached total strings, so it draws nothing until the first response has arrived; it can
 * also be called alone to change which measure the pie shows.
 */
package net.britevel.app.mvp.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.graphics.Color;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.britevel.app.app.errorhandle.ErrorSubscriber;
import net.britevel.app.app.utils.RxUtils;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.mvp.contract.StoreBusinessContract;
import net.britevel.app.mvp.model.entity.TurnoverEntity;
import net.britevel.app.mvp.model.entity.TurnoverStatEntity;
import net.britevel.app.mvp.ui.adapter.TurnoverStatAdapter;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.arms.di.scope.ActivityScope;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.integration.AppManager;
import net.britevel.arms.mvp.BasePresenter;

@ActivityScope
public class StoreBusinessPresenter extends BasePresenter<StoreBusinessContract.Model, StoreBusinessContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;

    /**
     * Cleared and refilled in place rather than replaced, so anything holding the same injected
     * reference sees the new rows without being handed a new list.
     */
    @Inject
    List<TurnoverEntity> turnoverList;
    @Inject
    TurnoverStatAdapter turnoverStatAdapter;

    /**
     * Last statistics response; null until the first successful load, which is what keeps
     * switchTab from drawing before data exists.
     */
    TurnoverStatEntity discount;

    /**
     * Formatted totals from the last response, kept so switchTab can build the pie's center text
     * without recomputing; inAmount and turnover use two decimals, order uses none.
     */
    String inAmount;
    String turnover;
    String order;


    @Inject
    public StoreBusinessPresenter(StoreBusinessContract.Model model, StoreBusinessContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {

    }

    /**
     * type is sent as text; start and end arrive in milliseconds and are turned into whole seconds
     * by integer division, e.g. 1500999 becomes 1500.
     */
    public void getTurnoverStat(int type, long start, long end, String shopId) {
        HashMap<String, String> queryStatMap = new HashMap<>(4);
        queryStatMap.put("type", String.valueOf(type));
        queryStatMap.put("begin", String.valueOf(start / 1000));
        queryStatMap.put("end", String.valueOf(end / 1000));

        queryStatMap.put("shopId", shopId);

        // Brand accounts repeat the shop id as trueShopId; every other account sends the literal
        // "0".
        boolean isBrand = UserInfoManager.checkIsBrand(mRootView.getActivity());

        queryStatMap.put("trueShopId", isBrand ? shopId : "0");


        mModel.getNewTurnoverStat(queryStatMap)
                .compose(RxUtils.applySchedulersLoading(mRootView))
                .subscribe(new ErrorSubscriber<TurnoverStatEntity>(mErrorHandler) {
                    @Override
                    public void toNext(TurnoverStatEntity data) {
                        // Stored before anything else so the switchTab call at the end of this
                        // method charts this response.
                        discount = data;

                        // Each of the five channel values goes through obj2BigDecimal with a 0
                        // default and the results are summed, e.g. 10.5, 0, 4, 0 and 1.25 give
                        // 15.75; the same pattern follows for turnover and order counts.
                        BigDecimal inAmountDecimal = NumberFormatUtils.obj2BigDecimal(data.getEatInAmount(), 0d)
                                .add(NumberFormatUtils.obj2BigDecimal(data.getFastAmount(), 0d))
                                .add(NumberFormatUtils.obj2BigDecimal(data.getSelfAmount(), 0d))
                                .add(NumberFormatUtils.obj2BigDecimal(data.getTakeoutAmount(), 0d))
                                .add(NumberFormatUtils.obj2BigDecimal(data.getEquityAmount(), 0d));

                        // The display string comes from getRoundPoint with 2 places, while the
                        // adapter receives the exact BigDecimal.
                        inAmount = NumberFormatUtils.getRoundPoint(inAmountDecimal, 2);
                        turnoverStatAdapter.setInAmountDecimal(inAmountDecimal);

                        BigDecimal turnoverBigDecimal = NumberFormatUtils.obj2BigDecimal(data.getEatInTurnover(), 0d)
                                .add(NumberFormatUtils.obj2BigDecimal(data.getFastTurnover(), 0d))
                                .add(NumberFormatUtils.obj2BigDecimal(data.getSelfTurnover(), 0d))
                                .add(NumberFormatUtils.obj2BigDecimal(data.getTakeoutTurnover(), 0d))
                                .add(NumberFormatUtils.obj2BigDecimal(data.getEquityTurnover(), 0d));

                        turnover = NumberFormatUtils.getRoundPoint(turnoverBigDecimal, 2);
                        turnoverStatAdapter.setTurnoverDecimal(turnoverBigDecimal);


                        BigDecimal orderBigDecimal = NumberFormatUtils.obj2BigDecimal(data.getEatInOrderNum(), 0d)
                                .add(NumberFormatUtils.obj2BigDecimal(data.getFastOrderNum(), 0d))
                                .add(NumberFormatUtils.obj2BigDecimal(data.getSelfOrderNum(), 0d))
                                .add(NumberFormatUtils.obj2BigDecimal(data.getTakeoutOrderNum(), 0d))
                                .add(NumberFormatUtils.obj2BigDecimal(data.getEquityOrderNum(), 0d));


                        // Order counts are formatted with zero decimal places.
                        order = NumberFormatUtils.getRoundPoint(orderBigDecimal, 0);
                        turnoverStatAdapter.setOrderDecimal(orderBigDecimal);

                        // Unlike the totals above, the sums used for the average leave out the
                        // equity channel, so the average is four channels' turnover over their
                        // four order counts.
                        BigDecimal turnoverValue = NumberFormatUtils.obj2BigDecimal(data.getEatInTurnover(), 0d)
                                .add(NumberFormatUtils.obj2BigDecimal(data.getFastTurnover(), 0d))
                                .add(NumberFormatUtils.obj2BigDecimal(data.getSelfTurnover(), 0d))
                                .add(NumberFormatUtils.obj2BigDecimal(data.getTakeoutTurnover(), 0d));

                        BigDecimal orderValue = NumberFormatUtils.obj2BigDecimal(data.getEatInOrderNum(), 0d)
                                .add(NumberFormatUtils.obj2BigDecimal(data.getFastOrderNum(), 0d))
                                .add(NumberFormatUtils.obj2BigDecimal(data.getSelfOrderNum(), 0d))
                                .add(NumberFormatUtils.obj2BigDecimal(data.getTakeoutOrderNum(), 0d));


                        String averageValue = "0";
                        // When turnover is zero or negative, or the order count is zero, the
                        // division is skipped and the average stays "0". Example: 100.00 over 3
                        // orders gives 33.33 (HALF_UP, 2 places).
                        if (turnoverValue.compareTo(BigDecimal.ZERO) > 0 && orderValue.signum() != 0) {
                            averageValue = turnoverValue.divide(orderValue, 2, BigDecimal.ROUND_HALF_UP).toString();
                        }

                        // The view receives all three totals and the average in one call.
                        mRootView.setData(inAmount, turnover, order, averageValue);

                        // All five rows are rebuilt from scratch on each response, so repeated
                        // loads replace rows instead of adding duplicates.
                        turnoverList.clear();
                        TurnoverEntity eatIn = new TurnoverEntity();
                        eatIn.setAmount(data.getEatInAmount());
                        eatIn.setOrderNum(data.getEatInOrderNum());
                        eatIn.setTurnover(data.getEatInTurnover());
                        eatIn.setTypeName("堂食");

                        TurnoverEntity fast = new TurnoverEntity();
                        fast.setAmount(data.getFastAmount());
                        fast.setOrderNum(data.getFastOrderNum());
                        fast.setTurnover(data.getFastTurnover());
                        fast.setTypeName("快捷支付");


                        TurnoverEntity self = new TurnoverEntity();
                        self.setAmount(data.getSelfAmount());
                        self.setOrderNum(data.getSelfOrderNum());
                        self.setTurnover(data.getSelfTurnover());
                        self.setTypeName("自营外卖");

                        TurnoverEntity takeout = new TurnoverEntity();
                        takeout.setAmount(data.getTakeoutAmount());
                        takeout.setOrderNum(data.getTakeoutOrderNum());
                        takeout.setTurnover(data.getTakeoutTurnover());
                        takeout.setTypeName("外卖");

                        TurnoverEntity equity = new TurnoverEntity();
                        equity.setAmount(data.getEquityAmount());
                        equity.setOrderNum(data.getEquityOrderNum());
                        equity.setTurnover(data.getEquityTurnover());
                        equity.setTypeName("权益卡");


                        // Rows go in as eatIn, takeout, self, fast, equity; the pie slices in
                        // switchTab use a different order: eatIn, fast, self, takeout, equity.
                        turnoverList.add(eatIn);
                        turnoverList.add(takeout);
                        turnoverList.add(self);
                        turnoverList.add(fast);
                        turnoverList.add(equity);

                        turnoverStatAdapter.notifyDataSetChanged();

                        // Redraws the pie for whichever measure the adapter currently reports, so
                        // a refresh keeps the selected tab.
                        switchTab(turnoverStatAdapter.getShowType());
                    }
                });
    }

    //饼图切换
    public void switchTab(int type) {
        // With no response loaded yet there is nothing to chart, and the call does nothing.
        if (discount != null) {
            List<Integer> list = new ArrayList<>();
            List<PieEntry> entries = new ArrayList<>();
            String centerText = null;
            PieData data;

            // Five colors, matched to the five entries by position: the first goes to eatIn, the
            // second to fast, and so on.
            list.add(Color.parseColor("#69D9B3"));
            list.add(Color.parseColor("#257DCE"));
            list.add(Color.parseColor("#ED4B32"));
            list.add(Color.parseColor("#FFD400"));
            list.add(Color.parseColor("#32CD32"));

            // type 1 charts amounts, 2 charts order counts, and any other value charts turnover;
            // each branch adds the channels in the same order and pairs them with the matching
            // cached total for the center label.
            if (type == 1) {
                entries.add(new PieEntry(NumberFormatUtils.obj2float(discount.getEatInAmount(), 0f)));
                entries.add(new PieEntry(NumberFormatUtils.obj2float(discount.getFastAmount(), 0f)));
                entries.add(new PieEntry(NumberFormatUtils.obj2float(discount.getSelfAmount(), 0f)));
                entries.add(new PieEntry(NumberFormatUtils.obj2float(discount.getTakeoutAmount(), 0f)));
                entries.add(new PieEntry(NumberFormatUtils.obj2float(discount.getEquityAmount(), 0f)));

                centerText = "实收总额" + "\n" + inAmount;
            } else if (type == 2) {
                entries.add(new PieEntry(NumberFormatUtils.obj2float(discount.getEatInOrderNum(), 0f)));
                entries.add(new PieEntry(NumberFormatUtils.obj2float(discount.getFastOrderNum(), 0f)));
                entries.add(new PieEntry(NumberFormatUtils.obj2float(discount.getSelfOrderNum(), 0f)));
                entries.add(new PieEntry(NumberFormatUtils.obj2float(discount.getTakeoutOrderNum(), 0f)));
                entries.add(new PieEntry(NumberFormatUtils.obj2float(discount.getEquityOrderNum(), 0f)));

                centerText = "订单总量" + "\n" + order;
            } else {
                entries.add(new PieEntry(NumberFormatUtils.obj2float(discount.getEatInTurnover(), 0f)));
                entries.add(new PieEntry(NumberFormatUtils.obj2float(discount.getFastTurnover(), 0f)));
                entries.add(new PieEntry(NumberFormatUtils.obj2float(discount.getSelfTurnover(), 0f)));
                entries.add(new PieEntry(NumberFormatUtils.obj2float(discount.getTakeoutTurnover(), 0f)));
                entries.add(new PieEntry(NumberFormatUtils.obj2float(discount.getEquityTurnover(), 0f)));

                centerText = "消费总额" + "\n" + turnover;
            }

            // Empty label, so the data set carries no legend name.
            PieDataSet pieDataSet = new PieDataSet(entries, "");
            pieDataSet.setColors(list);
            data = new PieData(pieDataSet);
            //设置数值为百分比
            data.setValueFormatter(new PercentFormatter());
            data.setValueTextSize(10f);
            data.setValueTextColor(Color.WHITE);

            // The view gets both the assembled PieData and its data set.
            mRootView.showOrderPieInfo(centerText, data, pieDataSet);

            turnoverStatAdapter.notifyDataSetChanged();
        }
    }

    /**
     * After the base teardown, only the error handler and app manager references are cleared; the
     * adapter and list fields keep their values.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
    }
}
