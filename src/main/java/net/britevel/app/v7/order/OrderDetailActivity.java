/*
 * Shows one order's details. onCreate reads the order id and an optional shop id from the intent,
 * binds the views and adapters, then asks the server for that order through getOrderDetail. The
 * callback's back stores the response in OrderDetailManager, and updateUI then calls refreshUi,
 * which rebuilds the dish, payment and discount lists from OrderDetailManager.getListBeen() and
 * passes the same bean to setData for the header fields. The three adapter lists are fields that
 * are cleared and refilled in place, so each adapter keeps working on the list it was given in
 * initView.
 */
package net.britevel.app.v7.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.britevel.app.R;
import net.britevel.app.base.BaseActivity;
import net.britevel.app.entiy.Good;
import net.britevel.app.http.HttpCallBack;
import net.britevel.app.manager.OrderDetailManager;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.LogEx;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.utils.TimeUtil;
import net.britevel.app.v7.order.adapter.CuisineAdapter;
import net.britevel.app.v7.order.adapter.DiscountAdapter;
import net.britevel.app.v7.order.adapter.PayMethodAdapter;
import net.britevel.app.v7.order.entity.DisountListEntity;
import net.britevel.app.v7.order.entity.OrderModel;
import net.britevel.app.widget.TitleView;
import net.britevel.arms.utils.PrefUtils;

import org.json.JSONObject;

public class OrderDetailActivity extends BaseActivity {


    /**
     * Sends a logged-in GET for the order with shop ids that depend on the account type. A brand
     * account sends the stored brand_id as shopId and the current shopId as trueShopId, so viewing
     * shop 12 gives shopId=<brand_id> and trueShopId=12. Any other account sends shopId=12 and
     * trueShopId=0.
     */
    public void getOrderDetail(final String oid) {

        CommonUtil.makeLoginGetForUI(new HttpCallBack() {
            // Set only when back has stored a response, so updateUI never redraws from data left
            // by an earlier order. It is volatile so that a write in back is seen by updateUI if
            // the two run on different threads.
            private volatile boolean loaded = false;

            @Override
            public void back(JSONObject response, String msg) {

                // A null response stores nothing, and the screen keeps its layout defaults.
                if (response != null) {
                    OrderDetailManager.setList(response);
                    loaded = true;
                }
            }

            @Override
            public void updateUI(int msgid, String msg) {
                // Without a stored response, refreshUi would read whatever OrderDetailManager held
                // before, so the redraw is skipped.
                if (loaded) {
                    refreshUi();
                }
            }
        }, true, this, false,
                "Orderstatistics/getByOid",
                "shopId=" + (UserInfoManager.checkIsBrand(this)
                        ? TextUtils.valueOfNoNull(PrefUtils.getString(getActivity(), "brand_id")) : shopId)
                , "trueShopId=" + (UserInfoManager.checkIsBrand(this) ? shopId : "0"),
                "oid=" + oid);
    }

    private TextView orderDetailText;
    private ImageView orderIsvip;
    private ImageView orderIswecat;
    private TextView tvOrderAmount; // 结账金額
    private LinearLayout llPayMethod; // 支付方式
    private LinearLayout llSmallChange; // 找零
    private LinearLayout llWasteReason; // 作废理由
    private TextView tvOrderStatus; // 订单状态
    private TextView tvOrderNumber; // 订单号
    private TextView tvPeopleNumber; // 就餐人数
    private TextView tvStartTime; // 開單時間
    private TextView tvEndTime; // 結賬時間
    private TextView tvSmallChange; // 找零
    private TextView tvWasteReason; //作废理由
    private TextView tvCashier; // 收銀員
    private TextView tvWaiter; // 開單人
    private TextView tvWasteReasonStatus; //作废理由栏的标题
    private TextView txvOrigialPrice; // 原价
    private LinearLayout mactivityWasteDetail;
    private LinearLayout endtimeLl;//结账时间标题栏
    /**
     * Replaced in onCreate by the intent extra, which may be null. The request is sent only when
     * the value is not blank.
     */
    private String oid = "";
    private RecyclerView rvDiscounts;
    private LinearLayout llDiscounts;
    private CuisineAdapter cuisineAdapter;
    /**
     * Display rows for the dish list. One detail item can produce a returned row, a free row and a
     * normal row.
     */
    private ArrayList<Good> goods = new ArrayList();
    private DiscountAdapter discountAdapter;
    /**
     * Owned here and handed to PayMethodAdapter, so it must be changed in place and never
     * reassigned.
     */
    private ArrayList<OrderModel.DataBean.ListBean.PayBean> payBeanList = new ArrayList<>();
    private List<DisountListEntity> mDisountList = new ArrayList<>();
    private PayMethodAdapter payMethodAdapter;
    private TextView tvTableNumber;
    private TextView tvSerialNumber; // 流水號
    private String shopId;

