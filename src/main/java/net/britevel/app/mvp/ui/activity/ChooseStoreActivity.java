/*
 * Shows the stores a user can pick from, as one tab per cached brand plus an optional no-brand
 * tab, and a search list that replaces the tabs while the search field has focus. initData checks
 * the app key with the presenter, wires up the search field, builds the search adapter and calls
 * initFragment. initFragment fills shopList and allIdWithShopInfoMap, and searchShopBrand later
 * filters that map. Picking a search result goes through gotoShopMainPage, which stores the chosen
 * shop in preferences and UserInfoManager and asks the presenter for the invoicing menu. JPush and
 * the plugin-platform push interface are told of lifecycle events.
 */
package net.britevel.app.mvp.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPluginPlatformInterface;
import cn.jpush.android.api.JPushInterface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.britevel.app.MyApplication;
import net.britevel.app.R;
import net.britevel.app.di.component.DaggerChooseStoreComponent;
import net.britevel.app.di.module.ChooseStoreModule;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.mvp.contract.ChooseStoreContract;
import net.britevel.app.mvp.presenter.ChooseStorePresenter;
import net.britevel.app.mvp.ui.adapter.NoBrandShopAdapter;
import net.britevel.app.mvp.ui.fragment.ShopListFragment;
import net.britevel.app.mvp.ui.widget.CustViewPager;
import net.britevel.app.push.PushRegService;
import net.britevel.app.utils.GsonUtil;
import net.britevel.app.utils.LogEx;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.v2.selectshop.entity.ShopInfo;
import net.britevel.app.widget.EditTextSub;
import net.britevel.arms.base.BaseActivity;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.utils.ArmsUtils;
import net.britevel.arms.utils.PrefUtils;

