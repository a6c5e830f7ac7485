/*
 * Shows the detail screen for a takeout order, filled from one of two sources chosen by the
 * launching Intent. When an "orderInfo" order object is passed, initData fills every header field
 * and the goods list from that object alone, decoding its goods JSON into the injected goodsList
 * shown through CuisineAdapter. Otherwise it sets the header from an optional "order" extra and
 * asks the presenter to fetch the detail. That detail later reaches showGoodlist, which fills
 * orderList behind OrderDetailAdapter and overwrites the price and discount lines. Both paths
 * share the one RecyclerView and goods container.
 */
package net.britevel.app.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import javax.inject.Inject;

import net.britevel.app.R;
import net.britevel.app.di.component.DaggerOrderDetailMoreComponent;
import net.britevel.app.di.module.OrderDetailMoreModule;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.mvp.contract.OrderDetailMoreContract;
import net.britevel.app.mvp.model.entity.ElemeOrder;
import net.britevel.app.mvp.model.entity.GoodsEntity;
import net.britevel.app.mvp.model.entity.WaimaiOrderEntity;
import net.britevel.app.mvp.presenter.OrderDetailMorePresenter;
import net.britevel.app.mvp.ui.adapter.CuisineAdapter;
import net.britevel.app.mvp.ui.adapter.OrderDetailAdapter;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.GsonUtil;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.v2.selectshop.entity.ShopInfo;
import net.britevel.app.widget.TitleView;
import net.britevel.arms.base.BaseActivity;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.utils.ArmsUtils;

/**
 * 外卖订单明细
 */
public class OrderDetailMoreActivity extends BaseActivity<OrderDetailMorePresenter> implements OrderDetailMoreContract.View {


    @BindView(R.id.order_detail_titleview)
    TitleView mTitleView;

    @BindView(R.id.txv_order_amount)
    TextView txvOrderAmount;
    @BindView(R.id.txv_order_status)
    TextView txvOrderStatus;
    @BindView(R.id.txv_order_number)
    TextView txvOrderNumber;

    @BindView(R.id.order_isVip)
    ImageView orderIsVip;
    @BindView(R.id.order_isWeCat)
    ImageView orderIsWeCat;
    @BindView(R.id.txv_start_time)
    TextView txvStartTime;
    @BindView(R.id.txv_origial_price)
    TextView txvOrigialPrice;
    @BindView(R.id.txv_discount_money)
    TextView txvDiscountMoney;
    @BindView(R.id.rv_order_menus)
    RecyclerView rvOrderMenus;

    @BindView(R.id.activity_waste_detail)
    LinearLayout activityWasteDetail;

    @BindView(R.id.ll_order_good)
    LinearLayout llOrderGood;

    @BindView(R.id.tv_order_detail_amount)
    TextView tvOrderDetailAmount;

    /**
     * Adapter and list used only when the order arrives in the Intent; the fetched path uses the
     * pair below instead.
     */
    @Inject
    CuisineAdapter adapter;
    @Inject
    List<GoodsEntity.GoodsBean> goodsList;
    @Inject
    OrderDetailAdapter orderDetailAdapter;
    @Inject
    List<WaimaiOrderEntity.GoodsBean> orderList;


