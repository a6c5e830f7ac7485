/*
 * Shows the shop's routers and devices in a swipe-to-refresh list. A header bar switches between
 * all devices and alarm devices, and two popups set the sort order and the filters.
 * getDeviceInfoList fetches routers and devices, then starts getAlarmDeviceInfoList, and each
 * response is stored as an unfiltered snapshot (tempDeviceInfoList, tempAlarmDeviceInfoList).
 * filterList rebuilds the lists the adapter shows from those snapshots, and sorting runs after
 * filtering. The first fetch happens in onResume, because isLoading is set only at the end of
 * onCreate.
 */
package net.britevel.app.v14.device;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.britevel.app.R;
import net.britevel.app.base.BaseActivity;
import net.britevel.app.http.HttpCallBack;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.utils.Utils;
import net.britevel.app.v14.device.adapter.DeviceFilterAdapter;
import net.britevel.app.v14.device.adapter.DeviceListAdapter;
import net.britevel.app.v14.device.entity.DeviceFilterEntity;
import net.britevel.app.v14.device.entity.DeviceInfoEntity;
import net.britevel.app.widget.CustomPopWindow;
import net.britevel.app.widget.TitleView;

import org.json.JSONObject;

/**
 * Acts as the click listener for the title's right text, both header bars and the views inside
 * both popups; onClick tells them apart by view id.
 */
