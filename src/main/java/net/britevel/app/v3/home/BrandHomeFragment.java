/*
 * Shows a brand's home screen: a header with turnover totals split by sales channel and the shop
 * counts, above a list of per-shop statistics for the chosen period. On start it loads the brand's
 * shop list, which sets the shop counts and then drives paged per-shop requests of three shops
 * each; the summary figures load separately. The period buttons, pull-to-refresh and onResume all
 * lead to onRefresh, which resets paging and reloads both parts with the current homeType. The
 * chosen period is saved under "date_type", and a generation counter drops responses that belong
 * to an earlier refresh.
 */
package net.britevel.app.v3.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.britevel.app.MyApplication;
import net.britevel.app.R;
import net.britevel.app.http.HttpCallBack;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.mvp.ui.activity.BrandTurnoverActivity;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.GsonUtil;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.utils.ToastEx;
import net.britevel.app.v2.selectshop.entity.ShopInfo;
import net.britevel.app.v9.turnover.entity.BrandShopNewEntity;
import net.britevel.app.widget.ScrollingDigitalAnimation;
import net.britevel.arms.utils.PrefUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * （新）品牌门店端首页
 */
public class BrandHomeFragment extends Fragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "品牌门店首页";
    /**
     * Paging is 1-based; a request for this page starts a new generation in getBrandShopData.
     */
    private static final int DEFAULT_PAGE_INDEX = 1;
    /**
     * Number of shop ids sent per getBrandStatByShopIds request; with 7 shops, pages 1, 2 and 3
     * send 3, 3 and 1 ids.
     */
    private static final int MAX_SHOPIDS = 3;

    private SwipeRefreshLayout homeRefreshLayout;
    private TextView homeTxvInsideTitle, homeTextviewInsidemoney, homeTxvOutgoingTitle,
            homeTxvOutgoingNumber, homeTxvRealTitle, homeTxvRealOrderNumber,
            homeTxvRealOrderTtle, homeTextviewTurnovermoney, homeTextviewTurnover, tvBrandShopSize, tvBrandShopSize2;
    private ScrollingDigitalAnimation homeTxvReal;
    private Button homeButYesterday, homeButToday, homeButWeek, homeButMonth;
    private LinearLayout  llInfoArea, homellBrandShop;
    /**
     * Header figures written by the summary callback's back and shown by refreshView; a channel
     * missing from the response leaves its fields at their previous values.
     */
    String realPrice = "", turnoveRealPrice = "", turnoveProportion = "",
            takeoutRealPrice = "", takeoutProportion = "",
            fastPaymentRealPrice = "", fastPaymentProportion = "", selfSupportTakeoutRealPrice = "", selfSupportTakeoutProportion = "", equityRealPrice = "", equityProportion = "";
    /**
     * Counts of shops with ischain "1" and of all others, kept as strings ready for the "%s家"
     * format.
     */
    String brandShopNewSize = "0", joinInSize = "0";

    /**
     * All shops of the brand, with ischain "1" shops first; stays empty until the shop list loads,
     * and while empty getBrandShopData ends at once without a request.
     */
    List<ShopInfo> brandShops = new ArrayList<>();
    /**
     * Rows of the adapter, filled page by page and never grown past the size of brandShops.
     */
    List<BrandShopNewEntity> brandShopInfoList = new ArrayList<>();
    /**
     * Period code sent as "type": 1 today, 6 yesterday, 2 week, 3 month; onResume does not replace
     * 8 or 9.
     */
    private int homeType = 1;
    RecyclerView rvBrandShop;
    BrandShopAdapter shopInfoAdapter;
    /**
     * Next page to request; it advances only after a page succeeds.
     */
    int pageIndex = DEFAULT_PAGE_INDEX;
    /**
     * Incremented on every page-1 request; each shop-statistics callback compares it with the
     * value it captured and ignores itself on a mismatch. Volatile so the check sees an increment
     * made on another thread.
     */
    private volatile int shopRequestGen = 0;
    LinearLayout includeNodata;
    /**
     * Raw "data" string passed from back to updateUI while loading the shop list.
     */
    private String shopsInfo = "";
    boolean isJoinShop = false;
    /**
     * Every shop keyed by getId, built when the shop list loads and also handed to
     * UserInfoManager.
     */
    Map<String, ShopInfo> shopNameMaps;
    /**
     * Stays 1 until an ischain "2" shop has been marked in the current refresh; onRefresh sets it
     * back to 1.
     */
    int isBrandShop = 1;

    /**
     * The turnover views open the detail screen with the brand id and the current period. Each
     * period button selects only itself, stores its code under "date_type" and reloads through
     * onRefresh.
     */
    @Override
    public void onClick(View view) {
        Intent intent;

        switch (view.getId()) {
            case R.id.home_textview_turnover:
            case R.id.home_txv_real:
            case R.id.ll_info_area:
                intent = new Intent(getActivity(), BrandTurnoverActivity.class);
                intent.putExtra("shopId", TextUtils.valueOfNoNull(PrefUtils.getString(getActivity(), "brand_id")));
                intent.putExtra("timeType", homeType);
                startActivity(intent);
                break;
            case R.id.home_but_today://今日
                homeButToday.setSelected(true);
                homeButYesterday.setSelected(false);
                homeButWeek.setSelected(false);
                homeButMonth.setSelected(false);
                homeType = 1;
                PrefUtils.setInt(getActivity(), "date_type", homeType);
                onRefresh();
                break;
            case R.id.home_but_yesterday://昨日
                homeButToday.setSelected(false);
                homeButYesterday.setSelected(true);
                homeButWeek.setSelected(false);
                homeButMonth.setSelected(false);
                // Yesterday uses code 6 rather than its button position; changeBtnStatu maps the
                // same codes back to buttons.
                homeType = 6;
                PrefUtils.setInt(getActivity(), "date_type", homeType);
                onRefresh();
                break;
            case R.id.home_but_week://本周
                homeButToday.setSelected(false);
                homeButYesterday.setSelected(false);
                homeButWeek.setSelected(true);
                homeButMonth.setSelected(false);
                homeType = 2;
                PrefUtils.setInt(getActivity(), "date_type", homeType);
                onRefresh();
                break;
            case R.id.home_but_month://本月
                homeButToday.setSelected(false);
                homeButYesterday.setSelected(false);
                homeButWeek.setSelected(false);
                homeButMonth.setSelected(true);
                homeType = 3;
                PrefUtils.setInt(getActivity(), "date_type", homeType);
                onRefresh();
                break;
            default:
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_brand_home, container, false);
        initView(view);
        return view;
    }

    /**
     * Both requests start together. The shop list's callback then starts the first per-shop page,
     * so per-shop data waits for the list while the summary does not.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getAllBrandShops();
        getBrandHomeData();
        rvBrandShop.setNestedScrollingEnabled(false);
    }

    /**
     * 获取品牌下所有的门店信息
     */
    private void getAllBrandShops() {
        // back only stores the raw string. Parsing and every state change happen in updateUI, and
        // only when flag is 0, so a failed load leaves brandShops empty and no per-shop request
        // follows.
        CommonUtil.makeLoginGetForUI(new HttpCallBack() {
            @Override
            public void back(JSONObject jsonObject, String message) {
                if (jsonObject != null) {
                    if (jsonObject.has("data")) {
                        shopsInfo = jsonObject.optString("data");
                    }
                }
            }

            @Override
            public void updateUI(int flag, String message) {
                if (0 == flag) {
                    brandShops = GsonUtil.parseJsonWithGson(shopsInfo, ShopInfo.class);
                    PrefUtils.setString(MyApplication.getContext(), "SHOP_ALL", shopsInfo);
                    shopNameMaps = new HashMap<>();
                    Map<String, ShopInfo> shopIdMaps = new HashMap<>();
                    if (null != brandShops && !brandShops.isEmpty()) {
                        // Sorts descending on "is chain": for o1 chain and o2 not, compare(false,
                        // true) gives -1, so o1 goes first. The list sort is stable, so order
                        // inside each group is kept.
                        Collections.sort(brandShops, (o1, o2) -> {
                            return Boolean.compare("1".equals(o2.getIschain()), "1".equals(o1.getIschain()));
                        });
                        for (ShopInfo shopInfo : brandShops) {
                            shopNameMaps.put(shopInfo.getId(), shopInfo);
                            if ("1".equals(shopInfo.getIschain())) {
                                shopIdMaps.put(shopInfo.getId(), shopInfo);
                            }
                        }
                        UserInfoManager.setCacheShopMap(shopNameMaps);
                    }
                    // Shops not marked "1" count as the second group; for example, 5 shops with 3
                    // marked "1" give 3 and 2.
                    brandShopNewSize = String.valueOf(shopIdMaps.size());
                    joinInSize = String.valueOf(brandShops.size() - shopIdMaps.size());//入驻门店
                    tvBrandShopSize.setText(String.format("%s家", brandShopNewSize));
                    tvBrandShopSize2.setText(String.format("%s家", joinInSize));
                    // pageIndex is still 1 here, because no shop page can be requested while
                    // brandShops is empty.
                    getBrandShopData(pageIndex);
                }
            }
        }, false, getActivity(), false, "Brandconfig/getShopList",
                "shopId=" + TextUtils.valueOfNoNull(PrefUtils.getString(getActivity(), "brand_id")));

    }

    /**
     * Selects Today to match homeType's starting value of 1, and builds a header holding the
     * summary figures that the adapter shows above the shop rows; clicks on the header's turnover
     * views go to onClick.
     */
    private void initView(View view) {
        homeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.home_refresh_layout);
        homeRefreshLayout.setColorSchemeResources(R.color.color_1B88EE);
        homeRefreshLayout.setOnRefreshListener(this);
        homeButToday = (Button) view.findViewById(R.id.home_but_today);
        homeButYesterday = (Button) view.findViewById(R.id.home_but_yesterday);
        homeButWeek = (Button) view.findViewById(R.id.home_but_week);
        homeButMonth = (Button) view.findViewById(R.id.home_but_month);
        homeButToday.setSelected(true);
        homeButToday.setOnClickListener(this);
        homeButYesterday.setOnClickListener(this);
        homeButWeek.setOnClickListener(this);
        homeButMonth.setOnClickListener(this);
        rvBrandShop = view.findViewById(R.id.rv_brand_shop);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvBrandShop.setLayoutManager(linearLayoutManager);
        includeNodata = view.findViewById(R.id.include_nodata);
        // Inflated against the list's parent only for layout parameters; addHeaderView attaches it
        // to the adapter.
        View headView = getLayoutInflater().inflate(R.layout.view_brand_home, (ViewGroup) rvBrandShop.getParent(), false);
        llInfoArea = headView.findViewById(R.id.ll_info_area);
        homeTextviewTurnover = headView.findViewById(R.id.home_textview_turnover);
        homeTxvReal = headView.findViewById(R.id.home_txv_real);
        llInfoArea.setOnClickListener(this);
        homeTextviewTurnover.setOnClickListener(this);
        homeTxvReal.setOnClickListener(this);
        homeTextviewTurnovermoney = headView.findViewById(R.id.home_textview_turnovermoney);
        homeTxvRealOrderNumber = headView.findViewById(R.id.home_txv_real_order_number);
        homeTxvInsideTitle = headView.findViewById(R.id.home_txv_inside_title);
        tvBrandShopSize = headView.findViewById(R.id.tv_brand_shop_size);
        tvBrandShopSize2 = headView.findViewById(R.id.tv_brand_shop_size2);
        homeTxvRealTitle = headView.findViewById(R.id.home_txv_real_title);
        homeTxvRealOrderTtle = headView.findViewById(R.id.home_txv_real_order_title);

        homeTextviewInsidemoney = headView.findViewById(R.id.home_textview_insidemoney);
        homeTxvOutgoingNumber = headView.findViewById(R.id.home_txv_outgoing_number);
        homeTxvOutgoingTitle = headView.findViewById(R.id.home_txv_outgoing_title);
        homellBrandShop = headView.findViewById(R.id.ll_brand_shop);
        shopInfoAdapter = new BrandShopAdapter(brandShopInfoList);
        rvBrandShop.setAdapter(shopInfoAdapter);
        shopInfoAdapter.addHeaderView(headView);
    }


    @Override
    public void onResume() {
        super.onResume();
        // "date_type" can change while this screen is hidden. When it differs, homeType adopts it
        // and the matching button is clicked, which saves it again and refreshes; codes 8 and 9
        // stay as they are.
        int dateType = PrefUtils.getInt(getActivity(), "date_type", 1);
        if (homeType != dateType) {
            // 自定义时间类型不跟随保存的日期类型切换
            if (homeType != 8 && homeType != 9) {
                homeType = dateType;
                changeBtnStatu();
            }
        }
    }

    /**
     * Resets paging and the join-in marker and passes the period to the adapter before reloading.
     * Load-more stays off until the page-1 request turns it back on.
     */
    @Override
    public void onRefresh() {
        isBrandShop = 1;
        shopInfoAdapter.setEnableLoadMore(false);
        shopInfoAdapter.setHomeType(homeType);
        brandShopInfoList.clear();
        shopInfoAdapter.notifyDataSetChanged();
        pageIndex = DEFAULT_PAGE_INDEX;
        getBrandHomeData();
        getBrandShopData(pageIndex);
    }

    /**
     * Clicks the button for homeType so that onClick handles selection, saving and refresh; any
     * other code falls back to today.
     */
    private void changeBtnStatu() {
        switch (homeType) {
            case 1:
                homeButToday.performClick();
                break;
            case 6:
                homeButYesterday.performClick();
                break;
            case 2:
                homeButWeek.performClick();
                break;
            case 3:
                homeButMonth.performClick();
                break;
            default:
                homeType = 1;
                homeButToday.performClick();
                break;
        }
    }

    /**
     * 品牌下门店信息统计
     */
    private void getBrandHomeData() {

        // Summary request for the saved brand id and the current homeType.
        CommonUtil.makeThreadGetForUI(new HttpCallBack() {
            @Override
            public void back(JSONObject jsonObject, String message) {
                if (null == jsonObject) {
                    return;
                }
                // getJSONObject throws when a channel object is missing, and the catch stops
                // parsing there: channels before it hold new values and those after keep their old
                // ones.
                try {
                    // Total turnover rounded to 2 decimals; refreshView passes it as a string to
                    // the animated counter.
                    realPrice = NumberFormatUtils.getRoundPoint(jsonObject.optString("realPrice"), 2);//总流水
                    JSONObject jsonTurnoveJSONObject = jsonObject.getJSONObject("turnover");//堂食
                    turnoveRealPrice = NumberFormatUtils.getPrice(jsonTurnoveJSONObject.optString("realPrice"));
                    turnoveProportion = jsonTurnoveJSONObject.optString("proportion");
                    JSONObject jsontakeOut = jsonObject.getJSONObject("takeout");//外送
                    takeoutRealPrice = NumberFormatUtils.getPrice(jsontakeOut.optString("realPrice"));
                    takeoutProportion = jsontakeOut.optString("proportion");
                    JSONObject jsonFastPayment = jsonObject.getJSONObject("fastPayment");//快捷
                    fastPaymentRealPrice = NumberFormatUtils.getPrice(jsonFastPayment.optString("realPrice"));
                    fastPaymentProportion = jsonFastPayment.optString("proportion");
                    JSONObject jsonSelfSupportTakeout = jsonObject.getJSONObject("selfSupportTakeout");//自营外卖
                    selfSupportTakeoutRealPrice = NumberFormatUtils.getPrice(jsonSelfSupportTakeout.optString("realPrice"));
                    selfSupportTakeoutProportion = jsonSelfSupportTakeout.optString("proportion");
                    JSONObject jsoneEquity = jsonObject.getJSONObject("equity");//股权
                    equityRealPrice = NumberFormatUtils.getPrice(jsoneEquity.optString("realPrice"));
                    equityProportion = jsoneEquity.optString("proportion");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Runs whatever the flag is, so the spinner stops and the header redraws even after a
            // failed request. realPrice is also saved under "realPrice".
            @Override
            public void updateUI(int flag, String message) {
                homeRefreshLayout.setRefreshing(false);
                PrefUtils.setString(MyApplication.getContext(), "realPrice", realPrice);
                shopInfoAdapter.notifyDataSetChanged();
                refreshView();
            }
        }, true, getActivity(), false, "Api/Turnover/getNewBrandHomeData", "shopId=" + TextUtils.valueOfNoNull(PrefUtils.getString(MyApplication.getContext(), "brand_id")),
                "type=" + homeType);

    }



    /**
     * Requests statistics for one page of brandShops, sending their ids as "[a,b,c]". Each
     * successful page requests the next one at once, so a refresh walks through every page and
     * sorts the rows once the list holds as many rows as there are shops.
     */
    final void getBrandShopData(int pageIndex) {
        StringBuilder shopStrBuilder = new StringBuilder("");
        int allShopsSize = brandShops.size();

        // Page 1 starts a new generation: rows are cleared, paging restarts, and callbacks from
        // earlier requests become stale.
        if (pageIndex == DEFAULT_PAGE_INDEX) {
            brandShopInfoList.clear();
            shopInfoAdapter.notifyDataSetChanged();
            this.pageIndex = DEFAULT_PAGE_INDEX;
            shopRequestGen++;
            shopInfoAdapter.setEnableLoadMore(true);
        }
        // Nothing left to fetch. This is also the path when brandShops is empty, since 0 >= 0.
        if (brandShopInfoList.size() >= allShopsSize) {
            shopInfoAdapter.loadMoreEnd();
            shopInfoAdapter.setEnableLoadMore(false);
            return;
        }

        // 每页最多请求 MAX_SHOPIDS 个门店
        shopStrBuilder.append("[");
        // A full page is taken when the list reaches this page's end. With 7 shops, page 2 takes
        // indexes 3 to 5; page 3 fails 7 >= 9, so the else branch takes index 6 only.
        if (allShopsSize >= pageIndex * MAX_SHOPIDS) {
            for (int i = (pageIndex - 1) * MAX_SHOPIDS; i < pageIndex * MAX_SHOPIDS; i++) {
                shopStrBuilder.append(TextUtils.valueOfNoNull(brandShops.get(i).getShopId())).append(",");
            }
        } else if (((pageIndex - 1) * MAX_SHOPIDS) < allShopsSize) {
            for (int i = (pageIndex - 1) * MAX_SHOPIDS; i < allShopsSize; i++) {
                shopStrBuilder.append(TextUtils.valueOfNoNull(brandShops.get(i).getShopId())).append(",");
            }
        }
        // Without a trailing comma the page began past the end (for example page 4 of 7 shops),
        // the builder holds only "[", and paging ends at the bottom. Otherwise the comma is
        // replaced by "]".
        if (shopStrBuilder.toString().endsWith(",")) {
            shopStrBuilder.replace(shopStrBuilder.length() - 1, shopStrBuilder.length(), "");
            shopStrBuilder.append("]");
            // Captured so that both callbacks can tell whether a newer page-1 request has started
            // since this one was sent.
            final int requestGen = shopRequestGen;
            CommonUtil.makeThreadGetForUI(new HttpCallBack() {
                @Override
                public void back(JSONObject jsonObject, String message) {

                    // shopNameMaps is already built here, because a request is only sent once
                    // brandShops is non-empty.
                    if (jsonObject != null && requestGen == shopRequestGen) {
                        try {
                            List<BrandShopNewEntity> brandShopEntityList = GsonUtil.parseJsonWithGson(jsonObject.optString("data"), BrandShopNewEntity.class);
                            for (int i = 0; i < brandShopEntityList.size(); i++) {

                                ShopInfo shopInfo = shopNameMaps.get(TextUtils.valueOfNoNull(brandShopEntityList.get(i).getShopId()));
                                //防止没有店铺信息，账单列表类型显示不准
                                String shopNmae = "", branch = "1";

                                if (shopInfo != null) {
                                    shopNmae = TextUtils.valueOfNoNull(shopInfo.getShopName());
                                    branch = shopInfo.getIschain();

                                    // Only the first ischain "2" entity received since the last
                                    // onRefresh gets isJoinIn "2"; switching isBrandShop to 2
                                    // keeps later ones unmarked.
                                    if ("2".equals(shopInfo.getIschain()) && isBrandShop == 1) {
                                        isJoinShop = true;
                                        isBrandShop = 2;
                                        //判断是否已经显示过
                                        brandShopEntityList.get(i).setIsJoinIn("2");
                                    }
                                }
                                brandShopEntityList.get(i).setIschain(branch);
                                brandShopEntityList.get(i).setShopName(shopNmae);
                                //小于品牌门店个数，才能显示
                                if (brandShopInfoList.size() < allShopsSize) {
                                    brandShopInfoList.add(brandShopEntityList.get(i));
                                }
                            }
                        } catch (Exception e) {
                            // On a parse failure the raw response is logged, and entities added
                            // before the failure stay in the list.
                            e.printStackTrace();
                            Log.e(TAG, "back: 品牌下门店列表数据解析失败\n" + TextUtils.valueOfNoNull(jsonObject));
                        }
                    }
                }

                @Override
                public void updateUI(int flag, String message) {
                    // A newer page-1 request has started, so this page neither touches the views
                    // nor advances paging.
                    if (requestGen != shopRequestGen) {
                        return;
                    }
                    if (0 == flag) {
                        if (brandShopInfoList.isEmpty()) {
                            includeNodata.setVisibility(View.VISIBLE);
                        }else {
                            includeNodata.setVisibility(View.GONE);
                        }
                        // Advances only on success, so the next request continues after the last
                        // page that was loaded.
                        BrandHomeFragment.this.pageIndex++;
                        shopInfoAdapter.loadMoreComplete();
                        // Sorts descending by amount once all shops are present. With o1 at 5 and
                        // o2 at 8, diff is 3, so the result is 1 and 8 comes first; unparsable
                        // amounts count as 0.
                        if (brandShopInfoList.size() >= allShopsSize) {
                            // 按金额从高到低排序
                            Collections.sort(brandShopInfoList, (o1, o2) -> {
                                double diff = NumberFormatUtils.obj2double(o2.getAmount(), 0) - NumberFormatUtils.obj2double(o1.getAmount(), 0);
                                return diff > 0 ? 1 : diff == 0 ? 0 : -1;
                            });

                            shopInfoAdapter.loadMoreEnd();
                        } else {
                            // Requests the next page right away; the load-more listener registered
                            // next asks for the same page when the list is scrolled to its end.
                            getBrandShopData(BrandHomeFragment.this.pageIndex);
                            shopInfoAdapter.setOnLoadMoreListener(() -> getBrandShopData(BrandHomeFragment.this.pageIndex), rvBrandShop);
                        }
                        shopInfoAdapter.notifyDataSetChanged();
                    } else {
                        // On failure a message is shown, and the rows are rebuilt as one
                        // placeholder per shop carrying only the name and the ischain value,
                        // without figures.
                        ToastEx.show(TextUtils.isEmpty(message) ? "接口返回数据格式错误" : message);
                        brandShopInfoList.clear();
                        for (ShopInfo shopInfo : brandShops) {
                            BrandShopNewEntity brandShopEntity = new BrandShopNewEntity();
                            brandShopEntity.setIschain(shopInfo.getIschain());
                            brandShopEntity.setShopName(shopInfo.getShopName());
                            brandShopInfoList.add(brandShopEntity);
                        }
                        shopInfoAdapter.setNewData(brandShopInfoList);
                    }
                }
            }, false, getActivity(), false, "Api/Turnover/getBrandStatByShopIds",
                    "shopIds=" + shopStrBuilder, "type=" + homeType);
            return;
        }
        shopInfoAdapter.loadMoreEnd();
        shopInfoAdapter.setEnableLoadMore(false);
    }

    /**
     * Copies the header fields into their views, each channel title with its share in brackets;
     * the shop counts are applied again here as well.
     */
    private void refreshView() {
        homeTxvReal.setNumberString(realPrice);
        homeTxvInsideTitle.setText(String.format("店内(%s)", turnoveProportion));
        homeTextviewInsidemoney.setText(turnoveRealPrice);
        homeTxvOutgoingTitle.setText(String.format("外送(%s)", takeoutProportion));
        homeTxvOutgoingNumber.setText(takeoutRealPrice);
        homeTxvRealTitle.setText(String.format("快捷支付(%s)", fastPaymentProportion));
        homeTextviewTurnovermoney.setText(fastPaymentRealPrice);
        homeTxvRealOrderTtle.setText(String.format("自营外卖(%s)", selfSupportTakeoutProportion));
        homeTxvRealOrderNumber.setText(selfSupportTakeoutRealPrice);
        tvBrandShopSize.setText(String.format("%s家", brandShopNewSize));
        tvBrandShopSize2.setText(String.format("%s家", joinInSize));
    }

}
