/*
 * Loads and pages the movement log of one material, fetches that material's detail, and opens a
 * batch screen for a tapped row. getMaterialLogList builds a request map and runs it on an IO
 * thread. It delivers results on the main thread and appends each page to materialList, which the
 * adapter is then handed, while currentPage carries the paging position between calls. getType
 * turns the statistics kind and tab into the type code that the log request sends, and it also
 * sets the toolbar title. A call with pullToRefresh true has to come before load-more calls,
 * because only it resets currentPage to 1.
 */
package net.britevel.app.mvp.presenter;

import android.content.Intent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.britevel.app.app.errorhandle.ErrorSubscriber;
import net.britevel.app.app.utils.RxUtils;
import net.britevel.app.mvp.contract.InventoryDetailContract;
import net.britevel.app.mvp.model.entity.MaterialDetailEntity;
import net.britevel.app.mvp.model.entity.MaterialLogEntity;
import net.britevel.app.mvp.model.entity.UnitRelationEntity;
import net.britevel.app.mvp.ui.activity.BatchDetailActivity;
import net.britevel.app.mvp.ui.adapter.InventoryDetailAdapter;
import net.britevel.app.utils.GsonUtil;
import net.britevel.arms.di.scope.ActivityScope;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.mvp.BasePresenter;
import net.britevel.arms.utils.RxLifecycleUtils;