public class ChooseStoreActivity extends BaseActivity<ChooseStorePresenter> implements ChooseStoreContract.View {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.edt_search)
    EditTextSub edtSearch;
    @BindView(R.id.tab_smart)
    SmartTabLayout tabSmart;
    @BindView(R.id.view_pager)
    CustViewPager viewPager;

    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    /**
     * Backs rvSearch; it is built over shopList, and searchShopBrand later gives it the filtered
     * list.
     */
    NoBrandShopAdapter noBrandAdapter;

    /**
     * Index of the last selected tab, updated by onPageSelected so the previous tab's label can be
     * restyled.
     */
    int oldPoistion = 0;
    /**
     * Every shop collected by initFragment, keyed by shop id, and the only source searched. A
     * later shop with the same id replaces the earlier one, so each id is searched once.
     */
    Map<String, ShopInfo> allIdWithShopInfoMap = new HashMap<>();
    /**
     * All shops in insertion order after initFragment; searchShopBrand clears it and refills it
     * with the matches.
     */
    List<ShopInfo> shopList = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerChooseStoreComponent.builder()
                .appComponent(appComponent)
                .chooseStoreModule(new ChooseStoreModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

    /**
     * Returns the PGYER_APPID meta-data string from this app's manifest entry. The result is empty
     * when the package lookup fails or there is no meta-data bundle, and null when the bundle
     * lacks the key.
     */
    private String fetchPgyAppKey() {

        // 读取蒲公英 app 的 key

        String key = "";
        try {
            ApplicationInfo appInfo = ChooseStoreActivity.this.getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo != null && appInfo.metaData != null) {
                key = (String) appInfo.metaData.get("PGYER_APPID");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return key;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // The key may be empty or null and is passed on as is.
        mPresenter.checkApp(fetchPgyAppKey());

        // Moves focus off the search field at start, so the tabs are shown first rather than the
        // search list.
        edtSearch.clearFocus();
        ivLeft.requestFocus();

        // Focus decides the mode. With focus, the search list replaces the tabs and pager and the
        // keyboard opens; losing focus restores them and closes the keyboard. onBackPressed leaves
        // search mode by moving focus away.
        edtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showSoftKeyboard(edtSearch);
                    rvSearch.setVisibility(View.VISIBLE);
                    tabSmart.setVisibility(View.GONE);
                    viewPager.setVisibility(View.GONE);
                } else {
                    rvSearch.setVisibility(View.GONE);
                    tabSmart.setVisibility(View.VISIBLE);
                    viewPager.setVisibility(View.VISIBLE);

                    hideSoftKeyboard();

                }
            }
        });

        // Tapping the right-hand drawable clears the text, and the text watcher then runs a search
        // with an empty keyword.
        edtSearch.setOnDrawableRightListener(new EditTextSub.OnDrawableRightListener() {
            @Override
            public void onDrawableRightClick(View view) {
                edtSearch.setText(null);
            }
        });

        // 设置 recyclerview
        ArmsUtils.configRecyclerView(rvSearch, new LinearLayoutManager(getActivity()));

        // shopList is still empty here; initFragment fills it afterwards.
        noBrandAdapter = new NoBrandShopAdapter(shopList);
        noBrandAdapter.bindToRecyclerView(rvSearch);
        // Reads the clicked shop from the adapter's current data, which after a search is the
        // filtered list rather than shopList.
        noBrandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<ShopInfo> shopList = adapter.getData();
                ShopInfo shopInfo = shopList.get(position);

                gotoShopMainPage(shopInfo);

            }
        });


        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString();
                searchShopBrand(keyword);
            }
        });

        initFragment();

        // onStart and onStop dereference this field, so it must be assigned before the activity
        // starts.
        pHuaweiPushInterface = new JPluginPlatformInterface(getApplicationContext());
    }

    private JPluginPlatformInterface pHuaweiPushInterface;

    @Override
    public void onStart() {
        super.onStart();
        pHuaweiPushInterface.onStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        pHuaweiPushInterface.onStop(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 10001 are forwarded to the plugin push interface; other
        // codes stop at the superclass.
        if (requestCode == 10001) {
            pHuaweiPushInterface.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    /**
     * Makes the shop current and persists it: its JSON under shop_info_key, its id under shopid,
     * and a brand id that depends on getIschain. For example, with ischain "3", id "88" and
     * brandId "5", brand_id becomes "88"; with any other ischain value it becomes "5".
     */
    private void gotoShopMainPage(ShopInfo shopInfo) {

        UserInfoManager.getInstance().setCurrentShopInfo(shopInfo);

        if ("3".equals(shopInfo.getIschain())) {
            PrefUtils.setString(getActivity(), "shop_info_key", GsonUtil.parseToJson(shopInfo));
            PrefUtils.setString(getActivity(), "brand_id", shopInfo.getId());
        } else {
            PrefUtils.setString(getActivity(), "shop_info_key", GsonUtil.parseToJson(shopInfo));
            PrefUtils.setString(getActivity(), "brand_id", shopInfo.getBrandId());
        }
        PrefUtils.setString(getActivity(), "shopid", shopInfo.getId());

        // Resets the stored alarm request time to 0. Its key is suffixed with UserInfoManager's
        // shop id, which is read after the new shop was made current.
        PrefUtils.setInt(getActivity(), "Alarm_Request_Time_Key" + UserInfoManager.getInstance().getShopId(), 0);

        UserInfoManager.getInstance().setCurrentShopInfo(shopInfo);

        mPresenter.getInvoicingMenu(true);
        PrefUtils.remove(this, "brand_shop");


        // Starts the push registration request only when JPush returns a non-empty registration
        // id; an empty id skips it.
        String registrationID = JPushInterface.getRegistrationID(getActivity());
        LogEx.e("registrationID", registrationID);
        if(!TextUtils.isEmpty(registrationID)) {
            PushRegService.setupStartRequest(getActivity(), registrationID, 1);
        }
    }

    /**
     * Builds one ShopListFragment page per cached brand, titled with the brand's shop name. Each
     * brand, together with its franchise and direct lists, is flattened into shopList and
     * allIdWithShopInfoMap. Tab order follows the iteration order of the cached brand map.
     */
    private void initFragment() {

        FragmentPagerItems.Creator pages = FragmentPagerItems.with(this);
        Map<String, ShopInfo> mapData = UserInfoManager.getCacheBrandMap();
        for (ShopInfo shopInfo : mapData.values()) {
            String brandKey = TextUtils.valueOfNoNull(shopInfo.getShopName());
            shopList.add(shopInfo);
            allIdWithShopInfoMap.put(TextUtils.valueOfNoNull(shopInfo.getShopId()), shopInfo);

            List<ShopInfo> franshiseList = shopInfo.getFranchise();
            if (null != franshiseList) {
                for (ShopInfo shopInfo1 : franshiseList) {
                    allIdWithShopInfoMap.put(shopInfo1.getShopId(), shopInfo1);
                    shopList.add(shopInfo1);
                }
            }

            List<ShopInfo> directList = shopInfo.getDirect();
            if (null != directList) {
                for (ShopInfo shopInfo2 : directList) {
                    allIdWithShopInfoMap.put(shopInfo2.getShopId(), shopInfo2);
                    shopList.add(shopInfo2);
                }
            }

            // Each page receives the whole brand ShopInfo, including its nested lists, as its
            // argument.
            Bundle bundle = new Bundle();
            bundle.putString("brand_title", brandKey);
            bundle.putSerializable("brand_shop_list", shopInfo);
            pages.add(brandKey, ShopListFragment.class, bundle);
        }

        // Shops without a brand are stored as a JSON list under the shoplist preference; a missing
        // value reads as an empty string.
        String shopListStr = TextUtils.valueOfNoNull(PrefUtils.getString(MyApplication.getContext(), "shoplist", ""));

        List<ShopInfo> infoList = GsonUtil.parseJsonWithGson(shopListStr, ShopInfo.class);
        // The no-brand tab is added only when that list parses to at least one shop. Its shops are
        // wrapped as the direct list of a placeholder ShopInfo, so the page gets the same argument
        // shape as a brand page.
        if (infoList != null && !infoList.isEmpty()) {
            shopList.addAll(infoList);
            for (ShopInfo noBrandShop : infoList) {
                allIdWithShopInfoMap.put(TextUtils.valueOfNoNull(noBrandShop.getShopId()), noBrandShop);
            }
            ShopInfo tempShop = new ShopInfo();
            tempShop.setShopName("无品牌");
            tempShop.setDirect(infoList);
            Bundle bundle = new Bundle();
            bundle.putString("brand_title", "无品牌");
            bundle.putSerializable("brand_shop_list", tempShop);
            pages.add("无品牌", ShopListFragment.class, bundle);
        }


        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), pages.create());


        // The adapter is set on the pager before tabSmart.setViewPager, because the tab strip is
        // built from the pager's adapter.
        viewPager.setScanScroll(true);
        viewPager.setAdapter(adapter);
        tabSmart.setViewPager(viewPager);

        // The cast holds because no custom tab view provider is set here, so each tab is the
        // library's default TextView.
        for (int i = 0, len = adapter.getCount(); i < len; i++) {
            TextView textView = (TextView) tabSmart.getTabAt(i);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));  //字重
        }

        tabSmart.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {


                TextView textView = (TextView) tabSmart.getTabAt(position);
                textView.setTextColor(getResources().getColor(R.color.white));

                TextView oldText = (TextView) tabSmart.getTabAt(oldPoistion);
                oldText.setTextColor(getResources().getColor(R.color.white));

                oldPoistion = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int initLayout(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_choose_store;
    }


    @OnClick({R.id.iv_left, R.id.rv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {

        if (rvSearch.getVisibility() == View.VISIBLE) {
            edtSearch.clearFocus();
            ivLeft.requestFocus();
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            launchActivity(intent);
            ArmsUtils.killAll(LoginActivity.class);
        }
    }

    /**
     * Rebuilds shopList from allIdWithShopInfoMap. A shop matches when its name contains the
     * keyword as a case-sensitive substring or its id equals the keyword exactly. For keyword
     * "12", a shop named "Store 12" matches by name and one named "East" with id "12" matches by
     * id. A shop named "East" with id "120" does not match.
     */
    private void searchShopBrand(String keyword) {
        shopList.clear();
        noBrandAdapter.notifyDataSetChanged();

        List<ShopInfo> searchShopList = new ArrayList<>();

        // For an empty or whitespace-only keyword, shopList is still cleared; the adapter keeps
        // its last results unless it still shows shopList.
        if (!TextUtils.isEmptyOrOnlyWhiteSpace(keyword)) {

            Collection<ShopInfo> shopInfos = allIdWithShopInfoMap.values();
            for (ShopInfo shopInfo : shopInfos) {
                String shopName = TextUtils.valueOfNoNull(shopInfo.getShopName());
                String shopId = TextUtils.valueOfNoNull(shopInfo.getShopId());

                // 匹配商店名称
                if (shopName.contains(keyword)) {
                    searchShopList.add(shopInfo);
                    // The continue stops a shop that matches both by name and by id from being
                    // added twice.
                    continue;
                }

                // 精确匹配商店id
                if (shopId.equals(keyword)) {
                    searchShopList.add(shopInfo);
                }

            }

            shopList.addAll(searchShopList);

            // The adapter is given searchShopList itself, while shopList holds its own copy of the
            // same entries.
            noBrandAdapter.setNewData(searchShopList);
        }
    }

    private ProgressDialog downloadProgressDialog;

}
