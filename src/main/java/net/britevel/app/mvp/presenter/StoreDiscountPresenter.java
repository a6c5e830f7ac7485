/*
 * Loads discount totals for a shop and time range and shows them as one total plus a row per sales
 * channel. getNewDiscountData builds the same query shape as the turnover screen. It sums four
 * channel prices into a two-decimal total for setPrice. It then refills the injected list in place
 * with four DetailEntity rows and notifies the injected adapter. proportion gives each row its
 * percentage of that formatted total.
 */
package net.britevel.app.mvp.presenter;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.britevel.app.app.errorhandle.ErrorSubscriber;
import net.britevel.app.app.utils.RxUtils;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.mvp.contract.StoreDiscountContract;
import net.britevel.app.mvp.ui.widget.DiscountDetailDialog;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.v8.discount.entity.DiscountEntity;
import net.britevel.app.v9.turnover.entity.DetailEntity;
import net.britevel.arms.di.scope.ActivityScope;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.integration.AppManager;
import net.britevel.arms.mvp.BasePresenter;

@ActivityScope
public class StoreDiscountPresenter extends BasePresenter<StoreDiscountContract.Model, StoreDiscountContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    /**
     * Cleared and refilled in place on each response, so an adapter holding the same list
     * reference sees the new rows.
     */
    @Inject
    List<DetailEntity> list;
    @Inject
    DiscountDetailDialog.DialogListAdapter adapter;

    @Inject
    public StoreDiscountPresenter(StoreDiscountContract.Model model, StoreDiscountContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
    }

    /**
     * start and end are milliseconds sent as whole seconds by integer division; brand accounts
     * repeat shopId as trueShopId, all others send "0".
     */
    public void getNewDiscountData(int type, long start, long end, String shopId) {
        HashMap<String, String> queryStatMap = new HashMap<>(4);
        queryStatMap.put("type", String.valueOf(type));
        queryStatMap.put("begin", String.valueOf(start / 1000));
        queryStatMap.put("end", String.valueOf(end / 1000));

        queryStatMap.put("shopId", shopId);

        boolean isBrand = UserInfoManager.checkIsBrand(mRootView.getActivity());

        queryStatMap.put("trueShopId", isBrand ? shopId : "0");


        mModel.getNewDiscountData(queryStatMap)
                .compose(RxUtils.applySchedulersLoading(mRootView))
                .subscribe(new ErrorSubscriber<DiscountEntity>(mErrorHandler) {
                    @Override
                    public void toNext(DiscountEntity data) {
                        // Emptied first so a repeated load replaces the four rows instead of
                        // appending to them.
                        list.clear();
                        // Each price goes through obj2BigDecimal with a 0 default before summing;
                        // e.g. 12.5, 3, 0 and 4.5 sum to 20.
                        BigDecimal discountDecimal = NumberFormatUtils.obj2BigDecimal(data.getEatInPrice(), 0d)
                                .add(NumberFormatUtils.obj2BigDecimal(data.getFastPrice(), 0d))
                                .add(NumberFormatUtils.obj2BigDecimal(data.getSelfPrice(), 0d))
                                .add(NumberFormatUtils.obj2BigDecimal(data.getTakeoutPrice(), 0d));
                        String discountPrice = NumberFormatUtils.getRoundPoint(discountDecimal, 2);
                        mRootView.setPrice(discountPrice);


                        DetailEntity eatIn = new DetailEntity();
                        eatIn.setAmount(data.getEatInPrice());
                        // Each share is taken against the formatted total string, not the exact
                        // BigDecimal sum.
                        eatIn.setSingleAverage(proportion(data.getEatInPrice(), discountPrice));
                        eatIn.setTitle("堂食");

                        DetailEntity fast = new DetailEntity();
                        fast.setAmount(data.getFastPrice());
                        fast.setSingleAverage(proportion(data.getFastPrice(), discountPrice));
                        fast.setTitle("快捷支付");


                        DetailEntity self = new DetailEntity();
                        self.setAmount(data.getSelfPrice());
                        self.setSingleAverage(proportion(data.getSelfPrice(), discountPrice));
                        self.setTitle("自营外卖");

                        DetailEntity takeout = new DetailEntity();
                        takeout.setAmount(data.getTakeoutPrice());
                        takeout.setSingleAverage(proportion(data.getTakeoutPrice(), discountPrice));
                        takeout.setTitle("外卖");

                        list.add(eatIn);
                        list.add(fast);
                        list.add(self);
                        list.add(takeout);

                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Returns start as a percentage of end, or "0" when TextUtils.isEmpty holds for either
     * argument or either value equals zero; text that is not a number makes the BigDecimal
     * constructor throw NumberFormatException.
     */
    public String proportion(String start, String end) {
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            return "0";
        }

        BigDecimal startDecimal = new BigDecimal(start);
        BigDecimal endDecimal = new BigDecimal(end);


        if (startDecimal.compareTo(BigDecimal.ZERO) == 0) {
            return "0";
        } else if (endDecimal.compareTo(BigDecimal.ZERO) == 0) {
            return "0";
        } else {
            // Divides to four places with HALF_UP, then multiplies by 100, which keeps scale 4
            // with two trailing zeros, so setScale(2) never needs rounding. Example: 1 over 3
            // gives 0.3333, then 33.3300, then "33.33%".
            return startDecimal.divide(endDecimal, 4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal("100")).setScale(2).toString() + "%";
        }
    }
}
