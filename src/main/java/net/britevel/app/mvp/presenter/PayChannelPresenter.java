/*
 * Assembles a payment-statistics request from shop, type and a millisecond range. It adds
 * trueShopId according to whether the logged-in account is a brand, and shows the result on the
 * view when it is not null. The error handler is handed to the subscriber at call time and cleared
 * in onDestroy.
 */
package net.britevel.app.mvp.presenter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import net.britevel.app.app.errorhandle.ErrorSubscriber;
import net.britevel.app.app.utils.RxUtils;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.mvp.contract.PayChannelContract;
import net.britevel.app.mvp.model.entity.PayTypeEntity;
import net.britevel.arms.di.scope.ActivityScope;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.mvp.BasePresenter;

/**
 * 收款通道: fetches the payment totals per channel for one shop and period.
 */
@ActivityScope
public class PayChannelPresenter extends BasePresenter<PayChannelContract.Model, PayChannelContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public PayChannelPresenter(PayChannelContract.Model model, PayChannelContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Times are epoch milliseconds sent as whole seconds. trueShopId carries the shop id only for
     * brand accounts, otherwise "0".
     */
    public void getNewPayStatistic(String shopId, int type, long begin, long end) {
        Map<String, String> map = new HashMap<>(5);
        map.put("shopId", shopId);
        map.put("type", String.valueOf(type));
        // Integer division truncates toward zero, so 90500 ms is sent as "90" and the sub-second
        // part is dropped.
        map.put("begin", String.valueOf(begin / 1000));
        map.put("end", String.valueOf(end / 1000));

        // Reads through mRootView.getActivity(), so this must run while the view still has its
        // activity.
        boolean isBrand = UserInfoManager.checkIsBrand(mRootView.getActivity());
        map.put("trueShopId", isBrand ? shopId : "0");

        mModel.getNewPayStatistic(map)
                .compose(RxUtils.applySchedulersLoading(mRootView))
                .subscribe(new ErrorSubscriber<PayTypeEntity>(mErrorHandler) {
                    @Override
                    public void toNext(PayTypeEntity payTypeEntity) {
                        // A null entity leaves the view untouched: nothing is shown and no error
                        // is raised.
                        if (payTypeEntity != null) {
                            mRootView.showPayChannelInfo(payTypeEntity);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