public class DeviceHomeActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "DeviceHomeActivity";
    private TitleView deviceTitleview;
    private TextView txvLeft;
    private LinearLayout llLeft;
    private ImageView imgLeft;
    private LinearLayout llRight;
    private TextView txvRight;
    private TextView txvPop;
    private RecyclerView deviceRcView;
    private TextView txvTypeNear;
    private TextView txvTypeFar;
    private TextView txvDefault;
    private SwipeRefreshLayout srlDeviceList;
    private CustomPopWindow sortPopWindow;
    private DeviceListAdapter deviceAdapter;
    /**
     * The list the device adapter shows in the all-devices mode. It is only cleared and refilled,
     * never reassigned, so the adapter sees each change once notifyDataSetChanged is called.
     */
    private List<DeviceInfoEntity.DeviceEntity> deviceInfoList = new ArrayList<>();
    /**
     * The list the adapter shows in the alarm mode; like deviceInfoList, it is refilled in place
     * rather than reassigned.
     */
    private List<DeviceInfoEntity.DeviceEntity> alarmDeviceInfoList = new ArrayList<>();
    /**
     * Unfiltered snapshot of the last device response, routers first, in server order. It is never
     * sorted, so rebuilding from it is also how the default order comes back.
     */
    private List<DeviceInfoEntity.DeviceEntity> tempDeviceInfoList = new ArrayList<>();
    /**
     * Unfiltered snapshot of the last alarm response, the source filterList uses for the alarm
     * list.
     */
    private List<DeviceInfoEntity.DeviceEntity> tempAlarmDeviceInfoList = new ArrayList<>();
    /**
     * Current filter choices: group headers have an empty parentId and options carry their group
     * code as parentId. The filter popup's adapter is given this same list object.
     */
    private List<DeviceFilterEntity> filterList = new ArrayList<>();
    /**
     * Saved filter choices that a tap on a popup's blank area puts back into filterList.
     */
    private List<DeviceFilterEntity> tempFilterList = new ArrayList<>();
    /**
     * Raw JSON text of the last device response, written in back and parsed in updateUI.
     */
    private String deviceInfo = "";
    private String alarmDeviceInfo = "";
    /**
     * Devices from the last response, without routers; sortByTimeNear sorts this list in place.
     */
    private List<DeviceInfoEntity.DeviceEntity> deviceList = new ArrayList<>();
    /**
     * Routers from the last response. They go ahead of the devices and supply the options of the
     * router filter group.
     */
    private List<DeviceInfoEntity.DeviceEntity> routerList = new ArrayList<>();
    /**
     * 0 keeps server order, 1 sorts newest first, 2 sorts oldest first. It is applied again after
     * every refresh and whenever the sort popup opens.
     */
    private int sortType = 0;
    private View emptyView;
    private CustomPopWindow filterPopWindow;
    private DeviceFilterAdapter mDeviceFilterAdapter;
    private RecyclerView rcvCondition;
    private Button filterCancel;
    private Button filterConfirm;
    /**
     * 显示哪种类型的设备
     * 1、显示全部 2、显示报警设备
     */
    private int showType = 1;
    /**
     * After onCreate this stays true, so each onResume, the first included, fetches the list
     * again.
     */
    private boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_home);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing "Alarm" extra gives 1, the all-devices mode.
            showType = intent.getIntExtra("Alarm", 1);
        }
        // initView must come first because it finds the RecyclerView that initData sets the
        // adapter on. initEmptyView must come before initData, which hands the empty view to the
        // adapter.
        initView();
        initEmptyView();
        initData();
        // When the adapter reports through this listener, the whole list is fetched again rather
        // than patched locally.
        deviceAdapter.setOnPullDeviceBlackListener(new DeviceListAdapter.OnPullDeviceBlackListener() {
            @Override
            public void OnPullBlackSuccessful(DeviceInfoEntity.DeviceEntity item) {
                getDeviceInfoList();
            }
        });
        // Set last, so the onResume that follows onCreate performs the first fetch.
        isLoading = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching here keeps the list current each time the screen comes back to the front.
        if (isLoading) {
            getDeviceInfoList();
        }
    }

    private void initView() {
        deviceTitleview = (TitleView) findViewById(R.id.device_titleview);
        // The title's left image acts as the back button.
        deviceTitleview.setLeftImageOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        deviceTitleview.setTitleText(getString(R.string.label_shop_device));
        deviceTitleview.setRightText(getString(R.string.label_filter_info));
        // Routes taps on the title's right text to onClick, where they open the filter popup.
        deviceTitleview.setRightTextOnclick(this);
        llLeft = (LinearLayout) findViewById(R.id.ll_left);
        llLeft.setOnClickListener(this);
        txvLeft = (TextView) findViewById(R.id.txv_left);
        imgLeft = (ImageView) findViewById(R.id.img_left);
        llRight = (LinearLayout) findViewById(R.id.ll_right);
        llRight.setOnClickListener(this);
        txvRight = (TextView) findViewById(R.id.txv_right);
        txvPop = (TextView) findViewById(R.id.txv_pop);
        deviceRcView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        deviceRcView.setLayoutManager(linearLayoutManager);
        // Draws a divider between vertical rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        deviceRcView.addItemDecoration(dividerItemDecoration);
        srlDeviceList = (SwipeRefreshLayout) findViewById(R.id.srl_device_list);
        srlDeviceList.setColorSchemeResources(R.color.color_1B88EE);
        // A pull-down refresh runs the full fetch. Its spinner is stopped in the updateUI of both
        // requests.
        srlDeviceList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDeviceInfoList();
            }
        });
    }

    private void initEmptyView() {
        // Inflated without a parent, because the adapter attaches it as its empty view.
        emptyView = LayoutInflater.from(this).inflate(R.layout.include_nodata, null, false);
        ((ImageView) emptyView.findViewById(R.id.include_im)).setImageResource(R.drawable.ic_no_result);
        ((TextView) emptyView.findViewById(R.id.txv_no_data)).setText(R.string.label_no_filter_data);
    }

    private void initData() {
        // The adapter starts bound to deviceInfoList; the header toggle swaps in
        // alarmDeviceInfoList with setNewData.
        deviceAdapter = new DeviceListAdapter(R.layout.item_device_info, deviceInfoList);
        deviceAdapter.setEmptyView(emptyView);
        deviceRcView.setAdapter(deviceAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ll_left:
                // The sort popup is built once and reused. Its option views are kept in fields,
                // and the option cases below can only be reached from those views, so the fields
                // are set by then.
                if (sortPopWindow == null) {
                    View contentView = LayoutInflater.from(this).inflate(R.layout.device_sort_item, null);
                    contentView.findViewById(R.id.viewBlank).setOnClickListener(this);
                    txvDefault = (TextView) contentView.findViewById(R.id.txv_default);
                    txvTypeNear = (TextView) contentView.findViewById(R.id.txv_type_near);
                    txvTypeFar = (TextView) contentView.findViewById(R.id.txv_type_far);
                    txvDefault.setOnClickListener(this);
                    txvTypeNear.setOnClickListener(this);
                    txvTypeFar.setOnClickListener(this);
                    sortPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                            .setView(contentView)
                            .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    // Closing the popup, whichever way, turns the arrow back to
                                    // point down.
                                    imgLeft.setImageResource(R.drawable.ic_pull_down);
                                }
                            })
                            .setBgDarkAlpha(0.7f)
                            .enableBackgroundDark(false)
                            .create();
                }
                // Opening the popup also filters both lists again from their snapshots and applies
                // the current sort, so the list underneath matches the choice shown.
                sortPopWindow.showAsDropDown(llLeft);
                imgLeft.setImageResource(R.drawable.ic_pull_up_yellow);
                filterList(deviceInfoList, 1);
                filterList(alarmDeviceInfoList, 2);
                if (sortType == 1) {
                    sortByTimeNear();
                } else if (sortType == 2) {
                    sortByTimeFar();
                }
                deviceAdapter.notifyDataSetChanged();
                break;
            case R.id.ll_right:
                // Flips between the all-devices mode (1) and the alarm mode (2).
                if (showType == 2) {
                    showType = 1;
                } else {
                    showType = 2;
                }
                if (showType == 1) {
                    txvRight.setTextColor(Color.parseColor("#333333"));
                    // Rebinding the adapter to the other list object is what changes the rows;
                    // neither list is refetched.
                    deviceAdapter.setNewData(deviceInfoList);
                } else {
                    txvRight.setTextColor(Color.parseColor("#FFB118"));
                    deviceAdapter.setNewData(alarmDeviceInfoList);
                }
                break;
            case R.id.txv_default:
                // 默认
                sortType = 0;
                txvTypeNear.setBackgroundResource(R.drawable.bg_border_gray);
                txvTypeNear.setTextColor(Color.parseColor("#999999"));
                txvTypeFar.setBackgroundResource(R.drawable.bg_border_gray);
                txvTypeFar.setTextColor(Color.parseColor("#999999"));
                txvDefault.setBackgroundResource(R.drawable.bg_border_light_yellow);
                txvDefault.setTextColor(Color.parseColor("#F5A623"));
                txvLeft.setText(txvDefault.getText());
                filterList(deviceInfoList, 1);
                filterList(alarmDeviceInfoList, 2);
                deviceAdapter.notifyDataSetChanged();
                sortPopDismiss();
                break;
            case R.id.txv_type_near:
                // 时间由近到远
                sortType = 1;
                txvDefault.setBackgroundResource(R.drawable.bg_border_gray);
                txvDefault.setTextColor(Color.parseColor("#999999"));
                txvTypeFar.setBackgroundResource(R.drawable.bg_border_gray);
                txvTypeFar.setTextColor(Color.parseColor("#999999"));
                txvTypeNear.setBackgroundResource(R.drawable.bg_border_light_yellow);
                txvTypeNear.setTextColor(Color.parseColor("#F5A623"));
                txvLeft.setText(txvTypeNear.getText());
                filterList(deviceInfoList, 1);
                filterList(alarmDeviceInfoList, 2);
                sortByTimeNear();
                deviceAdapter.notifyDataSetChanged();
                sortPopDismiss();
                break;
            case R.id.txv_type_far:
                // 时间由远及近
                sortType = 2;
                txvDefault.setBackgroundResource(R.drawable.bg_border_gray);
                txvDefault.setTextColor(Color.parseColor("#999999"));
                txvTypeNear.setBackgroundResource(R.drawable.bg_border_gray);
                txvTypeNear.setTextColor(Color.parseColor("#999999"));
                txvTypeFar.setBackgroundResource(R.drawable.bg_border_light_yellow);
                txvTypeFar.setTextColor(Color.parseColor("#F5A623"));
                txvLeft.setText(txvTypeFar.getText());
                filterList(deviceInfoList, 1);
                filterList(alarmDeviceInfoList, 2);
                sortByTimeFar();
                deviceAdapter.notifyDataSetChanged();
                sortPopDismiss();
                break;
            case R.id.view_textview_right:
                // 筛选条件
                if (filterList.isEmpty()) {
                    initFilterData();
                }
                // Built once and reused; mDeviceFilterAdapter and the buttons exist only after
                // this block has run.
                if (filterPopWindow == null) {
                    View contentView = LayoutInflater.from(this).inflate(R.layout.device_filter_layout, null);
                    contentView.findViewById(R.id.viewBlank).setOnClickListener(this);
                    rcvCondition = (RecyclerView) contentView.findViewById(R.id.rcv_condition);
                    // Three options per row, with a 5dp margin on each side of every cell.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
                    rcvCondition.setLayoutManager(gridLayoutManager);
                    rcvCondition.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                            super.getItemOffsets(outRect, view, parent, state);
                            outRect.set(Utils.dp2px(DeviceHomeActivity.this, 5), Utils.dp2px(DeviceHomeActivity.this, 5), Utils.dp2px(DeviceHomeActivity.this, 5), Utils.dp2px(DeviceHomeActivity.this, 5));
                        }
                    });
                    // The adapter holds filterList itself, so the later clear and addAll calls on
                    // filterList show up after a notify.
                    mDeviceFilterAdapter = new DeviceFilterAdapter(filterList);
                    rcvCondition.setAdapter(mDeviceFilterAdapter);
                    LinearLayout linearLayout = (LinearLayout) contentView.findViewById(R.id.ll_operate);
                    filterCancel = (Button) contentView.findViewById(R.id.filter_canel);
                    filterConfirm = (Button) contentView.findViewById(R.id.filter_confrim);
                    filterCancel.setOnClickListener(this);
                    filterConfirm.setOnClickListener(this);
                    filterPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                            .setView(contentView)
                            .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                }
                            })
                            .setBgDarkAlpha(0.7f)
                            .enableBackgroundDark(false)
                            .create();
                }
                // tempFilterList keeps copies of the entries as they stand when the popup opens, so
                // selections toggled and not confirmed can be put back.
                tempFilterList.clear();
                for (DeviceFilterEntity entity : filterList) {
                    DeviceFilterEntity saved = new DeviceFilterEntity(entity.getName(), entity.getId(), entity.getParentId());
                    saved.setSelectd(entity.isSelectd());
                    tempFilterList.add(saved);
                }
                // Drops down below the title bar.
                filterPopWindow.showAsDropDown(deviceTitleview);
                break;
            // The blank area of both popups is routed here. It replaces filterList's entries with
            // the saved ones and closes both popups, but it does not filter the device lists
            // again.
            case R.id.viewBlank:
                filterList.clear();
                filterList.addAll(tempFilterList);
                mDeviceFilterAdapter.notifyDataSetChanged();
                sortPopDismiss();
                break;
            // Resets the choices by rebuilding filterList from initFilterData; the popup stays
            // open and the device lists stay as they are until confirm.
            case R.id.filter_canel:
                filterList.clear();
                initFilterData();
                mDeviceFilterAdapter.notifyDataSetChanged();
                break;
            // Applies the current choices to both lists and closes both popups.
            case R.id.filter_confrim:
                // 确认筛选
                filterList(deviceInfoList, 1);
                filterList(alarmDeviceInfoList, 2);
                deviceAdapter.notifyDataSetChanged();
                sortPopDismiss();
                break;
        }
    }

    /**
     * Called from the handlers of both popups, so each popup is checked for null in case it was
     * never created.
     */
    private void sortPopDismiss() {
        if (sortPopWindow != null) {
            sortPopWindow.dissmiss();
        }
        if (filterPopWindow != null) {
            filterPopWindow.dissmiss();
        }
    }

    /**
     * 筛选条件
     */
    private void filterList(List<DeviceInfoEntity.DeviceEntity> list, int alarmType) {
        // Rebuilds list in place from the unfiltered snapshot and keeps only the entries that pass
        // the selected filters. The snapshot is tempDeviceInfoList when alarmType is 1 and
        // tempAlarmDeviceInfoList for any other value. The list passed in is the one the adapter
        // holds, so callers must notify the adapter afterwards. The first call also saves
        // filterList into tempFilterList; opening the filter popup saves copies afresh, which a
        // tap on the blank area restores.
        if (tempFilterList.isEmpty()) {
            tempFilterList.addAll(filterList);
        }
        // Selected codes for the device type (1000), status (2000) and router (3000) groups.
        // Headers have an empty parentId, match no case, and add nothing even if selected.
        List<String> listOne = new ArrayList<>();
        List<String> listTwo = new ArrayList<>();
        List<String> listThree = new ArrayList<>();
        for (DeviceFilterEntity entity : filterList) {
            String deviceType = TextUtils.valueOfNoNull(entity.getParentId());
            String code = TextUtils.valueOfNoNull(entity.getId());
            if (entity.isSelectd()) {
                switch (deviceType) {
                    case "1000":
                        listOne.add(code);
                        break;
                    case "2000":
                        listTwo.add(code);
                        break;
                    case "3000":
                        listThree.add(code);
                        break;
                }
            }
        }
        // Cleared and refilled from the snapshot so that one filter pass does not narrow the
        // result of an earlier one.
        list.clear();
        if (alarmType == 1) {
            list.addAll(tempDeviceInfoList);
        } else {
            list.addAll(tempAlarmDeviceInfoList);
        }
        // Matches are collected in a separate list, because removing entries from list while
        // iterating over it would throw ConcurrentModificationException.
        List<DeviceInfoEntity.DeviceEntity> resultList = new ArrayList<>();
        for (DeviceInfoEntity.DeviceEntity deviceEntity : list) {
            // Example: with only type 3 and status 2 selected, a device of type "3" with status
            // "1" fails the status group and is dropped, while one of type "3" with status "2" is
            // kept.
            String deviceType = deviceEntity.getDeviceType();
            String status = deviceEntity.getStatus();
            String routerId = deviceEntity.getRouterId();
            boolean typeFilter = true;
            boolean statusFilter = true;
            boolean routerFilter = true;
            // The type and status groups narrow the result only when one to three codes are
            // selected in them. With none, or with four or more, every entry passes that group,
            // while the router group narrows whenever any router is selected. For example, ticking all
            // four device types gives the same result as ticking none. A device is kept only if it
            // passes all three groups.
            if (!listOne.isEmpty() && listOne.size() < 4) {
                if (!listOne.contains(deviceType)) {
                    typeFilter = false;
                }
            }
            if (!listTwo.isEmpty() && listTwo.size() < 4) {
                if (!listTwo.contains(status)) {
                    statusFilter = false;
                }
            }
            if (!listThree.isEmpty()) {
                if (!listThree.contains(routerId)) {
                    routerFilter = false;
                }
            }
            if (typeFilter && statusFilter && routerFilter) {
                resultList.add(deviceEntity);
            }
        }
        // Refilling the same object, rather than returning a new list, is what lets the adapter
        // see the result.
        list.clear();
        list.addAll(resultList);
    }

    /**
     * Appends to filterList, so callers clear it first or call this only when it is empty.
     * Otherwise every option would appear twice.
     */
    private void initFilterData() {
        List<DeviceFilterEntity> resultList = new ArrayList<>();
        // A group header: its id is the group code that the options of that group carry as
        // parentId.
        DeviceFilterEntity oneFilter = new DeviceFilterEntity("设备类型", "1000", "");
        DeviceFilterEntity oneFilterOne = new DeviceFilterEntity("路由器", "4", "1000");
        DeviceFilterEntity oneFilterTwo = new DeviceFilterEntity("店内打印机", "3", "1000");
        DeviceFilterEntity oneFilterThree = new DeviceFilterEntity("店内设备", "2", "1000");
        DeviceFilterEntity oneFilterFour = new DeviceFilterEntity("访客设备", "1", "1000");
        resultList.add(oneFilter);
        resultList.add(oneFilterOne);
        resultList.add(oneFilterTwo);
        resultList.add(oneFilterThree);
        resultList.add(oneFilterFour);

        DeviceFilterEntity twoFilter = new DeviceFilterEntity("设备状态", "2000", "");
        DeviceFilterEntity twoFilterOne = new DeviceFilterEntity("连接正常", "1", "2000");
        DeviceFilterEntity twoFilterTwo = new DeviceFilterEntity("已断开", "2", "2000");
        resultList.add(twoFilter);
        resultList.add(twoFilterOne);
        resultList.add(twoFilterTwo);

        // Router options use each router's routerId as their id, which filterList compares with
        // each device's routerId.
        resultList.add(new DeviceFilterEntity("所属路由", "3000", ""));
        // Router options come from routerList as it stands when this runs.
        for (DeviceInfoEntity.DeviceEntity routerEntity : routerList) {
            resultList.add(new DeviceFilterEntity(TextUtils.valueOfNoNull(routerEntity.getName()),
                    TextUtils.valueOfNoNull(routerEntity.getRouterId()), "3000"));
        }
        filterList.addAll(resultList);
    }

    private void getDeviceInfoList() {
        CommonUtil.makeThreadGetForSmart(new HttpCallBack() {
            @Override
            public void back(JSONObject json, String ext) {
                if (json != null) {
                    // Only the text is kept here; parsing happens in updateUI.
                    deviceInfo = TextUtils.valueOfNoNull(json.toString());
                }
            }

            @Override
            public void updateUI(int back, String ext) {
                srlDeviceList.setRefreshing(false);
                // The alarm request starts before the parse check, so it runs even when the device
                // response does not parse.
                getAlarmDeviceInfoList();
                // Cleared before parsing; when parsing gives null the method returns with this
                // list empty and the adapter not notified.
                deviceInfoList.clear();
                DeviceInfoEntity entity = new Gson().fromJson(deviceInfo, DeviceInfoEntity.class);
                if (entity == null) {
                    return;
                }
                deviceList.clear();
                // A missing device list becomes an empty list so that the null checks that follow
                // pass.
                deviceList = entity.getDeviceList() != null ? entity.getDeviceList() : new ArrayList<DeviceInfoEntity.DeviceEntity>();
                if (deviceList != null && !deviceList.isEmpty()) {
                    deviceInfoList.addAll(deviceList);
                }
                routerList.clear();
                routerList = entity.getRouterList() != null ? entity.getRouterList() : new ArrayList<DeviceInfoEntity.DeviceEntity>();
                if (routerList != null && !routerList.isEmpty()) {
                    // Routers are inserted at index 0, ahead of every device.
                    deviceInfoList.addAll(0, routerList);
                }
                // The snapshot is taken before filtering, since filterList rebuilds deviceInfoList
                // from it.
                tempDeviceInfoList.clear();
                tempDeviceInfoList.addAll(deviceInfoList);
                filterList(deviceInfoList, 1);
                // The alarm list is filtered from whatever tempAlarmDeviceInfoList holds when this
                // line runs.
                filterList(alarmDeviceInfoList, 2);
                if (sortType == 1) {
                    sortByTimeNear();
                } else if (sortType == 2) {
                    sortByTimeFar();
                }
                // One notify covers the filter and the sort that ran just before it.
                deviceAdapter.notifyDataSetChanged();
            }
        }, true, this, false, "router/getDeviceList", "shopId=" + UserInfoManager.getInstance().getShopId());
    }

    private void getAlarmDeviceInfoList() {
        CommonUtil.makeThreadGetForSmart(new HttpCallBack() {
            @Override
            public void back(JSONObject json, String ext) {
                if (json != null) {
                    alarmDeviceInfo = TextUtils.valueOfNoNull(json.toString());
                }
            }

            @Override
            public void updateUI(int back, String ext) {
                srlDeviceList.setRefreshing(false);
                // Cleared before parsing, so a response that does not parse leaves the alarm list
                // empty.
                alarmDeviceInfoList.clear();
                DeviceInfoEntity entity = new Gson().fromJson(alarmDeviceInfo, DeviceInfoEntity.class);
                if (entity == null) {
                    return;
                }
                List<DeviceInfoEntity.DeviceEntity> list = entity.getList();
                if (list != null && !list.isEmpty()) {
                    alarmDeviceInfoList.addAll(list);
                }
                // The snapshot is refilled from the same response, for later filterList calls.
                tempAlarmDeviceInfoList.clear();
                if (list != null) {
                    tempAlarmDeviceInfoList.addAll(list);
                }
                // The badge count comes from the response's count field, with 0 passed as the
                // fallback; 0 hides the badge.
                int alarmCount = NumberFormatUtils.obj2int(entity.getCount(), 0);
                if (alarmCount == 0) {
                    // 隐藏数字红点
                    txvPop.setVisibility(View.GONE);
                } else {
                    // 显示数字红点
                    txvPop.setVisibility(View.VISIBLE);
                    txvPop.setText("" + alarmCount);
                }
                // In the alarm mode the adapter is rebound to the new alarm list, shown as
                // received until the next filterList call.
                if (showType == 2) {
                    txvRight.setTextColor(Color.parseColor("#FFB118"));
                    deviceAdapter.setNewData(alarmDeviceInfoList);
                    deviceAdapter.notifyDataSetChanged();
                } else {
                    txvRight.setTextColor(Color.parseColor("#333333"));
                }
            }
        }, false, this, false, "device/getAlarmDevice", "shopId=" + UserInfoManager.getInstance().getShopId());
    }

    /**
     * 按创建时间由远到近排序
     */
    private void sortByTimeFar() {
        // Sorts the whole deviceInfoList oldest first, so routers are mixed in among the devices
        // by time.
        Collections.sort(deviceInfoList, new Comparator<DeviceInfoEntity.DeviceEntity>() {
            @Override
            public int compare(DeviceInfoEntity.DeviceEntity lhs, DeviceInfoEntity.DeviceEntity rhs) {
                // 0 is passed as the fallback, so entries whose time gives the fallback count as
                // the oldest and come first.
                long time1 = NumberFormatUtils.obj2long(lhs.getCreateTime(), 0L);
                long time2 = NumberFormatUtils.obj2long(rhs.getCreateTime(), 0L);
                // Comparing the values, instead of subtracting them, avoids overflow when a long
                // difference is cast to int.
                if (time1 > time2) {
                    return 1;
                } else if (time1 == time2) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
    }

    /**
     * 按创建时间由近到远排序，路由器排在最前
     */
    private void sortByTimeNear() {
        // Sorts deviceList newest first, so times 300, 100, 200 become 300, 200, 100. It then
        // rebuilds deviceInfoList as routerList in its received order followed by the sorted
        // devices, keeping only the entries that were shown before, so active filters stay. The
        // alarm list is never sorted.
        Collections.sort(deviceList, new Comparator<DeviceInfoEntity.DeviceEntity>() {
            @Override
            public int compare(DeviceInfoEntity.DeviceEntity lhs, DeviceInfoEntity.DeviceEntity rhs) {
                // In this newest-first order, entries whose time gives the 0 fallback sort last
                // among the devices.
                long time1 = NumberFormatUtils.obj2long(lhs.getCreateTime(), 0L);
                long time2 = NumberFormatUtils.obj2long(rhs.getCreateTime(), 0L);
                if (time1 > time2) {
                    return -1;
                } else if (time1 == time2) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });
        // Saves the rows currently shown, that is, the filtered set.
        List<DeviceInfoEntity.DeviceEntity> shownList = new ArrayList<>(deviceInfoList);
        deviceInfoList.clear();
        deviceInfoList.addAll(deviceList);
        deviceInfoList.addAll(0, routerList);
        // retainAll judges by equals, dropping any sorted entry that the filter had removed.
        deviceInfoList.retainAll(shownList);
    }
}
