/*
 * Loads card types and paged physical-card lists for a view and keeps the adapter in step.
 * getPhysicalCardTypeList fills cardTypeMap from type id to name, and getPhysicalCardList then
 * reads that map to set each card's type name, so cards fetched before the types arrive find no
 * entry. The paging state (currentPage, count, total) and the shared physicalCardList persist
 * across calls until a refresh resets them.
 */
package net.britevel.app.mvp.presenter;

import io.reactivex.functions.Action;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.britevel.app.app.errorhandle.ErrorSubscriber;
import net.britevel.app.app.utils.RxUtils;
import net.britevel.app.mvp.contract.PhysicalCardContract;
import net.britevel.app.mvp.model.entity.PhysicalCard;
import net.britevel.app.mvp.model.entity.PhysicalCardBean;
import net.britevel.app.mvp.model.entity.PhysicalCardType;
import net.britevel.app.mvp.ui.adapter.PhysicalCardAdapter;
import net.britevel.app.utils.TextUtils;
import net.britevel.arms.di.scope.ActivityScope;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.mvp.BasePresenter;

@ActivityScope
public class PhysicalCardPresenter extends BasePresenter<PhysicalCardContract.Model, PhysicalCardContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    PhysicalCardAdapter mPhysicalCardAdapter;
    @Inject
    List<PhysicalCard> physicalCardList;
    @Inject
    Map<String, String> cardTypeMap;
    /**
     * Next page to request. It starts at 1 and advances only after a page is received, so a failed
     * request is sent again for the same page on the next call.
     */
    private int currentPage = 1;
    /**
     * Card count reported by the first page; compared with the list size to decide when to stop
     * loading more.
     */
    int count = 0;
    /**
     * Value taken from the first page and compared with currentPage after each page is received.
     */
    int total = 0;

    @Inject
    public PhysicalCardPresenter(PhysicalCardContract.Model model, PhysicalCardContract.View rootView) {
        super(model, rootView);
    }

    public void getPhysicalCardTypeList() {
        mModel.getPhysicalCardTypeList()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorSubscriber<List<PhysicalCardType>>(mErrorHandler) {
                    @Override
                    public void toNext(List<PhysicalCardType> physicalCardTypeList) {
                        // Null or empty responses leave the map unchanged; a repeated id
                        // overwrites the earlier name.
                        if (physicalCardTypeList != null && !physicalCardTypeList.isEmpty()) {
                            for (PhysicalCardType physicalCardType : physicalCardTypeList) {
                                String name = TextUtils.valueOfNoNull(physicalCardType.getName());
                                String id = TextUtils.valueOfNoNull(physicalCardType.getId());
                                cardTypeMap.put(id, name);
                            }
                        }
                    }
                });
    }

    public void getPhysicalCardList(String keyword,String mobile,String timeStart,String timeEnd,String shopId, String cardTypeId, String cardState, boolean isRefresh) {
        // A refresh re-enables load-more, resets paging and empties the shared list before the
        // request is sent, so the view shows an empty list while loading.
        if (isRefresh) {
            mPhysicalCardAdapter.setEnableLoadMore(true);
            currentPage = 1;
            count = 0;
            total = 0;
            physicalCardList.clear();
            mPhysicalCardAdapter.notifyDataSetChanged();
        }

        Map<String, String> params = new HashMap<>(9);
        params.put("page", String.valueOf(currentPage));
        // Pages hold 30 cards. The filter strings are put into the map as given, null values
        // included.
        params.put("num", "30");
        params.put("startTime", timeStart);
        params.put("endTime", timeEnd);
        params.put("cardTypeId", cardTypeId);
        params.put("cardStatus", cardState);
        params.put("number", keyword);
        params.put("mobile", mobile);
        params.put("subShopId", shopId);
        mModel.getPhysicalCardList(params)
                .compose(RxUtils.applySchedulersLoading(mRootView))
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mRootView.hideLoading();
                    }
                }).subscribe(new ErrorSubscriber<PhysicalCardBean>(mErrorHandler) {
                    @Override
                    public void toNext(PhysicalCardBean physicalCardBean) {
                        List<PhysicalCard> cardList = physicalCardBean.getCardList();
                        if (cardList != null && !cardList.isEmpty()) {
                            for (PhysicalCard e : cardList) {
                                String cardTypeId = e.getCardTypeId();
                                // The lookup only finds the id once getPhysicalCardTypeList has
                                // filled cardTypeMap.
                                e.setCardTypeName(cardTypeMap.get(cardTypeId));
                            }
                        }
                        if (cardList != null) {
                            physicalCardList.addAll(cardList);
                        }
                        // The adapter is handed the same accumulated list each time, holding every
                        // page loaded since the last refresh.
                        mPhysicalCardAdapter.setNewData(physicalCardList);

                        // count and total are read only from page 1 and kept for the later pages.
                        if (currentPage == 1) {
                            count = physicalCardBean.getCount();
                            total = physicalCardBean.getTotal();
                        }

                        currentPage++;
                        // Any one condition ends loading. With total 3, page 3 makes currentPage 4
                        // and ends it. With count 45, page 2 brings 30 + 15 cards to 45 and ends
                        // it. An empty or missing page ends it at once.
                        if (currentPage > total || physicalCardList.size() >= count || cardList == null || cardList.isEmpty()) {
                            mPhysicalCardAdapter.loadMoreEnd();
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
