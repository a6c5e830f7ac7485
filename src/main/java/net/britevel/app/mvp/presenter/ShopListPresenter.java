/*
 * Loads shop areas and menu data and sends the user on to MainActivity. getAllArea() first records
 * the selected shop and its franchise and direct shops in the injected id-to-ShopInfo map. Then,
 * only when the injected area list is empty, it fetches areas from the model, turns each area's
 * comma-separated shop ids into a list, and adds an entry with id ALL plus an entry for shops that
 * no area covers. getInvoicingMenu() saves the first menu's children in preferences before
 * launching MainActivity, and getWeightGoodConfig() launches MainActivity when its request ends.
 * Results reach the view through areaAdapter notifications and mRootView calls.
 */
package net.britevel.app.mvp.presenter;

import android.content.Intent;

import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import net.britevel.app.app.errorhandle.ErrorSubscriber;
import net.britevel.app.app.utils.RxUtils;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.mvp.contract.ShopListContract;
import net.britevel.app.mvp.model.entity.MenuInfoEntity;
import net.britevel.app.mvp.model.entity.ShopArea;
import net.britevel.app.mvp.model.entity.WeightGoodsConfig;
import net.britevel.app.mvp.ui.activity.MainActivity;
import net.britevel.app.mvp.ui.adapter.ShopAreaAdapter;
import net.britevel.app.utils.GsonUtil;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.v2.selectshop.entity.ShopInfo;
import net.britevel.arms.di.scope.FragmentScope;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.mvp.BasePresenter;
import net.britevel.arms.utils.PrefUtils;

