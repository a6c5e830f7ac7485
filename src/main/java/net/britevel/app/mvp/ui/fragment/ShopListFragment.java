/*
 * Shows the shops of one chain shop passed in the fragment arguments, either as a horizontal area
 * strip above two two-column grids of direct and franchise shops, or as one vertical list when the
 * shop has a blank chain value. initData builds every list, count label and click handler once.
 * Tapping an area re-filters the grids through searchShopByCondition, which looks shops up in the
 * injected id-to-shop map. Tapping the brand title or any shop goes through gotoShopMainPage,
 * which stores that shop as current in UserInfoManager and preferences, asks the presenter for the
 * invoicing menu and registers the push id.
 */
package net.britevel.app.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.britevel.app.R;
import net.britevel.app.di.component.DaggerShopListComponent;
import net.britevel.app.di.module.ShopListModule;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.mvp.contract.ShopListContract;
import net.britevel.app.mvp.model.entity.ShopArea;
import net.britevel.app.mvp.presenter.ShopListPresenter;
import net.britevel.app.mvp.ui.adapter.BrandShopAdapter;
import net.britevel.app.mvp.ui.adapter.NoBrandShopAdapter;
import net.britevel.app.mvp.ui.adapter.ShopAreaAdapter;
import net.britevel.app.push.PushRegService;
import net.britevel.app.utils.GsonUtil;
import net.britevel.app.utils.LogEx;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.v2.selectshop.entity.ShopInfo;
import net.britevel.arms.base.BaseFragment;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.utils.PrefUtils;

/**
 * 公司列表
 */
public class ShopListFragment extends BaseFragment<ShopListPresenter> implements ShopListContract.View {

    @BindView(R.id.ll_brand)
    LinearLayout llBrand;
    @BindView(R.id.txv_brand)
    TextView txvBrand;
    @BindView(R.id.view_brand_line)
    View viewBrandLine;
    @BindView(R.id.rv_area)
    RecyclerView rvArea;
    @BindView(R.id.txv_direct_number)
    TextView txvDirectNumber;
    @BindView(R.id.rv_direct)
    RecyclerView rvDirect;
    @BindView(R.id.txv_franchise_number)
    TextView txvFranchiseNumber;
    @BindView(R.id.ll_franchise)
    LinearLayout llFranchise;
    @BindView(R.id.rv_franchise)
    RecyclerView rvFranchise;
    @BindView(R.id.ll_direct)
    LinearLayout llDirect;
    @BindView(R.id.nestedscrollview)
    NestedScrollView nestedscrollview;
    @BindView(R.id.rv_shop)
    RecyclerView rvShop;
    @Inject
    List<ShopArea> shopAreaList;
    /**
     * Injected rather than built here, so it already exists when initData attaches it to rvArea;
     * its selected position decides which area item is drawn as highlighted.
     */
    @Inject
    ShopAreaAdapter areaAdapter;
    /**
     * Created in initData over directs and franchise; searchShopByCondition swaps their data when
     * an area is tapped.
     */
    BrandShopAdapter directAdapter;
    BrandShopAdapter franchiseAdapter;
    /**
     * Backs rvShop. It starts with the direct shops and is replaced by name or number search
     * results.
     */
    NoBrandShopAdapter noBrandAdapter;
    /**
     * Holds every known shop keyed by id. Text search scans its values, and area filtering looks
     * each contained id up in it.
     */
    @Inject
    Map<String, ShopInfo> allIdWithShopInfoMap;
    /**
     * Replaced in initData by the shop's own lists, which may be null; the "ALL" area puts these
     * same lists back into the grids.
     */
    List<ShopInfo> franchise = new ArrayList<>();
    List<ShopInfo> directs = new ArrayList<>();

