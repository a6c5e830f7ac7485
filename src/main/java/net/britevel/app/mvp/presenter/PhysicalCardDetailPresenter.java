/*
 * Loads one physical member card's details and its paged record lists, and feeds the results to
 * the view and to a shared record adapter. The three list loaders share the same state: the
 * injected consumeList, currentPage and total. A call with pullToRefresh set resets that state;
 * other calls fetch the next page and append it. Each success callback adds the page's records,
 * reads the total from the first page only, advances the page and then either ends load-more or
 * hands the whole list back to the adapter. Failures go to ErrorSubscriber with the injected error
 * handler, and the paging state stays unchanged.
 */
package net.britevel.app.mvp.presenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.britevel.app.app.errorhandle.ErrorSubscriber;
import net.britevel.app.app.utils.RxUtils;
import net.britevel.app.mvp.contract.PhysicalCardDetailContract;
import net.britevel.app.mvp.model.entity.PhysicalCardDetail;
import net.britevel.app.mvp.model.entity.PhysicalCardRecord;
import net.britevel.app.mvp.model.entity.PhysicalCardRecordList;
import net.britevel.app.mvp.model.entity.TypeInfoBean;
import net.britevel.app.mvp.ui.adapter.PhysicalCardRecordAdapter;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.arms.di.scope.ActivityScope;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.mvp.BasePresenter;

/**
 * Dagger creates this presenter through its constructor and then sets the three injected fields,
 * so those fields are null while the constructor runs.
 */
@ActivityScope
public class PhysicalCardDetailPresenter extends BasePresenter<PhysicalCardDetailContract.Model, PhysicalCardDetailContract.View> {
    /**
     * Every subscriber in this class is built with this handler, and onDestroy sets it to null, so
     * any request started after that gets a null handler.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    PhysicalCardRecordAdapter mRecordAdapter;
    /**
     * One list collects the records across pages, and setNewData passes it to the adapter as that
     * adapter's data. All three list loaders append to it, so loading a different record kind
     * without pullToRefresh adds to what is already shown.
     */
    @Inject
    List<PhysicalCardRecord> consumeList;

    /**
     * Holds the next page to request, starting at 1. Only a success callback advances it, so after
     * a failed request the next call asks for the same page again.
     */
    int currentPage = 1;
    /**
     * Set only from the response to page 1 and compared with currentPage afterwards. It stays 0
     * until that first response arrives.
     */
    int total = 0;

    @Inject
    public PhysicalCardDetailPresenter(PhysicalCardDetailContract.Model model, PhysicalCardDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Fetches the card's detail by its number and does not touch the paging state. It uses
     * applySchedulers instead of the loading variant used by the list loaders.
     */
    public void getCardByCardNumber(String cardNumebr) {
        Map<String, String> map = new HashMap<>(9);
        map.put("memberCardId", cardNumebr);
        mModel.getCardByCardNumber(map).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorSubscriber<PhysicalCardDetail>(mErrorHandler) {

                    @Override
                    public void toNext(PhysicalCardDetail data) {
                        mRootView.showCardDetailInfo(data);
                    }
                });
    }