    // 外卖平台的Type
    int takeoutType;
    // 传入的门店id
    String shopId = "";

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerOrderDetailMoreComponent
                .builder()
                .appComponent(appComponent)
                .orderDetailMoreModule(new OrderDetailMoreModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initLayout(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_order_detail_more;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTitleView.setLeftImageOnclick(v -> onBackPressed());
        mTitleView.setTitleText("订单明细");


        Intent intent = getIntent();
        // Without the extra the type falls back to 1, and the same value is later passed to the
        // presenter as a string.
        takeoutType = intent.getIntExtra("takeoutType", 1);
        WaimaiOrderEntity.WaimaiOrder order = (WaimaiOrderEntity.WaimaiOrder) intent.getSerializableExtra("orderInfo");
        // A passed order object selects the local path, and no network request is made for it.
        if (order != null) {
            // The order's goods field is a JSON string; if it cannot be parsed into a GoodsEntity,
            // the goods section is left untouched.
            GoodsEntity parseJsonWithClass = GsonUtil.parseJsonWithClass(order.getGoods(), GoodsEntity.class);
            if (parseJsonWithClass != null) {
                llOrderGood.setVisibility(View.VISIBLE);
                ArmsUtils.configRecyclerView(rvOrderMenus, new LinearLayoutManager(this));
                rvOrderMenus.setAdapter(adapter);

                // Items are appended, so the refresh only runs when the parsed list actually has
                // entries.
                if (parseJsonWithClass.getGoods() != null && !parseJsonWithClass.getGoods().isEmpty()) {
                    goodsList.addAll(parseJsonWithClass.getGoods());
                    adapter.notifyDataSetChanged();
                }
            }
            // An unparseable creation time falls back to 0 before being formatted.
            String startTime = CommonUtil.toTimeString(NumberFormatUtils.obj2long(order.getCreateTime(), 0L));
            txvStartTime.setText(startTime);
            txvOrderAmount.setText(String.format("￥%s", NumberFormatUtils.getPrice(order.getPaidIn())));

            String statusStr = getOrderStatusDesc(TextUtils.valueOfNoNull(order.getStatus()));
            txvOrderStatus.setText(statusStr);
            txvOrigialPrice.setText(String.format("￥%s", NumberFormatUtils.getPrice(order.getOriginalPrice())));


            // Missing or unparseable amounts count as 0.00 in the calculation below.
            double discountDouble = NumberFormatUtils.obj2double(order.getVouchersCash(), 0.00);
            //实付
            double paidIn = NumberFormatUtils.obj2double(order.getPaidIn(), 0.00);
            //原价
            double originalPrice = NumberFormatUtils.obj2double(order.getOriginalPrice(), 0.00);

            // The discount shown is what remains after voucher cash and the paid amount are taken
            // from the original price. For example, original 50.00, vouchers 5.00 and paid 40.00
            // give 5.00, and it can go negative if paid plus vouchers exceed the original.
            txvDiscountMoney.setText(String.format("￥%s", NumberFormatUtils.getPrice((originalPrice - discountDouble - paidIn))));


            txvOrderNumber.setText(order.getOid());

        } else {
            // Fetch path: the order id, an optional summary object and an optional service shop id
            // come from the Intent.
            String orderId = intent.getStringExtra("orderId");
            ElemeOrder.ElemeOrderDetail elemeOrder = (ElemeOrder.ElemeOrderDetail) intent.getSerializableExtra("order");
            String service_id = TextUtils.valueOfNoNull(intent.getStringExtra("shopId"));

            // A blank or missing extra keeps shopId as its empty default.
            if (!TextUtils.isEmptyOrOnlyWhiteSpace(service_id)) {
                shopId = service_id;
            }


            // The detail is requested only when a current shop is known; without one, the screen
            // shows at most the summary set below.
            ShopInfo shopInfo = UserInfoManager.getInstance().getCurrentShopInfo(this.getActivity());
            if (shopInfo != null) {
                mPresenter.getOrderDetail(shopInfo.getShopId(), shopInfo.getBrandId(), shopId, String.valueOf(takeoutType), orderId);
            }
            if (elemeOrder != null) {
                txvStartTime.setText(elemeOrder.getTime());
                txvOrderAmount.setText(String.format("￥%s", NumberFormatUtils.getPrice(elemeOrder.getAmount())));
                // The status is fixed for this path and does not depend on any field of the
                // summary object.
                txvOrderStatus.setText("已完成");
                txvOrderNumber.setText(elemeOrder.getOrderId());
            }
        }
    }

    /**
     * Maps a status code string to its label, such as "-2" to "已取消" or "10" to "已完成". Any code not
     * listed, including an empty string, falls to the default label "已支付", the same as "4".
     */
    @NonNull
    private String getOrderStatusDesc(String status) {
        String statusStr;
        switch (status) {
            case "1":
                statusStr = "待确认";
                break;
            case "-1":
                statusStr = "已删除";
                break;
            case "-2":
                statusStr = "已取消";
                break;
            case "2":
                statusStr = "已确认";
                break;
            case "3":
                statusStr = "加菜";
                break;
            case "4":
                statusStr = "已支付";
                break;
            case "5":
                statusStr = "废单";
                break;
            case "6":
                statusStr = "挂账";
                break;
            case "7":
                statusStr = "已领取";
                break;
            case "10":
                statusStr = "已完成";
                break;
            case "9":
                statusStr = "待付款";
                break;
            default:
                statusStr = "已支付";
                break;
        }
        return statusStr;
    }

    /**
     * Receives the fetched order detail; a null argument changes nothing.
     */
    @Override
    public void showGoodlist(WaimaiOrderEntity data) {
        if (data != null) {
            WaimaiOrderEntity waimaiOrderEntity = data;
            // Relabels the amount caption for fetched orders.
            tvOrderDetailAmount.setText("入账金额");

            // Goods are appended to the injected list, so each call adds to what is already there.
            // The adapter is attached only when there is something to show.
            if (waimaiOrderEntity.getGoods() != null && !waimaiOrderEntity.getGoods().isEmpty()) {
                orderList.addAll(waimaiOrderEntity.getGoods());
                llOrderGood.setVisibility(View.VISIBLE);
                ArmsUtils.configRecyclerView(rvOrderMenus, new LinearLayoutManager(this));
                rvOrderMenus.setAdapter(orderDetailAdapter);
                orderDetailAdapter.notifyDataSetChanged();
            }
            // These totals overwrite the price and discount lines whether or not the goods list
            // was empty.
            txvOrigialPrice.setText(String.format("￥%s", NumberFormatUtils.getPrice(waimaiOrderEntity.getGoodsTotalPrice())));
            txvDiscountMoney.setText(String.format("￥%s", NumberFormatUtils.getPrice(waimaiOrderEntity.getActivityFee())));

        }
    }
}
