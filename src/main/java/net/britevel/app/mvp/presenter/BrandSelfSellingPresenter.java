/*
 * Loads brand-level takeout statistics for a chosen period and platform, then fetches per-shop
 * statistics in pages of five shops into the injected takeoutShopIds list, which the adapter shows
 * sorted in descending order. getBrandTakeoutData is the entry point. Its success handler stores
 * the summary, pushes totals to the view and adapter, clears the shop list, bumps
 * shopLoadGeneration and passes the saved shop list to getShopList. getShopList calls
 * getTakeoutStatByShopIds once per page. Page responses merge into the list as they arrive and are
 * re-sorted each time, and showDetailDialog returns early until a first load has succeeded.
 */
package net.britevel.app.mvp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import net.britevel.app.app.errorhandle.ErrorSubscriber;
import net.britevel.app.app.utils.RxUtils;
import net.britevel.app.mvp.contract.BrandSelfSellingContract;
import net.britevel.app.mvp.model.entity.TakeoutEntity;
import net.britevel.app.mvp.model.entity.TakeoutShopIdsEntity;
import net.britevel.app.mvp.ui.adapter.BrandSelfSellingAdapter;
import net.britevel.app.mvp.ui.widget.BrandSellingDetailDialog;
import net.britevel.app.utils.GsonUtil;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.v2.selectshop.entity.ShopInfo;
import net.britevel.app.v9.turnover.entity.DetailEntity;
import net.britevel.arms.di.scope.ActivityScope;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.integration.AppManager;
import net.britevel.arms.mvp.BasePresenter;
import net.britevel.arms.utils.PrefUtils;
import net.britevel.arms.utils.RxLifecycleUtils;

