/*
 * Lists the waste orders of the current shop and lets the user narrow the list by period or by
 * text. onCreate runs initView first, because the request callback writes into the adapter and the
 * no-data view that initView sets up, and then fetches period 1. Each period button sets type and
 * fetches again; the response is kept in WasteOrderManager, and wasteOrders, the one list the
 * adapter was built on, is refilled in place from it. Text search filters that stored copy locally
 * without a new request, and tapping an order opens WasteDetailActivity with the order as an
 * extra.
 */
package net.britevel.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import net.britevel.app.R;
import net.britevel.app.adapter.WasteOrderAdapter;
import net.britevel.app.base.BaseActivity;
import net.britevel.app.entiy.WasteOrder;
import net.britevel.app.http.HttpCallBack;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.manager.WasteOrderManager;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.LogEx;
import net.britevel.app.widget.DateChooseView;
import net.britevel.app.widget.TitleView;

import org.json.JSONObject;

/**
 * 废单列表的Activity
 */
public class WasteorderActivity extends BaseActivity {

    private TitleView wasteorder_titleview;
    private DateChooseView wasteorder_datachooseview;
    private RecyclerView wasteorder_recycler;
    private LinearLayout activity_wasteorder;
    private RelativeLayout good_serch_rl;

    private Button waste_serch_bt;
    private RelativeLayout waste_serch_clear;
    private EditText waste_edt;
    private LinearLayout waste_nosearch;
    private LinearLayout include_nodata;

    private WasteOrderAdapter wasteOrderAdapter;
    /**
     * The adapter holds this same list object, so every refresh clears it, refills it and calls
     * notifyDataSetChanged instead of assigning a new list.
     */
    private ArrayList<WasteOrder> wasteOrders = new ArrayList<>();
    /**
     * Period code sent as the type query parameter, set by the DateChooseView buttons below: 1
     * today, 2 week, 3 month, 4 year, 5 history, 6 yesterday. It starts at 1 for the first load.
     */
    private int type = 1;

    /**
     * 获取废单的列表
     */
    private void getWasteOrderData(int type) {
        // back stores the response in WasteOrderManager only when it is non-null. updateUI then
        // copies the stored orders into the shown list only when errorCode is 0, so after a failed
        // call the screen keeps its previous rows. The path and the shopId/type pairs are the
        // trailing arguments; for type 3 the last one reads type=3.
        CommonUtil.makeThreadGetForUI(new HttpCallBack() {
            @Override
            public void back(JSONObject jsonObject, String error) {
                if (jsonObject != null) {
                    WasteOrderManager.setWasteOrders(jsonObject);
                    LogEx.d("opp", jsonObject.toString());
                }
            }

            @Override
            public void updateUI(int errorCode, String errorMsg) {
                if (errorCode == 0) {
                    wasteOrders.clear();
                    wasteOrders.addAll(WasteOrderManager.getWasteOrders());
                    wasteOrderAdapter.notifyDataSetChanged();
                    LogEx.d("opp", WasteOrderManager.getWasteOrders().toString());

                    // An empty result from the server shows the no-data view in place of the list.
                    if (wasteOrders.size()==0){
                        include_nodata.setVisibility(View.VISIBLE);
                    }else {
                        include_nodata.setVisibility(View.GONE);
                    }

                }
            }
        }, true, this, false, "Api/wasteorder/getList",
                "shopId=" + UserInfoManager.getInstance().getShopId(), "type=" + type);
    }

