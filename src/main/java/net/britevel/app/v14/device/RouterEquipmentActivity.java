/*
 * Shows equipment attached to routers: a horizontal menu of the routers passed in through the
 * launching intent, and a vertical list of the devices polled for the selected router. initView
 * binds both lists, marks the first router as selected and requests its devices. Tapping another
 * router moves the selection and requests again. Each request's callback stores the response in
 * EquipmentEquipmentManager, and on state 0 RefreshData copies the manager's list into the device
 * rows.
 */
package net.britevel.app.v14.device;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

import net.britevel.app.R;
import net.britevel.app.base.BaseActivity;
import net.britevel.app.entiy.Equipment;
import net.britevel.app.entiy.Router;
import net.britevel.app.http.HttpCallBack;
import net.britevel.app.manager.EquipmentEquipmentManager;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.v14.device.adapter.RouterEquipmentAdapter;
import net.britevel.app.v14.device.adapter.RouterEquipmentMenuAdapter;
import net.britevel.app.widget.TitleView;

import org.json.JSONObject;

public class RouterEquipmentActivity extends BaseActivity {

    private RecyclerView equipmentRecycleTop;//路由器展示recycle
    private RecyclerView equipmentRecycleButtom;//设备展示recycle
    private LinearLayout activityEquipment;//网络请求数据的页面
    private LinearLayout include_nodata;//网络请求失败的页面
    private TitleView equipmentTitleview;

    private RouterEquipmentMenuAdapter equipmentMenuAdapter;

    private RouterEquipmentAdapter routerEquipmentAdapter;

    /**
     * Routers for the top menu, replaced in onCreate by the intent's "shebei" extra; this list is
     * handed to the menu adapter and is indexed by the position passed to its click callback.
     */
    private ArrayList<Router> routers = new ArrayList<>();

    /**
     * Device rows for the bottom list; it is created once and only mutated, so the reference given
     * to routerEquipmentAdapter keeps matching its contents.
     */
    private ArrayList<Equipment> equipments = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_router_equipment);
        Intent intent = getIntent();
        if (intent != null) {
            // This must run before initView, which builds the menu adapter around routers and uses
            // its size to decide whether to load anything.
            routers = (ArrayList<Router>) intent.getSerializableExtra("shebei");
        }
        initView();
    }

    /**
     * 刷新数据
     */
    public void RefreshData() {
        // Clearing first replaces the previous router's devices instead of appending to them; the
        // list is refilled in place, then the adapter is told to redraw.
        equipments.clear();
        equipments.addAll(EquipmentEquipmentManager.getEquipments());
        routerEquipmentAdapter.notifyDataSetChanged();
    }

    /**
     * 得到刷新数据的信息
     */
    public void getData(final int routerId, final int page) {
        // The request sends shopId, a fixed pollingType of 4, the router id and the page; every
        // call in this class asks for page 1. back saves a non-null result into
        // EquipmentEquipmentManager, and updateUI refreshes the rows only when state is 0, so on
        // any other state the previous rows stay visible.
        CommonUtil.makeThreadGetForUI(new HttpCallBack() {
            @Override
            public void back(JSONObject result, String apiName) {
                if (result != null) {
                    EquipmentEquipmentManager.setEquipments(result);
                }
            }

            @Override
            public void updateUI(int state, String msg) {
                if (state == 0) {
                    RefreshData();
                }

            }
        }, true, this, false, "router/router/routerPolling",
                "shopId=" + UserInfoManager.getInstance().getShopId(),
                "pollingType=" + 4,
                "routerId=" + routerId,
                "page=" + page);

    }

    public void initView() {
        equipmentRecycleTop = (RecyclerView) findViewById(R.id.equipment_recycle_top);
        equipmentRecycleButtom = (RecyclerView) findViewById(R.id.equipment_recycle_buttom);
        activityEquipment = (LinearLayout) findViewById(R.id.activity_equipment);
        include_nodata = (LinearLayout) findViewById(R.id.include_nodata);
        equipmentTitleview = (TitleView) findViewById(R.id.equipment_titleview);
        equipmentTitleview.setTitleText(getString(R.string.router_equipments));
        equipmentTitleview.setRightText(getString(R.string.label_filter_info));

        LinearLayoutManager layoutManagerTop = new LinearLayoutManager(this);
        layoutManagerTop.setOrientation(LinearLayoutManager.HORIZONTAL);
        equipmentRecycleTop.setLayoutManager(layoutManagerTop);
        equipmentMenuAdapter = new RouterEquipmentMenuAdapter(this, routers);
        equipmentRecycleTop.setAdapter(equipmentMenuAdapter);

        LinearLayoutManager layoutManagerButtom = new LinearLayoutManager(this);
        layoutManagerButtom.setOrientation(LinearLayoutManager.VERTICAL);
        equipmentRecycleButtom.setLayoutManager(layoutManagerButtom);
        routerEquipmentAdapter = new RouterEquipmentAdapter(this, equipments);
        equipmentRecycleButtom.setAdapter(routerEquipmentAdapter);

        // With no routers, nothing is selected or loaded and the device list stays empty.
        if (routers.size() > 0) {
            equipmentMenuAdapter.setSeclection(0);
            getData(routers.get(0).getRouterId(), 1);
        }
        equipmentMenuAdapter.setAreaItemOnClick(new RouterEquipmentMenuAdapter.AreaItemOnClick() {

            @Override
            public void itemClick(LinearLayout v, int position) {
                // Marking the tapped position and notifying the menu adapter redraws the highlight
                // before the new router's devices arrive.
                equipmentMenuAdapter.setSeclection(position);
                equipmentMenuAdapter.notifyDataSetChanged();
                getData(routers.get(position).getRouterId(), 1);
            }
        });

        equipmentTitleview.setLeftImageOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