@ActivityScope
public class BrandSelfSellingPresenter extends BasePresenter<BrandSelfSellingContract.Model, BrandSelfSellingContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    BrandSelfSellingAdapter adapter;

    @Inject
    List<TakeoutShopIdsEntity> takeoutShopIds;
    /**
     * Latest summary from getBrandTakeoutData; it stays null until the first success, and while it
     * is null showDetailDialog does nothing.
     */
    private TakeoutEntity takeoutEntity;
    /**
     * Raised on each clear of takeoutShopIds; page responses from an earlier load are dropped.
     */
    private int shopLoadGeneration;

    @Inject
    public BrandSelfSellingPresenter(BrandSelfSellingContract.Model model, BrandSelfSellingContract.View rootView) {
        super(model, rootView);
    }

    // 获取外卖数据
    public void getBrandTakeoutData(boolean refresh, int type, long startTime, long endTime) {
        // 1. 构建请求参数
        HashMap<String, String> map = new HashMap<>(4);
        // Times arrive in milliseconds and are sent as whole seconds, truncated, so 90500 becomes
        // 90.
        map.put("type", String.valueOf(type));
        map.put("begin", String.valueOf(startTime / 1000));
        map.put("end", String.valueOf(endTime / 1000));
        // 根据平台构建参数
        switch (mRootView.isSelf()) {
            // The platform parameter is added only for isSelf() values 1, 3 and 4; any other value
            // sends no platform, though the value is still passed to the model.
            case 1:
                map.put("platform", "1");
                break;
            case 3:
                map.put("platform", "3");
                break;
            case 4:
                map.put("platform", "4");
                break;
        }
        // Network work runs on the io scheduler, while the second subscribeOn, placed after
        // doOnSubscribe, moves the show calls onto the main thread; doFinally hides the matching
        // indicator on success, error or disposal.
        mModel.getBrandTakeoutData(map, mRootView.isSelf())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // The refresh flag picks the pull-to-refresh indicator or the loading
                    // indicator, and the same flag picks the matching hide call in doFinally.
                    if (refresh) {
                        mRootView.showRefresh();
                    } else {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (refresh) {
                        mRootView.hideRefresh();
                    } else {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<TakeoutEntity>(mErrorHandler) {
                    @Override
                    public void toNext(TakeoutEntity takeoutEntity) {
                        // Kept for showDetailDialog, which splits this summary by platform.
                        BrandSelfSellingPresenter.this.takeoutEntity = takeoutEntity;
                        //订单单价=营业额 /订单数
                        double turn = NumberFormatUtils.obj2BigDecimal(takeoutEntity.getTurnover(), Double.valueOf(0)).doubleValue();
                        // Order price is turnover divided by order count through
                        // NumberFormatUtils.div with 2 as its last argument; a zero order count,
                        // including a missing one read as 0, skips the division and yields zero.
                        double order = NumberFormatUtils.obj2double(takeoutEntity.getOrderNum(), Double.valueOf(0));
                        String orderPrice = String.valueOf(order == 0 ? 0 : NumberFormatUtils.div(turn, order, 2));
                        mRootView.setDetailData(takeoutEntity.getOrderNum(), takeoutEntity.getTurnover(), takeoutEntity.getAmount(), orderPrice);

                        // The adapter receives the brand totals (amount and order count) alongside
                        // the per-shop rows.
                        adapter.setInAmountDecimal(new BigDecimal(takeoutEntity.getAmount()));
                        adapter.setOrderDecimal(new BigDecimal(order));
                        // 1. 清空已有的数据
                        takeoutShopIds.clear();
                        // Clearing the list and bumping the generation together means page
                        // responses still in flight from an earlier load fail the generation check
                        // in getTakeoutStatByShopIds and are dropped instead of mixing into the
                        // new list.
                        shopLoadGeneration++;
                        // 2. 获取店铺信息
                        String s = PrefUtils.getString(mRootView.getActivity(), "SHOP_ALL");
                        // The shop list comes from the JSON saved under SHOP_ALL; when that is
                        // empty the list stays cleared and only a message is shown.
                        if (!TextUtils.isEmpty(s)) {
                            List<ShopInfo> shopInfos = GsonUtil.parseJsonWithGson(s, ShopInfo.class);
                            getShopList(shopInfos, type, startTime, endTime);
                        } else {
                            mRootView.showMessage("暂无店铺...");
                        }
                    }
                });
    }

    /**
     * Splits shopList into pages of five and issues one request per page, each carrying a
     * bracketed comma list such as [a,b,c]; for example 12 shops give ceil(12/5) = 3 pages
     * covering indices 0-4, 5-9 and 10-11. A null or empty list sends nothing.
     */
    public void getShopList(List<ShopInfo> shopList, int type, long startTime, long endTime) {
        if (shopList == null || shopList.isEmpty()) return;
        int page = 1;
        int index = 0;
        String size = "5";
        // 分页请求门店统计数据，每页 size 家门店
        while (page <= Math.ceil(shopList.size() / Double.parseDouble(size))) {
            StringBuilder shopIdBuilder = new StringBuilder("[");
            // 拼接前size个
            int n = index;
            // n and index advance together, so shopList.get(index) reads the element n points at;
            // ids that TextUtils treats as empty or whitespace are skipped, so a page holding only
            // such ids is sent as [].
            for (; n < shopList.size() && n < page * Double.parseDouble(size); n++) {
                ShopInfo shopInfo = shopList.get(index);
                String shopId = TextUtils.valueOfNoNull(shopInfo.getShopId());
                if (!TextUtils.isEmptyOrOnlyWhiteSpace(shopId)) {
                    shopIdBuilder.append(shopId).append(",");
                }
                index++;
            }
            StringBuilder stringBuilder1;
            // 去掉末尾的逗号
            if (shopIdBuilder.toString().endsWith(",")) {
                // Only the trailing comma is removed before the closing bracket is appended, so
                // [a,b, becomes [a,b].
                stringBuilder1 = new StringBuilder(shopIdBuilder.substring(0, shopIdBuilder.length() - 1));
            } else {
                stringBuilder1 = shopIdBuilder;
            }

            stringBuilder1.append("]");
            getTakeoutStatByShopIds(type, startTime, endTime, stringBuilder1.toString());
            // Page requests are fired without waiting for one another, so they can answer in any
            // order; re-sorting on each response keeps the list ordered whatever the arrival
            // order.
            page++;
        }
    }

    /**
     * Fetches statistics for one page of shop ids, using the same type, period and platform rules
     * as getBrandTakeoutData, and merges the result into takeoutShopIds.
     */
    public void getTakeoutStatByShopIds(int type, long startTime, long endTime, String shopIds) {
        // 1. 构建请求参数
        HashMap<String, String> map = new HashMap<>(4);
        map.put("type", String.valueOf(type));
        map.put("begin", String.valueOf(startTime / 1000));
        map.put("end", String.valueOf(endTime / 1000));
        map.put("shopIds", shopIds);
        // Records the load this page belongs to; shopLoadGeneration is read here, at request time,
        // so getShopList has to run after the clear and increment.
        final int generation = shopLoadGeneration;
        // 根据平台构建参数
        switch (mRootView.isSelf()) {
            case 1:
                map.put("platform", "1");
                break;
            case 3:
                map.put("platform", "3");
                break;
            case 4:
                map.put("platform", "4");
                break;
        }
        mModel.getTakeoutStatByShopIds(map, mRootView.isSelf())
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorSubscriber<List<TakeoutShopIdsEntity>>(mErrorHandler) {

                    @Override
                    public void toNext(List<TakeoutShopIdsEntity> takeoutShopIdsEntities) {
                        // A newer getBrandTakeoutData success has cleared the list since this page
                        // was requested, so this response is ignored.
                        if (generation != shopLoadGeneration) return;
                        // 1. 添加新的数据
                        takeoutShopIds.addAll(takeoutShopIdsEntities);
                        // 2. 重新排序
                        Collections.sort(takeoutShopIds, new Comparator<TakeoutShopIdsEntity>() {
                            @Override
                            public int compare(TakeoutShopIdsEntity o1, TakeoutShopIdsEntity o2) {
                                // When the adapter chart type is 1 the rows are ordered by order
                                // count, otherwise by amount, and unreadable values count as 0;
                                // comparing cur against pre gives descending order.
                                BigDecimal pre = NumberFormatUtils.obj2BigDecimal(adapter.getChartType() == 1 ? o1.getOrderNum() : o1.getAmount(), Double.valueOf(0));
                                BigDecimal cur = NumberFormatUtils.obj2BigDecimal(adapter.getChartType() == 1 ? o2.getOrderNum() : o2.getAmount(), Double.valueOf(0));
                                return cur.compareTo(pre);
                            }
                        });
                        // 3. 刷新 adapter
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    // 显示详情数据
    public void showDetailDialog() {
        if (takeoutEntity == null) return;

        // A missing total amount becomes 0, and proportion then returns 0 for every platform
        // share.
        String sumAmount = NumberFormatUtils.obj2BigDecimal(takeoutEntity.getAmount(), Double.valueOf(0)).toString();
        List<DetailEntity> datas = new ArrayList<>();

        // 饿了么
        DetailEntity detailEntity = new DetailEntity();
        // Three rows are built in a fixed order; each takes one platform's amount, order count and
        // turnover, and stores its percentage share of the total amount through setSingleAverage.
        String eleProportion = proportion(takeoutEntity.getEleAmount(), sumAmount);
        detailEntity.setAmount(takeoutEntity.getEleAmount());
        detailEntity.setOrderNum(takeoutEntity.getEleOrderNum());
        detailEntity.setTurnover(takeoutEntity.getEleTurnover());
        detailEntity.setSingleAverage(eleProportion);
        detailEntity.setTitle("饿了么");
        datas.add(detailEntity);

        // 美团
        DetailEntity detailEntity1 = new DetailEntity();
        String mtProportion = proportion(takeoutEntity.getMtAmount(), sumAmount);
        detailEntity1.setAmount(takeoutEntity.getMtAmount());
        detailEntity1.setOrderNum(takeoutEntity.getMtOrderNum());
        detailEntity1.setTurnover(takeoutEntity.getMtTurnover());
        detailEntity1.setSingleAverage(mtProportion);
        detailEntity1.setTitle("美团");
        datas.add(detailEntity1);

        // 百度
        DetailEntity detailEntity2 = new DetailEntity();
        String bdProportion = proportion(takeoutEntity.getBdAmount(), sumAmount);
        detailEntity2.setAmount(takeoutEntity.getBdAmount());
        detailEntity2.setOrderNum(takeoutEntity.getBdOrderNum());
        detailEntity2.setTurnover(takeoutEntity.getBdTurnover());
        detailEntity2.setSingleAverage(bdProportion);
        detailEntity2.setTitle("百度");
        datas.add(detailEntity2);

        new BrandSellingDetailDialog.Builder(mRootView.getActivity()).create("查看详情", datas).show();
    }

    // a/b*100%
    public String proportion(String a, String b) {
        // Returns a as a percentage of b with two decimals, or 0 when a is null or either value is
        // zero; for a=30 and b=120 the steps give 0.2500, then 25.0000, then 25.00.
        if (a == null) return "0";
        BigDecimal bigDecimal1 = new BigDecimal(a);
        BigDecimal bigDecimal2 = new BigDecimal(b);
        if (bigDecimal1.compareTo(BigDecimal.ZERO) == 0) return "0";
        if (bigDecimal2.compareTo(BigDecimal.ZERO) == 0) return "0";
        // 避免不能整除报异常
        bigDecimal2 = bigDecimal1.divide(bigDecimal2, 4, 4);
        bigDecimal2 = bigDecimal2.multiply(new BigDecimal("100"));
        // Multiplying a scale-4 value by the integer 100 always leaves its last two digits zero,
        // so setScale(2) drops them exactly without needing a rounding mode.
        bigDecimal2 = bigDecimal2.setScale(2);
        return bigDecimal2.toString();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the injected handler and manager after the base class has torn down.
        this.mErrorHandler = null;
        this.mAppManager = null;
    }

    /**
     * Re-sorts the rows already loaded by the adapter's current chart type and refreshes the
     * adapter, using the same descending rule as the page merge, so the order can follow a chart
     * type change without reloading.
     */
    public void showDiscountPieInfo() {
        Collections.sort(takeoutShopIds, new Comparator<TakeoutShopIdsEntity>() {
            @Override
            public int compare(TakeoutShopIdsEntity o1, TakeoutShopIdsEntity o2) {
                BigDecimal pre = NumberFormatUtils.obj2BigDecimal(adapter.getChartType() == 1 ? o1.getOrderNum() : o1.getAmount(), Double.valueOf(0));
                BigDecimal cur = NumberFormatUtils.obj2BigDecimal(adapter.getChartType() == 1 ? o2.getOrderNum() : o2.getAmount(), Double.valueOf(0));
                return cur.compareTo(pre);
            }
        });
        adapter.notifyDataSetChanged();
    }

}
