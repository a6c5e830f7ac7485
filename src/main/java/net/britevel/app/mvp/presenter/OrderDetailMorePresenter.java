/*
 * Builds a five-key request map from the order identifiers, asks the model for the order, and
 * passes the result to the view. The injected error handler is read at subscribe time, so it must
 * be set before getOrderDetail runs; the factory's get does this before returning.
 */
package net.britevel.app.mvp.presenter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import net.britevel.app.app.errorhandle.ErrorSubscriber;
import net.britevel.app.app.utils.RxUtils;
import net.britevel.app.mvp.contract.OrderDetailMoreContract;
import net.britevel.app.mvp.model.entity.WaimaiOrderEntity;
import net.britevel.arms.di.scope.ActivityScope;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.mvp.BasePresenter;

/**
 * 外卖订单明细: fetches one platform takeout order and hands it to the view.
 */
@ActivityScope
public class OrderDetailMorePresenter extends BasePresenter<OrderDetailMoreContract.Model, OrderDetailMoreContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public OrderDetailMorePresenter(OrderDetailMoreContract.Model model, OrderDetailMoreContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取外卖订单明细
     *
     * @param shopId     当前门店id
     * @param brandId    当前品牌id
     * @param trueShopId 订单所属门店id
     * @param type       外卖平台类型
     * @param orderId    订单号
     */
    public void getOrderDetail(String shopId, String brandId, String trueShopId, String type, String orderId) {
        // Capacity 5 rounds up to an 8-slot table with resize threshold 6, so the five puts never
        // trigger a rehash.
        Map<String, String> map = new HashMap<>(5);
        map.put("shopId", shopId);
        map.put("brandId", brandId);
        map.put("trueShopId", trueShopId);
        map.put("type", type);
        map.put("orderId", orderId);

        mModel.getOrderDetail(map)
                .compose(RxUtils.applySchedulersLoading(mRootView))
                .subscribe(new ErrorSubscriber<WaimaiOrderEntity>(mErrorHandler) {
                    @Override
                    public void toNext(WaimaiOrderEntity waimaiOrderEntity) {
                        mRootView.showGoodlist(waimaiOrderEntity);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The subscriber built earlier keeps its own handler reference, so nulling this field
        // affects only later calls.
        this.mErrorHandler = null;
    }
}
