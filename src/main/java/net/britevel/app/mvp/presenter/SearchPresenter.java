/*
 * Drives a shop search screen. It filters the user's shops by name and chain type, requests brand
 * statistics for the matches in batches of up to three ids, and loads the shop areas used to pick
 * shops. The direct, franchise and combined shop lists and the two lookup maps are filled once,
 * from the current shop info, on the first getBrandStatByShopIds call. They are then shared by the
 * filter, by the result handler that copies names and chain values into each result, and by
 * getAllArea, which builds an extra area for shops left out of every area. A generation counter
 * drops results from earlier searches.
 */
package net.britevel.app.mvp.presenter;

import android.app.Application;
import android.support.annotation.NonNull;

import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.britevel.app.app.errorhandle.ErrorSubscriber;
import net.britevel.app.app.utils.RxUtils;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.mvp.contract.SearchContract;
import net.britevel.app.mvp.model.entity.ShopArea;
import net.britevel.app.mvp.ui.adapter.AreaAdapter;
import net.britevel.app.mvp.ui.adapter.HistoryAdapter;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.v2.selectshop.entity.ShopInfo;
import net.britevel.app.v3.home.BrandShopAdapter;
import net.britevel.app.v9.turnover.entity.BrandShopNewEntity;
import net.britevel.arms.di.scope.ActivityScope;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.http.imageloader.ImageLoader;
import net.britevel.arms.integration.AppManager;
import net.britevel.arms.mvp.BasePresenter;
import net.britevel.arms.utils.PrefUtils;

