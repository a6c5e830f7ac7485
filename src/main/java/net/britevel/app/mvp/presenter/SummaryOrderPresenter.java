/*
 * Fetches turnover statistics for a shop and time range through the model, then turns the reply
 * into totals, a four-row list for TurnoverStatAdapter and a pie chart for the view.
 * getTurnoverStat sends the request, and its success callback stores the reply in discount, fills
 * inAmount and order, rebuilds turnoverList and calls switchTab(2). switchTab reads that stored
 * reply, so it does nothing until a first reply arrives. After that it can be called again to flip
 * the chart between amounts (type 1) and order counts (any other type) without a new request.
 */
package net.britevel.app.mvp.presenter;

import android.app.Application;
import android.graphics.Color;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import net.britevel.app.app.errorhandle.ErrorSubscriber;
import net.britevel.app.app.utils.RxUtils;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.mvp.contract.SummaryOrderContract;
import net.britevel.app.mvp.model.entity.TurnoverEntity;
import net.britevel.app.mvp.model.entity.TurnoverStatEntity;
import net.britevel.app.mvp.ui.adapter.TurnoverStatAdapter;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.arms.di.scope.ActivityScope;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.http.imageloader.ImageLoader;
import net.britevel.arms.integration.AppManager;
import net.britevel.arms.mvp.BasePresenter;