    /**
     * Loads one page of consume records, 30 per page, filtered by time range, shop and consume
     * type.
     */
    public void getCardConsumeList(String cardNumber, String startTime, String endTime, String belongToShop, String consumeType, boolean pullToRefresh) {
        Map<String, String> map = new HashMap<>(9);
        // The reset runs before the request, so the view empties at once and the coming response
        // is treated as page 1, which sets total.
        if (pullToRefresh) {
            currentPage = 1;
            total = 0;
            consumeList.clear();
            mRecordAdapter.notifyDataSetChanged();
        }
        map.put("page", String.valueOf(currentPage));
        map.put("num", "30");
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("belongToShop", belongToShop);
        map.put("memberCardId", cardNumber);
        map.put("consumeType", consumeType);
        // The member type is always sent as "1" and is not a parameter.
        map.put("memberType", "1");
        mModel.getCardConsumeList(map)
                .compose(RxUtils.applySchedulersLoading(mRootView))
                .subscribe(new ErrorSubscriber<PhysicalCardRecordList>(mErrorHandler) {
                    @Override
                    public void toNext(PhysicalCardRecordList data) {
                        List<PhysicalCardRecord> list = data.getConsumeList();
                        // A null page adds nothing, but the paging below still advances.
                        if (list != null) consumeList.addAll(list);
                        // Only the first page's total counts. A later page reporting a different
                        // total does not change when loading stops.
                        if (currentPage == 1) {
                            total = NumberFormatUtils.obj2int(data.getTotal(), 0);
                        }
                        currentPage++;
                        // With total 3: after page 1 currentPage is 2, 2 > 3 is false, so more can
                        // load; after page 3 currentPage is 4, which ends loading. If total parses
                        // to the fallback 0, loading ends after the first page.
                        if (currentPage > total) {
                            mRecordAdapter.loadMoreEnd();
                            mRecordAdapter.notifyDataSetChanged();
                        } else {
                            // Replaces the adapter's data with the whole accumulated list, not
                            // just the new page.
                            mRecordAdapter.setNewData(consumeList);
                        }
                    }
                });
    }

