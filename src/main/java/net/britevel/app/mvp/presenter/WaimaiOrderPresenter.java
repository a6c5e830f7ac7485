/*
 * Loads takeout orders page by page into orderList and shows them through mWaimaiOrderAdapter.
 * getOrderList resets paging on refresh, then requests the current page of 30 rows and appends the
 * returned rows. It advances currentPage while fewer rows are held than the reported count;
 * otherwise it ends load-more. currentPage and orderList persist between calls, so a refresh has
 * to come before the load-more calls. onDestroy clears four references.
 */
package net.britevel.app.mvp.presenter;

import android.app.Application;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.britevel.app.app.errorhandle.ErrorSubscriber;
import net.britevel.app.app.utils.RxUtils;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.mvp.contract.WaimaiOrderContract;
import net.britevel.app.mvp.model.entity.ElemeOrder;
import net.britevel.app.mvp.model.entity.WaimaiOrder;
import net.britevel.app.mvp.ui.adapter.ElemeOrderAdapter;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TextUtils;
import net.britevel.arms.di.scope.ActivityScope;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.http.imageloader.ImageLoader;
import net.britevel.arms.integration.AppManager;
import net.britevel.arms.mvp.BasePresenter;

@ActivityScope
public class WaimaiOrderPresenter extends BasePresenter<WaimaiOrderContract.Model, WaimaiOrderContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;//用于加载图片的管理类
    @Inject
    Application mApplication;
    @Inject
    ElemeOrderAdapter mWaimaiOrderAdapter;
    @Inject
    List<ElemeOrder.ElemeOrderDetail> orderList;

    /**
     * The next page to request. It starts at 1, goes back to 1 on refresh, and rises only after a
     * page leaves rows still to fetch.
     */
    int currentPage = 1;

    @Inject
    public WaimaiOrderPresenter(WaimaiOrderContract.Model model, WaimaiOrderContract.View rootView) {
        super(model, rootView);
    }

    public void getOrderList(int type, String trueShopId, long startTime, long endTime, boolean isRefresh) {
        // Resetting and notifying before the request makes the old rows disappear at once, rather
        // than after the reply.
        if (isRefresh) {
            currentPage = 1;
            orderList.clear();
            mWaimaiOrderAdapter.notifyDataSetChanged();
        }

        Map map = new HashMap(2);
        // The shopId comes from the logged-in user, while trueShopId is whatever the caller passes
        // in.
        map.put("shopId", UserInfoManager.getInstance().getShopId());
        map.put("trueShopId", trueShopId);
        map.put("type", String.valueOf(type));
        map.put("startTime", TextUtils.valueOfNoNull(startTime));
        map.put("endTime", TextUtils.valueOfNoNull(endTime));
        map.put("isOpenTime", "1");
        // The page is read at call time, so it reflects any increment made by the previous reply.
        map.put("page", NumberFormatUtils.getInt(currentPage));
        map.put("num", "30");

        mModel.getOrderList(map)
                .compose(RxUtils.applySchedulersLoading(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorSubscriber<WaimaiOrder>(mErrorHandler) {
                    @Override
                    public void toNext(WaimaiOrder waimaiOrder) {
                        List<ElemeOrder.ElemeOrderDetail> list = waimaiOrder.getList();
                        // The summary totals are sent to the view on every page, including
                        // load-more pages.
                        mRootView.showOrderInfo(waimaiOrder.getTotalStat());

                        // A null list adds nothing, but the page check below still runs.
                        if (list != null) {
                            orderList.addAll(list);
                        }
                        int count = NumberFormatUtils.obj2int(waimaiOrder.getCount(), 0);

                        mWaimaiOrderAdapter.setNewData(orderList);

                        // With count 75: after page 1 there are 30 rows, so page 2 is next; after
                        // page 2 there are 60, so page 3; after page 3 there are 75, so
                        // loadMoreEnd is called.
                        if (orderList.size() < count) {
                            currentPage ++;
                        } else {
                            mWaimaiOrderAdapter.loadMoreEnd();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These references are cleared after the base cleanup; orderList and the adapter stay
        // assigned.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