@ActivityScope
public class SummaryOrderPresenter extends BasePresenter<SummaryOrderContract.Model, SummaryOrderContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    @Inject
    TurnoverStatAdapter turnoverStatAdapter;
    @Inject
    List<TurnoverEntity> turnoverList;
    /**
     * The last reply received; it is null until the first success, and switchTab checks it before
     * building any chart.
     */
    TurnoverStatEntity discount;
    /**
     * Total amount as text with two decimals, shown in the pie centre when the type is 1.
     */
    String inAmount;
    /**
     * Total order count as text with no decimals, shown in the pie centre for every type other
     * than 1.
     */
    String order;

    @Inject
    public SummaryOrderPresenter(SummaryOrderContract.Model model, SummaryOrderContract.View rootView) {
        super(model, rootView);
    }

    public void getTurnoverStat(int orderType, long startTime, long endTime, String shoid) {

        HashMap<String, String> param = new HashMap<>(4);
        param.put("type", String.valueOf(orderType));
        // Times arrive in milliseconds and are sent as whole seconds; integer division drops the
        // remainder, so 90500 becomes "90".
        param.put("begin", String.valueOf(startTime / 1000));
        param.put("end", String.valueOf(endTime / 1000));
        param.put("shopId", shoid);
        // A non-brand account sends "0" as trueShopId while still sending shoid as shopId; a brand
        // account sends shoid in both.
        param.put("trueShopId", !UserInfoManager.checkIsBrand(mRootView.getActivity()) ? "0" : shoid);
        mModel.getNewTurnoverStat(param)
                .compose(RxUtils.applySchedulersLoading(mRootView))
                .subscribe(new ErrorSubscriber<TurnoverStatEntity>(mErrorHandler) {
                    @Override
                    public void toNext(TurnoverStatEntity entity) {
                        // Saved before any totals are computed so that switchTab charts this
                        // reply, both when it is called at the end of this callback and when it is
                        // called later from outside.
                        discount = entity;

                        // Adds the four category amounts, each passed through obj2BigDecimal with
                        // 0.0 as its second argument; BigDecimal addition keeps the exact sum, so
                        // 12.5 + 0 + 3.25 + 4 gives 19.75.
                        BigDecimal amountFloat = NumberFormatUtils.obj2BigDecimal(entity.getEatInAmount(), 0.0).add(NumberFormatUtils.obj2BigDecimal(entity.getFastAmount(), 0.0)).add(NumberFormatUtils.obj2BigDecimal(entity.getSelfAmount(), 0.0)).add(NumberFormatUtils.obj2BigDecimal(entity.getTakeoutAmount(), 0.0));

                        inAmount = NumberFormatUtils.getRoundPoint(amountFloat, 2);
                        // The adapter receives the exact sum, not the rounded string stored in
                        // inAmount.
                        turnoverStatAdapter.setInAmountDecimal(amountFloat);

                        //2.营业额
                        BigDecimal turnoverNum = NumberFormatUtils.obj2BigDecimal(entity.getEatInTurnover(), 0.0).add(NumberFormatUtils.obj2BigDecimal(entity.getFastTurnover(), 0.0)).add(NumberFormatUtils.obj2BigDecimal(entity.getSelfTurnover(), 0.0)).add(NumberFormatUtils.obj2BigDecimal(entity.getTakeoutTurnover(), 0.0));

                        String turnoverString = NumberFormatUtils.getRoundPoint(turnoverNum, 2);

                        //3.总数
                        BigDecimal orderFloat = NumberFormatUtils.obj2BigDecimal(entity.getEatInOrderNum(), 0.0).add(NumberFormatUtils.obj2BigDecimal(entity.getFastOrderNum(), 0.0)).add(NumberFormatUtils.obj2BigDecimal(entity.getSelfOrderNum(), 0.0)).add(NumberFormatUtils.obj2BigDecimal(entity.getTakeoutOrderNum(), 0.0));
                        // Order counts are rounded to zero places for the display text, while the
                        // adapter below gets the unrounded total.
                        order = NumberFormatUtils.getRoundPoint(orderFloat, 0);
                        turnoverStatAdapter.setOrderDecimal(orderFloat);

                        //4.单均实收
                        BigDecimal amountRate = BigDecimal.ZERO;
                        // Division runs only when the amount and the order total are positive;
                        // otherwise the rate stays
                        // 0. Rounding mode 4 is half-up to two places: 100 / 3 gives 33.33 and 50
                        // / 3 gives 16.67.
                        if (amountFloat.compareTo(BigDecimal.ZERO) > 0 && orderFloat.compareTo(BigDecimal.ZERO) > 0) {
                            amountRate = amountFloat.divide(orderFloat, 2, 4);
                        }
                        final String turnoverRateString = amountRate.toString();

                        // The list is cleared rather than replaced, so any holder of this injected
                        // list sees the new rows; without the clear, each reply would append four
                        // more rows.
                        turnoverList.clear();
                        TurnoverEntity itemInTurnover = new TurnoverEntity();
                        itemInTurnover.setAmount(entity.getEatInAmount());
                        itemInTurnover.setOrderNum(entity.getEatInOrderNum());
                        itemInTurnover.setTypeName("堂食");

                        TurnoverEntity itemTakeTurnover = new TurnoverEntity();
                        itemTakeTurnover.setAmount(entity.getTakeoutAmount());
                        itemTakeTurnover.setOrderNum(entity.getTakeoutOrderNum());
                        itemTakeTurnover.setTypeName("外卖");

                        TurnoverEntity itemFastTurnover = new TurnoverEntity();
                        itemFastTurnover.setAmount(entity.getFastAmount());
                        itemFastTurnover.setOrderNum(entity.getFastOrderNum());
                        itemFastTurnover.setTypeName("快捷支付");

                        TurnoverEntity itemSelfTurnover = new TurnoverEntity();
                        itemSelfTurnover.setAmount(entity.getSelfAmount());
                        itemSelfTurnover.setOrderNum(entity.getSelfOrderNum());
                        itemSelfTurnover.setTypeName("自营外卖");

                        // Rows appear in the order they are added: the EatIn row, then Takeout,
                        // Self and Fast.
                        turnoverList.add(itemInTurnover);

                        turnoverList.add(itemTakeTurnover);
                        turnoverList.add(itemSelfTurnover);
                        turnoverList.add(itemFastTurnover);
                        turnoverStatAdapter.notifyDataSetChanged();
                        // Every successful reply ends on the order-count chart, because 2 takes
                        // the non-amount branch.
                        switchTab(2);
                    }
                });

    }


    public void switchTab(int type) {
        // With no stored reply, nothing is drawn and the adapter's show type is left unchanged.
        if (null != discount) {
            ArrayList<Integer> colors = new ArrayList<Integer>();
            List<PieEntry> entries = new ArrayList<>();

            // Four colours for four slices, matched by position to the entries added below.
            colors.add(Color.parseColor("#69D9B3"));
            colors.add(Color.parseColor("#257DCE"));
            colors.add(Color.parseColor("#ED4B32"));
            colors.add(Color.parseColor("#FFD400"));

            String centerContent;
            if (type == 1) {
                // Slice order is EatIn, Fast, Self, Takeout in both branches, so each colour stays
                // on the same category whether amounts or counts are shown; obj2float gets 0f as
                // its second argument.
                entries.add(new PieEntry(NumberFormatUtils.obj2float(discount.getEatInAmount(), 0f)));
                entries.add(new PieEntry(NumberFormatUtils.obj2float(discount.getFastAmount(), 0f)));
                entries.add(new PieEntry(NumberFormatUtils.obj2float(discount.getSelfAmount(), 0f)));
                entries.add(new PieEntry(NumberFormatUtils.obj2float(discount.getTakeoutAmount(), 0f)));
                // The centre text uses the string stored by the last reply, so it matches that
                // reply's total.
                centerContent = "实收总额\n" + inAmount;

            } else {
                entries.add(new PieEntry(NumberFormatUtils.obj2float(discount.getEatInOrderNum(), 0f)));
                entries.add(new PieEntry(NumberFormatUtils.obj2float(discount.getFastOrderNum(), 0f)));
                entries.add(new PieEntry(NumberFormatUtils.obj2float(discount.getSelfOrderNum(), 0f)));
                entries.add(new PieEntry(NumberFormatUtils.obj2float(discount.getTakeoutOrderNum(), 0f)));
                centerContent = "订单总量\n" + order;
            }

            PieDataSet pieDataSet = new PieDataSet(entries, "");
            pieDataSet.setColors(colors);
            PieData pieData = new PieData(pieDataSet);
            // Slice values go through PercentFormatter and are drawn in 10-point white text.
            pieData.setValueFormatter(new PercentFormatter());
            pieData.setValueTextSize(10f);
            pieData.setValueTextColor(Color.WHITE);
            mRootView.showOrderPieInfo(centerContent, pieData, pieDataSet);
            // The adapter is told which figure to show and is redrawn, so the rows match the
            // chart.
            turnoverStatAdapter.setShowType(type);
            turnoverStatAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, and then the four references are dropped so the destroyed
        // presenter no longer holds them.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