@ActivityScope
public class InventoryDetailPresenter extends BasePresenter<InventoryDetailContract.Model, InventoryDetailContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    List<MaterialLogEntity.ListBean> materialList;
    @Inject
    InventoryDetailAdapter mAdapter;
    /**
     * Page number sent with the next log request. It is 0 until a refresh sets it to 1, and it
     * rises by one after each successful response, whether or not that page held rows.
     */
    private int currentPage;

    @Inject
    public InventoryDetailPresenter(InventoryDetailContract.Model model, InventoryDetailContract.View rootView) {
        super(model, rootView);
    }

    public void getMaterialLogList(boolean pullToRefresh, String mid, String beginTime, String endTime, String shopId, String wid, String type) {
        if (pullToRefresh) currentPage = 1;
        // The comma-separated warehouse ids are split into an array, and that array is sent in its
        // JSON form as produced by GsonUtil.
        String[] widList = wid.split(",");
        HashMap<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("type", type);
        map.put("mid", mid);
        map.put("wid", GsonUtil.parseToJson(widList));
        map.put("page", String.valueOf(currentPage));
        map.put("size", "10");
        map.put("beginTime", beginTime);
        map.put("endTime", endTime);
        mModel.getMaterialLogList(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // The later subscribeOn moves subscription to the main thread, so this
                    // callback runs there and can touch the view, while the request itself still
                    // subscribes on the IO scheduler set nearest the source.
                    if (pullToRefresh) mRootView.showRefresh();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after success, error or disposal by the lifecycle binding, so
                    // the indicator shown on subscribe is hidden however the request ends.
                    if (pullToRefresh) mRootView.hideRefresh();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<MaterialLogEntity>(mErrorHandler) {
                    @Override
                    public void toNext(MaterialLogEntity materialLogEntity) {
                        currentPage++;
                        if (pullToRefresh) {
                            // A refresh empties the rows and notifies the adapter before the new
                            // page is checked, so a refresh that returns no rows leaves the list
                            // empty on screen.
                            materialList.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        if (materialLogEntity.getList() != null
                                && !materialLogEntity.getList().isEmpty()) {
                            Map<String, List<MaterialDetailEntity.UnitBean>> unitMap = new HashMap<>(1);
                            // Unit relations are keyed by material id so the adapter can look up
                            // each row's unit conversions. The map is built from this response
                            // alone and replaces the adapter's previous map.
                            for (UnitRelationEntity entity : materialLogEntity.getUnitList()) {
                                unitMap.put(entity.getMid(), entity.getRelation());
                            }
                            mAdapter.setUnitMap(unitMap);
                            materialList.addAll(materialLogEntity.getList());
                            mAdapter.setNewData(materialList);
                            // currentPage has already been advanced at this point. With a total of
                            // 3, the third page leaves currentPage at 4, and 3 < 4 ends load-more.
                            // The total must parse as an integer, or parseInt throws inside
                            // toNext.
                            if (Integer.parseInt(materialLogEntity.getTotal()) < currentPage) {
                                mAdapter.loadMoreEnd(); //数据全部加载完毕
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Requests the material's detail by id and hands it to the view.
     * RxUtils.applySchedulers(mRootView) supplies the threading here instead of the explicit
     * scheduler chain used for the log.
     */
    public void getMaterialDetail(String mid) {
        HashMap<String, String> map = new HashMap<>(1);
        map.put("mid", mid);
        mModel.getMaterialDetail(map)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorSubscriber<MaterialDetailEntity>(mErrorHandler) {
                    @Override
                    public void toNext(MaterialDetailEntity materialDetailEntity) {
                        mRootView.setMaterialDetail(materialDetailEntity); //设置原料详情
                    }

                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the handler after super.onDestroy drops the presenter's reference to it once
        // the screen is gone.
        mErrorHandler = null;
    }

    /**
     * Opens BatchDetailActivity for the row at position. The extra named "materielName" carries
     * the whole MaterialDetailEntity, and "bacthId" carries the row id. position must be a valid
     * index into materialList.
     */
    public void launchBatchDetail(int position, MaterialDetailEntity materialDetailEntity, String statisticsType) {
        if (materialList != null && materialList.get(position) != null) {
            Intent intent = new Intent(mRootView.getActivity(), BatchDetailActivity.class);
            intent.putExtra("bacthId", materialList.get(position).getId());
            intent.putExtra("materielName", materialDetailEntity);
            intent.putExtra("statisticsType", statisticsType);
            mRootView.launchActivity(intent);
        }
    }

    /**
     * Maps the statistics kind and the tab to a type code for getMaterialLogList and sets the
     * toolbar title. A kind other than "0" to "3" keeps type "1" and title 明细. statisticsType must
     * not be null, since switching on a null String throws. For example, kind "0" with tab "1"
     * gives type "2" and title 入库明细, and kind "3" with tab "0" gives "[6,7]".
     */
    public String getType(String statisticsType, String tab) {
        String type = "1";
        String title = "明细";
        switch (statisticsType) {
            case "0":
                if ("0".equals(tab)) {
                    // Tab "0" requests all four inbound codes at once as a bracketed list. A tab
                    // outside "0" to "4" keeps the default "1".
                    type = "[2,13,16,20]";
                }
                //2-采购入库;13-分拆入库;16-配送入库;20-生产完工;
                if ("1".equals(tab)) {//采购入库
                    type = "2";
                }
                if ("2".equals(tab)) {//配送入库
                    type = "16";
                }
                if ("3".equals(tab)) {//生产入库
                    type = "20";
                }
                if ("4".equals(tab)) {//分拆入库
                    type = "13";
                }
                title = "入库明细";
                break;
            case "1":
                // Kinds "1" and "2" ignore the tab entirely.
                type = "3";
                title = "耗损明细";
                break;
            case "2":
                //21-盘点盈;24-盘点盈退;22-盘点亏;23-盘点亏退
                type = "[21,24,22,23]";
                title = "盘库明细";
                break;
            case "3":
                if ("0".equals(tab)) {
                    type = "[6,7]";
                }
                //6-调库;7-调库退
                if ("1".equals(tab)) {
                    type = "7";
                }
                if ("2".equals(tab)) {
                    type = "6";
                }
                title = "调度明细";
                break;
        }
        // This runs after every branch, including the default, so each getType call updates the
        // toolbar title.
        mRootView.setToobarTitle(title);
        return type;
    }
}