    private void initView() {
        wasteorder_titleview = (TitleView) findViewById(R.id.wasteorder_titleview);
        wasteorder_datachooseview = (DateChooseView) findViewById(R.id.wasteorder_datachooseview);
        activity_wasteorder = (LinearLayout) findViewById(R.id.activity_wasteorder);
        wasteorder_recycler = (RecyclerView) findViewById(R.id.wasteorder_recycler);

        waste_serch_bt = (Button) findViewById(R.id.waste_serch_bt);
        good_serch_rl = (RelativeLayout) findViewById(R.id.good_serch_rl);
        waste_edt = (EditText) findViewById(R.id.waste_edt);
        waste_nosearch = (LinearLayout) findViewById(R.id.waste_nosearch);
        waste_serch_clear = (RelativeLayout) findViewById(R.id.waste_serch_clear);
        include_nodata = (LinearLayout) findViewById(R.id.include_nodata);

        wasteorder_titleview.setLeftImage(R.drawable.img_left);
        wasteorder_titleview.setTitleText(getString(R.string.wasteorder_title));
        wasteorder_titleview.setRightImage2View(R.drawable.img_search);

        // The search bar and its overlay start hidden; the right title icon reveals them.
        good_serch_rl.setVisibility(View.GONE);
        waste_nosearch.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        wasteorder_recycler.setLayoutManager(layoutManager);

        wasteOrderAdapter = new WasteOrderAdapter(this, wasteOrders);
        wasteorder_recycler.setAdapter(wasteOrderAdapter);

        // A row tap passes the order as a Serializable extra under wasteorder, the key
        // WasteDetailActivity reads back.
        wasteOrderAdapter.setOnSelectLinstener(new WasteOrderAdapter.OnSelectLinstener() {
            @Override
            public void select(WasteOrder wasteOrder) {
                Intent intent = new Intent();
                intent.setClass(WasteorderActivity.this, WasteDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("wasteorder", wasteOrder);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        wasteorder_datachooseview.setTodayOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                type = 1;
                getWasteOrderData(type);
            }
        });

        wasteorder_datachooseview.setWeekOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                type = 2;
                getWasteOrderData(type);
            }
        });

        wasteorder_datachooseview.setMonthOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                type = 3;
                getWasteOrderData(type);
            }
        });

        wasteorder_datachooseview.setYearOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                type = 4;
                getWasteOrderData(type);
            }
        });

        wasteorder_datachooseview.setHistoryOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                type = 5;
                getWasteOrderData(type);
            }
        });

        wasteorder_datachooseview.setYesterdayOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                type = 6;
                getWasteOrderData(type);
            }
        });

        wasteorder_titleview.setLeftImageOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The search button is disabled while the bar is hidden. It is enabled 100 ms after the
        // bar opens and disabled again when the bar closes.
        waste_serch_bt.setEnabled(false);
        final Animation SearchShowAction = AnimationUtils.loadAnimation(this, R.anim.search_alpha_in);
        final Animation SearchHiddenAction = AnimationUtils.loadAnimation(this, R.anim.search_alpha_out);

        wasteorder_titleview.setRightImage2Onclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                good_serch_rl.setVisibility(View.VISIBLE);
                good_serch_rl.startAnimation(SearchShowAction);
                wasteorder_datachooseview.setVisibility(View.GONE);
                waste_nosearch.setVisibility(View.VISIBLE);

                // Clearing the text fires onTextChanged with an empty string, which keeps the
                // waste_nosearch overlay visible.
                waste_edt.setText("");

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        waste_serch_bt.setEnabled(true);
                    }
                }, 100);
            }
        });

        // Tapping this button closes the search bar, brings back the period chooser and restores
        // the full stored list, dropping any text filter.
        waste_serch_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                good_serch_rl.setVisibility(View.GONE);
                good_serch_rl.startAnimation(SearchHiddenAction);
                wasteorder_datachooseview.setVisibility(View.VISIBLE);
                waste_nosearch.setVisibility(View.GONE);

                wasteOrders.clear();
                wasteOrders.addAll(WasteOrderManager.getWasteOrders());
                wasteOrderAdapter.notifyDataSetChanged();

                waste_serch_bt.setEnabled(false);
            }
        });


        // setText("") first triggers onTextChanged, which for empty text only shows the overlay.
        // The explicit search("") is what refills the list, because an empty string matches every
        // order.
        waste_serch_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                waste_edt.setText("");
                search(waste_edt.getText().toString());
            }
        });

        waste_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {//动态计算搜索出来的列表

                // Non-empty text hides the overlay and filters again on every keystroke. Empty
                // text leaves the rows of the last filter as they are.
                if ("".equals(waste_edt.getText().toString())) {
                    waste_nosearch.setVisibility(View.VISIBLE);
                } else {
                    waste_nosearch.setVisibility(View.GONE);
                    search(waste_edt.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wasteorder);
        initView();
        getWasteOrderData(type);
    }

    /**
     * Rebuilds the shown list from WasteOrderManager's stored orders, keeping those whose oid or
     * uname contains s as a case-sensitive substring. Because of the else-if, an order that
     * matches on both is added once. Example: with oids A100 and B200 and s = 100, only A100
     * remains. indexOf("") returns 0, so an empty s keeps every order.
     */
    private void search(String s) {
        wasteOrders.clear();

        for (WasteOrder wasteOrder : WasteOrderManager.getWasteOrders()) {

            if (wasteOrder.getOid().indexOf(s) != -1) {
                wasteOrders.add(wasteOrder);
            } else if (wasteOrder.getUname().indexOf(s) != -1) {
                wasteOrders.add(wasteOrder);
            }
        }

        wasteOrderAdapter.notifyDataSetChanged();
    }
}
