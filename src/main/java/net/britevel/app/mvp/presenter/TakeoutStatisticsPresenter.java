/*
 * Fetches takeout turnover figures for a time range and shows them both as three list rows and as
 * a pie chart. getTakeoutTurnoverStat builds the request map and calls the model. On a non-null
 * reply it refills turnoverList, hands the combined total to the adapter and notifies it, then
 * builds PieData and passes it to the view. The rows and the pie slices follow the same fixed
 * order: 美团, 饿了么, 百度. onDestroy clears the error handler and app manager after the base cleanup.
 */
package net.britevel.app.mvp.presenter;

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
import net.britevel.app.mvp.contract.TakeoutStatisticsContract;
import net.britevel.app.mvp.model.entity.TakeoutEntity;
import net.britevel.app.mvp.model.entity.TurnoverEntity;
import net.britevel.app.mvp.ui.adapter.TakeoutStatistAdapter;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.arms.di.scope.ActivityScope;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.integration.AppManager;
import net.britevel.arms.mvp.BasePresenter;

@ActivityScope
public class TakeoutStatisticsPresenter extends BasePresenter<TakeoutStatisticsContract.Model, TakeoutStatisticsContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    TakeoutStatistAdapter adapter;

    /**
     * Rewritten on every successful reply: cleared first, then always holding exactly three
     * entries.
     */
    @Inject
    List<TurnoverEntity> turnoverList;

    @Inject
    public TakeoutStatisticsPresenter(TakeoutStatisticsContract.Model model, TakeoutStatisticsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 外卖流水统计
     *
     * @param begin  毫秒时间戳
     * @param end    毫秒时间戳
     * @param shopId 品牌端时同时作为 trueShopId 传入，否则 trueShopId 传 0
     */
    public void getTakeoutTurnoverStat(int type, long begin, long end, String shopId) {
        HashMap map = new HashMap(4);
        map.put("type", String.valueOf(type));
        // Timestamps go out in whole seconds. Integer division drops the remainder, so 90500 ms
        // becomes "90".
        map.put("begin", String.valueOf(begin / 1000));
        map.put("end", String.valueOf(end / 1000));
        map.put("shopId", shopId);

        boolean isBrand = UserInfoManager.checkIsBrand(mRootView.getActivity());

        map.put("trueShopId", isBrand ? shopId : "0");

        // Failures are handed to ErrorSubscriber with mErrorHandler; toNext runs only when a value
        // arrives.
        mModel.getTakeoutTurnoverStat(map)
                .compose(RxUtils.applySchedulersLoading(mRootView))
                .subscribe(new ErrorSubscriber<TakeoutEntity>(mErrorHandler) {

                    @Override
                    public void toNext(TakeoutEntity takeoutEntity) {
                        // A null reply changes nothing, so the list, adapter total and chart keep
                        // the previous result.
                        if (takeoutEntity != null) {
                            // Each platform's turnover is converted with 0D as the fallback
                            // argument. The three values are summed into result, so figures of 30,
                            // 12.5 and 7.5 give 50, which feeds both the adapter and the pie
                            // label.
                            BigDecimal mobileBig = NumberFormatUtils.obj2BigDecimal(takeoutEntity.getEleTurnover(), 0D);
                            BigDecimal teleponeBig = NumberFormatUtils.obj2BigDecimal(takeoutEntity.getMtTurnover(), 0D);
                            BigDecimal baiduBig = NumberFormatUtils.obj2BigDecimal(takeoutEntity.getBdTurnover(), 0D);
                            BigDecimal result = teleponeBig.add(mobileBig).add(baiduBig);
                            // Clearing before adding makes a repeated query replace the three rows
                            // instead of appending three more.
                            turnoverList.clear();
                            // The total is set before notifyDataSetChanged, so the redraw below
                            // already sees the new value.
                            adapter.setInAmountDecimal(result);

                            TurnoverEntity mobilePayBean = new TurnoverEntity();
                            mobilePayBean.setTurnover(takeoutEntity.getMtTurnover());
                            mobilePayBean.setAmount(takeoutEntity.getMtAmount());
                            mobilePayBean.setOrderNum(takeoutEntity.getMtOrderNum());
                            mobilePayBean.setTypeName("美团");

                            TurnoverEntity telephonePayBean = new TurnoverEntity();
                            telephonePayBean.setAmount(takeoutEntity.getEleAmount());
                            telephonePayBean.setOrderNum(takeoutEntity.getEleOrderNum());
                            telephonePayBean.setTurnover(takeoutEntity.getEleTurnover());
                            telephonePayBean.setTypeName("饿了么");

                            TurnoverEntity baiduPayBean = new TurnoverEntity();
                            baiduPayBean.setAmount(takeoutEntity.getBdAmount());
                            baiduPayBean.setOrderNum(takeoutEntity.getBdOrderNum());
                            baiduPayBean.setTurnover(takeoutEntity.getBdTurnover());
                            baiduPayBean.setTypeName("百度");

                            // Insertion order fixes row order, and the pie entries below follow
                            // the same order.
                            turnoverList.add(mobilePayBean);
                            turnoverList.add(telephonePayBean);
                            turnoverList.add(baiduPayBean);

                            adapter.notifyDataSetChanged();

                            ArrayList<Integer> colors = new ArrayList<>();
                            List<PieEntry> yVals1 =new ArrayList<>();
                            // Colours are assigned to slices by position: the first to 美团, the
                            // second to 饿了么, the third to 百度.
                            colors.add(Color.parseColor("#69D9B3"));
                            colors.add(Color.parseColor("#257DCE"));
                            colors.add(Color.parseColor("#ED4B32"));
                            colors.add(Color.parseColor("#FFD400"));

                            // Slice values are floats read from the same turnover fields as the
                            // rows, with 0f as the fallback argument.
                            yVals1.add(new PieEntry(NumberFormatUtils.obj2float(takeoutEntity.getMtTurnover(), 0f)));
                            yVals1.add(new PieEntry(NumberFormatUtils.obj2float(takeoutEntity.getEleTurnover(), 0f)));
                            yVals1.add(new PieEntry(NumberFormatUtils.obj2float(takeoutEntity.getBdTurnover(), 0f)));

                            // The label is a fixed prefix, a line break, then the total rounded
                            // with getRoundPoint(result, 2), for example 50 shown after the
                            // newline.
                            String pieName = "消费总额\n"+NumberFormatUtils.getRoundPoint(result, 2);

                            // The data set gets an empty label, so no legend text comes from it.
                            PieDataSet pieDataSet = new PieDataSet(yVals1, "");
                            pieDataSet.setColors(colors);

                            PieData pieData = new PieData(pieDataSet);

                            // PercentFormatter, text size and white colour apply to every slice
                            // value in this PieData.
                            pieData.setValueFormatter(new PercentFormatter());
                            pieData.setValueTextSize(10f);
                            pieData.setValueTextColor(Color.WHITE);

                            // The view receives the centre label, the data and the data set
                            // together so it can render them as one chart.
                            mRootView.showOrderPieInfo(pieName, pieData, pieDataSet);
                        }

                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The references are cleared after the base cleanup; adapter and turnoverList stay
        // assigned.
        this.mErrorHandler = null;
        this.mAppManager = null;
    }
}