    /**
     * Sets no arguments, but initData reads a ShopInfo under "brand_shop_list" from them, so a
     * caller must supply that bundle before the fragment is shown.
     */
    public static ShopListFragment newInstance() {
        ShopListFragment fragment = new ShopListFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Passes this fragment to the module and injects mPresenter, the area list, areaAdapter
        // and the id map. All of these must be set before initData uses them.
        DaggerShopListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .shopListModule(new ShopListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shop_list, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Requires arguments holding a ShopInfo under "brand_shop_list". A missing bundle or entry
        // ends in a NullPointerException no later than getFranchise below.
        ShopInfo shopInfo = (ShopInfo) getArguments().getSerializable("brand_shop_list");
        mPresenter.getAllArea(shopInfo);
        franchise = shopInfo.getFranchise();
        directs = shopInfo.getDirect();

        final String brandName = shopInfo.getShopName();
        txvBrand.setText(brandName);
        // The brand title is itself clickable and opens the shop it names.
        txvBrand.setOnClickListener(v -> {
            gotoShopMainPage(shopInfo);
        });
        //不是公司没有连锁属性
        if (TextUtils.isEmptyOrOnlyWhiteSpace(shopInfo.getIschain())){
            // A blank chain value shows only the flat rvShop list; any other value shows the
            // scroll view with the area strip and the two grids.
            nestedscrollview.setVisibility(View.GONE);
            rvShop.setVisibility(View.VISIBLE);
        } else {
            nestedscrollview.setVisibility(View.VISIBLE);
            rvShop.setVisibility(View.GONE);
        }
        LinearLayoutManager areaManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,false){
            @Override
            public boolean canScrollHorizontally() {
                return true;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvArea.setLayoutManager(areaManager);
        rvArea.setAdapter(areaAdapter);
        // Highlights position 0 before any tap, while the grids start with the full lists
        // whichever area that item is.
        areaAdapter.setSelectPosition(0);
        areaAdapter.setOnItemClickListener((adapter, view, position) -> {
            ShopArea area = (ShopArea) adapter.getData().get(position);
            // The empty key sends searchShopByCondition to its area branch. notifyDataSetChanged
            // then redraws every item so the previous highlight is cleared.
            searchShopByCondition("", area);
            areaAdapter.setSelectPosition(position);
            areaAdapter.notifyDataSetChanged();
        });


        // A null or empty list counts as 0 and hides the whole direct section. For example, 3
        // direct shops show the section with store_number formatted as 3.
        int directSize = 0;
        if (directs != null && !directs.isEmpty()) {
            directSize = directs.size();
        }
        llDirect.setVisibility(directSize == 0 ? View.GONE : View.VISIBLE);
        txvDirectNumber.setText(String.format(getActivity().getString(R.string.store_number), directSize));
        // Two shops per row.
        GridLayoutManager directManager = new GridLayoutManager(getActivity(), 2);
        rvDirect.setLayoutManager(directManager);
        directAdapter = new BrandShopAdapter(directs);
        rvDirect.setAdapter(directAdapter);
        directAdapter.setOnItemClickListener((adapter, view, position) -> {
            ShopInfo info = (ShopInfo) adapter.getData().get(position);
            gotoShopMainPage(info);
        });


        // Same rule as the direct section: a null or empty franchise list hides its section and
        // shows 0.
        int franchiseSize = 0;
        if (franchise != null && !franchise.isEmpty()) {
            franchiseSize = franchise.size();
        }
        llFranchise.setVisibility(franchiseSize == 0 ? View.GONE : View.VISIBLE);
        txvFranchiseNumber.setText(String.format(getActivity().getString(R.string.store_number), franchiseSize));
        GridLayoutManager franchiseManager = new GridLayoutManager(getActivity(), 2);
        rvFranchise.setLayoutManager(franchiseManager);
        franchiseAdapter = new BrandShopAdapter(franchise);
        rvFranchise.setAdapter(franchiseAdapter);
        franchiseAdapter.setOnItemClickListener((adapter, view, position) -> {
            ShopInfo info = (ShopInfo) adapter.getData().get(position);
            gotoShopMainPage(info);
        });

        LinearLayoutManager shopManager = new LinearLayoutManager(getActivity());
        rvShop.setLayoutManager(shopManager);
        // The flat list starts with the direct shops only; franchise shops reach it only through a
        // text search.
        noBrandAdapter = new NoBrandShopAdapter(directs);
        rvShop.setAdapter(noBrandAdapter);
        noBrandAdapter.setOnItemClickListener((adapter, view, position) -> {
            ShopInfo info = (ShopInfo) adapter.getData().get(position);
            gotoShopMainPage(info);
        });
    }

    private void gotoShopMainPage(ShopInfo item) {
        UserInfoManager.getInstance().setCurrentShopInfo(item);
        boolean isbrand = "3".equals(item.getIschain());
        PrefUtils.setString(getActivity(), "shop_info_key", GsonUtil.parseToJson(item));
        // When ischain is "3" the item's own id is stored as brand_id; any other value, including
        // null, stores item.getBrandId() instead.
        PrefUtils.setString(getActivity(), "brand_id", isbrand ? item.getId() : item.getBrandId());
        PrefUtils.setString(getActivity(), "shopid", item.getId());
        // The key includes the shop id UserInfoManager reports after the setCurrentShopInfo call
        // above, so each reported id gets its own key reset to 0.
        PrefUtils.setInt(getActivity(), "Alarm_Request_Time_Key" + UserInfoManager.getInstance().getShopId(), 0);
        UserInfoManager.getInstance().setCurrentShopInfo(item);
        mPresenter.getInvoicingMenu(true);
        PrefUtils.remove(getActivity(), "brand_shop");

        // Push registration is requested only when JPush returns a non-empty id; an empty id skips
        // it with only the log line.
        String registrationID = JPushInterface.getRegistrationID(getActivity());
        LogEx.e("registrationID", registrationID);
        if (!TextUtils.isEmpty(registrationID)){
            PushRegService.setupStartRequest(getActivity(), registrationID, 1);
        }

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void launchActivityForResult(@NonNull Intent intent, int requestCode) {
        super.launchActivity(intent);
    }

    @Override
    public void launchActivityByClass(@NonNull Class<?> tClass) {

    }

    /**
     * 有搜索内容时按名称或编号查找商家，与辖区无关；否则按辖区筛选直营店和加盟店
     */
    public void searchShopByCondition(String searchKey, ShopArea area) {
        List<ShopInfo> directShops = new ArrayList<>();
        List<ShopInfo> franchiseShops = new ArrayList<>();

        List<ShopInfo> shopInfoList = new ArrayList<>();
        // A non-blank key ignores area entirely and fills only noBrandAdapter, leaving the grids
        // and their counts as they were.
        if (!TextUtils.isEmptyOrOnlyWhiteSpace(searchKey)) {
            Collection<ShopInfo> shopInfos = allIdWithShopInfoMap.values();
            for (ShopInfo shop : shopInfos) {
                String shopName = TextUtils.valueOfNoNull(shop.getShopName());
                String dedicatedNumber = TextUtils.valueOfNoNull(shop.getShopId());
                // Names match by case-sensitive substring, so key "Tea" matches "Green Tea";
                // numbers must be equal, so "1024" does not match "10245".
                if (shopName.contains(searchKey)) {
                    shopInfoList.add(shop);
                    // continue keeps a shop that matches by both name and number from being added
                    // twice.
                    continue;
                }

                if (dedicatedNumber.equals(searchKey)) {
                    shopInfoList.add(shop);
                    continue;
                }
            }
            noBrandAdapter.setNewData(shopInfoList);
        } else {
            // A blank key with no area changes nothing.
            if (area == null) {
                return;
            }
            List<String> containShopIds = area.getContainShopIds();
            String areaId = TextUtils.valueOfNoNull(area.getId());
            // "ALL" restores the full lists; a null list counts as 0, as in initData.
            if ("ALL".equals(areaId)) {
                directAdapter.setNewData(directs);
                franchiseAdapter.setNewData(franchise);
                txvDirectNumber.setText(String.format(getActivity().getString(R.string.store_number), directs == null ? 0 : directs.size()));
                txvFranchiseNumber.setText(String.format(getActivity().getString(R.string.store_number), franchise == null ? 0 : franchise.size()));
            } else {
                // A null id list leaves the grids and counts unchanged.
                if (containShopIds != null) {
                    ShopInfo shop = null;
                    // Ids missing from the map are skipped, and shops whose chain value is neither
                    // "1" nor "2" are dropped. For example, ids [a, b, c] with a = "1", b = "2"
                    // and c unknown give one direct and one franchise shop.
                    for (String id : containShopIds) {
                        shop = allIdWithShopInfoMap.get(id);
                        if (shop != null) {
                            String isChain = TextUtils.valueOfNoNull(shop.getIschain());
                            if ("1".equals(isChain)) {
                                directShops.add(shop);
                            } else if ("2".equals(isChain)) {
                                franchiseShops.add(shop);
                            }
                        }
                    }
                    // The counts now follow the filtered lists, not the totals set in initData.
                    directAdapter.setNewData(directShops);
                    franchiseAdapter.setNewData(franchiseShops);
                    txvDirectNumber.setText(String.format(getActivity().getString(R.string.store_number), directShops.size()));
                    txvFranchiseNumber.setText(String.format(getActivity().getString(R.string.store_number), franchiseShops.size()));
                }
            }
        }

    }
}