    /**
     * Loads one page of card records of the given type, 10 per page. The card number goes into
     * both memberCardId and mid.
     */
    public void getMemberCardRecordList(String cardNumber, String type, boolean pullToRefresh) {
        if (pullToRefresh) {
            currentPage = 1;
            total = 0;
            consumeList.clear();
            mRecordAdapter.notifyDataSetChanged();
        }
        Map<String, String> map = new HashMap<>(9);
        map.put("memberCardId", cardNumber);
        map.put("mid", cardNumber);
        map.put("type", type);
        map.put("isCard", "1");
        map.put("page", String.valueOf(currentPage));
        map.put("num", "10");
        mModel.getMemberCardRecordList(map)
                .compose(RxUtils.applySchedulersLoading(mRootView))
                .subscribe(new ErrorSubscriber<PhysicalCardRecordList>(mErrorHandler) {
                    @Override
                    public void toNext(PhysicalCardRecordList data) {
                        List<PhysicalCardRecord> list = data.getList();
                        // When the list field is empty, the consume list field is used instead.
                        // That list may be null, which the checks below allow for.
                        if (list.isEmpty()) {
                            list = data.getConsumeList();
                        }
                        TypeInfoBean type = data.getTypeInfo();
                        // Labels are set only when the page has records and the response carries a
                        // type info object. That object is checked for null and not read further.
                        if (list != null && !list.isEmpty() && type != null) {
                            for (PhysicalCardRecord record : list) {
                                // Maps each numeric type code from 1 to 25 to a fixed display
                                // label. Codes 10 and 11 share one label, as do 12 and 13. Any
                                // other code leaves the record's existing typeInfo as it is.
                                switch (record.getType()) {
                                    case "1":
                                        record.setTypeInfo("店内消费");
                                        break;
                                    case "2":
                                        record.setTypeInfo("赠送积分");
                                        break;
                                    case "3":
                                        record.setTypeInfo("积分商城兑换");
                                        break;
                                    case "4":
                                        record.setTypeInfo("消费获得积分");
                                        break;
                                    case "5":
                                        record.setTypeInfo("裂变获得积分");
                                        break;
                                    case "6":
                                        record.setTypeInfo("微信消费");
                                        break;
                                    case "7":
                                        record.setTypeInfo("微信充值");
                                        break;
                                    case "8":
                                        record.setTypeInfo("积分过期");
                                        break;
                                    case "9":
                                        record.setTypeInfo("积分抵扣");
                                        break;
                                    case "10":
                                        record.setTypeInfo("积分调整");
                                        break;
                                    case "11":
                                        record.setTypeInfo("积分调整");
                                        break;
                                    case "12":
                                        record.setTypeInfo("余额调整");
                                        break;
                                    case "13":
                                        record.setTypeInfo("余额调整");
                                        break;
                                    case "14":
                                        record.setTypeInfo("退款失败");
                                        break;
                                    case "15":
                                        record.setTypeInfo("卡激活");
                                        break;
                                    case "16":
                                        record.setTypeInfo("金币记录");
                                        break;
                                    case "17":
                                        record.setTypeInfo("积分卡券");
                                        break;
                                    case "18":
                                        record.setTypeInfo("评论获得积分");
                                        break;
                                    case "19":
                                        record.setTypeInfo("积分强制增加(失败)");
                                        break;
                                    case "20":
                                        record.setTypeInfo("积分强制减少(失败)");
                                        break;
                                    case "21":
                                        record.setTypeInfo("余额强制增加(失败)");
                                        break;
                                    case "22":
                                        record.setTypeInfo("余额强制减少(失败)");
                                        break;
                                    case "23":
                                        record.setTypeInfo("订单取消返还余额");
                                        break;
                                    case "24":
                                        record.setTypeInfo("订单取消返还抵扣积分");
                                        break;
                                    case "25":
                                        record.setTypeInfo("订单取消扣除获赠积分");
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                        // Paging works as in getCardConsumeList: the first page sets total, and
                        // once currentPage passes total, load-more ends.
                        if (list != null) consumeList.addAll(list);
                        if (currentPage == 1) {
                            total = NumberFormatUtils.obj2int(data.getTotal(), 0);
                        }
                        currentPage++;
                        if (currentPage > total) {
                            mRecordAdapter.loadMoreEnd();
                            mRecordAdapter.notifyDataSetChanged();
                        } else {
                            mRecordAdapter.setNewData(consumeList);
                        }
                    }
                });
    }

    /**
     * Builds the same request as getMemberCardRecordList but sends it through getCardRecordList,
     * and relabels a smaller set of codes.
     */
    public void getMemberConsumeCardRecordList(String cardNumber, String type, boolean pullToRefresh) {
        if (pullToRefresh) {
            currentPage = 1;
            total = 0;
            consumeList.clear();
            mRecordAdapter.notifyDataSetChanged();
        }
        Map<String, String> map = new HashMap<>(9);
        map.put("memberCardId", cardNumber);
        map.put("mid", cardNumber);
        map.put("type", type);
        map.put("isCard", "1");
        map.put("page", String.valueOf(currentPage));
        map.put("num", "10");
        mModel.getCardRecordList(map)
                .compose(RxUtils.applySchedulersLoading(mRootView))
                .subscribe(new ErrorSubscriber<PhysicalCardRecordList>(mErrorHandler) {
                    @Override
                    public void toNext(PhysicalCardRecordList data) {
                        List<PhysicalCardRecord> list = data.getList();
                        if (list.isEmpty()) {
                            list = data.getConsumeList();
                        }
                        TypeInfoBean type = data.getTypeInfo();
                        if (list != null && !list.isEmpty() && type != null) {
                            for (PhysicalCardRecord record : list) {
                                // Only codes 10 to 13 are relabeled here, each with its own label;
                                // every other code keeps its typeInfo.
                                switch (record.getType()) {
                                    case "10":
                                        record.setTypeInfo("积分强制增加");
                                        break;
                                    case "11":
                                        record.setTypeInfo("积分强制减少");
                                        break;
                                    case "12":
                                        record.setTypeInfo("余额强制增加");
                                        break;
                                    case "13":
                                        record.setTypeInfo("余额强制减少");
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                        if (list != null) consumeList.addAll(list);
                        if (currentPage == 1) {
                            total = NumberFormatUtils.obj2int(data.getTotal(), 0);
                        }
                        currentPage++;
                        // Example: total 1 means the first success moves currentPage to 2, which
                        // is more than 1, so load-more ends right after page 1.
                        if (currentPage > total) {
                            mRecordAdapter.loadMoreEnd();
                            mRecordAdapter.notifyDataSetChanged();
                        } else {
                            mRecordAdapter.setNewData(consumeList);
                        }
                    }
                });
    }

    /**
     * The base cleanup runs first, then the error handler reference is dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