    /**
     * Takes the logged-in user's shop as the default, so a shop id is available even when the
     * intent carries none.
     */
    public OrderDetailActivity() {
        this.shopId = UserInfoManager.getInstance().getShopId();
    }

    private void initView() {


        orderDetailText = (TextView) findViewById(R.id.order_detail_text);

        TitleView titleView = (TitleView) findViewById(R.id.order_detail_titleview);
        mactivityWasteDetail = (LinearLayout) findViewById(R.id.activity_waste_detail);
        titleView.setLeftImageOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.setTitleText(getString(R.string.order_detail));
        llPayMethod = (LinearLayout) findViewById(R.id.ll_pay_method);
        llSmallChange = (LinearLayout) findViewById(R.id.ll_small_change);
        llWasteReason = (LinearLayout) findViewById(R.id.ll_waste_reason);
        tvOrderAmount = (TextView) findViewById(R.id.tv_order_amount);
        tvOrderStatus = (TextView) findViewById(R.id.tv_order_status);
        tvOrderNumber = (TextView) findViewById(R.id.tv_order_number);
        tvTableNumber = (TextView) findViewById(R.id.tv_table_number);
        tvPeopleNumber = (TextView) findViewById(R.id.tv_people_number);
        tvStartTime = (TextView) findViewById(R.id.tv_start_time);
        tvEndTime = (TextView) findViewById(R.id.tv_end_time);
        tvSmallChange = (TextView) findViewById(R.id.tv_small_change);
        tvWasteReason = (TextView) findViewById(R.id.tv_waste_reason);
        tvWaiter = (TextView) findViewById(R.id.tv_waiter);
        tvCashier = (TextView) findViewById(R.id.tv_cashier);
        tvWasteReasonStatus = (TextView) findViewById(R.id.tv_waste_reason_status);
        orderIsvip = (ImageView) findViewById(R.id.order_isVip);
        orderIswecat = (ImageView) findViewById(R.id.order_isWeCat);
        endtimeLl = (LinearLayout) findViewById(R.id.endtime_ll);
        RecyclerView rvPayMethod = (RecyclerView) findViewById(R.id.rv_pay_method);
        RecyclerView rv_order_menus = (RecyclerView) findViewById(R.id.rv_order_menus);
        // Each RecyclerView gets its own LinearLayoutManager because a layout manager can be
        // attached to only one RecyclerView at a time.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPayMethod.setLayoutManager(layoutManager);
        payMethodAdapter = new PayMethodAdapter(this, payBeanList);
        rvPayMethod.setAdapter(payMethodAdapter);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rv_order_menus.setLayoutManager(layoutManager2);
        cuisineAdapter = new CuisineAdapter(goods);
        rv_order_menus.setAdapter(cuisineAdapter);

        txvOrigialPrice = (TextView) findViewById(R.id.txv_origial_price);
        llDiscounts = (LinearLayout) findViewById(R.id.ll_discounts);
        rvDiscounts = (RecyclerView) findViewById(R.id.rv_discounts);
        rvDiscounts.setLayoutManager(new LinearLayoutManager(this));
        discountAdapter = new DiscountAdapter(mDisountList);
        rvDiscounts.setAdapter(discountAdapter);
        tvSerialNumber = ((TextView) findViewById(R.id.tv_serial_number));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null when the extra is absent. This is handled by the blank
            // check below.
            oid = intent.getStringExtra("oid");
            String shopId = intent.getStringExtra("shopId");
            // A blank or missing shopId extra keeps the default set in the constructor.
            if (!TextUtils.isEmptyOrOnlyWhiteSpace(shopId)) {
                this.shopId = shopId;
            }
        }
        // Views and adapters must exist before any response can reach refreshUi.
        initView();
        if (!TextUtils.isEmptyOrOnlyWhiteSpace(oid)) {
            getOrderDetail(oid);
        }
    }

    /**
     * Rebuilds the three adapter lists and then fills the header fields. It must run after
     * initView and after back has stored a response.
     */
    public void refreshUi() {

        // Clearing first keeps a repeated refresh from duplicating rows.
        goods.clear();
        payBeanList.clear();
        mDisountList.clear();

        // back stores only a non-null response, and updateUI refreshes only after such a store, so
        // this renders the order just loaded into OrderDetailManager.
        ArrayList<DisountListEntity> orderdisList = OrderDetailManager.getListBeen().getDisountList();
        // A null list from the model leaves the discount section empty, and it is hidden further
        // down.
        if (orderdisList != null) {
            mDisountList.addAll(orderdisList);
        }
        List<OrderModel.DataBean.ListBean.PayBean> orderpayList = OrderDetailManager.getListBeen().getPay();
        if (orderpayList != null ) {
            payBeanList.addAll(orderpayList);
        }
        List<OrderModel.DataBean.ListBean.DetailBean> orderGoodsList = OrderDetailManager.getListBeen().getDetail();

        if (orderGoodsList != null) {
            for (OrderModel.DataBean.ListBean.DetailBean detailBean : orderGoodsList) {

                try {
                    // Counts are converted with 0 passed as the default. The type decides how rows
                    // are built: 1 takes the path with its own comment below, and any other value
                    // goes through the subtraction.
                    double returnNum = NumberFormatUtils.obj2double(detailBean.getReturnNum(), 0d);
                    double itemNum = NumberFormatUtils.obj2double(detailBean.getItemNum(), 0d);
                    double freeNum = NumberFormatUtils.obj2double(detailBean.getFreeNum(), 0d);
                    int type = NumberFormatUtils.obj2int(detailBean.getType(), 0);
                    // The remaining plain quantity. For example, itemNum 5 with returnNum 1 and
                    // freeNum 1 gives 3, producing rows of 1 returned, 1 free and 3 normal.
                    double normalNum = itemNum - returnNum - freeNum;

                    // The returned row uses the raw returnNum string when type is 0. For other
                    // types it shows the whole itemNum instead.
                    if (returnNum != 0) {
                        Good good_return = new Good();
                        good_return.setGoodName(detailBean.getItemName());
                        good_return.setType(1);
                        if (type == 0) {
                            good_return.setOrderNum(detailBean.getReturnNum());
                        } else {
                            good_return.setOrderNum(detailBean.getItemNum());
                        }
                        goods.add(good_return);
                    }
                    // The free row is built the same way as the returned row, marked with type 2
                    // instead of 1.
                    if (freeNum != 0) {
                        Good good_free = new Good();
                        good_free.setGoodName(detailBean.getItemName());
                        good_free.setType(2);
                        if (type == 0) {
                            good_free.setOrderNum(detailBean.getFreeNum());
                        } else {
                            good_free.setOrderNum(detailBean.getItemNum());
                        }
                        goods.add(good_free);
                    }
                    // 称重菜品：没有退菜和赠送时按原数量显示
                    if (type==1) {
                        // Type 1 shows itemNum exactly as received. The continue skips the
                        // subtraction, so a weighed dish with a return shows only the returned
                        // row, carrying the full itemNum.
                        if (returnNum == 0 && freeNum == 0) {
                            Good good_normal = new Good();
                            good_normal.setGoodName(detailBean.getItemName());
                            good_normal.setType(0);
                            good_normal.setOrderNum(detailBean.getItemNum());
                            goods.add(good_normal);
                        }
                        continue;
                    }
                    // When returns plus free items reach or exceed itemNum, no normal row is
                    // added. String.valueOf on a double shows whole counts as, for example, "3.0".
                    if(normalNum > 0) {
                        Good good_normal = new Good();
                        good_normal.setGoodName(detailBean.getItemName());
                        good_normal.setType(0);
                        good_normal.setOrderNum(String.valueOf(normalNum));
                        goods.add(good_normal);
                    }

                } catch (Exception e) {
                    // An exception skips the rest of that one item, while rows already added for
                    // it stay in the list. The loop then continues with the next item.
                    LogEx.d("opp", "error");
                }

            }

        }

        // The discount section is visible only when at least one discount was loaded.
        if (mDisountList.isEmpty()) {
            llDiscounts.setVisibility(View.GONE);
        } else {
            llDiscounts.setVisibility(View.VISIBLE);
        }

        // Adapters are notified only after every list has been refilled.
        cuisineAdapter.notifyDataSetChanged();
        payMethodAdapter.notifyDataSetChanged();
        discountAdapter.notifyDataSetChanged();


        setData(OrderDetailManager.getListBeen());

    }


    /**
     * Maps the status string to the status text and the sections it shows. Status 4 shows payment
     * and change. Statuses 5 and 6 use the reason row, 3 and 8 hide the end-time row, and 7
     * changes only the text. Any other status leaves these views as laid out.
     */
    private void setData(OrderModel.DataBean.ListBean bean) {

        tvOrderAmount.setText("¥" + bean.getPrice());
        if (bean.getStatus().equals("4")) {
            llPayMethod.setVisibility(View.VISIBLE);
            llSmallChange.setVisibility(View.VISIBLE);
            tvOrderStatus.setText(getString(R.string.order_has_checked));
            orderDetailText.setText(getString(R.string.order_detail_amount2));
        } else if (bean.getStatus().equals("5")) {
            llWasteReason.setVisibility(View.VISIBLE);
            tvOrderStatus.setText(getString(R.string.order_waste));
            tvWasteReason.setText("" + bean.getDelReason());
        } else if (bean.getStatus().equals("6")) {
            llWasteReason.setVisibility(View.VISIBLE);
            tvOrderStatus.setText(getString(R.string.order_onacount));
            tvWasteReasonStatus.setText(getString(R.string.order_detail_cause2));
            tvWasteReason.setText("" + bean.getBillUser());
        } else if (bean.getStatus().equals("3")) {
            tvOrderStatus.setText(getString(R.string.order_noonacount));
            endtimeLl.setVisibility(View.GONE);
        } else if (bean.getStatus().equals("7")) {
            tvOrderStatus.setText(getString(R.string.order_table));
        } else if (bean.getStatus().equals("8")) {
            tvOrderStatus.setText(getString(R.string.order_guadan));
            endtimeLl.setVisibility(View.GONE);
        }
        tvOrderNumber.setText("" + bean.getOid());
        // Area and table are joined with a dash, so area "A" and table "12" show as "A-12".
        tvTableNumber.setText(bean.getAreaName() + "-" + bean.getTableName());
        tvPeopleNumber.setText("" + bean.getPerson());

        // A null time leaves the field's layout text in place instead of formatting null.
        if (bean.getCreateTime() != null) {
            tvStartTime.setText(TimeUtil.timedate(bean.getCreateTime()));
        }

        if (bean.getUpdateTime() != null) {
            tvEndTime.setText(TimeUtil.timedate(bean.getUpdateTime()));
        }
        // Only the exact string "1" shows the VIP icon, and any other value hides it.
        if (bean.getIsVip().equals("1")) {
            orderIsvip.setVisibility(View.VISIBLE);
        } else {
            orderIsvip.setVisibility(View.GONE);
        }
        // An fid of "0" hides the icon, and any other value shows it.
        if (bean.getFid().equals("0")) {
            orderIswecat.setVisibility(View.GONE);
        } else {
            orderIswecat.setVisibility(View.VISIBLE);
        }

        tvSmallChange.setText("¥" + bean.getChange());
        tvCashier.setText(bean.getUpdateName());
        tvWaiter.setText(bean.getCreateName());
        // The original price goes through NumberFormatUtils.getPrice, and the currency-unit label
        // is appended after it.
        txvOrigialPrice.setText(NumberFormatUtils.getPrice(bean.getOriginalPrice()) + getString(R.string.label_yuan));
        //流水号
        tvSerialNumber.setText("" + bean.getSerialNum());

    }
}