@ActivityScope
public class SearchPresenter extends BasePresenter<SearchContract.Model, SearchContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    @Inject
    HistoryAdapter mHistoryAdapter;
    @Inject
    List<String> historyList;
    @Inject
    List<BrandShopNewEntity> brandShopInfoList;
    @Inject
    List<ShopArea> shopAreaList;
    @Inject
    AreaAdapter areaAdapter;
    @Inject
    BrandShopAdapter mBrandShopAdapter;

    /**
     * Shop caches filled together on the first search that has shop info. alls holds the direct
     * shops followed by the franchise shops.
     */
    List<ShopInfo> alls = new ArrayList<>();
    List<ShopInfo> directs = new ArrayList<>();
    List<ShopInfo> franchises = new ArrayList<>();
    /**
     * Shop name to shop id, both passed through TextUtils.valueOfNoNull; a repeated name keeps the
     * last id seen.
     */
    Map<String, String> allNameWithIdMap = new HashMap<>();
    /**
     * Shop id to ShopInfo, used to resolve requested ids, to name results and to find shops
     * without an area. It stays empty until a search has run with shop info available.
     */
    Map<String, ShopInfo> allIdWithShopInfoMap = new HashMap<>();
    /**
     * Raised on each search. Each batch request records the value it started under and ignores its
     * result if a newer search has begun.
     */
    private int searchGeneration;

    @Inject
    public SearchPresenter(SearchContract.Model model, SearchContract.View rootView) {
        super(model, rootView);
    }

    public void getBrandStatByShopIds(String s, int mode, List<String> shopIds) {
        // Bumping the counter first makes any request still in flight from the previous search
        // stale.
        searchGeneration++;
        ShopInfo shopInfo = UserInfoManager.getInstance().getCurrentShopInfo(mRootView.getActivity());
        if (shopInfo != null) {
            // Caches are filled only while alls is empty, so a later change to the current shop
            // info is not picked up.
            if (alls.isEmpty()) {
                List<ShopInfo> direct = shopInfo.getDirect();
                directs.addAll(direct);
                List<ShopInfo> franchise = shopInfo.getFranchise();
                franchises.addAll(franchise);
                alls.addAll(direct);
                alls.addAll(franchise);
                for (ShopInfo all : alls) {
                    allNameWithIdMap.put(TextUtils.valueOfNoNull(all.getShopName()), TextUtils.valueOfNoNull(all.getShopId()));
                    allIdWithShopInfoMap.put(TextUtils.valueOfNoNull(all.getShopId()), all);
                }
            }
        }

        List<ShopInfo> requestList = new ArrayList<>();
        // mode 1 keeps shops whose ischain is "1", mode 2 those with "2", and any other mode keeps
        // both. With "ALL", the matching cached list (directs, franchises or alls) is scanned by
        // name only, with no ischain check.
        switch (mode) {
            case 1:
                // An "ALL" entry wins over any other ids in the list. Names are matched with a
                // plain contains, so an empty s keeps every shop.
                if (shopIds.contains("ALL")) {
                    for (ShopInfo direct : directs) {
                        String shopName = TextUtils.valueOfNoNull(direct.getShopName());
                        if (shopName.contains(s)) {
                            requestList.add(direct);
                        }
                    }
                } else {
                    if (!shopIds.isEmpty()) {
                        for (String shopId : shopIds) {
                            // Ids missing from the cache are skipped, and a repeated id is added
                            // once per occurrence.
                            ShopInfo shopInfo1 = allIdWithShopInfoMap.get(shopId);
                            if (shopInfo1 != null) {
                                String ischain = TextUtils.valueOfNoNull(shopInfo1.getIschain());
                                String shopName = TextUtils.valueOfNoNull(shopInfo1.getShopName());
                                if ("1".equals(ischain) && shopName.contains(s)) {
                                    requestList.add(shopInfo1);
                                }
                            }
                        }
                    }
                }
                break;
            case 2:
                if (shopIds.contains("ALL")) {
                    for (ShopInfo franchise : franchises) {
                        String shopName = TextUtils.valueOfNoNull(franchise.getShopName());
                        if (shopName.contains(s)) {
                            requestList.add(franchise);
                        }
                    }
                } else {
                    if (!shopIds.isEmpty()) {
                        for (String shopId : shopIds) {
                            ShopInfo shopInfo1 = allIdWithShopInfoMap.get(shopId);
                            if (shopInfo1 != null) {
                                String ischain = TextUtils.valueOfNoNull(shopInfo1.getIschain());
                                String shopName = TextUtils.valueOfNoNull(shopInfo1.getShopName());
                                if ("2".equals(ischain) && shopName.contains(s)) {
                                    requestList.add(shopInfo1);
                                }
                            }
                        }
                    }
                }
                break;
            default:
                if (shopIds.contains("ALL")) {
                    for (ShopInfo all : alls) {
                        String shopName = TextUtils.valueOfNoNull(all.getShopName());
                        if (shopName.contains(s)) {
                            requestList.add(all);
                        }
                    }
                } else {
                    if (!shopIds.isEmpty()) {
                        for (String shopId : shopIds) {
                            ShopInfo shopInfo1 = allIdWithShopInfoMap.get(shopId);
                            if (shopInfo1 != null) {
                                String shopName = TextUtils.valueOfNoNull(shopInfo1.getShopName());
                                if (shopName.contains(s)) {
                                    requestList.add(shopInfo1);
                                }
                            }
                        }
                    }
                }
                break;
        }
        // Ids are sent in small "[id,id,id]" batches, one request per batch
        StringBuilder sb = new StringBuilder("");
        if (!requestList.isEmpty()) {
            // count is the position in the current batch: 0 opens the bracket, 1 adds a second id,
            // and 2 closes the batch with a third id and starts a new builder. Ids a,b,c,d give
            // "[a,b,c]" then "[d]", and ids a,b give "[a,b]".
            int count = 0;
            for (int i = 0; i < requestList.size(); i++) {
                String id = TextUtils.valueOfNoNull(requestList.get(i).getId());
                switch (count) {
                    case 0:
                        sb.append("[");
                        // The last id closes the batch early, whatever its size. count is reset
                        // here, but the loop ends anyway.
                        if (i == requestList.size() - 1) {
                            sb.append(id);
                            sb.append("]");
                            getShopData(sb.toString());
                            count = 0;
                        } else {
                            sb.append(id);
                            sb.append(",");
                        }
                        count++;
                        break;
                    case 1:
                        if (i == requestList.size() - 1) {
                            sb.append(id);
                            sb.append("]");
                            getShopData(sb.toString());
                            count = 0;
                        } else {
                            sb.append(id);
                            sb.append(",");
                        }
                        count++;
                        break;
                    case 2:
                        sb.append(id);
                        sb.append("]");
                        getShopData(sb.toString());
                        // Only a full batch needs a new builder, since a short batch is always the
                        // last one.
                        sb = new StringBuilder("");
                        count = 0;
                        break;
                }
            }
        }
    }

    /**
     * Sends one batch of ids. Results are appended to brandShopInfoList, which this class never
     * clears.
     */
    private void getShopData(@NonNull String shopIds) {
        // A trailing comma is cut and bracket-only strings are skipped, so a batch with no ids
        // sends no request.
        if (shopIds.endsWith(",")) {
            shopIds = shopIds.substring(0, shopIds.length() - 1);
        }
        if (!TextUtils.isEmptyOrOnlyWhiteSpace(shopIds)) {
            if ("[]".equals(shopIds)) {
                return;
            }
            if ("[".equals(shopIds)) {
                return;
            }
            if ("]".equals(shopIds)) {
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("shopIds", shopIds);
            // type comes from the saved "date_type" preference, or 1 when none is stored; entrance
            // is always "0".
            params.put("type", String.valueOf(PrefUtils.getInt(mRootView.getActivity(), "date_type", 1)));
            params.put("entrance", "0");
            final int generation = searchGeneration;
            // hideLoading and showShopList run after every batch ends, by success or by error,
            // including batches from an older search.
            mModel.getBrandStatByShopIds(params).compose(RxUtils.applySchedulers(mRootView)).doFinally(new Action() {
                @Override
                public void run() throws Exception {
                    mRootView.hideLoading();
                    mRootView.showShopList();
                }
            })
                    .subscribe(new ErrorSubscriber<List<BrandShopNewEntity>>(mErrorHandler) {
                        @Override
                        public void toNext(List<BrandShopNewEntity> brandShopInfo) {
                            // Stale batch: another search has started since this request was made.
                            if (generation != searchGeneration) return;
                            if (brandShopInfo != null && !brandShopInfo.isEmpty()) {
                                for (BrandShopNewEntity brandShopNewEntity : brandShopInfo) {
                                    String shopId = brandShopNewEntity.getShopId();
                                    // Results whose shop id is not cached keep their own name and
                                    // ischain values.
                                    ShopInfo shopName = allIdWithShopInfoMap.get(shopId);
                                    if (shopName != null) {
                                        brandShopNewEntity.setShopName(TextUtils.valueOfNoNull(shopName.getShopName()));
                                        brandShopNewEntity.setIschain(TextUtils.valueOfNoNull(shopName.getIschain()));
                                    }
                                }
                                brandShopInfoList.addAll(brandShopInfo);
                            }
                        }
                    });
        }
    }

    public void getAllArea() {
        // Areas are fetched only once. If the list already has entries, the popup is shown from
        // them, including the entries added in doFinally.
        if (shopAreaList.isEmpty()) {
            mModel.getAllArea()
                    .compose(RxUtils.applySchedulers(mRootView))
                    .doFinally(new Action() {
                        @Override
                        public void run() throws Exception {
                            // doFinally runs after toNext has filled the list, and also after an
                            // error, so the popup opens with at least the "ALL" entry.
                            if (shopAreaList.isEmpty()) {
                                ShopArea all = new ShopArea();
                                all.setName("全部");
                                List<String> shopIds = new ArrayList<>();
                                shopIds.add("ALL");
                                all.setContainShopIds(shopIds);
                                shopAreaList.add(all);
                            } else {
                                ShopArea all = new ShopArea();
                                all.setName("全部");
                                List<String> shopIds = new ArrayList<>();
                                shopIds.add("ALL");
                                all.setContainShopIds(shopIds);
                                // The "ALL" entry goes first so it heads the list.
                                shopAreaList.add(0, all);

                                // Shops not contained in any area are grouped into an extra area
                                Map<String, String> noAreaMap = new HashMap<>();
                                // noAreaMap is used as a set of shop ids (key equals value),
                                // starting from every cached shop.
                                for (String s : allIdWithShopInfoMap.keySet()) {
                                    noAreaMap.put(s, s);
                                }
                                // Every id held by any area is removed. For example, cached shops
                                // 1, 2 and 3 with areas holding [1] and [2] leave 3, which becomes
                                // the extra area.
                                for (ShopArea shopArea : shopAreaList) {
                                    List<String> containShopIds = shopArea.getContainShopIds();
                                    if (containShopIds != null) {
                                        for (String shopId : containShopIds) {
                                            noAreaMap.remove(shopId);
                                        }
                                    }
                                }

                                // If no search has filled the cache yet, the map is empty and no
                                // extra area is added. The extra area's ids follow HashMap order,
                                // which is unspecified.
                                if (!noAreaMap.isEmpty()) {
                                    ShopArea shopArea = new ShopArea();
                                    List<String> list = new ArrayList<>();
                                    for (String s : noAreaMap.keySet()) {
                                        list.add(s);
                                    }
                                    shopArea.setContainShopIds(list);
                                    shopArea.setName("无区域");
                                    shopAreaList.add(shopArea);
                                }
                            }
                            mRootView.showPopWindow();
                        }
                    })
                    .subscribe(new ErrorSubscriber<List<ShopArea>>(mErrorHandler) {
                        @Override
                        public void toNext(List<ShopArea> shopAreas) {
                            // Clearing first means a repeated response replaces the earlier areas
                            // instead of appending to them.
                            shopAreaList.clear();
                            if (shopAreas != null && !shopAreas.isEmpty()) {
                                for (ShopArea e : shopAreas) {
                                    // The comma-separated areaShopIds becomes containShopIds. A
                                    // blank string gives an empty list and a string with no comma
                                    // gives a one-element list. Otherwise blank parts are dropped,
                                    // so "5,,7," gives [5, 7]. Parts are not trimmed, so "5, 7"
                                    // gives "5" and " 7".
                                    String areaShopIds = e.getAreaShopIds();
                                    if (TextUtils.isEmptyOrOnlyWhiteSpace(areaShopIds)) {
                                        e.setContainShopIds(new ArrayList<>());
                                    } else {
                                        if (!TextUtils.valueOfNoNull(areaShopIds).contains(",")) {
                                            ArrayList<String> strings = new ArrayList<>();
                                            strings.add(TextUtils.valueOfNoNull(areaShopIds));
                                            e.setContainShopIds(strings);
                                        } else {
                                            ArrayList<String> strings = new ArrayList<>();
                                            String[] ids = areaShopIds.split(",");
                                            List<String> newList = new ArrayList<>();
                                            for (String id : ids) {
                                                if (!TextUtils.isEmptyOrOnlyWhiteSpace(id)) {
                                                    newList.add(id);
                                                }
                                            }
                                            strings.addAll(newList);
                                            e.setContainShopIds(strings);
                                        }
                                    }
                                }
                            }
                            shopAreaList.addAll(shopAreas);
                        }
                    });
        } else {
            mRootView.showPopWindow();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Handler and app references are dropped on destroy; the adapters and lists are left as
        // they are.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