@FragmentScope
public class ShopListPresenter extends BasePresenter<ShopListContract.Model, ShopListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    /**
     * Acts as a cache: getAllArea() only contacts the model while this list is empty. The response
     * replaces the list's contents in place, so any holder of the same reference sees the update.
     */
    @Inject
    List<ShopArea> shopAreaList;

    @Inject
    ShopAreaAdapter areaAdapter;
    /**
     * getAllArea() fills this map with known shops keyed by shop id, and its key set decides which
     * shops belong to no area. Putting an existing id replaces the old ShopInfo.
     */
    @Inject
    Map<String, ShopInfo> allIdWithShopInfoMap;

    Map<String, String> allNameWithIdMap = new HashMap<>();

    @Inject
    public ShopListPresenter(ShopListContract.Model model, ShopListContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }


    /**
     * Does nothing for a null shop or for one whose id TextUtils.isEmptyOrOnlyWhiteSpace rejects.
     */
    public void getAllArea(ShopInfo selectedShopInfo) {
        if (selectedShopInfo == null) {
            return;
        }

        if (TextUtils.isEmptyOrOnlyWhiteSpace(selectedShopInfo.getShopId())) {
            return;
        }

        // The selected shop, its franchise shops and its direct shops all go into one map, so a
        // later entry with an equal id overwrites an earlier one.
        allIdWithShopInfoMap.put(selectedShopInfo.getShopId(), selectedShopInfo);

        List<ShopInfo> tempFranchiseList = selectedShopInfo.getFranchise();
        if (tempFranchiseList != null) {
            for (ShopInfo tempShopInfo : tempFranchiseList) {
                allIdWithShopInfoMap.put(tempShopInfo.getShopId(), tempShopInfo);
            }
        }
        List<ShopInfo> tempDirect = selectedShopInfo.getDirect();
        if (tempDirect != null) {
            for (ShopInfo shopInfo : tempDirect) {
                allIdWithShopInfoMap.put(shopInfo.getShopId(), shopInfo);
            }
        }

        Map<String, String> map = new HashMap<>(1);
        map.put("shopId", String.valueOf(selectedShopInfo.getShopId()));

        // A list that is already filled is treated as current. No request is made and the adapter
        // is only told to redraw, so reloading areas requires emptying shopAreaList first.
        if (shopAreaList.isEmpty()) {
            mModel.getAllArea(map)
                    .compose(RxUtils.applySchedulers(mRootView))
                    .doFinally(new Action() {
                        @Override
                        public void run() throws Exception {
                            if (shopAreaList.isEmpty()) {
                            } else {
                                // Prepend an "all areas" entry and collect shops not covered by any area
                                ShopArea shopArea = new ShopArea();
                                shopArea.setName("全部区域");
                                shopArea.setId("ALL");
                                List<String> emptyShopIds = new ArrayList<>();
                                emptyShopIds.add("ALL");
                                shopArea.setContainShopIds(emptyShopIds);
                                // Index 0 places this entry first. Its contained-id list holds the
                                // literal ALL rather than real shop ids.
                                shopAreaList.add(0, shopArea);

                                // Starts with every known shop id and removes each id listed by
                                // any area; what remains belongs to no area. Example: known ids
                                // {A, B, C} with areas listing [A] and [B, X] leave {C}, so a
                                // trailing area containing only C is appended. Ids such as X,
                                // which an area lists but the map lacks, have no effect.
                                Map<String, String> tempIdMap = new HashMap<>();
                                Set<String> shopAreaIdSet = allIdWithShopInfoMap.keySet();
                                for (String areaId : shopAreaIdSet) {
                                    tempIdMap.put(areaId, areaId);
                                }


                                for (ShopArea area : shopAreaList) {
                                    List<String> containIds = area.getContainShopIds();
                                    if (containIds != null) {
                                        for (String id : containIds) {
                                            tempIdMap.remove(id);
                                        }
                                    }
                                }
                                // The extra entry is added only when some shop is uncovered. It
                                // gets no id, and its ids follow HashMap iteration order, which is
                                // unspecified.
                                if (!tempIdMap.isEmpty()) {
                                    ShopArea othersArea = new ShopArea();
                                    List<String> othersShopAreaIds = new ArrayList<>();
                                    Set<String> tempKeys = tempIdMap.keySet();
                                    for (String key : tempKeys) {
                                        othersShopAreaIds.add(key);
                                    }
                                    othersArea.setContainShopIds(othersShopAreaIds);
                                    othersArea.setName("无区域");
                                    shopAreaList.add(othersArea);
                                }

                            }
                            // Runs on the success path, the error path and for empty responses.
                            areaAdapter.notifyDataSetChanged();
                        }
                    })
                    .subscribe(new ErrorSubscriber<List<ShopArea>>(mErrorHandler) {
                        @Override
                        public void toNext(List<ShopArea> shopAreas) {
                            // Clearing first makes the response replace any areas already present
                            // instead of adding to them.
                            shopAreaList.clear();
                            if (shopAreas == null || shopAreas.isEmpty()) {

                            } else {
                                // Converts each area's comma-separated areaShopIds into
                                // containShopIds. A blank value gives an empty list, and a value
                                // without a comma becomes one entry. Otherwise the value is split
                                // and blank pieces are dropped: "12,,34" gives [12, 34]. Pieces
                                // are not trimmed, so "12, 34" gives [12, " 34"].
                                for (ShopArea area : shopAreas) {
                                    String areaStoreIds = area.getAreaShopIds();
                                    if (TextUtils.isEmptyOrOnlyWhiteSpace(areaStoreIds)) {
                                        List<String> storeIds = new ArrayList<>();
                                        area.setContainShopIds(storeIds);
                                    } else if (!TextUtils.valueOfNoNull(areaStoreIds).contains(",")) {
                                        List<String> tempStoreIds = new ArrayList<>();
                                        tempStoreIds.add(TextUtils.valueOfNoNull(areaStoreIds));
                                        area.setContainShopIds(tempStoreIds);
                                    } else {
                                        List<String> storeIds = new ArrayList<>();
                                        String[] idArray;
                                        idArray = areaStoreIds.split(",");
                                        List<String> tempIdList = new ArrayList<>();
                                        for (String storeId : idArray) {
                                            if (!TextUtils.isEmptyOrOnlyWhiteSpace(storeId)) {
                                                tempIdList.add(storeId);
                                            }
                                        }
                                        storeIds.addAll(tempIdList);
                                        area.setContainShopIds(storeIds);
                                    }
                                }
                            }
                            shopAreaList.addAll(shopAreas);
                        }
                    });
        } else {
            areaAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Chooses the id to load the menu for: the stored brand id for brand accounts, otherwise the
     * stored shop id. A refresh is requested when that id is empty or when isBack is true.
     */
    public void getInvoicingMenu(boolean isBack) {
        String brandId = "";

        if (UserInfoManager.checkIsBrand(mRootView.getActivity())) {
            brandId = TextUtils.valueOfNoNull(PrefUtils.getString(mRootView.getActivity(), "brand_id")) + "";
        } else {
            brandId = TextUtils.valueOfNoNull(PrefUtils.getString(mRootView.getActivity(), "shopid"));
        }
        boolean isRefresh = TextUtils.isEmpty(brandId);
        isRefresh = isRefresh || isBack;
        mModel.getBusinessMenu(brandId, isRefresh)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorSubscriber<List<MenuInfoEntity>>(mErrorHandler) {
                    @Override
                    public void toNext(List<MenuInfoEntity> ts) {
                        // A null or empty menu list leaves the user on the current screen.
                        // Otherwise only the first menu's children are kept.
                        if (ts != null && !ts.isEmpty()) {
                            MenuInfoEntity menuInfoEntity = ts.get(0);
                            List<MenuInfoEntity> child = menuInfoEntity.getChild();
                            String key = UserInfoManager.getInstance().getShopId();
                            // The children are saved as JSON under "accessInfo" plus
                            // UserInfoManager's shop id, not under the brandId that was sent with
                            // the request.
                            PrefUtils.setString(mRootView.getActivity(), "accessInfo" + key, GsonUtil.parseToJson(child));
                            Intent intent = new Intent(mRootView.getActivity(), MainActivity.class);
                            mRootView.launchActivity(intent);
                        }
                    }

                    // Only delegates to ErrorSubscriber, so no navigation happens when the request
                    // fails.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }



    /**
     * Navigation to MainActivity is tied to doFinally, so it happens whether the request succeeds
     * or fails.
     */
    public void getWeightGoodConfig() {
        mModel.getWeightGoodConfigList()
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        Intent intent = new Intent(mRootView.getActivity(), MainActivity.class);
                        mRootView.launchActivity(intent);
                    }
                })
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorSubscriber<List<WeightGoodsConfig>>(mErrorHandler) {
                    @Override
                    public void toNext(List<WeightGoodsConfig> weightGoodsConfigs) {

                    }
                });
    }
}
