/*
 * Loads paged order data for a time window, category and shop, and feeds it to a list adapter and
 * a totals display. getOrderByTimeType builds the request map and calls the model. On each
 * response it shows the totals, appends the page's orders to the injected orderList and hands that
 * list to the adapter. currentPage is the state shared between calls: a call with clear true
 * restarts at page 1, and later calls with clear false fetch the next page.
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
import net.britevel.app.mvp.contract.ZiyingWaimaiContract;
import net.britevel.app.mvp.model.entity.WaimaiOrderEntity;
import net.britevel.app.mvp.ui.adapter.WaimaiOrderAdapter;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TextUtils;
import net.britevel.arms.di.scope.ActivityScope;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.http.imageloader.ImageLoader;
import net.britevel.arms.integration.AppManager;
import net.britevel.arms.mvp.BasePresenter;

@ActivityScope
public class ZiyingWaimaiPresenter extends BasePresenter<ZiyingWaimaiContract.Model, ZiyingWaimaiContract.View>{
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    @Inject
    WaimaiOrderAdapter mWaimaiOrderAdapter;
    @Inject
    List<WaimaiOrderEntity.WaimaiOrder> orderList;
    /**
     * Page to request next. It only advances inside the response handler, so a request whose
     * result never reaches toNext asks for the same page again.
     */
    int currentPage=1;

    @Inject
    public ZiyingWaimaiPresenter(ZiyingWaimaiContract.Model model, ZiyingWaimaiContract.View rootView) {
        super(model, rootView);
    }



    /**
     * startTime and endTime are in milliseconds; clear decides between starting a new result set
     * and loading the next page.
     */
    public void getOrderByTimeType(int clickPos,int category,String shopId,long startTime,long endTime,boolean clear){
        // Resets paging and empties the list before the request, so the response starts a fresh
        // set instead of being appended to old rows.
        if (clear){
            currentPage=1;
            orderList.clear();
            mWaimaiOrderAdapter.notifyDataSetChanged();
        }
        // clickPos 8 is sent as 5; every other value, negatives included, is passed through
        // unchanged.
        int timeType=-1;
        switch (clickPos){
            case 8:
                timeType=5;
                break;
            default:
                timeType=clickPos;
                break;
        }

        Map<String, String> map=new HashMap<>();
        // shopId is the one held by UserInfoManager, while queryShopId carries the caller's shopId
        // argument.
        map.put("shopId", UserInfoManager.getInstance().getShopId());
        map.put("queryShopId", shopId);
        map.put("page",NumberFormatUtils.getInt(currentPage));
        // Fixed page size of 30 orders per request.
        map.put("num", "30");
        map.put("timeType", String.valueOf(timeType));
        map.put("type", TextUtils.valueOfNoNull(category));
        // Integer division turns milliseconds into whole seconds and drops the remainder: 90500
        // becomes 90.
        map.put("startTime", TextUtils.valueOfNoNull(startTime/1000));
        map.put("endTime", TextUtils.valueOfNoNull(endTime/1000));
        mModel.getOrderByTimeType(map)
                .compose(RxUtils.applySchedulersLoading(mRootView))
                .subscribe(new ErrorSubscriber<WaimaiOrderEntity>(mErrorHandler) {
                    @Override
                    public void toNext(WaimaiOrderEntity data) {
                        // Totals come from the response object rather than being summed from the
                        // loaded pages, and they are redrawn on every page load.
                        String total=NumberFormatUtils.getPrice(data.getPainInTotal());
                        String orderNum=NumberFormatUtils.getInt(data.getOrderNum());
                        mRootView.showTotalInfo(total,orderNum);

                        List<WaimaiOrderEntity.WaimaiOrder> list = data.getList();
                        // A null list adds nothing, but the adapter and paging state below are
                        // still updated.
                        if (list!=null) {
                            orderList.addAll(list);
                        }
                        mWaimaiOrderAdapter.setNewData(orderList);
                        // With a response of page 1 and pageTotal 3, load-more is enabled and
                        // currentPage goes from 1 to 2. With page 3 of 3, the adapter is told
                        // loading has ended and currentPage stays put.
                        if(data.getPage()<data.getPageTotal()){
                            mWaimaiOrderAdapter.setEnableLoadMore(true);
                            currentPage++;
                        }else {
                            mWaimaiOrderAdapter.loadMoreEnd();
                        }
                    }
                });
    }



    /**
     * Drops the injected error handler, app manager, image loader and application after the base
     * teardown; the adapter, orderList and currentPage keep their values.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }



}
