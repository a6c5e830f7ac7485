/*
 * Shows a shop's dashboard of sales figures for a chosen period and links to detail screens.
 * onCreateView builds the view through initView, which binds widgets, rebuilds the cached
 * permission map from stored preferences and wires only the permitted detail links.
 * onActivityCreated then restores the saved period, clicks the matching button and asks the server
 * for the shop's opening time. Each period button click and each swipe refresh sends a home-data
 * request tagged with the period code held in type. The UI-thread callback draws the parsed
 * HomeData with refreshView only while that code is still current, and homeData keeps the last
 * drawn result between requests.
 */
package net.britevel.app.v3.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.britevel.app.MyApplication;
import net.britevel.app.R;
import net.britevel.app.http.HttpCallBack;
import net.britevel.app.manager.PermissionsManager;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.mvp.ui.activity.StoreBusinessActivity;
import net.britevel.app.mvp.ui.activity.StoreDiscountActivity;
import net.britevel.app.mvp.ui.activity.SummaryOrderActivity;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.GsonUtil;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.v10.membergrow.VipGrowthActivity;
import net.britevel.app.v3.menu.PermissionsChild;
import net.britevel.app.v3.menu.PermissionsInfo;
import net.britevel.app.v6.returnfood.ReturnGoodsActivity;
import net.britevel.app.widget.AdaptionSizeTextView;
import net.britevel.app.widget.ScrollingDigitalAnimation;
import net.britevel.arms.utils.PrefUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the single click listener for the period buttons, the order-detail toggle
 * and every permitted detail link, so onClick tells them apart by view id.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {
    private TextView txvKeliuliang;

    private Button homeButToday, homeButYesterday, homeButWeek, homeButMonth;

    /**
     * Receives the headline total as a raw string through setNumberString rather than setText.
     */
    private ScrollingDigitalAnimation homeTxvReal;
    private TextView homeInPercentage, homeOutPercentage, homeQuickPayPercentage, homeOwnerOutPercentage;
    private AdaptionSizeTextView homeTextviewTable, homeTextviewTurnovermoney, homeTextviewPeople, homeTextviewSpeed;
    private LinearLayout homeOrderLl;
    private ImageView homeOrderIv;
    private LinearLayout orderDetail;
    private AdaptionSizeTextView homeHaveorderNum, homeHaveorderPrice, homeHaveorderRealprice, homeHaveorderYouhui,
            homeHaveorderVip, homeNoorderNum, homeNoorderPrice, homeWasteNum, homeWastePrice,
            homeBillNum, homeBillPrice;
    private AdaptionSizeTextView homeOutOrderAll, homeQuickPayOrderAll, homeOwnOrderAll;
    private AdaptionSizeTextView homeOrderNumText;
    private AdaptionSizeTextView homeInBusinessAmount, homeInBusinessTimes, homeOutBusinessAmount,
            homeOutBusinessTimes, homeQuickPayBusinessAmount, homeQuickPayBusinessTimes,
            homeOwnWaimaiAmount, homeOwnWaimaiPrecentage, homeFantailv, homeRenjunxiaofei;
    private AdaptionSizeTextView homeDiscountText, discuntNum, homeMustdiscountText, mustdiscuntNum,
            homeDiscountcutText, discuntcutNum, homeGooddiscountText2, gooddiscuntNum2, homeComplimentaryText2,
            complimentaryNum2, homeDiscountcouponText, discountcouponNum, homePointdeductionText, homePointdeductionNum,
            homeVipreductionText, homeVipreductionNum, homeVipdiscountText, homeVipdiscountNum, homeDiscountQuickPayText,
            homeDiscountQuickPayNum, homeQuickPayFenText, homeQuickPayFenNum, homeDiscountOutText, homeDiscountOutNum,
            homeOwnWaimaiText, homeOwnWaimaiNum;
    private AdaptionSizeTextView homeVipRechargeText, homeVipSpeedText, homeVipNumText, txvVipQuickPay;
    private AdaptionSizeTextView homeBackNumText, homeBackMoneyText;


    /**
     * Written and read by the request callback's updateUI() on the UI thread. When a response has
     * no body, it keeps the previous result.
     */
    private HomeData homeData;
    /**
     * Current period code sent as the request's type parameter: 1 today, 6 yesterday, 2 week, 3
     * month, matching the four buttons in changeBtnStatu and onClick. It starts at 1 and is
     * replaced from the "date_type" preference in onActivityCreated.
     */
    private int type = 1;
    /**
     * Its spinner is switched off only in getHomeData's updateUI.
     */
    private SwipeRefreshLayout homeRefreshLayout;


    /**
     * Selects the button for the current type by simulating a click, so onClick does the real work
     * of highlighting it, fetching data and, except for yesterday, saving the choice. Any other
     * value, for example a stored 4, falls to the default, is reset to 1 and shows today.
     */
    private void changeBtnStatu() {
        switch (type) {
            case 1:
                homeButToday.performClick();
                break;
            case 2:
                homeButWeek.performClick();
                break;
            case 3:
                homeButMonth.performClick();
                break;
            case 6:
                homeButYesterday.performClick();
                break;
            default:
                type = 1;
                homeButToday.performClick();
                break;
        }
    }

    /**
     * Sends the home-data request for the given period code together with the shop id. The
     * parameter shadows the field, which is why the callback compares it with
     * HomeFragment.this.type. back parses the JSON into the callback's own data field, and
     * updateUI then decides whether to publish it.
     */
    private void getHomeData(final int type) {
        CommonUtil.makeThreadGetForUI(new HttpCallBack() {
            // Holds the parsed response between back and updateUI; it stays null when back
            // receives no JSON object.
            private HomeData data;

            @Override
            public void back(JSONObject result, String msg) {
                if (result != null) {
                    data = GsonUtil.parseJsonWithClass(result.toString(), HomeData.class);
                }
            }

            @Override
            public void updateUI(int stutesCode, String msg) {
                // Drops stale responses: if the user taps week (2) and then month (3) before the
                // week reply arrives, the week reply sees 2 != 3 and is not drawn, leaving the
                // month request to fill the screen. A non-zero status is skipped as well.
                if (stutesCode == 0 && type == HomeFragment.this.type) {
                    if (data != null) {
                        homeData = data;
                    }
                    refreshView(homeData);
                }
                // Runs whatever the status or period, so the swipe spinner stops after every
                // reply, including discarded ones.
                homeRefreshLayout.setRefreshing(false);
            }
        }, true, getActivity(), false, "Api/Turnover/getNewHomeData", "shopId=" + UserInfoManager.getInstance().getShopId(), "type=" + type);
    }

    /**
     * Binds every widget, wires the refresh and click handlers, then rebuilds the permission cache
     * for the current shop and uses it to enable or hide the detail links. It runs from
     * onCreateView, before onActivityCreated calls getOpentime, so it reads "brand_id" before that
     * method clears it.
     */
    private void initView(View view) {
        txvKeliuliang = (TextView) view.findViewById(R.id.txv_keliuliang);
        homeButToday = (Button) view.findViewById(R.id.home_but_today);
        homeButYesterday = (Button) view.findViewById(R.id.home_but_yesterday);
        homeButWeek = (Button) view.findViewById(R.id.home_but_week);
        homeButMonth = (Button) view.findViewById(R.id.home_but_month);
        // Today is highlighted by default; onActivityCreated later clicks the stored period's
        // button, which sets all four selections again.
        homeButToday.setSelected(true);
        homeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.home_refresh_layout);
        homeTxvReal = (ScrollingDigitalAnimation) view.findViewById(R.id.home_txv_real);
        homeInPercentage = (TextView) view.findViewById(R.id.home_in_percentage);
        homeTextviewTable = (AdaptionSizeTextView) view.findViewById(R.id.home_textview_table);
        homeOutPercentage = (TextView) view.findViewById(R.id.home_out_percentage);
        homeTextviewTurnovermoney = (AdaptionSizeTextView) view.findViewById(R.id.home_textview_turnovermoney);
        homeQuickPayPercentage = (TextView) view.findViewById(R.id.home_quick_pay_percentage);
        homeTextviewPeople = (AdaptionSizeTextView) view.findViewById(R.id.home_textview_people);
        homeOwnerOutPercentage = (TextView) view.findViewById(R.id.home_owner_out_percentage);
        homeTextviewSpeed = (AdaptionSizeTextView) view.findViewById(R.id.home_textview_speed);
        homeOrderLl = (LinearLayout) view.findViewById(R.id.home_order_ll);
        homeOrderNumText = (AdaptionSizeTextView) view.findViewById(R.id.home_order_num_text);
        homeOrderIv = (ImageView) view.findViewById(R.id.home_order_iv);
        orderDetail = (LinearLayout) view.findViewById(R.id.order_detail);
        homeHaveorderNum = (AdaptionSizeTextView) view.findViewById(R.id.home_haveorder_num);
        homeHaveorderPrice = (AdaptionSizeTextView) view.findViewById(R.id.home_haveorder_price);
        homeHaveorderRealprice = (AdaptionSizeTextView) view.findViewById(R.id.home_haveorder_realprice);
        homeHaveorderYouhui = (AdaptionSizeTextView) view.findViewById(R.id.home_haveorder_youhui);
        homeHaveorderVip = (AdaptionSizeTextView) view.findViewById(R.id.home_haveorder_vip);
        homeNoorderNum = (AdaptionSizeTextView) view.findViewById(R.id.home_noorder_num);
        homeNoorderPrice = (AdaptionSizeTextView) view.findViewById(R.id.home_noorder_price);
        homeWasteNum = (AdaptionSizeTextView) view.findViewById(R.id.home_waste_num);
        homeWastePrice = (AdaptionSizeTextView) view.findViewById(R.id.home_waste_price);
        homeBillNum = (AdaptionSizeTextView) view.findViewById(R.id.home_bill_num);
        homeBillPrice = (AdaptionSizeTextView) view.findViewById(R.id.home_bill_price);
        homeOutOrderAll = (AdaptionSizeTextView) view.findViewById(R.id.home_out_order_all);
        homeQuickPayOrderAll = (AdaptionSizeTextView) view.findViewById(R.id.home_quick_pay_order_all);
        homeOwnOrderAll = (AdaptionSizeTextView) view.findViewById(R.id.home_own_order_all);
        homeInBusinessAmount = (AdaptionSizeTextView) view.findViewById(R.id.home_in_business_amount);
        homeInBusinessTimes = (AdaptionSizeTextView) view.findViewById(R.id.home_in_business_times);
        homeOutBusinessAmount = (AdaptionSizeTextView) view.findViewById(R.id.home_out_business_amount);
        homeOutBusinessTimes = (AdaptionSizeTextView) view.findViewById(R.id.home_out_business_times);
        homeQuickPayBusinessAmount = (AdaptionSizeTextView) view.findViewById(R.id.home_quick_pay_business_amount);
        homeQuickPayBusinessTimes = (AdaptionSizeTextView) view.findViewById(R.id.home_quick_pay_business_times);
        homeOwnWaimaiAmount = (AdaptionSizeTextView) view.findViewById(R.id.home_own_waimai_amount);
        homeOwnWaimaiPrecentage = (AdaptionSizeTextView) view.findViewById(R.id.home_own_waimai_precentage);
        homeFantailv = (AdaptionSizeTextView) view.findViewById(R.id.home_fantailv);
        homeRenjunxiaofei = (AdaptionSizeTextView) view.findViewById(R.id.home_renjunxiaofei);
        homeDiscountText = (AdaptionSizeTextView) view.findViewById(R.id.home_discount_text);
        discuntNum = (AdaptionSizeTextView) view.findViewById(R.id.discunt_num);
        homeMustdiscountText = (AdaptionSizeTextView) view.findViewById(R.id.home_mustdiscount_text);
        mustdiscuntNum = (AdaptionSizeTextView) view.findViewById(R.id.mustdiscunt_num);
        homeDiscountcutText = (AdaptionSizeTextView) view.findViewById(R.id.home_discountcut_text);
        discuntcutNum = (AdaptionSizeTextView) view.findViewById(R.id.discuntcut_num);
        homeGooddiscountText2 = (AdaptionSizeTextView) view.findViewById(R.id.home_gooddiscount_text2);
        gooddiscuntNum2 = (AdaptionSizeTextView) view.findViewById(R.id.gooddiscunt_num2);
        homeComplimentaryText2 = (AdaptionSizeTextView) view.findViewById(R.id.home_complimentary_text2);
        complimentaryNum2 = (AdaptionSizeTextView) view.findViewById(R.id.complimentary_num2);
        homeDiscountcouponText = (AdaptionSizeTextView) view.findViewById(R.id.home_discountcoupon_text);
        discountcouponNum = (AdaptionSizeTextView) view.findViewById(R.id.discountcoupon_num);
        homePointdeductionText = (AdaptionSizeTextView) view.findViewById(R.id.home_pointdeduction_text);
        homePointdeductionNum = (AdaptionSizeTextView) view.findViewById(R.id.home_pointdeduction_num);
        homeVipreductionText = (AdaptionSizeTextView) view.findViewById(R.id.home_vipreduction_text);
        homeVipreductionNum = (AdaptionSizeTextView) view.findViewById(R.id.home_vipreduction_num);
        homeVipdiscountText = (AdaptionSizeTextView) view.findViewById(R.id.home_vipdiscount_text);
        homeVipdiscountNum = (AdaptionSizeTextView) view.findViewById(R.id.home_vipdiscount_num);
        homeDiscountQuickPayText = (AdaptionSizeTextView) view.findViewById(R.id.home_discount_quick_pay_text);
        homeDiscountQuickPayNum = (AdaptionSizeTextView) view.findViewById(R.id.home_discount_quick_pay_num);
        homeQuickPayFenText = (AdaptionSizeTextView) view.findViewById(R.id.home_quick_pay_fen_text);
        homeQuickPayFenNum = (AdaptionSizeTextView) view.findViewById(R.id.home_quick_pay_fen_num);
        homeDiscountOutText = (AdaptionSizeTextView) view.findViewById(R.id.home_discount_out_text);
        homeDiscountOutNum = (AdaptionSizeTextView) view.findViewById(R.id.home_discount_out_num);
        homeOwnWaimaiText = (AdaptionSizeTextView) view.findViewById(R.id.home_own_waimai_text);
        homeOwnWaimaiNum = (AdaptionSizeTextView) view.findViewById(R.id.home_own_waimai_num);
        homeVipRechargeText = (AdaptionSizeTextView) view.findViewById(R.id.home_vip_recharge_text);
        homeVipSpeedText = (AdaptionSizeTextView) view.findViewById(R.id.home_vip_speed_text);
        homeVipNumText = (AdaptionSizeTextView) view.findViewById(R.id.home_vip_num_text);
        txvVipQuickPay = (AdaptionSizeTextView) view.findViewById(R.id.txv_vip_quick_pay);
        homeBackNumText = (AdaptionSizeTextView) view.findViewById(R.id.home_back_num_text);
        homeBackMoneyText = (AdaptionSizeTextView) view.findViewById(R.id.home_back_money_text);


        homeRefreshLayout.setColorSchemeResources(R.color.color_1B88EE);
        homeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull to refresh re-requests whatever period is current at the time of the
                // swipe, not the one chosen when the listener was set.
                getHomeData(type);
            }
        });
        homeButToday.setOnClickListener(this);
        homeButYesterday.setOnClickListener(this);
        homeButWeek.setOnClickListener(this);
        homeButMonth.setOnClickListener(this);
        homeOrderLl.setOnClickListener(this);

        String shopId;
        // Brand accounts read their id from "brand_id", other accounts from "shopid"; the result
        // is used only as the suffix of the preference key that holds the permission JSON.
        if (UserInfoManager.checkIsBrand(getActivity())) {
            shopId = TextUtils.valueOfNoNull(PrefUtils.getString(MyApplication.getContext(), "brand_id"));
        } else {
            shopId = TextUtils.valueOfNoNull(PrefUtils.getString(MyApplication.getContext(), "shopid"));
        }


        // Flattens the stored permission list into a map keyed by child id. Only entries whose
        // isMenu is true contribute, and only through their children; an id that obj2int cannot
        // read becomes key 0, and when two children share an id the later one wins. With no stored
        // list the map stays empty and still replaces the cache.
        Map<Integer, PermissionsChild> map = new HashMap<>();
        List<PermissionsInfo> list = GsonUtil.parseJsonWithGson(PrefUtils.getString(MyApplication.getContext(), "accessInfo" + shopId), PermissionsInfo.class);
        if (list != null && !list.isEmpty()) {
            for (PermissionsInfo permissionsInfo : list) {
                if (permissionsInfo.isMenu()) {
                    ArrayList<PermissionsChild> childList = permissionsInfo.getPermissionsChild();
                    if (childList != null) {
                        for (PermissionsChild child : childList) {
                            map.put(NumberFormatUtils.obj2int(child.getId(), 0), child);
                        }
                    }
                }
            }
        }
        // The cache is replaced before any of the permission checks below run.
        PermissionsManager.setCachePermissionsMap(map);


        // Permission 5021 only decides whether the turnover area opens StoreBusinessActivity;
        // without it those views stay visible but do nothing on tap.
        if (PermissionsManager.checkIsHadAccessPermission(5021)) {
            view.findViewById(R.id.home_textview_turnover).setOnClickListener(this);
            view.findViewById(R.id.home_txv_real).setOnClickListener(this);
            view.findViewById(R.id.ll_yingye).setOnClickListener(this);
            view.findViewById(R.id.ll_info_area).setOnClickListener(this);
        }
        // Permissions 5023, 5031 and 5013 each guard a pair of "more" links, text and arrow; with
        // the permission the pair is wired to onClick, without it both are taken out of the layout
        // with GONE.
        if (PermissionsManager.checkIsHadAccessPermission(5023)) {
            view.findViewById(R.id.txv_order_more).setOnClickListener(this);
            view.findViewById(R.id.iv_order_more).setOnClickListener(this);
        } else {
            view.findViewById(R.id.txv_order_more).setVisibility(View.GONE);
            view.findViewById(R.id.iv_order_more).setVisibility(View.GONE);
        }

        // The discount links are gated by the same permission 5023 as the order links, so both
        // pairs appear or disappear together.
        if (PermissionsManager.checkIsHadAccessPermission(5023)) {
            view.findViewById(R.id.iv_discount_more).setOnClickListener(this);
            view.findViewById(R.id.txv_discount_more).setOnClickListener(this);
        } else {
            view.findViewById(R.id.iv_discount_more).setVisibility(View.GONE);
            view.findViewById(R.id.txv_discount_more).setVisibility(View.GONE);
        }
        if (PermissionsManager.checkIsHadAccessPermission(5031)) {
            view.findViewById(R.id.txv_vip_more).setOnClickListener(this);
            view.findViewById(R.id.iv_vip_more).setOnClickListener(this);
        } else {
            view.findViewById(R.id.txv_vip_more).setVisibility(View.GONE);
            view.findViewById(R.id.iv_vip_more).setVisibility(View.GONE);
        }
        if (PermissionsManager.checkIsHadAccessPermission(5013)) {
            view.findViewById(R.id.txv_return_more).setOnClickListener(this);
            view.findViewById(R.id.iv_return_more).setOnClickListener(this);
        } else {
            view.findViewById(R.id.txv_return_more).setVisibility(View.GONE);
            view.findViewById(R.id.iv_return_more).setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches on view id. Each period button marks itself selected and the other three not,
     * sets type and fetches data for it. Link ids open their detail activity through a plain
     * explicit Intent with no extras.
     */
    @Override
    public void onClick(View v) {
        // Built on every click, but used only by the cases that start an activity.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.home_but_today:
                homeButToday.setSelected(true);
                homeButYesterday.setSelected(false);
                homeButWeek.setSelected(false);
                homeButMonth.setSelected(false);
                type = 1;
                getHomeData(type);
                // Saved after the request is sent; onActivityCreated reads this key when the
                // fragment starts again.
                PrefUtils.setInt(getActivity(), "date_type", type);
                break;
            case R.id.home_but_yesterday:
                homeButToday.setSelected(false);
                homeButYesterday.setSelected(true);
                homeButWeek.setSelected(false);
                homeButMonth.setSelected(false);
                // Yesterday is the only period not written to "date_type", so a restart reopens on
                // the last saved one of today, week or month.
                type = 6;
                getHomeData(type);
                break;
            case R.id.home_but_week:
                homeButToday.setSelected(false);
                homeButYesterday.setSelected(false);
                homeButWeek.setSelected(true);
                homeButMonth.setSelected(false);
                type = 2;
                getHomeData(type);
                PrefUtils.setInt(getActivity(), "date_type", type);
                break;
            case R.id.home_but_month:
                homeButToday.setSelected(false);
                homeButYesterday.setSelected(false);
                homeButWeek.setSelected(false);
                homeButMonth.setSelected(true);
                type = 3;
                getHomeData(type);
                PrefUtils.setInt(getActivity(), "date_type", type);
                break;
            case R.id.home_order_ll:
                // Toggles the order breakdown; the arrow image follows the state, up while open
                // and down while hidden.
                if (orderDetail.getVisibility() == View.GONE) {
                    orderDetail.setVisibility(View.VISIBLE);
                    homeOrderIv.setImageResource(R.drawable.img_up_blue);
                } else {
                    orderDetail.setVisibility(View.GONE);
                    homeOrderIv.setImageResource(R.drawable.img_down_blue);
                }
                break;
            case R.id.ll_info_area:
            case R.id.ll_yingye:
            case R.id.home_textview_turnover:
            case R.id.home_txv_real:
                intent.setClass(getActivity(), StoreBusinessActivity.class);
                startActivity(intent);
                break;
            case R.id.txv_order_more:
            case R.id.iv_order_more:
                intent.setClass(getActivity(), SummaryOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.txv_discount_more:
            case R.id.iv_discount_more:
                intent.setClass(getActivity(), StoreDiscountActivity.class);
                startActivity(intent);
                break;
            case R.id.txv_vip_more:
            case R.id.iv_vip_more:
                intent.setClass(getActivity(), VipGrowthActivity.class);
                startActivity(intent);
                break;
            case R.id.txv_return_more:
            case R.id.iv_return_more:
                intent.setClass(getActivity(), ReturnGoodsActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        int dateType = PrefUtils.getInt(getActivity(), "date_type", 1);
        if (type != dateType) {
            type = dateType;
        }
        changeBtnStatu();
        getOpentime();
    }

    /**
     * Clears "brand_id" and fetches the shop record to store the start of its opening time under
     * "open_time". Only back does work; updateUI is empty, so nothing on screen changes.
     */
    private void getOpentime() {
        PrefUtils.setString(getActivity(), "brand_id", "");
        CommonUtil.makeLoginGetForUI(new HttpCallBack() {
            @Override
            public void back(JSONObject result, String msg) {
                if (result != null) {
                    try {
                        // A missing openTime key throws JSONException, which is printed and leaves
                        // any stored "open_time" as it was.
                        String openTime = result.getString("openTime");
                        // Only a comma-separated value is used; a value without a comma stores
                        // nothing and keeps the previous entry.
                        if (openTime.contains(",")) {
                            String sStart[] = openTime.split(",");
                            // The length check matters because String.split drops trailing empty
                            // strings: an openTime of exactly "," splits into an empty array.
                            if (sStart.length > 0) {
                                // The first part is read as an int, 0 when unreadable, then
                                // divided by 60 with integer division: "540,1320" stores 9, and
                                // "570,1320" stores 9 as well.
                                int start = NumberFormatUtils.obj2int(sStart[0], 0);
                                start = start / 60;
                                PrefUtils.setInt(MyApplication.getContext(), "open_time", start);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // With no JSON object the stored value is removed rather than kept.
                    PrefUtils.remove(MyApplication.getContext(), "open_time");
                }
            }

            @Override
            public void updateUI(int stutesCode, String msg) {

            }
        }, false, getActivity(), false, "shop/get", "shopId=" + UserInfoManager.getInstance().getShopId());
    }

    /**
     * Copies each section of homeData into its widgets. Every section and sub-section is
     * null-checked on its own, so a missing block leaves the figures from the previous draw on
     * screen. Money values go through NumberFormatUtils.getPrice and counts through getInt, except
     * where noted below.
     */
    private void refreshView(HomeData homeData) {
        HomeData.AmountDataBean amountDataBean = homeData.getAmountData();
        if (amountDataBean != null) {
            // The headline total is passed to the scrolling widget unformatted, unlike the other
            // amounts.
            String amount = TextUtils.valueOfNoNull(amountDataBean.getAmount());
            homeTxvReal.setNumberString(amount);
            // Channel amounts go to these views: eat-in to homeTextviewTable, takeout to
            // homeTextviewTurnovermoney, fast payment to homeTextviewPeople and self to
            // homeTextviewSpeed. Each share is shown wrapped in parentheses, so "x" becomes "(x)".
            homeTextviewTable.setText(NumberFormatUtils.getPrice(amountDataBean.getEatIn()));
            homeInPercentage.setText(String.format("(%s)", amountDataBean.getEatInProportion()));
            homeTextviewTurnovermoney.setText(NumberFormatUtils.getPrice(amountDataBean.getTakeout()));
            homeOutPercentage.setText(String.format("(%s)", amountDataBean.getTakeoutProportion()));
            homeTextviewPeople.setText(NumberFormatUtils.getPrice(amountDataBean.getFastPayment()));
            homeQuickPayPercentage.setText(String.format("(%s)", amountDataBean.getFastPaymentProportion()));
            homeTextviewSpeed.setText(NumberFormatUtils.getPrice(amountDataBean.getSelf()));
            homeOwnerOutPercentage.setText(String.format("(%s)", amountDataBean.getSelfProportion()));
        }

        HomeData.OrderDataBean orderDataBean = homeData.getOrderData();
        if (orderDataBean != null) {
            HomeData.OrderDataBean.PlatformBean platformBean = orderDataBean.getPlatform();
            if (platformBean != null) {
                // Per-channel order counts from the platform block; homeOrderNumText takes the
                // getEanIn count.
                homeOrderNumText.setText(NumberFormatUtils.getInt(platformBean.getEanIn())); //堂食
                homeOutOrderAll.setText(NumberFormatUtils.getInt(platformBean.getTakeout()));//外卖
                homeQuickPayOrderAll.setText(NumberFormatUtils.getInt(platformBean.getFastPayment())); //快餐
                homeOwnOrderAll.setText(NumberFormatUtils.getInt(platformBean.getSelf()));//自营
            }
            HomeData.OrderDataBean.YespayBean yespayBean = orderDataBean.getYespay();
            if(yespayBean != null) {
                homeHaveorderNum.setText(NumberFormatUtils.getInt(yespayBean.getOrderNum()));
                homeHaveorderPrice.setText(NumberFormatUtils.getPrice(yespayBean.getOriginalPrice()));
                homeHaveorderRealprice.setText(NumberFormatUtils.getPrice(yespayBean.getConsume()));
                // getDiscountIndex is formatted as a money value into homeHaveorderYouhui, while
                // the VIP figure on the next line is formatted as a count.
                homeHaveorderYouhui.setText(NumberFormatUtils.getPrice(yespayBean.getDiscountIndex()));
                homeHaveorderVip.setText(NumberFormatUtils.getInt(yespayBean.getVipOrderNum()));
            }

            HomeData.OrderDataBean.NopayBean nopayBean = orderDataBean.getNopay();
            if(nopayBean != null) {
                homeNoorderNum.setText(NumberFormatUtils.getInt(nopayBean.getOrderNum()));
                homeNoorderPrice.setText(NumberFormatUtils.getPrice(nopayBean.getOriginalPrice()));
            }

            HomeData.OrderDataBean.WasteBean wasteBean = orderDataBean.getWaste();
            if(wasteBean != null){
                homeWasteNum.setText(NumberFormatUtils.getInt(wasteBean.getOrderNum()));
                homeWastePrice.setText(NumberFormatUtils.getPrice(wasteBean.getOriginalPrice()));
            }

            HomeData.OrderDataBean.BillBean billBean = orderDataBean.getBill();
            if(billBean != null) {
                homeBillNum.setText(NumberFormatUtils.getInt(billBean.getOrderNum()));
                homeBillPrice.setText(NumberFormatUtils.getPrice(billBean.getOriginalPrice()));
            }
        }

        HomeData.TurnoverDataBean turnoverDataBean = homeData.getTurnoverData();
        if(turnoverDataBean != null) {
            // Unlike the headline section, the turnover shares are set exactly as they arrive,
            // with no formatting and no parentheses.
            homeInBusinessAmount.setText(NumberFormatUtils.getPrice(turnoverDataBean.getEatIn()));
            homeInBusinessTimes.setText(turnoverDataBean.getEatInProportion());
            homeOutBusinessAmount.setText(NumberFormatUtils.getPrice(turnoverDataBean.getTakeout()));
            homeOutBusinessTimes.setText(turnoverDataBean.getTakeoutProportion());
            homeQuickPayBusinessAmount.setText(NumberFormatUtils.getPrice(turnoverDataBean.getFastPayment()));
            homeQuickPayBusinessTimes.setText(turnoverDataBean.getFastPaymentProportion());
            homeOwnWaimaiAmount.setText(NumberFormatUtils.getPrice(turnoverDataBean.getSelfSupport()));
            homeOwnWaimaiPrecentage.setText(turnoverDataBean.getSelfProportion());
            // getProportion is formatted with getPrice into homeFantailv, and getPerson is
            // formatted with getInt into txvKeliuliang.
            homeFantailv.setText(NumberFormatUtils.getPrice(turnoverDataBean.getProportion()));
            homeRenjunxiaofei.setText(NumberFormatUtils.getPrice(turnoverDataBean.getConsumePA()));
            txvKeliuliang.setText(NumberFormatUtils.getInt(turnoverDataBean.getPerson()));
        }

        HomeData.DiscountDataBean discountDataBean = homeData.getDiscountData();
        if(discountDataBean != null) {
            // Each discount kind fills a money view and a count view; the count is getInt's text
            // followed by 次, so when getInt yields "3" the view shows "3次".
            HomeData.OrderDiscountBean orderDiscount = discountDataBean.getOrderDiscount();
            if(orderDiscount != null) {
                homeDiscountText.setText(NumberFormatUtils.getPrice(orderDiscount.getPrice()));
                discuntNum.setText(String.format("%s次", NumberFormatUtils.getInt(orderDiscount.getNum())));
            }

           HomeData.OrderDiscountBean orderDiscountForce = discountDataBean.getOrderDiscountForce();
            if (orderDiscountForce != null) {
                homeMustdiscountText.setText(NumberFormatUtils.getPrice(orderDiscountForce.getPrice()));
                mustdiscuntNum.setText(String.format("%s次", NumberFormatUtils.getInt(orderDiscountForce.getNum())));
            }

            HomeData.OrderDiscountBean goodsDiscount = discountDataBean.getGoodsDiscount();
            if(goodsDiscount != null) {
                homeGooddiscountText2.setText(NumberFormatUtils.getPrice(goodsDiscount.getPrice()));
                gooddiscuntNum2.setText(String.format("%s次", NumberFormatUtils.getInt(goodsDiscount.getNum())));
            }

            HomeData.OrderDiscountBean orderReduction = discountDataBean.getOrderReduction();
           if(orderReduction != null) {
               homeDiscountcutText.setText(NumberFormatUtils.getPrice(orderReduction.getPrice()));
               discuntcutNum.setText(String.format("%s次", NumberFormatUtils.getInt(orderReduction.getNum())));
           }

            HomeData.OrderDiscountBean giveGoods = discountDataBean.getGiveGoods();
            if(giveGoods != null) {
                homeComplimentaryText2.setText(NumberFormatUtils.getPrice(giveGoods.getPrice()));
                complimentaryNum2.setText(String.format("%s次", NumberFormatUtils.getInt(giveGoods.getNum())));
            }

            HomeData.OrderDiscountBean vipDiscount = discountDataBean.getVipDiscount();
            if(vipDiscount != null) {
                homeVipdiscountText.setText(NumberFormatUtils.getPrice(vipDiscount.getPrice()));
                homeVipdiscountNum.setText(String.format("%s次", NumberFormatUtils.getInt(vipDiscount.getNum())));
            }

            HomeData.OrderDiscountBean vipReduction = discountDataBean.getVipReduction();
            if(vipReduction != null) {
                homeVipreductionText.setText(NumberFormatUtils.getPrice(vipReduction.getPrice()));
                homeVipreductionNum.setText(String.format("%s次", NumberFormatUtils.getInt(vipReduction.getNum())));
            }

            HomeData.OrderDiscountBean coupon = discountDataBean.getCoupon();
            if(coupon != null) {
                homeDiscountcouponText.setText(NumberFormatUtils.getPrice(coupon.getPrice()));
                discountcouponNum.setText(String.format("%s次", NumberFormatUtils.getInt(coupon.getNum())));
            }

            HomeData.OrderDiscountBean fastPaymentDiscount = discountDataBean.getFastPaymentDiscount();
            if(fastPaymentDiscount != null) {
                homeDiscountQuickPayText.setText(NumberFormatUtils.getPrice(fastPaymentDiscount.getPrice()));
                homeDiscountQuickPayNum.setText(String.format("%s次", NumberFormatUtils.getInt(fastPaymentDiscount.getNum())));
            }

            HomeData.OrderDiscountBean takeout = discountDataBean.getTakeout();
            if(takeout != null) {
                homeDiscountOutText.setText(NumberFormatUtils.getPrice(takeout.getPrice()));
                homeDiscountOutNum.setText(String.format("%s次", NumberFormatUtils.getInt(takeout.getNum())));
            }

            HomeData.OrderDiscountBean self = discountDataBean.getSelf();
            if(self != null) {
                homeOwnWaimaiText.setText(NumberFormatUtils.getPrice(self.getPrice()));
                homeOwnWaimaiNum.setText(String.format("%s次", NumberFormatUtils.getInt(self.getNum())));
            }

            // The fastPaymentPoint block fills the QuickPayFen pair of views, not the QuickPay
            // discount pair filled above.
            HomeData.OrderDiscountBean fastPaymentPoint = discountDataBean.getFastPaymentPoint();
            if(fastPaymentPoint != null) {
                homeQuickPayFenText.setText(NumberFormatUtils.getPrice(fastPaymentPoint.getPrice()));
                homeQuickPayFenNum.setText(String.format("%s次", NumberFormatUtils.getInt(fastPaymentPoint.getNum())));
            }

            HomeData.OrderDiscountBean pointDeduction  = discountDataBean.getPointDeduction();
            if(pointDeduction != null) {
                homePointdeductionText.setText(NumberFormatUtils.getPrice(pointDeduction.getPrice()));
                homePointdeductionNum.setText(String.format("%s次", NumberFormatUtils.getInt(pointDeduction.getNum())));
            }
        }

        // getConsume goes to homeVipSpeedText and getRecharge to homeVipRechargeText; the person
        // number is shown as a count and fast payment as a money value.
        HomeData.VipDataBean vipDataBean = homeData.getVipData();
        if(vipDataBean != null) {
            String consume = NumberFormatUtils.getPrice(vipDataBean.getConsume());
            homeVipSpeedText.setText(consume);
            String reharge = NumberFormatUtils.getPrice(vipDataBean.getRecharge());
            homeVipRechargeText.setText(reharge);

            String personNum = NumberFormatUtils.getInt(vipDataBean.getPersonNum());
            homeVipNumText.setText(personNum);

            String vipQuickPay = NumberFormatUtils.getPrice(vipDataBean.getFastPayment());
            txvVipQuickPay.setText(vipQuickPay);
        }

        // Return count and amount make up the last section drawn; like the others, it is skipped
        // when the block is absent.
        HomeData.ReturnDataBean returnDataBean = homeData.getReturnData();
        if(returnDataBean != null) {
            String backNum = NumberFormatUtils.getInt(returnDataBean.getNum());
            homeBackNumText.setText(backNum);
            String backMoney = NumberFormatUtils.getPrice(returnDataBean.getPrice());
            homeBackMoneyText.setText(backMoney);
        }
    }

}
